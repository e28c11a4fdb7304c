/*
 * Robolectric tests of the map home screen with GeocoderShadow installed. Each test starts with
 * fine location granted, a GPS last-known fix at 52.52, 13.40, one geocoded address and a freshly
 * registered, signed-in driver. They cover the fix and address shown, a missing fix or network,
 * back-key handling with the drawer, going on and off duty, accepting, denying and completing
 * rides against the backend, calling the rider and the drawer's navigation. Network results are
 * awaited with Backend.await, and local ones are checked after idling the main looper once.
 */
package com.example.admin.uber_cab_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.admin.uber_cab_driver.fragment.Cabmoney;
import com.example.admin.uber_cab_driver.fragment.Cabpass;
import com.example.admin.uber_cab_driver.fragment.Yourrides;
import com.example.admin.uber_cab_driver.profileupdate.Update_profile;
import com.example.admin.uber_cab_driver.utils.PrefsHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class MapimplimentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String driverId;

    @Before
    public void fixAndDriver() throws Exception {
        // GPSTracker needs fine or coarse permission; without it no fix is read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPSTracker tries GPS first, so this fix is the one it returns.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.52);
        fix.setLongitude(13.40);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The address sits apart from the fix, at 52.521, 13.411 against 52.52, 13.40, so the
        // assertions can tell which coordinates the screen saved.
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Alexanderplatz 1, Berlin");
        address.setLatitude(52.521);
        address.setLongitude(13.411);
        // Static, so it holds for every Geocoder the screen creates in this test.
        GeocoderShadow.addresses = Collections.singletonList(address);
        // Registers a new driver over HTTP and stores its prefs, which the screen's header and
        // requests read.
        driverId = Backend.signedInDriver();
    }

    /**
     * Builds the activity through resume, then runs queued main-looper tasks so posted work has
     * run before the assertions.
     */
    private Mapimpliment map() {
        Mapimpliment map = Robolectric.buildActivity(Mapimpliment.class).setup().get();
        ShadowLooper.idleMainLooper();
        return map;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Queries the backend directly, bypassing the app, to check what the screen changed there.
     */
    private static JSONObject rides(String endpoint, String driverId) throws Exception {
        return Backend.post(endpoint, "driver_id", driverId);
    }

    @Test
    public void homeMapShowsTheFixTheAddressAndTheDriver() {
        Mapimpliment m = map();
        // The screen shows the address line, not the coordinates.
        assertEquals("Alexanderplatz 1, Berlin", text(m.getWindow().getDecorView(), R.id.show_addr_text_view));
        PrefsHelper prefs = new PrefsHelper(m);
        // The stored prefs hold the address's coordinates as strings, e.g. "52.521", not the fix's
        // 52.52.
        assertEquals("52.521", prefs.getPref("driver_latitude"));
        assertEquals("13.411", prefs.getPref("driver_longitude"));
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) m.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(g -> map[0] = g);
        // getMapAsync only queues the callback; idling the looper delivers the map into the array.
        ShadowLooper.idleMainLooper();
        // The camera centres on the fix itself at zoom 15, and the single marker sits on the fix
        // with the red car icon.
        assertEquals(52.52, map[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(15f, map[0].getCameraPosition().zoom, 0f);
        Marker marker = map[0].getMarkers().get(0);
        assertEquals(13.40, marker.getPosition().longitude, 1e-9);
        assertEquals(R.drawable.home_caricon_red, marker.getIcon().resourceId);
        // The drawer header shows the first name, email and mobile that signedInDriver saved.
        View header = ((NavigationView) m.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Ann", text(header, R.id.heradertext));
        assertTrue(text(header, R.id.emailtext).endsWith("@example.com"));
        assertEquals("5550100", text(header, R.id.phonetext));
    }

    @Test
    public void homeMapWithoutFixOrNetworkSaysSo() {
        // Denying the permission leaves GPSTracker without a fix, and a null active network makes
        // the screen see no connection.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        map();
        // One start must raise both the toast and a still-open dialog titled No Internet
        // Connection.
        assertEquals("Can't Fetch Location", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No Internet Connection", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.alertTitle));
    }

    @Test
    public void homeMapStartsWhenTheGeocoderFailsOrKnowsNoAddress() {
        // A thrown IOException and an empty list must both leave the address text empty, while the
        // screen still starts.
        GeocoderShadow.failure = new IOException("no network");
        try {
            assertEquals("", text(map().getWindow().getDecorView(), R.id.show_addr_text_view));
        } finally {
            // Reset in finally so the failure cannot leak into the second half or into later
            // tests.
            GeocoderShadow.failure = null;
        }
        // Each map() call builds a new activity, so the second half starts fresh.
        GeocoderShadow.addresses = Collections.emptyList();
        assertEquals("", text(map().getWindow().getDecorView(), R.id.show_addr_text_view));
    }

    /**
     * Sends a full key press, down then up, then lets posted work run.
     */
    private static void press(Mapimpliment m, int key) {
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void onlyBackLeavesTheMapAndItClosesAnOpenDrawerFirst() {
        Mapimpliment m = map();
        DrawerLayout drawer = m.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // Volume keys must not finish the screen, and the first Back only closes the drawer.
        for (int key : new int[]{KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_BACK}) {
            press(m, key);
            assertFalse(m.isFinishing());
        }
        // Robolectric draws no frames, and drawing is what moves the closing drawer.
        for (int i = 0; i < 50; i++) {
            // Each computeScroll advances the drawer's settling and each idle moves the clock by
            // 16 ms, so 50 steps give it 800 ms to close.
            drawer.computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer closed, the first Back only warns; a second Back while the warning
        // stands finishes the activity.
        press(m, KeyEvent.KEYCODE_BACK);
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        press(m, KeyEvent.KEYCODE_BACK);
        assertTrue(m.isFinishing());
    }

    @Test
    public void goingOnDutyShowsTheDutyAndTheNewestRequest() throws Exception {
        // Two waiting requests are made; the screen should show the later one, Cy at 20, and store
        // its ride id.
        Backend.ride(driverId, "Bob", "12");
        String newest = Backend.ride(driverId, "Cy", "20");
        Mapimpliment m = map();
        // offtoggle puts the driver on duty and fetches waiting requests; both results come back
        // from the network, so both are awaited.
        m.findViewById(R.id.offtoggle).performClick();
        Backend.await(() -> "Cy".equals(text(m.findViewById(R.id.layout2), R.id.rider_name)));
        Backend.await(() -> "On Duty".equals(text(m.findViewById(R.id.layout1), R.id.dutystatus)));
        assertEquals(View.VISIBLE, m.findViewById(R.id.layout2).getVisibility());
        // cost shows the server's string, and the drop address is the request's destination,
        // Airport.
        assertEquals("20", text(m.findViewById(R.id.layout2), R.id.cost));
        assertEquals("Airport", text(m.findViewById(R.id.layout3), R.id.drop_add));
        // The ride id saved under rideid is what accept, deny and complete send later.
        assertEquals(newest, new PrefsHelper(m).getPref("rideid"));
    }

    @Test
    public void goingOnDutyWithNoWaitingRequestSaysSo() throws Exception {
        // dutystart is called directly with a null view; this driver has no waiting ride, so the
        // backend's false status produces the toast.
        map().dutystart(null);
        Backend.await(() -> "no request for this driver".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void goingOffDutyHidesThePanels() throws Exception {
        Mapimpliment m = map();
        // Going on duty first gives going off duty something to undo.
        m.dutystart(null);
        m.findViewById(R.id.ontoggle).performClick();
        Backend.await(() -> "Off Duty".equals(text(m.findViewById(R.id.layout1), R.id.dutystatus)));
        // INVISIBLE rather than GONE, so the panels keep their space, and offtoggle shows again.
        assertEquals(View.INVISIBLE, m.findViewById(R.id.layout2).getVisibility());
        assertEquals(View.INVISIBLE, m.findViewById(R.id.layout3).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.offtoggle).getVisibility());
        // duty-status.php confirms that the backend, not just the screen, recorded Off Duty.
        assertEquals("Off Duty", rides("duty-status.php", driverId).getJSONObject("driver").getString("duty"));
    }

    @Test
    public void acceptDenyAndCompleteReachTheBackend() throws Exception {
        Mapimpliment m = map();
        // The screen acts on the ride id in prefs, so the test stores it directly instead of going
        // on duty.
        new PrefsHelper(m).savePref("rideid", Backend.ride(driverId, "Bob", "12"));
        m.findViewById(R.id.deny).performClick();
        Backend.await(() -> "Denied...".equals(ShadowToast.getTextOfLatestToast()));
        // After a deny the request is no longer waiting, so the check endpoint answers false.
        assertEquals(false, rides("reider-request-check.php", driverId).getBoolean("status"));

        String ride = Backend.ride(driverId, "Cy", "20");
        new PrefsHelper(m).savePref("rideid", ride);
        // Clears earlier toasts so only those raised after the accept click are seen.
        ShadowToast.reset();
        m.findViewById(R.id.accept).performClick();
        Backend.await(() -> "Accepted...".equals(ShadowToast.getTextOfLatestToast()));
        // Accepting shows layout3 and takes the ride off the waiting list, so the check answers
        // false again.
        assertEquals(View.VISIBLE, m.findViewById(R.id.layout3).getVisibility());
        assertEquals(false, rides("reider-request-check.php", driverId).getBoolean("status"));

        m.findViewById(R.id.taskcomplete).performClick();
        Backend.await(() -> "your task is complited".equals(ShadowToast.getTextOfLatestToast()));
        // Completing moves the ride into the completed list and records its cost, 20, as the
        // driver's first transaction.
        assertEquals(ride, rides("rider-request-complete.php", driverId).getJSONArray("rider").getJSONObject(0).getString("ride_id"));
        assertEquals("20", rides("driver-transaction.php", driverId).getJSONArray("driver").getJSONObject(0).getString("amount"));
    }

    @Test
    public void callingTheRiderAsksForThePermissionThenDials() {
        Mapimpliment m = map();
        // The number to dial is read from prefs under phoneno.
        new PrefsHelper(m).savePref("phoneno", "5550199");
        m.findViewById(R.id.calltherider).performClick();
        // Without CALL_PHONE the click only asks for it, and Robolectric records the request as a
        // started permission activity.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(m).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, a direct call dials: an ACTION_DIAL intent with a tel:
        // URI of the stored number.
        m.calltherider(null);
        Intent dial = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550199", dial.getData().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLogoutClearsThePrefs() {
        // Items and screens pair up by index; each item gets a fresh map screen, so every started
        // intent is read from its own activity.
        int[] items = {R.id.nav_camera, R.id.nav_manage, R.id.nav_slideshow, R.id.nav_manage3, R.id.nav_updateprofile, R.id.nav_manage7};
        Class<?>[] screens = {Cabpass.class, Yourrides.class, Mapimpliment.class, Cabmoney.class, Update_profile.class, LoginActivity.class};
        for (int i = 0; i < items.length; i++) {
            Mapimpliment m = map();
            ((NavigationView) m.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        }
        // The last item, logout, has cleared the shared prefs, so driver_id is gone.
        assertEquals(null, new PrefsHelper(app).getPref("driver_id"));
    }
}
