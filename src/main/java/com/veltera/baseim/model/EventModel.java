package com.veltera.baseim.model;

import com.google.gson.Gson;

/**
 * Common shape of the EventBus events UniteUpdateDataModel and MainMessage: a key and a JSON
 * value, both "" until set. Nobody subscribes to this type itself.
 */
public abstract class EventModel {

    private String key = "";
    private String value = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String toJson(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * The value read as an object of cls.
     */
    public <T> T Json_Model(Class<T> cls) {
        return new Gson().fromJson(value, cls);
    }
}
