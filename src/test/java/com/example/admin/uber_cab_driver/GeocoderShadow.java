/*
 * Robolectric shadow, enabled by @Config in MapimplimentTest, that makes every Geocoder answer
 * from two static fields, so a test sets the result once before the screen creates its own
 * Geocoder.
 */
package com.example.admin.uber_cab_driver;

import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The geocoder's answer for the whole test: Robolectric's own keeps one per Geocoder instance. */
@Implements(Geocoder.class)
public class GeocoderShadow {
    static List<Address> addresses = new ArrayList<>();
    /**
     * When set, reverse lookups throw it; tests reset it to null in finally so later lookups
     * succeed.
     */
    static IOException failure;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        if (failure != null) throw failure;
        return addresses;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        // A null name throws, as the framework does; any other name returns the same list.
        if (locationName == null) throw new IllegalArgumentException("locationName == null");
        return addresses;
    }
}
