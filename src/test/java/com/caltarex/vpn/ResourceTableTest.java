/*
 * Checks, under a plain Application so that the app's own start-up never runs, that the linked
 * resource table loads: the package name and app_name string, that R ids map back to their entry
 * names, and that the main layout inflates in a bare FragmentActivity whose nav host starts on
 * vpnMainFragment.
 */
package com.caltarex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceTableTest {
    @Test
    public void linkedResourceApkIsLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.caltarex.vpn", context.getPackageName());
        // An unknown name gives id 0, and getString then throws, so a missing entry fails here.
        int id = context.getResources().getIdentifier("app_name", "string", "com.caltarex.vpn");
        assertEquals("VPN", context.getString(id));
    }

    @Test
    public void resourcesFetchedByTheirRIdsHaveTheirNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("vpn_app_name", res.getResourceEntryName(R.string.vpn_app_name));
        assertEquals("activity_vpn_main", res.getResourceEntryName(R.layout.activity_vpn_main));
        assertEquals("Theme.Aloha", res.getResourceEntryName(com.caltarex.component.R.style.Theme_Aloha));

        // the screens of the graph are not all built yet: every one but the host is a plain Fragment
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // Taking the activity before create lets the theme and fragment factory be set before
        // onCreate builds any fragment.
        FragmentActivity activity = controller.get();
        activity.setTheme(com.caltarex.component.R.style.Theme_Aloha);
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader loader, String name) {
                // Every destination class except the nav host becomes an empty Fragment, so the
                // graph loads without the screens' own code.
                return name.equals(NavHostFragment.class.getName()) ? super.instantiate(loader, name) : new Fragment();
            }
        });
        controller.create();
        activity.setContentView(R.layout.activity_vpn_main);
        // Start and resume let the nav host set its graph and go to the start destination before
        // it is queried.
        controller.start().resume();
        assertNotNull(activity.findViewById(R.id.richSnackbarContainer));
        FragmentContainerView host = activity.findViewById(R.id.navigationController);
        NavController nav = NavHostFragment.findNavController(host.getFragment());
        assertEquals(R.id.nav_graph_vpn, nav.getGraph().getId());
        assertEquals(R.id.vpnMainFragment, nav.getCurrentDestination().getId());
    }
}
