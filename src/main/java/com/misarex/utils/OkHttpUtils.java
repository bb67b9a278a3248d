/*
 * Builds GET, form-POST or multipart-POST requests and runs them asynchronously on one lazily
 * created OkHttpClient, handing each callback stage to the main thread. get() or post() starts a
 * RequestBuilder. Its build() turns the URL, parameters and files into a RequestCall, and
 * execute() enqueues that call. The client and the main-thread Handler are static state created
 * together in client(), which has to run before mDelivery is touched. For every call the callback
 * sees onBefore, then either onError or onResponse, then onAfter, all on the main looper.
 */
package com.misarex.utils;

import android.os.Handler;
import android.os.Looper;

import com.misarex.callbacks.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous requests on one shared OkHttpClient: OkHttpUtils.get()/post() .url(..)
 * .addParams(..) .addFile(..) .build() .execute(callback). The callback's results arrive on the
 * main thread.
 */
public class OkHttpUtils {

    /**
     * Created on first use by client() with a 15 s connect timeout and 30 s read and write
     * timeouts, and shared by every RequestCall so one connection pool and dispatcher serve all
     * requests.
     */
    private static OkHttpClient mClient;
    /**
     * Posts callback stages to the main looper; it stays null until client() has run, so each path
     * that uses it calls client() first.
     */
    private static Handler mDelivery;

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    /**
     * Synchronized so two threads making the first call cannot each build a client; the Handler is
     * created in the same step, so both exist from then on.
     */
    private static synchronized OkHttpClient client() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            mDelivery = new Handler(Looper.getMainLooper());
        }
        return mClient;
    }

    public static class RequestBuilder {

        private boolean post;
        private String url;
        /**
         * Insertion-ordered, so query or form parameters go out in the order added; adding a key
         * again replaces its value but keeps its first position.
         */
        private Map<String, String> params = new LinkedHashMap<>();
        /**
         * Each entry is {field name, file name, File}; a single entry is enough to turn a POST
         * into multipart/form-data.
         */
        private List<Object[]> files = new ArrayList<>();

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public RequestBuilder addFile(String name, String filename, File file) {
            files.add(new Object[]{name, filename, file});
            return this;
        }

        /**
         * GET ignores files and sends the parameters as encoded query parameters; POST sends a
         * urlencoded form, or a multipart form when files were added. url must be set first,
         * because HttpUrl.get and Request.Builder.url throw IllegalArgumentException for a URL
         * they cannot parse.
         */
        public RequestCall build() {
            Request.Builder builder = new Request.Builder();
            if (!post) {
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                return new RequestCall(builder.url(urlBuilder.build()).get().build());
            }
            RequestBody body;
            if (files.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                body = form.build();
            } else {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
                for (Object[] file : files) {
                    // The MIME type is guessed from the file name's extension, e.g. "a.png" gives
                    // image/png; when no type is found the part falls back to
                    // application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName((String) file[1]);
                    multipart.addFormDataPart((String) file[0], (String) file[1],
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), (File) file[2]));
                }
                body = multipart.build();
            }
            return new RequestCall(builder.url(url).post(body).build());
        }
    }

    public static class RequestCall {

        private Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        @SuppressWarnings("unchecked")
        public void execute(final Callback callback) {
            // Every stage of every call receives id 0.
            final int id = 0;
            // Called for its side effect: on the first request it creates mDelivery, which the
            // next statement needs.
            client();
            // Posted before enqueue, so on the main looper's queue onBefore runs ahead of whatever
            // deliver posts later.
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBefore(request, id);
                }
            });
            client().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(callback, call, e, null, id);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // isSuccessful means a status from 200 to 299; any other status, e.g. 404,
                        // becomes an IOException carrying the code, and the body is not parsed.
                        if (!response.isSuccessful()) {
                            deliver(callback, call, new IOException("request failed, response's code is : " + response.code()), null, id);
                            return;
                        }
                        // parseNetworkResponse runs here on an OkHttp worker thread, so it may
                        // read the body with blocking calls; only its result crosses to the main
                        // thread.
                        deliver(callback, call, null, callback.parseNetworkResponse(response, id), id);
                    } catch (Exception e) {
                        deliver(callback, call, e, null, id);
                    } finally {
                        // Closing in finally releases the connection on every path: after a read,
                        // after a non-2xx status and after a throw.
                        response.close();
                    }
                }
            });
        }

        @SuppressWarnings("unchecked")
        private void deliver(final Callback callback, final Call call, final Exception e, final Object result, final int id) {
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    if (e != null) {
                        callback.onError(call, e, id);
                    } else {
                        callback.onResponse(result, id);
                    }
                    callback.onAfter(id);
                }
            });
        }
    }
}
