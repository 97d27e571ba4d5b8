package com.caltarex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.core.PremiumPreferences;
import com.android.vending.billing.BillingServiceStandIn;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.LocalBackend;

/**
 * J29: the subscription status check that the launcher runs at a fresh start, with the billing
 * stand-in holding no purchases.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionStatusAtStartTest {
    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        BillingServiceStandIn.get().resetForTest();
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // One Application per process on a phone: the next test's Application starts Koin again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aTrialSeenBeforeAndNoPurchaseNowRecordsNone() throws Exception {
        PremiumPreferences prefs = PremiumPreferences.INSTANCE;
        // A trial was running at the last check, three days ago; the store holds no purchase now.
        prefs.setSubscriptionState("current");
        prefs.setLastCheckedAt(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3));

        Screen screen = Screen.launch();
        for (int i = 0; i < 50 && prefs.getLastCheckedAt() != 0L; i++) {
            Thread.sleep(100);
            screen.idle();
        }

        assertEquals("none", prefs.getSubscriptionState());
        assertEquals(0L, prefs.getLastCheckedAt());
        assertEquals(3L, prefs.getAccumulatedDays());
        assertFalse(prefs.isPremiumUser());
    }
}
