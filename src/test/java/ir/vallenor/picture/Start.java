package ir.vallenor.picture;

import android.support.v7.widget.Toolbar;

import com.mikepenz.materialdrawer.model.interfaces.Badgeable;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.vallenor.picture.activities.MainActivity;

/**
 * The README's start example, not a test: Robolectric hosts the app and launches MainActivity as
 * Android would, and this prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = main.findViewById(R.id.activity_main_toolbar);
        System.out.println("MainActivity, title: " + toolbar.getTitle());
        for (IDrawerItem item : main.result.getDrawerItems()) {
            String badge = item instanceof Badgeable && ((Badgeable) item).getBadge() != null
                    ? " [" + ((Badgeable) item).getBadge().getText() + "]" : "";
            System.out.println("  drawer: " + ((Nameable) item).getName().getText(main) + badge);
        }
    }
}
