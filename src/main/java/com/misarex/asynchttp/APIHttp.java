/*
 * Static entry points that pass each HTTP verb to Http and return its ResultData unchanged. The
 * one exception is post, which first flattens a caller's Map into RequestParams. Each call returns
 * a ResultData directly, so callers read the outcome from the return value, for example with
 * ResultManager.isOk.
 */
package com.misarex.asynchttp;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class APIHttp {
    private static final String TAG = "APIHttp";

    public static ResultData get(String url){
        return Http.get(url);
    }

    public static ResultData put(String url, Map<String,String> params){
        return Http.put(url,params);
    }

    /**
     * Every key and every non-list value is cast to String, so values of other types throw
     * ClassCastException. An empty map sends a post with no parameters. A list ["a","b"] under key
     * "id" adds id=a and id=b.
     */
    public static ResultData post(String url, Map params){
        RequestParams params1 = new RequestParams();
        List<NameValuePair> parms = new ArrayList<NameValuePair>();
        Iterator it = params.keySet().iterator();
        while(it.hasNext()){
            Object key = it.next();
            // list values are sent as repeated parameters under the same key
            if(params.get(key) instanceof List){
                List<String> values = (List<String>) params.get(key);
                for (String value : values){
                    parms.add(new BasicNameValuePair((String)key, value));
                    params1.add((String)key, value);
                }
            }else{
                parms.add(new BasicNameValuePair((String)key,(String)params.get(key)));
                params1.add((String)key,(String)params.get(key));
            }
        }
        return Http.post(url,params1);
    }

    public static ResultData delete(String url){
        return Http.dalete(url);
    }

    public static ResultData uploadFile(String url, RequestParams parms){
        return Http.uploadFile(url,parms);
    }
}
