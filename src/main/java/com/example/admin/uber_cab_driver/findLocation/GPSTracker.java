/*
 * Wraps a context and, once in the constructor, looks up a cached location: GPS first, then
 * network, each only if enabled, and only if fine or coarse permission is granted. It never asks
 * for updates, so the value is fixed at construction, and canGetLocation tells callers whether one
 * was found.
 */
package com.example.admin.uber_cab_driver.findLocation;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

/**
 * The device's last known location, from the GPS provider or else the network provider.
 */
public class GPSTracker extends ContextWrapper {

    private Location location;

    public GPSTracker(Context context) {
        super(context);
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either permission is enough; with neither, location stays null.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // The null check keeps a GPS fix from being replaced by the network value; if
            // getLastKnownLocation returns null for GPS, the network provider is still tried.
            if (location == null && manager.isProviderEnabled(provider)) {
                location = manager.getLastKnownLocation(provider);
            }
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public Location getLocation() {
        return location;
    }
}
