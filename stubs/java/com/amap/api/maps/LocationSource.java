// Stand-in for com.amap.api.maps.LocationSource (AMap 3D map SDK).
package com.amap.api.maps;

import android.location.Location;

/** Supplies the "my location" of a map: AMap activates it when my-location is switched on. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
