// Stand-in for com.uzmap.pkg.uzkit.request.APICloudHttpClient (APICloud app engine).
package com.uzmap.pkg.uzkit.request;

import android.content.Context;

/** The engine's HTTP client; pages here use the WebView's own networking. */
public class APICloudHttpClient {
    private static APICloudHttpClient sInstance;

    public static synchronized APICloudHttpClient createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new APICloudHttpClient();
        }
        return sInstance;
    }
}
