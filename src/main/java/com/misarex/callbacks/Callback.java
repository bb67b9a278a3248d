package com.misarex.callbacks;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The reply handler of an OkHttpUtils request. parseNetworkResponse runs on the network thread;
 * onBefore, inProgress, onResponse/onError and onAfter are delivered on the main thread.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
