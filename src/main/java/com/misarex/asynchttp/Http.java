package com.misarex.asynchttp;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * Blocking HTTP calls behind APIHttp: each returns when the reply is in, with the body as the
 * data of a success result, or a fail result with the error text. Call them off the main thread.
 */
public class Http {

    private static final SyncHttpClient client = new SyncHttpClient();

    public static ResultData get(String url) {
        Handler handler = new Handler();
        client.get(url, handler);
        return handler.result;
    }

    public static ResultData put(String url, Map<String, String> params) {
        Handler handler = new Handler();
        client.put(url, new RequestParams(params), handler);
        return handler.result;
    }

    public static ResultData post(String url, RequestParams params) {
        Handler handler = new Handler();
        client.post(url, params, handler);
        return handler.result;
    }

    public static ResultData dalete(String url) {
        Handler handler = new Handler();
        client.delete(url, handler);
        return handler.result;
    }

    /** A multipart post: RequestParams holding a File sends it as a form file part. */
    public static ResultData uploadFile(String url, RequestParams params) {
        return post(url, params);
    }

    private static class Handler extends TextHttpResponseHandler {

        ResultData result = ResultManager.createFailData("请求失败");

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            result = ResultManager.createSuccessData(responseString);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            result = ResultManager.createFailData(throwable != null && throwable.getMessage() != null ? throwable.getMessage() : "请求失败 " + statusCode);
        }
    }
}
