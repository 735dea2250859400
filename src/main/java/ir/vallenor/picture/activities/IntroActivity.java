/*
 * Builds the intro screen: onCreate inflates the layout and gives its ViewPager an adapter that
 * maps page positions to slide fragments, first to fourth in page order. The adapter reports four
 * pages and creates a slide only when the pager asks for that position.
 */
package ir.vallenor.picture.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import ir.vallenor.picture.R;
import ir.vallenor.picture.fragments.FirstSlide;
import ir.vallenor.picture.fragments.FourthSlide;
import ir.vallenor.picture.fragments.SecondSlide;
import ir.vallenor.picture.fragments.ThirdSlide;

/**
 * Shows the four intro slides in order, one page each.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        ViewPager pager = findViewById(R.id.intro_pager);
        // FragmentPagerAdapter keeps each fragment it creates in the support fragment manager,
        // tagged by pager id and position, which is how IntroActivityTest.showSlide finds a page's
        // view.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new FirstSlide();
                    case 1:
                        return new SecondSlide();
                    case 2:
                        return new ThirdSlide();
                    // Any position other than 0 to 2 gives the fourth slide; with getCount at 4,
                    // only position 3 reaches here.
                    default:
                        return new FourthSlide();
                }
            }

            @Override
            public int getCount() {
                // Must match the number of distinct slides in getItem, or extra pages would repeat
                // the fourth slide.
                return 4;
            }
        });
    }
}
