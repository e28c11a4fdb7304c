/* Stand-in for Google Maps' gesture settings (see SupportMapFragment): the stand-in draws nothing, so no gesture reaches it. */
package com.google.android.gms.maps;

public class UiSettings {

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
