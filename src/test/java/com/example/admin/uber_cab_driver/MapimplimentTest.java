package com.example.admin.uber_cab_driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.example.admin.uber_cab_driver.utils.PrefsHelper;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class MapimplimentTest {

    @Test
    public void homeMapShowsTheFix() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.52);
        fix.setLongitude(13.40);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address a = new Address(Locale.getDefault());
        a.setAddressLine(0, "Alexanderplatz 1, Berlin");
        a.setLatitude(52.52);
        a.setLongitude(13.41);
        GeocoderShadow.addresses = Collections.singletonList(a);
        new PrefsHelper(app).savePref("first_name", "Ann");
        Mapimpliment m = Robolectric.buildActivity(Mapimpliment.class).create().get();
        ShadowLooper.idleMainLooper();
        System.out.println("addr=" + ((TextView) m.findViewById(R.id.show_addr_text_view)).getText());
        System.out.println("lat=" + new PrefsHelper(app).getPref("driver_latitude"));
    }
}
