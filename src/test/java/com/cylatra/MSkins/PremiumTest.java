/*
 * Checks how owning premium turns the ads off. IabHelper.grantForTest sets a grant that later
 * billing queries see, and clearGrant resets it after each test. adRows counts the positions to
 * which SkinsAdapter gives view type 2 for twelve placeholder skins. The tests use that count,
 * with the banner's parent and the interstitial helper, to tell whether ads are still in place.
 */
package com.cylatra.MSkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.android.vending.billing.IabHelper;
import com.cylatra.helpers.InAppBillingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void clearGrant() {
        // Without this reset, a grant from one test would still be in effect in the next.
        IabHelper.grantForTest(null);
    }

    @Test
    public void purchaseIsAnsweredUnpaidAndAdsStay() {
        TestSupport.start();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        assertTrue(((TextView) premium.findViewById(R.id.text_view)).getText().length() > 0);
        TestSupport.idle();
        // With no grant, the purchase is answered as unpaid: the screen stays open and premium
        // stays off.
        TestSupport.click(premium.findViewById(R.id.premium_button));
        assertFalse(premium.isFinishing());
        assertFalse(InAppBillingManager.isPremium(premium));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        assertNotNull(main.interstitialHelper);
        // The banner is still attached to its container, and at least one ad row is mixed into the
        // list.
        assertSame(main.adContainer, main.adView.getParent());
        assertTrue(adRows(main) > 0);

        // Once the SKU is granted, a newly built PremiumActivity finds it owned and finishes
        // itself.
        IabHelper.grantForTest(premium.getString(R.string.billing_premium_sku));
        PremiumActivity owned = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(owned::isFinishing));
        assertTrue(InAppBillingManager.isPremium(owned));
    }

    @Test
    public void grantedPremiumRemovesBannerInterstitialAndAdRows() {
        TestSupport.start();
        IabHelper.grantForTest(RuntimeEnvironment.getApplication().getString(R.string.billing_premium_sku));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> InAppBillingManager.isPremium(main)));
        assertNull(main.adView.getParent());
        // With premium, maybeShowInterstitial declines on each of three tries.
        for (int i = 0; i < 3; i++) assertFalse(main.maybeShowInterstitial());
        assertEquals(0, adRows(main));

        // A MainActivity created while premium is owned skips the interstitial helper and leaves
        // the banner detached.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(again.interstitialHelper);
        assertNull(again.adView.getParent());
    }

    private static int adRows(Context context) {
        // Twelve identical placeholder skins with a no-op click listener, so the count depends
        // only on how the adapter places ad rows.
        SkinsAdapter adapter = new SkinsAdapter(new ArrayList<>(Collections.nCopies(12, new Wallpaper())),
                (parent, view, position, id) -> { }, context);
        int ads = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) if (adapter.getItemViewType(i) == 2) ads++;
        return ads;
    }
}
