/*
 * Hosts the main screen: a tabbed pager whose pages come from AppConfig.categoryIds, a navigation
 * drawer, banner and interstitial ads, and the in-app billing helper. onCreate sets these up in a
 * fixed order: views first, then the drawer, then billing with its purchases-updated receiver,
 * then ads. Ads are built only when InAppBillingManager reports no premium purchase. It also
 * starts the top-level category fetch and two remote-config flag loads, whose listeners receive
 * this activity. Activity results and permission results are forwarded to each attached fragment,
 * and the billing and interstitial helpers follow the pause, resume and destroy callbacks.
 */
package com.cylatra.MSkins;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.android.vending.billing.IabBroadcastReceiver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.cylatra.helpers.InAppBillingManager;
import com.cylatra.helpers.InterstitialAdManager;
import com.cylatra.helpers.NDViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity
	extends	AppCompatActivity
	implements IabBroadcastReceiver.IabBroadcastListener {
	
    /**
     * Counts maybeShowInterstitial calls since the last interstitial was shown. Only calls made
     * while not premium increment it, and it returns to zero each time an ad is shown.
     */
    int adCounter = 0;
	
    NDViewPager viewPager;
    PagerAdapter           pagerAdapter;
    /**
     * The {@link Toolbar} that is at the top of this activity.
     */
    Toolbar              toolbar;
    /**
     * Drawer object as class member, so we can add to it dynamically
     */
    Drawer drawer;
    /**
     * Holds the latest list passed to setCategories. It stays null until that call.
     */
    List<Category> categories;
    /**
     * This field and activity are both set to this at the start of onCreate, so they are null
     * before then.
     */
    Context context;
    AppCompatActivity activity;
    AdView adView;
    LinearLayout        adContainer;
    /**
     * Created in onCreate only when the user is not premium, so it stays null for premium users.
     * The pause, resume and destroy callbacks all check for null before using it.
     */
    InterstitialAdManager interstitialHelper;
    /**
     * Created in onCreate. Its broadcastReceiver is registered there and unregistered in
     * onDestroy.
     */
    InAppBillingManager    billingHelper;

    /**
     * These values are attached to drawer items through withIdentifier so a clicked item can be
     * told apart. Each value is distinct.
     */
    final int collectionItemId = 1;
    final int categoriesItemId = 3;
    final int infoItemId = 4;
    final int premiumItemId = 5;
    final int settingsItemId = 6;
    final int blogItemId = 7;
    final int profileItemId = 8;
    final int logoutItemId = 9;
    final int addSkinItemId = 10;
    final int privacyItemId = 11;
    final int limit = 100;

    /**
     * Builds a fresh item array on each call: collection, info, privacy and settings, in that
     * order. The premium item follows only while isPremium returns false for this context.
     * onCreate calls it with null, and setCategories calls it again with the fetched list.
     */
    public IDrawerItem[] buildDrawerItems(List<Category> categories) {
        List<IDrawerItem> drawerItems = new ArrayList<IDrawerItem>();
        drawerItems.add(new PrimaryDrawerItem().withIdentifier(collectionItemId)
                .withName(R.string.title_collection)
                .withIcon(FontAwesome.Icon.faw_star_o));
        drawerItems.add(new PrimaryDrawerItem().withIdentifier(infoItemId)
                .withName(R.string.title_info)
                .withIcon(FontAwesome.Icon.faw_question));
        drawerItems.add(new PrimaryDrawerItem().withIdentifier(privacyItemId)
                .withName(R.string.title_privacy)
                .withIcon(FontAwesome.Icon.faw_file));

        drawerItems.add(new PrimaryDrawerItem().withIdentifier(settingsItemId)
                .withName(R.string.help_and_feedback)
                .withIcon(FontAwesome.Icon.faw_cog));
        // the premium item that MainRefreshListener removes once premium is owned
        if (!InAppBillingManager.isPremium(context))
            drawerItems.add(new PrimaryDrawerItem().withIdentifier(premiumItemId)
                    .withName(R.string.title_premium)
                    .withIcon(FontAwesome.Icon.faw_diamond));

        // Passing a zero-length array lets toArray allocate an IDrawerItem array of the right
        // size.
        return drawerItems.toArray(new IDrawerItem[0]);
    }

    /**
     * Keeps the list and rebuilds the drawer from scratch. Every current item is removed first, so
     * the premium item appears or disappears according to the premium state at this moment.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
        // This runs after onCreate has assigned drawer, which is null before build().
        this.drawer.removeAllItems();
        this.drawer.addItems(this.buildDrawerItems(categories));
    }

    /**
     * Called by the IabBroadcastReceiver registered in onCreate when a purchases-updated broadcast
     * arrives. It re-queries purchases so changes made elsewhere are picked up.
     */
    @Override
    public void receivedBroadcast() {
        this.billingHelper.refreshPurchases();
    }

    /**
     * Counts one step toward an interstitial and returns whether one was requested. With an
     * interval resource of 3, the first two calls return false; the third shows the ad, resets the
     * counter to 0 and returns true. Premium users never advance the counter and always get false.
     */
    public boolean maybeShowInterstitial() {
        if (!InAppBillingManager.isPremium(context)) {
            adCounter++;
            if (adCounter >= getResources().getInteger(R.integer.pt_ad_interval)) {
                interstitialHelper.show(new MainInterstitialListener(this));
                adCounter = 0;
				return true;
            }
        }
		return false;
    }

    /**
     * Supplies one page per entry in AppConfig.categoryIds. Titles come from the same position in
     * AppConfig.tabTitleIds, so both arrays must have matching length and order.
     * FragmentStatePagerAdapter may drop off-screen pages and call getItem again, so each call
     * builds a new fragment.
     */
    private class ScreenSlidePagerAdapter 
		extends	FragmentStatePagerAdapter {
		
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return AppConfig.categoryIds.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The page kind follows the configured id, not the position. Id 0 gives
            // CategoryFragment and 12 gives WallpaperFragment. Ids 2 to 11 give SearchFragment
            // with a "sort" argument, and 1 or any unknown value gives SearchFragment with no
            // arguments. For example, categoryIds {0, 3} makes page 1 a SearchFragment sorted by
            // "rating".
            int id = AppConfig.categoryIds[position];
            Fragment fr;
            // The bundle is attached only for ids 2 to 11. In the other cases it is dropped.
            Bundle args = new Bundle();

            switch (id) {
                case 0:
                    fr = new CategoryFragment();
                    break;
                case 1:
                    fr = new SearchFragment();
                    break;
                case 2:
                    fr = new SearchFragment();
                    args.putString("sort", "weekly_top");
                    fr.setArguments(args);
                    break;
                case 3:
                    fr = new SearchFragment();
                    args.putString("sort", "rating");
                    fr.setArguments(args);
                    break;
                case 4:
                    fr = new SearchFragment();
                    args.putString("sort", "views");
                    fr.setArguments(args);
                    break;
                case 5:
                    fr = new SearchFragment();
                    args.putString("sort", "downloads");
                    fr.setArguments(args);
                    break;
                case 6:
                    fr = new SearchFragment();
                    args.putString("sort", "favourites");
                    fr.setArguments(args);
                    break;
                case 7:
                    fr = new SearchFragment();
                    args.putString("sort", "64x32");
                    fr.setArguments(args);
                    break;
                case 8:
                    fr = new SearchFragment();
                    args.putString("sort", "64x64");
                    fr.setArguments(args);
                    break;
                case 9:
                    fr = new SearchFragment();
                    args.putString("sort", "steve");
                    fr.setArguments(args);
                    break;
                case 10:
                    fr = new SearchFragment();
                    args.putString("sort", "alex");
                    fr.setArguments(args);
                    break;
                case 11:
                    fr = new SearchFragment();
                    args.putString("sort", "random");
                    fr.setArguments(args);
                    break;
                case 12:
                    fr = new WallpaperFragment();
                    break;
                default:
                    fr = new SearchFragment();
                    break;
            }

            return fr;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes tabTitleIds with the same position as getItem, so a shorter titles array
            // throws ArrayIndexOutOfBoundsException.
            return getString(AppConfig.tabTitleIds[position]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing helper sees the result first, so a purchase flow started through it can
        // complete. After that, each non-null fragment held by the support fragment manager
        // receives the same result.
        super.onActivityResult(requestCode, resultCode, data);
        // Pass on the activity result to the helper for handling
        this.billingHelper.handleActivityResult(requestCode, resultCode, data);

        // pass it on to the fragments as well
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The fragment list and individual entries are checked for null before the callback is
        // forwarded.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null)
                    fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_main);

        this.activity = this;
        this.context = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The ads SDK is initialised with the app id before any ad load later in this method.
        MobileAds.initialize(this, getString(R.string.ad_app_id));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // With no saved preference the default is true, so the device is subscribed to the "news"
        // topic. Switching the preference off unsubscribes on the next onCreate.
        if (preferences.getBoolean("pref_enable_push_notifications", true)) {
            FirebaseMessaging.getInstance().subscribeToTopic("news");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("news");
        }

        this.toolbar = findViewById(R.id.toolbar);

        // setSupportActionBar must run first, because getSupportActionBar returns null until an
        // action bar is set.
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_bookmark);
        this.setTitle("");

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Scrollable mode lets the row hold more configured tabs than fit across the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this, viewPager));

        // The adapter is attached before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        this.viewPager = findViewById(R.id.pager);
        this.pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);

        viewPager.requestDisallowInterceptTouchEvent(true);

        tabLayout.setupWithViewPager(this.viewPager);

        // initialize the Navigation Drawer with Drawer Items
        DrawerBuilder drawerBuilder = new DrawerBuilder();
        drawerBuilder.withActivity(this);
        drawerBuilder.withToolbar(this.toolbar);
        drawerBuilder.withRootView(R.id.drawer_root);
        drawerBuilder.withActionBarDrawerToggle(true);
        drawerBuilder.withActionBarDrawerToggleAnimated(true);
        // The drawer starts with the fixed items only. setCategories later clears and rebuilds
        // them.
        drawerBuilder.addDrawerItems(buildDrawerItems(null));
        drawerBuilder.withOnDrawerItemClickListener(new MainDrawerItemClickListener(this));
        // build() comes after every option is set. The drawer field is non-null only from here on.
        this.drawer = drawerBuilder.build();

        // Create the billing helper
        this.billingHelper = new InAppBillingManager(
                this, new MainRefreshListener(this),
                new MainPurchaseListener(this), new MainConsumeListener(this), "");

        // Register a receiver to track purchase updates
        this.billingHelper.broadcastReceiver = new IabBroadcastReceiver(this);
        // The receiver is kept on the billing helper so onDestroy can unregister it, and it
        // reports back through receivedBroadcast.
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        registerReceiver(this.billingHelper.broadcastReceiver, filter);

        this.adContainer = findViewById(R.id.adoff_container);
        this.adView = findViewById(R.id.ad_view);
        // Premium state is read once here to decide whether any ads are set up for this activity
        // instance.
        if (InAppBillingManager.isPremium(this.context) == false) {
            this.interstitialHelper = new InterstitialAdManager(
                    this, getResources().getString(R.string.inmobi_interstitial), null
            );
            // The interstitial is loaded up front so maybeShowInterstitial can show it later
            // without waiting.
            this.interstitialHelper.loadInterstitial(AppConfig.testDevices);

            // Besides one fixed id, every entry in AppConfig.testDevices is registered as a test
            // device for the banner request.
            AdRequest.Builder b = new AdRequest.Builder();
            b.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            for (int i = 0; i < AppConfig.testDevices.length; i++) {
                b.addTestDevice(AppConfig.testDevices[i]);
            }
            AdRequest adRequest = b.build();
            // The banner loads only when the ad_banner_unit_id resource is longer than one
            // character. Otherwise the banner view is destroyed and removed from its container,
            // just as in the premium branch.
            if (getResources().getString(R.string.ad_banner_unit_id).length() > 1) {
                this.adView.loadAd(adRequest);
            } else {
                if (this.adView != null) {
                    this.adView.destroy();
                }
                if (this.adContainer != null) {
                    this.adContainer.removeView(this.adView);
                }
            }
        } else {
            if (this.adView != null) {
                this.adView.destroy();
            }
            if (this.adContainer != null) {
                this.adContainer.removeView(this.adView);
            }
        }

        // Top-level categories are requested with parent "0". The result arrives asynchronously
        // through MainCategoriesListener.
        Map<String, String> args = new HashMap<String, String>();
        args.put("parent", "0");
        Category.fetch(context, args, new MainCategoriesListener(this));

        // Each remote flag loads asynchronously and is delivered to its own listener built on this
        // activity.
        RemoteConfig.loadFlag(context, "showauthorname", new MainPreferenceListener(this));
        RemoteConfig.loadFlag(context, "showfeatureimage", new MainPreferenceIgnoreListener(this));
    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order: the interstitial is destroyed, then the superclass, then
        // the purchases receiver is unregistered and the billing helper disposed.
        if (this.interstitialHelper != null) {
            this.interstitialHelper.destroy();
        }

        super.onDestroy();

        if (this.billingHelper.broadcastReceiver != null) {
            unregisterReceiver(this.billingHelper.broadcastReceiver);
        }

        if (this.billingHelper != null) {
            this.billingHelper.dispose();
        }
    }

    @Override
    public void onPause() {
        // The interstitial is paused before super.onPause. onResume resumes it after
        // super.onResume, in mirror order.
        if (this.interstitialHelper != null) {
            this.interstitialHelper.pause();
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to each non-null fragment held by the support fragment manager, so
        // fragments that asked for permissions through this activity receive the answer.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // interstitialHelper is null for premium users, so it is resumed only when it was created.
        super.onResume();

        if (this.interstitialHelper != null) {
            this.interstitialHelper.resume();
        }

        if (this.billingHelper != null) {
            this.billingHelper.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
