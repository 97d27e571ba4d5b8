package com.caltarex.vpn.subscription;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.caltarex.component.button.TwoLinesButton;
import com.caltarex.resources.R;
import com.caltarex.vpn.Screen;
import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.LocalBackend;

/**
 * J26 when the plans can't be read: the paywall (title, advantages) offers Retry with Buy disabled,
 * and Retry reads the plans again once the backend answers, enabling Buy. Its own class: the plans
 * a process has read stay read.
 * Writes target/paywall-retry.png and target/paywall.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaywallRetryTest {
    private final LocalBackend backend = new LocalBackend();

    @After
    public void stopBackend() {
        backend.stop();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void retryAfterTheBackendRecoversReadsThePlansAgain() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Settings");
        screen.tap("Premium");
        Thread.sleep(1000); // the plan read fails: no backend
        List<String> texts = PaywallTest.waitFor(screen, t -> false);
        String retry = screen.activity().getString(R.string.action_retry);
        assertTrue(texts.toString(), texts.contains(screen.activity().getString(R.string.action_try_premium)));
        assertTrue(texts.toString(), texts.contains(screen.activity().getString(R.string.vpn_premium_advantage_websites)));
        assertTrue(texts.toString(), texts.contains(retry));
        assertFalse("Buy disabled without a plan", buyButton(screen).isEnabled());
        screen.screenshot(new File("target", "paywall-retry.png").getPath());

        backend.start();
        screen.tap(retry);
        texts = PaywallTest.waitFor(screen, t -> t.contains(PaywallTest.ANNUAL_PRICE));
        assertTrue(texts.toString(), texts.contains(PaywallTest.ANNUAL_PRICE));
        assertFalse(texts.toString(), texts.contains(retry));
        assertTrue("Buy enabled with the price", buyButton(screen).isEnabled());
        screen.screenshot(new File("target", "paywall.png").getPath());
    }

    /** The button inside Buy that takes the touches (only while enabled). */
    private static View buyButton(Screen screen) {
        return ((TwoLinesButton) screen.activity().findViewById(com.caltarex.vpn.R.id.buySubscriptionButton)).getChildAt(0);
    }
}
