package com.misarex.sample_okhttp;

import com.google.gson.Gson;
import com.misarex.callbacks.IGenericsSerializator;

public class JsonGenericsSerializator implements IGenericsSerializator {

    private Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
