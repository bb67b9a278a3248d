// Stand-in for com.amap.api.maps.AMap (AMap 3D map SDK).
package com.amap.api.maps;

import android.location.Location;

/**
 * The map controller. Nothing is drawn (the real map is a native renderer), but the location
 * source is driven as AMap does: switching my-location on activates it, off deactivates it.
 */
public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final UiSettings mUiSettings = new UiSettings();
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;

    private final LocationSource.OnLocationChangedListener mLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // the real map moves its location dot here
                }
            };

    AMap() {
    }

    public void setLocationSource(LocationSource source) {
        mLocationSource = source;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == mMyLocationEnabled) {
            return;
        }
        mMyLocationEnabled = enabled;
        if (mLocationSource != null) {
            if (enabled) {
                mLocationSource.activate(mLocationListener);
            } else {
                mLocationSource.deactivate();
            }
        }
    }

    public void setMyLocationType(int type) {
    }

    public void setMinZoomLevel(float zoom) {
    }

    public void resetMinMaxZoomPreference() {
    }

    public void moveCamera(CameraUpdate update) {
    }
}
