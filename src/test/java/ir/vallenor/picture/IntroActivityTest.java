/*
 * Checks under Robolectric that each intro page shows its own title and body strings in the
 * bundled font. The test pages through all four slides with showSlide, which Start also reuses to
 * print the slides.
 */
package ir.vallenor.picture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.vallenor.picture.activities.IntroActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void pagingShowsEachSlideInItsFont() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Each row is one slide: title view id, expected title string, body view id, expected body
        // string, read in pairs by the step-2 loop below.
        int[][] slides = {
                {R.id.first_title, R.string.first_title, R.id.first_body, R.string.first_body},
                {R.id.second_title, R.string.second_title, R.id.second_body, R.string.second_body},
                {R.id.third_title, R.string.third_title, R.id.third_body, R.string.third_body},
                {R.id.fourth_title, R.string.fourth_title, R.id.fourth_body, R.string.fourth_body}};
        for (int page = 0; page < slides.length; page++) {
            View shown = showSlide(intro, page);
            // text takes 0 and then 2, so the title pair is checked and then the body pair.
            for (int text = 0; text < 4; text += 2) {
                TextView view = shown.findViewById(slides[page][text]);
                assertEquals(intro.getString(slides[page][text + 1]), view.getText().toString());
                // The expected family name is the asset path, so the typeface must have been
                // created from that font file.
                assertEquals("fonts/iran.ttf",
                        shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
            }
        }
    }

    /** Pages the intro to the given slide and returns the view that the pager shows for it. */
    static View showSlide(IntroActivity intro, int page) {
        ViewPager pager = intro.findViewById(R.id.intro_pager);
        pager.setCurrentItem(page);
        // Idling the main looper runs the pending page change and fragment transactions, so the
        // page's fragment exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags fragments as android:switcher:<pager id>:<position>; using
        // getCurrentItem rather than page means the lookup uses the page the pager actually
        // settled on.
        return intro.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.intro_pager + ":" + pager.getCurrentItem()).getView();
    }
}
