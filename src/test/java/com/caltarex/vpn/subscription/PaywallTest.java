package com.caltarex.vpn.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;
import app.core.PremiumPreferences;
import com.android.vending.billing.BillingServiceStandIn;
import com.caltarex.purchases.core.data.PremiumEntryPoint;
import com.caltarex.vpn.ActionGlobalBuySubscriptionFragment;
import com.caltarex.vpn.R;
import com.caltarex.vpn.Screen;
import java.util.List;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.BillingEndpoints;
import stubs.server.LocalBackend;

/**
 * The paywall (J26 plans and prices, J27 buy, J28 restore), opened from the settings' premium row,
 * with the billing stand-in answering unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    static final String ANNUAL_PRICE = "$39.99";

    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        BillingServiceStandIn.get().resetForTest();
        BillingEndpoints.reset();
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // One Application per process on a phone: the next test's Application starts Koin again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        BillingServiceStandIn.get().resetForTest();
    }

    @Test
    public void paywallShowsThePlanPriceFromTheBillingService() throws Exception {
        Screen screen = openPaywall();
        List<String> texts = waitFor(screen, t -> t.contains(ANNUAL_PRICE));
        assertTrue(texts.toString(), texts.contains(ANNUAL_PRICE));
    }

    @Test
    public void restoreFindsNothingAndTheAppStaysFree() throws Exception {
        Screen screen = openPaywall();
        waitFor(screen, t -> t.contains(ANNUAL_PRICE));
        String restore = screen.activity().getString(com.caltarex.resources.R.string.action_restore_purchase);
        screen.tap(restore);
        screen.tap(restore); // signed out, the sheet's restore action
        List<String> texts = waitFor(screen, t -> false);
        assertFalse(PremiumPreferences.INSTANCE.isPremiumUser());
        assertTrue("still on the paywall: " + texts, texts.contains(ANNUAL_PRICE));
        assertEquals(0, BillingEndpoints.postbacks().size());
    }

    /**
     * From the main screen to the paywall as the settings' premium row goes (SettingsClickListener
     * kinds 0/1: the global action with the premium-settings-item entry point).
     */
    private static Screen openPaywall() throws Exception {
        Screen screen = Screen.launch();
        String premium = "Premium"; // the settings' premium row (settings_item_premium)
        if (settingsInTheBuild()) {
            screen.tap("Settings");
            screen.tap(premium);
        } else {
            // Until the settings screen joins the build: the action its premium row navigates with.
            Fragment host = ((FragmentContainerView) screen.activity().findViewById(R.id.navigationController)).getFragment();
            NavHostFragment.findNavController(host).navigate(new ActionGlobalBuySubscriptionFragment(PremiumEntryPoint.VpnPremiumSettingsItem.INSTANCE));
            screen.idle();
        }
        return screen;
    }

    private static boolean settingsInTheBuild() {
        try {
            Class.forName("com.caltarex.vpn.settings.SettingsFragment");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Idles the main thread while the background billing and network work runs, up to 5 s. */
    static List<String> waitFor(Screen screen, Predicate<List<String>> done) throws InterruptedException {
        List<String> texts = screen.texts();
        for (int i = 0; i < 50 && !done.test(texts); i++) {
            Thread.sleep(100);
            screen.idle();
            texts = screen.texts();
        }
        return texts;
    }
}
