/*
 * Tests three Extra helpers against Robolectric's shadowed connectivity and display.
 * activeTransport builds capabilities with one transport and attaches them to the current active
 * network, so isvpn sees either Wi-Fi or a VPN. On a VPN, isvpn both returns true and starts
 * VpnNetworkActivity from the activity it is given. getDensity is checked by switching
 * screen-density qualifiers, and isNetworkAvailable by clearing the shadow's active network info.
 */
package com.evnora.videomaker.snackyvideostatus.Extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.evnora.videomaker.snackyvideostatus.Activity.VpnNetworkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The VPN check, the dp conversion and the network check of the Extra helpers. */
@RunWith(RobolectricTestRunner.class)
public class ExtraRulesTest {

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Each call replaces the active network's capabilities, so only the last transport set counts.
     */
    private void activeTransport(int transport) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(connectivity()).setNetworkCapabilities(connectivity().getActiveNetwork(), capabilities);
    }

    @Test
    public void isvpnOpensTheVpnScreenOnlyOnAVpnNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        activeTransport(NetworkCapabilities.TRANSPORT_WIFI);
        assertFalse(InstantClass.getInstance().isvpn(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activeTransport(NetworkCapabilities.TRANSPORT_VPN);
        assertTrue(InstantClass.getInstance().isvpn(activity));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VpnNetworkActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void getDensityUsesTheDisplayDensity() {
        // xhdpi has density 2.0, so 15 dp gives 30 px; ldpi has 0.75, so 20.0 dp gives 15. Both
        // the int and the double overloads are covered.
        RuntimeEnvironment.setQualifiers("xhdpi");
        assertEquals(30, Globals.getDensity(15));
        RuntimeEnvironment.setQualifiers("ldpi");
        assertEquals(15, Globals.getDensity(20.0));
    }

    @Test
    public void isNetworkAvailableFollowsTheActiveNetwork() {
        // Robolectric's default active network is connected. Once its info is set to null, the
        // helper reports no network.
        assertTrue(Utils.isNetworkAvailable(RuntimeEnvironment.getApplication()));
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertFalse(Utils.isNetworkAvailable(RuntimeEnvironment.getApplication()));
    }
}
