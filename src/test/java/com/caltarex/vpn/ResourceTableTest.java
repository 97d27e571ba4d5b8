package com.caltarex.vpn;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceTableTest {
    @Test
    public void linkedResourceApkIsLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.caltarex.vpn", context.getPackageName());
        int id = context.getResources().getIdentifier("app_name", "string", "com.caltarex.vpn");
        assertEquals("VPN", context.getString(id));
    }
}
