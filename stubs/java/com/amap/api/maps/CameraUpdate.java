// Stand-in for com.amap.api.maps.CameraUpdate (AMap 3D map SDK).
package com.amap.api.maps;

/** A camera move (nothing is drawn, so it carries no data). */
public final class CameraUpdate {
    CameraUpdate() {
    }
}
