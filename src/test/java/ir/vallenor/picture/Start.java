/*
 * Launches MainActivity under Robolectric and prints the toolbar title and each drawer item's name
 * with its badge, then launches IntroActivity and prints every slide's title and body. It writes
 * to standard output and asserts nothing. It borrows IntroActivityTest.showSlide to page the
 * intro, so both rely on the same fragment lookup.
 */
package ir.vallenor.picture;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.Badgeable;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.vallenor.picture.activities.IntroActivity;
import ir.vallenor.picture.activities.MainActivity;

/**
 * The README's start example, not a test: Robolectric hosts the app and launches MainActivity as
 * Android would, and this prints what the screen shows; then it starts IntroActivity and pages
 * through the slides, printing each one's title and body.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = main.findViewById(R.id.activity_main_toolbar);
        System.out.println("MainActivity, title: " + toolbar.getTitle());
        for (IDrawerItem item : main.result.getDrawerItems()) {
            // Only items that are Badgeable and already carry a badge get a bracketed suffix; the
            // others print their name alone.
            String badge = item instanceof Badgeable && ((Badgeable) item).getBadge() != null
                    ? " [" + ((Badgeable) item).getBadge().getText() + "]" : "";
            // Every drawer item is cast to Nameable, so a drawer item without a name type would
            // throw here. The name is resolved against the activity, since it may be held as a
            // string resource id.
            System.out.println("  drawer: " + ((Nameable) item).getName().getText(main) + badge);
        }

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        String[] slides = {"first", "second", "third", "fourth"};
        System.out.println("IntroActivity");
        for (int page = 0; page < slides.length; page++) {
            View shown = IntroActivityTest.showSlide(intro, page);
            for (String part : new String[] {"_title", "_body"}) {
                // View ids are found by name, such as first_title or fourth_body, which relies on
                // each slide naming its views <slide>_title and <slide>_body, the same ids
                // IntroActivityTest uses. A name that isn't found gives id 0, and the cast view is
                // then null.
                int id = intro.getResources().getIdentifier(slides[page] + part, "id", intro.getPackageName());
                System.out.println("  " + slides[page] + part + ": " + ((TextView) shown.findViewById(id)).getText());
            }
        }
    }
}
