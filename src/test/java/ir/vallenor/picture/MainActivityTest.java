/*
 * Robolectric tests for MainActivity's drawer, toolbar and like action, plus the UnsplashApi
 * counts behind the drawer badges. Each test gets a fresh activity from start and reads the drawer
 * through the public result field and the toolbar through its layout id. The images list is the
 * shared fixture: four images over topics 1, 1, 2 and 8, two of them featured, from which the
 * badge and count tests derive their expected numbers.
 */
package ir.vallenor.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Badgeable;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Typefaceable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.vallenor.picture.activities.MainActivity;
import ir.vallenor.picture.activities.MainActivity.Category;
import ir.vallenor.picture.models.Image;
import ir.vallenor.picture.models.ImageList;
import ir.vallenor.picture.network.UnsplashApi;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private Toolbar toolbar;

    // Topics 1, 1, 2 and 8; the second and third are featured.
    private final List<Image> images = Arrays.asList(
            new Image(1, false), new Image(1, true), new Image(2, true), new Image(8, false));

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        toolbar = main.findViewById(R.id.activity_main_toolbar);
    }

    @Test
    public void mainScreen() {
        // The toolbar's title lives in a TextView child, found by scanning the children; if there
        // were several, the last one would win.
        TextView title = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                title = (TextView) toolbar.getChildAt(i);
            }
        }
        assertEquals("Picture", title.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        // The whole window is laid out right to left, and the drawer slides in from the right
        // edge.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
        assertEquals(Gravity.RIGHT,
                ((DrawerLayout.LayoutParams) main.result.getSlider().getLayoutParams()).gravity);
        assertNotNull(main.result.getHeader());
        assertNotNull(main.result.getFooter());
        assertEquals(11, main.result.getDrawerItems().size());
        assertFalse(main.result.getRecyclerView().isVerticalScrollBarEnabled());
        // mytypeface is static and shared, and each drawer item must hold that same instance,
        // checked by identity with assertSame.
        assertNotNull(MainActivity.mytypeface);
        for (IDrawerItem item : main.result.getDrawerItems()) {
            assertSame(MainActivity.mytypeface, ((Typefaceable) item).getTypeface());
        }
        // The like item's icon is an icon-font drawable, so its glyph and colour can be read back
        // directly.
        IconicsDrawable heart = (IconicsDrawable) toolbar.getMenu().findItem(R.id.action_like).getIcon();
        assertEquals(FontAwesome.Icon.faw_heart, heart.getIcon());
        assertEquals(Color.WHITE, heart.getColor());
    }

    @Test
    public void pickCategory() {
        // Passing true fires the selection listener as a tap would, and the toolbar title follows
        // the chosen category.
        main.result.setSelection(Category.ABBAS.id, true);
        assertEquals(main.getString(R.string.category_abbas), toolbar.getTitle().toString());

        // The filter listener is attached only after the first selection, so ABBAS is not
        // recorded; the list collects the passed ids in order.
        List<Long> picked = new ArrayList<>();
        main.setOnFilterChangedListener(picked::add);
        main.result.setSelection(Category.FEATURED.id, true);
        main.result.setSelection(Category.ARBAEEN.id, true);
        // The listener receives drawer identifiers: 1001 for FEATURED and 8 for ARBAEEN.
        assertEquals(Arrays.asList(1001L, 8L), picked);
        assertEquals(main.getString(R.string.category_ARBAEEN), toolbar.getTitle().toString());
    }

    /**
     * Reads a category's badge by its drawer identifier; String.valueOf turns a missing badge into
     * the text "null".
     */
    private String badge(Category category) {
        return String.valueOf(((Badgeable) main.result.getDrawerItem(category.id)).getBadge());
    }

    @Test
    public void categoryBadges() {
        main.setCategoryCount(new ImageList(images));
        // The values are in Category.values() order with LOVED skipped. With the fixture, all four
        // images, two featured, two in topic 1, and one each in topics 2 and 8 give the non-zero
        // entries, and the topics without images still show 0.
        String[] expected = {"4", "2", "2", "1", "0", "0", "0", "0", "0", "1"};
        int i = 0;
        for (Category category : Category.values()) {
            if (category != Category.LOVED) {
                // category.name() is the failure message, so a wrong badge names its category.
                assertEquals(category.name(), expected[i++], badge(category));
            }
        }
    }

    @Test
    public void badgesStayWithoutDataOrWithAnotherDrawer() {
        // Neither a null ImageList nor one holding a null list may throw or set a badge, so ALL
        // still has no badge.
        main.setCategoryCount(null);
        main.setCategoryCount(new ImageList(null));
        assertNull(((Badgeable) main.result.getDrawerItem(Category.ALL.id)).getBadge());

        main.setCategoryCount(new ImageList(images));
        // Adding an item makes the drawer differ from the one the badges were set on. The later
        // setCategoryCount then leaves the earlier badges, so ALL stays 4 even though the new list
        // holds one image.
        main.result.addItem(new PrimaryDrawerItem().withIdentifier(99));
        main.setCategoryCount(new ImageList(images.subList(0, 1)));
        assertEquals("4", badge(Category.ALL));
    }

    @Test
    public void countsOfUnsplashApi() {
        // From the fixture: the second and third images are featured, two images have topic 1, and
        // none has topic 5.
        assertEquals(2, UnsplashApi.countFeatured(images));
        assertEquals(2, UnsplashApi.countCategory(images, 1));
        assertEquals(0, UnsplashApi.countCategory(images, 5));
    }

    @Test
    public void likeOpensTheStore() {
        // performIdentifierAction runs the item's click handling without a real tap.
        toolbar.getMenu().performIdentifierAction(R.id.action_like, 0);
        // Robolectric records started activities instead of launching them, so the intent can be
        // inspected.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The store is opened with an ACTION_EDIT intent on a details URI for this app's package,
        // restricted to the store app's package.
        assertEquals(Intent.ACTION_EDIT, intent.getAction());
        assertEquals("bazaar://details?id=ir.vallenor.picture", intent.getDataString());
        assertEquals("com.farsitel.bazaar", intent.getPackage());
    }

    @Test
    public void likeWithoutTheStoreShowsSnackbar() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // on a device without the store app; the activity must handle that by showing a snackbar.
        shadowOf(main.getApplication()).checkActivities(true);
        toolbar.getMenu().performIdentifierAction(R.id.action_like, 0);
        // The snackbar appears through posted work, so the looper is idled before its text view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = main.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a. \u0622\u06cc\u0627 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u061f",
                text.getText().toString());
    }

    @Test
    public void permissionIsDeclared() throws PackageManager.NameNotFoundException {
        // Manifest resolves to the app's own generated class in this package, not
        // android.Manifest. getPermissionInfo throws NameNotFoundException if the permission is
        // not declared, which fails the test.
        assertEquals(Manifest.permission.C2D_MESSAGE,
                main.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).name);
    }
}
