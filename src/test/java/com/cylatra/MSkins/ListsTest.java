/*
 * Drives the skin lists under Robolectric. Each test builds the real activity, pulls out its
 * fragment and polls with TestSupport.idleUntil until the asynchronous load has replaced the list.
 * Assertions compare only the seed ids 1 to 7, taken through seedIds, so skins added elsewhere do
 * not upset the order checks. The category, colour and My skins expectations follow the NEWEST
 * order with the other seeds left out. Favourites are written to IntArrayStore, and the My skins
 * login is written to SessionManager's preferences, before the screen that reads them is built.
 */
package com.cylatra.MSkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylatra.helpers.IntArrayStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** SearchActivity's list, CategoryActivity's categories and colours, the favourites and My skins. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Newest-first order of the seven seed skins, which both the default list and a fully paged
     * load must produce.
     */
    private static final List<Integer> NEWEST = Arrays.asList(7, 4, 3, 1, 5, 2, 6);

    @Before
    public void setUp() {
        TestSupport.start();
    }

    /** The seed skins' ids (1-7) in list order; other test classes may have added skins. */
    private static List<Integer> seedIds(List<Wallpaper> skins) {
        List<Integer> ids = new ArrayList<>();
        for (Wallpaper w : skins) if (w.wallpaperId <= 7) ids.add(w.wallpaperId);
        return ids;
    }

    /**
     * Builds a SearchActivity from the intent, takes the fragment in R.id.fragment_holder and
     * waits until its adapter exists, which marks the first load as done. Callers then compare
     * f.items by reference to detect later reloads.
     */
    private static SearchFragment list(Intent intent) {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        SearchFragment f = (SearchFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        assertTrue(TestSupport.idleUntil(() -> f.adapter != null));
        return f;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPages() {
        SearchFragment f = list(new Intent());
        List<Wallpaper> first = f.items;
        f.params.put("limit", "3");   // pages of three (the query's later limit wins): the server has seven skins
        f.refresh();
        // Each poll scrolls far down so the list asks for its next page. Polling stops once the
        // list object has been replaced and all seven seeds have arrived, which with pages of
        // three takes three pages (3 + 3 + 1).
        assertTrue(TestSupport.idleUntil(() -> {
            f.recyclerView.scrollBy(0, 10_000);
            return f.items != first && seedIds(f.items).size() == 7;
        }));
        assertEquals(NEWEST, seedIds(f.items));
    }

    @Test
    public void pullToRefreshReloadsTheList() {
        SearchFragment f = list(new Intent());
        // The pull is imitated by calling the listener the layout keeps in its private mListener
        // field. The spinner must be on right after that call and off again once the new list has
        // replaced the old one.
        List<Wallpaper> before = f.items;
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(f.refreshLayout, "mListener")).onRefresh();
        assertTrue(f.refreshLayout.isRefreshing());
        assertTrue(TestSupport.idleUntil(() -> f.items != before));
        assertFalse(f.refreshLayout.isRefreshing());
        assertEquals(NEWEST, seedIds(f.items));
    }

    @Test
    public void typingInTheSearchListsOnlyMatchingNames() {
        SearchFragment f = list(new Intent());
        List<Wallpaper> before = f.items;
        // setQuery with submit false imitates typing without pressing search. The list must reload
        // by itself, leaving skin 7 as the only seed, and every listed name must contain "ninja"
        // when compared in lower case.
        SearchActivity a = (SearchActivity) f.getActivity();
        ((SearchView) a.toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("ninja", false);
        assertTrue(TestSupport.idleUntil(() -> f.items != before));
        assertEquals(Arrays.asList(7), seedIds(f.items));
        for (Wallpaper w : f.items) assertTrue(w.skinName, w.skinName.toLowerCase().contains("ninja"));
    }

    /** CategoryActivity with colours; taps the row with this text and returns the list it opened. */
    private static SearchFragment openFromCategories(String row) {
        CategoryActivity c = Robolectric.buildActivity(CategoryActivity.class,
                new Intent().putExtra("show_colors", true)).setup().get();
        CategoryFragment cf = (CategoryFragment) c.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        // Both lists fill asynchronously, so the method waits for three rows in each before
        // looking for the row to tap.
        assertTrue(TestSupport.idleUntil(() -> cf.categoryList.getChildCount() == 3 && cf.colorList.getChildCount() == 3));
        for (LinearLayout rows : new LinearLayout[] {cf.categoryList, cf.colorList})
            for (int i = 0; i < rows.getChildCount(); i++)
                if (((TextView) rows.getChildAt(i)).getText().toString().equals(row)) TestSupport.click(rows.getChildAt(i));
        // Under Robolectric the tap only records the next activity's intent. The SearchActivity is
        // built from that intent, and the title check confirms that it took the tapped row's name.
        SearchFragment f = list(shadowOf(c).getNextStartedActivity());
        assertTrue(TestSupport.idleUntil(() -> row.contentEquals(f.getActivity().getTitle())));
        return f;
    }

    @Test
    public void aCategoryOpensOnlyItsSkins() {
        // Heroes keeps newest-first order: 7, 5, 2 is NEWEST with the other seeds dropped.
        assertEquals(Arrays.asList(7, 5, 2), seedIds(openFromCategories("Heroes").items));
    }

    @Test
    public void aColourOpensOnlyItsSkinsUnderItsColour() {
        SearchFragment f = openFromCategories("Green");
        assertEquals(Arrays.asList(4, 1), seedIds(f.items));
        // The toolbar background must be a ColorDrawable holding exactly this ARGB value;
        // otherwise either the cast or the comparison fails.
        assertEquals(0xff4caf50, ((ColorDrawable) ((SearchActivity) f.getActivity()).toolbar.getBackground()).getColor());
    }

    @Test
    public void theCollectionListsTheFavourites() {
        // The favourites are stored before FavoriteActivity is built so that its first load sees
        // them, and the list follows insertion order 3, 6.
        IntArrayStore.add(3, "favorites", org.robolectric.RuntimeEnvironment.getApplication());
        IntArrayStore.add(6, "favorites", org.robolectric.RuntimeEnvironment.getApplication());
        ActivityController<FavoriteActivity> shown = Robolectric.buildActivity(FavoriteActivity.class).setup();
        BookmarkFragment b = (BookmarkFragment) shown.get().getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        assertTrue(TestSupport.idleUntil(() -> b.wallpapers != null));
        assertEquals(Arrays.asList(3, 6), seedIds(b.wallpapers));
        // a skin opened from the Collection loses its heart; back in the Collection it is gone
        Wallpaper.setFavorite(shown.pause().get(), false, 3);
        // Resuming must make the fragment reload from the store, so the skin that lost its
        // favourite mark drops out and only 6 remains.
        shown.resume();
        assertTrue(TestSupport.idleUntil(() -> seedIds(b.wallpapers).equals(Arrays.asList(6))));
    }

    /**
     * Hosts a bare WallpaperFragment in a plain AppCompatActivity. commitNow attaches it
     * synchronously, so its views exist when the method returns.
     */
    private static WallpaperFragment mySkins() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WallpaperFragment f = new WallpaperFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void mySkinsLoggedOutAsksToLogIn() {
        WallpaperFragment f = mySkins();
        // With no session stored, the login prompt replaces the content, and the login button
        // leads to SplashScreenActivity.
        assertEquals(View.VISIBLE, f.loginPrompt.getVisibility());
        assertEquals(View.GONE, f.contentLayout.getVisibility());
        TestSupport.click(f.loginButton);
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mySkinsLoggedInListsOnlyTheUsersSkins() {
        // Writing id, e-mail and password straight into SessionManager's preferences makes the
        // fragment treat user 1 as logged in. commit writes them synchronously, before the
        // fragment is created.
        SessionManager.prefs(org.robolectric.RuntimeEnvironment.getApplication()).edit().putInt("id", 1)
                .putString("email", "test@example.com").putString("password", "secret123").commit();
        WallpaperFragment f = mySkins();
        assertTrue(TestSupport.idleUntil(() -> f.skins != null));
        assertEquals(View.VISIBLE, f.contentLayout.getVisibility());
        // Only the skins of user 1 are listed, in newest-first order.
        assertEquals(Arrays.asList(7, 4, 1), seedIds(f.skins));
    }
}
