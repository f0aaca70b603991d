/*
 * Checks MainActivity's ten-tab pager, its navigation drawer and the ad counter that skin taps
 * advance. tab() builds the activity on its first call, selects a tab and fetches that tab's
 * SearchFragment from the pager adapter, waiting until it holds items. Later calls in the same
 * test reuse the same screen. Drawer selections and skin taps are verified through the intent
 * Robolectric records as the next started activity, comparing only seed ids 1 to 7.
 */
package com.cylatra.MSkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set lazily by tab() or directly by a test. JUnit creates a new instance for each test, so it
     * starts as null every time.
     */
    MainActivity main;

    @Before
    public void setUp() {
        TestSupport.start();
    }

    /** The main screen with the list of its tab at this position loaded. */
    private SearchFragment tab(int position) {
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(position).select();
        TestSupport.idle();
        // Once the tab has been shown, instantiateItem hands back the fragment the pager already
        // holds for that position, so this is the fragment the tab displays.
        SearchFragment f = (SearchFragment) main.pagerAdapter.instantiateItem(main.viewPager, position);
        assertTrue(TestSupport.idleUntil(() -> f.adapter != null && !f.items.isEmpty()));
        return f;
    }

    /**
     * Keeps the ids 1 to 7 in list order, the same filter ListsTest uses.
     */
    private static List<Integer> seedIds(List<Wallpaper> skins) {
        List<Integer> ids = new ArrayList<>();
        for (Wallpaper w : skins) if (w.wallpaperId <= 7) ids.add(w.wallpaperId);
        return ids;
    }

    @Test
    public void tenTabsListTheirSortAndTheDrawerOpensItsScreens() {
        SearchFragment rating = tab(2);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(10, tabs.getTabCount());
        assertEquals(main.getString(R.string.title_industrial), tabs.getTabAt(2).getText());
        // The tab at position 2 orders the seeds differently from tab 0, and its first item
        // carries the sort key "r" it was loaded with.
        assertEquals(Arrays.asList(3, 7, 1, 5, 2, 4, 6), seedIds(rating.items));
        assertEquals("r", rating.items.get(0).sort);
        assertEquals(Arrays.asList(7, 4, 3, 1, 5, 2, 6), seedIds(tab(0).items));

        Class<?>[] screens = {FavoriteActivity.class, InfoActivity.class, PrivacyActivity.class, SettingsActivity.class};
        // Drawer identifiers, paired by index with the screen each one must start. Selecting with
        // fireOnClick set to true runs the drawer's click listener.
        long[] ids = {1, 4, 11, 6};
        for (int i = 0; i < ids.length; i++) {
            main.drawer.setSelection(ids[i], true);
            TestSupport.idle();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Taps the first skin of the list; returns the screen it opened, or null. */
    private Intent tapSkin(SearchFragment f) {
        // Clicks the image inside the first row's view holder, which exists only after the list
        // has been laid out.
        f.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        TestSupport.idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void everyThirdTapTriesTheInterstitialAndStillOpensTheSkin() {
        SearchFragment f = tab(0);
        // Before each of the three taps no interstitial listener is set, and each tap still opens
        // SingleWallpaperActivity with the tapped skin's id first in EXTRA_IDS.
        for (int tap = 1; tap <= 3; tap++) {
            assertNull(main.interstitialHelper.listener);
            Intent opened = tapSkin(f);
            assertEquals(SingleWallpaperActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(f.items.get(0).wallpaperId, opened.getIntArrayExtra(SingleWallpaperActivity.EXTRA_IDS)[0]);
        }
        // Only after the third tap is MainInterstitialListener installed, and by then adCounter is
        // back at 0.
        assertTrue(main.interstitialHelper.listener instanceof MainInterstitialListener);
        assertEquals(0, main.adCounter);
    }

    @Test
    public void drawerBlogItemOpensTheBlog() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click listener is called directly with a fresh item of identifier 7 and a null view,
        // so no drawer row has to exist. It must start BlogActivity with the blog type, and that
        // activity titles its toolbar accordingly.
        main.drawer.getOnDrawerItemClickListener().onItemClick(null, 0, new PrimaryDrawerItem().withIdentifier(7));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BlogActivity.TYPE_BLOG, intent.getStringExtra(BlogActivity.EXTRA_TYPE));
        BlogActivity blog = Robolectric.buildActivity(BlogActivity.class, intent).setup().get();
        assertEquals(blog.getString(R.string.title_blog), ((Toolbar) blog.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
