/*
 * Sets up the main screen: it forces a right-to-left layout, installs a toolbar, and builds a
 * right-side navigation drawer whose item identifiers are Category ids. Drawer clicks retitle the
 * toolbar and pass the clicked id to a registered OnFilterChangedListener. setCategoryCount later
 * writes image counts into the drawer badges, so it relies on onCreate having built the drawer
 * first. The options menu has a like action that opens a store details page for this app. A lazily
 * loaded, shared typeface styles the drawer texts.
 */
package ir.vallenor.picture.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import ir.vallenor.picture.R;
import ir.vallenor.picture.models.ImageList;
import ir.vallenor.picture.network.UnsplashApi;

public class MainActivity extends AppCompatActivity {

    /**
     * Receives drawer selections; while no listener is set, a click only changes the toolbar
     * title.
     */
    private OnFilterChangedListener onFilterChangedListener;
    /**
     * Anchor view for the Snackbar shown when the like action fails; it is looked up in onCreate.
     */
    View page;

    /**
     * The drawer built in onCreate; it is null before that, so setCategoryCount must not run
     * earlier.
     */
    public Drawer result;

    /**
     * Filter ids shared by the drawer item identifiers, the badge updates and the listener
     * callback. Values 1000 to 1002 are the non-category views and 1 to 8 are categories; LOVED
     * has no drawer item here, so it gets no badge.
     */
    public enum Category {
        ALL(1000),
        FEATURED(1001),
        LOVED(1002),
        IMAMHOSSEIN(1),
        ABBAS(2),
        ZEINAB(3),
        BANIHASHEM(4),
        YARAN(5),
        KARBALA(6),
        MUHARRAM(7),
        ARBAEEN(8);

        public final int id;

        Category(int id) {
            this.id = id;
        }
    }


    /**
     * Receives the clicked item's identifier widened to long; for example, ABBAS arrives as 2.
     */
    public interface OnFilterChangedListener {
        void onFilterChanged(long category);
    }

    public void setOnFilterChangedListener(
            OnFilterChangedListener onFilterChangedListener) {
        this.onFilterChangedListener = onFilterChangedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        page = findViewById(R.id.ly_last_images_fragment);

        // Only an LTR decor view is flipped to RTL, so the toolbar and drawer list lay out right
        // to left; a window that is already RTL is left as it is.
        if (getWindow().getDecorView().getLayoutDirection() ==
                View.LAYOUT_DIRECTION_LTR) {


            getWindow().getDecorView().setLayoutDirection(
                    View.LAYOUT_DIRECTION_RTL
            );

        }

        Toolbar toolbar = findViewById(R.id.activity_main_toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        // Installs the toolbar as the action bar, which onCreateOptionsMenu then fills from
        // menu_main.
        setSupportActionBar(toolbar);

        // Create the navigation drawer
        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHeader(R.layout.header)
                .withFooter(R.layout.footer)
                .withDrawerGravity(Gravity.RIGHT)
                .addDrawerItems(

                        new PrimaryDrawerItem().withName(R.string.category_all).withTypeface(getmytypeface()).withIdentifier(Category.ALL.id).withIcon(GoogleMaterial.Icon.gmd_photo),
                        new PrimaryDrawerItem().withName(R.string.category_featured).withTypeface(getmytypeface()).withIdentifier(Category.FEATURED.id).withIcon(GoogleMaterial.Icon.gmd_grade),
                        new SectionDrawerItem().withName(R.string.category_section_categories).withTypeface(getmytypeface()),
                        new PrimaryDrawerItem().withName(R.string.category_imam_hossein).withTypeface(getmytypeface()).withIdentifier(Category.IMAMHOSSEIN.id).withIcon(FontAwesome.Icon.faw_heart),
                        new PrimaryDrawerItem().withName(R.string.category_abbas).withTypeface(getmytypeface()).withIdentifier(Category.ABBAS.id).withIcon(GoogleMaterial.Icon.gmd_pan_tool),
                        new PrimaryDrawerItem().withName(R.string.category_zainab).withTypeface(getmytypeface()).withIdentifier(Category.ZEINAB.id).withIcon(GoogleMaterial.Icon.gmd_local_florist),
                        new PrimaryDrawerItem().withName(R.string.category_banihashem).withTypeface(getmytypeface()).withIdentifier(Category.BANIHASHEM.id).withIcon(FontAwesome.Icon.faw_heart),
                        new PrimaryDrawerItem().withName(R.string.category_yaran).withTypeface(getmytypeface()).withIdentifier(Category.YARAN.id).withIcon(FontAwesome.Icon.faw_users),
                        new PrimaryDrawerItem().withName(R.string.category_karbala).withTypeface(getmytypeface()).withIdentifier(Category.KARBALA.id).withIcon(FontAwesome.Icon.faw_map_marker),
                        new PrimaryDrawerItem().withName(R.string.category_MUHARRAM).withTypeface(getmytypeface()).withIdentifier(Category.MUHARRAM.id).withIcon(FontAwesome.Icon.faw_heartbeat),
                        new PrimaryDrawerItem().withName(R.string.category_ARBAEEN).withTypeface(getmytypeface()).withIdentifier(Category.ARBAEEN.id).withIcon(FontAwesome.Icon.faw_square)
                ) // add the items we want to use with our Drawer
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        //check if the drawerItem is set.
                        //there are different reasons for the drawerItem to be null
                        //--> click on the header
                        //--> click on the footer
                        //those items don't contain a drawerItem

                        if (drawerItem != null) {
                            // Handle category changes
                            if (drawerItem instanceof Nameable) {
                                // Uses the chosen entry's name as the toolbar title; getText
                                // resolves the string resource against this activity.
                                toolbar.setTitle(((Nameable) drawerItem).getName().getText(MainActivity.this));
                            }
                            if (onFilterChangedListener != null) {
                                // The identifier is the Category id given to the item when it was
                                // built, so the listener can compare it with Category values.
                                onFilterChangedListener.onFilterChanged(drawerItem.getIdentifier());
                            }
                        }

                        // Returning false leaves the click unconsumed, so the drawer library's
                        // default handling still runs.
                        return false;
                    }
                })
                .build();

        // Hides the vertical scroll bar of the drawer's item list.
        result.getRecyclerView().setVerticalScrollBarEnabled(false);
    }

    // Update category count
    public void setCategoryCount(ImageList images) {
        // Acts only when the drawer holds all eleven items it was built with (two top entries, one
        // section header and eight categories) and the image data exists; otherwise the call does
        // nothing. Each badge is the count joined to an empty string; for example, 42 images gives
        // "42".
        if (result.getDrawerItems() != null && result.getDrawerItems().size() == 11 && images != null && images.getData() != null) {
            result.updateBadge(Category.ALL.id, new StringHolder("" + images.getData().size()));
            // The featured and per-category counts come from UnsplashApi helpers over the same
            // list, while the all-images badge is simply the list size.
            result.updateBadge(Category.FEATURED.id, new StringHolder("" + UnsplashApi.countFeatured(images.getData())));
            result.updateBadge(Category.IMAMHOSSEIN.id, new StringHolder("" + UnsplashApi.countCategory(images.getData(), Category.IMAMHOSSEIN.id)));
            result.updateBadge(Category.ABBAS.id, new StringHolder("" + UnsplashApi.countCategory(images.getData(), Category.ABBAS.id)));
            result.updateBadge(Category.ZEINAB.id, new StringHolder("" + UnsplashApi.countCategory(images.getData(), Category.ZEINAB.id)));
            result.updateBadge(Category.BANIHASHEM.id, new StringHolder("" + UnsplashApi.countCategory(images.getData(), Category.BANIHASHEM.id)));
            result.updateBadge(Category.YARAN.id, new StringHolder("" + UnsplashApi.countCategory(images.getData(), Category.YARAN.id)));
            result.updateBadge(Category.KARBALA.id, new StringHolder("" + UnsplashApi.countCategory(images.getData(), Category.KARBALA.id)));
            result.updateBadge(Category.MUHARRAM.id, new StringHolder("" + UnsplashApi.countCategory(images.getData(), Category.MUHARRAM.id)));
            result.updateBadge(Category.ARBAEEN.id, new StringHolder("" + UnsplashApi.countCategory(images.getData(), Category.ARBAEEN.id)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Replaces the like item's icon with a white heart drawable, padded by 1 dp and sized for
        // the action bar.
        menu.findItem(R.id.action_like).setIcon(
                new IconicsDrawable(this, FontAwesome.Icon.faw_heart)
                        .paddingDp(1)
                        .color(Color.WHITE)
                        .actionBar());

        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Only the like item is handled; any other item falls straight through to return false.
        if (item.getItemId() == R.id.action_like) {
            try {

                // Builds a details URI for this app's own id and limits the intent to one store
                // package.
                Intent myintent = new Intent(Intent.ACTION_EDIT);
                myintent.setData(Uri.parse("bazaar://details?id=ir.vallenor.picture"));
                myintent.setPackage("com.farsitel.bazaar");
                // If no installed activity can handle the intent, startActivity throws, and the
                // catch shows a long Snackbar anchored on page instead.
                startActivity(myintent);
            } catch (Exception e) {
                Snackbar.make(page, "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a. \u0622\u06cc\u0627 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u061f", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }

        }


        // Always false, so the framework keeps processing the selection, including after the like
        // action.
        return false;
    }

    /**
     * Static, so a font loaded once is reused by every instance of this activity.
     */
    public static Typeface mytypeface;

    /**
     * The first call loads the font asset and later calls return the cached instance. onCreate
     * calls this once per drawer item, so only the first item triggers the load.
     */
    public Typeface getmytypeface() {
        if (mytypeface == null) {
            mytypeface = Typeface.createFromAsset(getAssets(), "fonts/iran.ttf");
        }
        return mytypeface;
    }
}
