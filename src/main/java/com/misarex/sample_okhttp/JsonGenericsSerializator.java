/*
 * A Gson-backed serializator: GenericsCallback passes it the reply body and the target type and
 * gets the parsed object back.
 */
package com.misarex.sample_okhttp;

import com.google.gson.Gson;
import com.misarex.callbacks.IGenericsSerializator;

import java.lang.reflect.Type;

public class JsonGenericsSerializator implements IGenericsSerializator {

    private Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Type typeOfT) {
        return mGson.fromJson(response, typeOfT);
    }
}
