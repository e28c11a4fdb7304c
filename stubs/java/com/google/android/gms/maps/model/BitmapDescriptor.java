/* Stand-in for Google Maps' marker image (see SupportMapFragment): the drawable resource it names. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
