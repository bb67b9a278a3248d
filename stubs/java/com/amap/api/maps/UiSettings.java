// Stand-in for com.amap.api.maps.UiSettings (AMap 3D map SDK).
package com.amap.api.maps;

/** The map's controls; nothing is drawn, so the switches have no effect. */
public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
