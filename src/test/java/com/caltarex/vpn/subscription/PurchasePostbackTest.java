package com.caltarex.vpn.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.core.PremiumPreferences;
import com.caltarex.component.button.TwoLinesButton;
import com.caltarex.profile.auth.AuthScreens;
import com.android.vending.billing.BillingServiceStandIn;
import com.caltarex.vpn.Screen;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import stubs.server.BillingEndpoints;
import stubs.server.LocalBackend;

/**
 * J30: a purchase that the store completes (only by this test's own call to the billing stand-in)
 * runs the premium path: premium flag, acknowledge, postbacks to the local server, and the signed-in
 * profile shows its active subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasePostbackTest {
    private static final String ANNUAL_PRICE = "$39.99";

    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        BillingServiceStandIn.get().resetForTest();
        BillingEndpoints.reset();
        backend.start();
    }

    @After
    public void stopBackend() {
        // One Application per process on a phone: the next test's Application starts Koin again.
        AuthScreens.stop(backend);
        BillingServiceStandIn.get().resetForTest();
        // The preferences object outlives the test's Application in this JVM: back to the free start.
        PremiumPreferences.isPremium.setValue(PremiumPreferences.INSTANCE, PremiumPreferences.properties[1], false);
        PremiumPreferences.isProfilePremium.setValue(PremiumPreferences.INSTANCE, PremiumPreferences.properties[14], false);
    }

    @Test
    public void aCompletedPurchaseMakesTheAppPremiumAndPostsItBack() throws Exception {
        inTheAppsOwnProcess();
        AuthScreens.post("v1/profile/signup", "email=ann@example.com&password=secret-1");
        Screen screen = Screen.launch();
        Screen.onWifi();
        // Signed in, before buying: the profile shows the free plan.
        AuthScreens.logIn(screen, "ann@example.com", "secret-1");
        assertTrue(screen.texts().toString(), screen.texts().contains("Free plan"));
        screen.activity().onBackPressed();
        screen.idle();
        screen.tap("Premium");
        waitFor(screen, () -> screen.texts().contains(ANNUAL_PRICE));

        BillingServiceStandIn.get().completeNextPurchaseForTest();
        tapBuy(screen);
        waitFor(screen, () -> !screen.texts().contains(ANNUAL_PRICE) && BillingEndpoints.postbacks().size() == 2);

        // The paywall closed on the purchase; back on settings the premium row is gone.
        List<String> texts = screen.texts();
        assertFalse("paywall closed: " + texts, texts.contains(ANNUAL_PRICE));
        assertTrue("on settings: " + texts, texts.contains("Profile"));
        assertFalse("no premium row: " + texts, texts.contains("Premium"));
        assertTrue(PremiumPreferences.INSTANCE.isPremiumUser());

        List<String> owned = BillingServiceStandIn.get().getPurchases("subs");
        assertEquals(1, owned.size());
        JSONObject purchase = new JSONObject(owned.get(0));
        assertTrue("acknowledged: " + purchase, purchase.getBoolean("acknowledged"));

        // One postback for the device, one for the signed-in profile.
        List<BillingEndpoints.Postback> postbacks = BillingEndpoints.postbacks();
        assertEquals(2, postbacks.size());
        for (BillingEndpoints.Postback postback : postbacks) {
            assertEquals(purchase.getString("productId"), postback.field("product_id"));
            assertEquals(purchase.getString("purchaseToken"), postback.field("purchase_token"));
        }
        assertTrue(postbacks.stream().anyMatch(postback -> postback.path.equals("/v1/subscription/postback")));

        // The backend made the profile premium: the profile shows the active subscription, no upgrade.
        screen.tap("Profile");
        waitFor(screen, () -> screen.texts().contains("Premium is active"));
        texts = screen.texts();
        assertTrue("active: " + texts, texts.contains("Premium is active"));
        assertFalse("no free plan: " + texts, texts.contains("Free plan"));
    }

    /**
     * The store's cancelled answer (response 1, what the stand-in gives unless a test armed a
     * purchase) reaches no premium branch: the app stays free, nothing is posted back, and the
     * paywall stays open with Buy usable again.
     */
    @Test
    public void aPurchaseTheStoreAnswersCancelledLeavesTheAppFree() throws Exception {
        inTheAppsOwnProcess();
        Screen screen = Screen.launch();
        Screen.onWifi();
        screen.tap("Settings");
        screen.tap("Premium");
        waitFor(screen, () -> screen.texts().contains(ANNUAL_PRICE));

        tapBuy(screen);
        waitFor(screen, () -> false);

        assertFalse(PremiumPreferences.INSTANCE.isPremiumUser());
        assertTrue(BillingServiceStandIn.get().getPurchases("subs").isEmpty());
        assertEquals(0, BillingEndpoints.postbacks().size());
        assertTrue("still on the paywall: " + screen.texts(), screen.texts().contains(ANNUAL_PRICE));
        tapBuy(screen);
    }

    /**
     * The app runs in its default process, named as on the phone (Robolectric names none), so that
     * WorkManager runs the enqueued postback in process.
     */
    private static void inTheAppsOwnProcess() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName());
        app.getApplicationInfo().processName = app.getPackageName();
    }

    /**
     * Taps the buy button (it shows the plan's price) as a finger would: the touch lands on the
     * button that the price's text sits on, and only an enabled button takes it.
     */
    private static void tapBuy(Screen screen) {
        View price = find(screen.activity().getWindow().getDecorView(), ANNUAL_PRICE);
        TwoLinesButton buy = null;
        for (View v = price; v != null && buy == null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof TwoLinesButton) buy = (TwoLinesButton) v;
        }
        assertNotNull("the price sits on the buy button", buy);
        View button = buy.getChildAt(0);
        assertTrue("buy button enabled", button.isEnabled());
        button.performClick();
        screen.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Idles the main thread while the billing, WorkManager and network work runs, up to 10 s. */
    private static void waitFor(Screen screen, BooleanSupplier done) throws InterruptedException {
        screen.idle();
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            screen.idle();
        }
    }
}
