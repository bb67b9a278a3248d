/*
 * Turns an AMap location fix into one log line. A null fix or a nonzero error code gives a failure
 * text. Otherwise the line lists coordinates, address, province, city and district.
 */
package com.fenmevex.utils;

import com.amap.api.location.AMapLocation;

public class Utils {

    /**
     * A readable line about a location fix, for the log.
     */
    public static String getLocationStr(AMapLocation location) {
        if (location == null) {
            return "定位失败";
        }
        if (location.getErrorCode() != 0) {
            return "定位失败 错误码:" + location.getErrorCode() + " 错误信息:" + location.getErrorInfo();
        }
        return "定位成功 经度:" + location.getLongitude() + " 纬度:" + location.getLatitude()
                + " 地址:" + location.getAddress() + " 省:" + location.getProvince() + " 市:" + location.getCity()
                + " 区:" + location.getDistrict();
    }
}
