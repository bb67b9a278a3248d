package com.veltera.baseim.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app-wide EventBus event: a key ("send_chatmessage", "CHAT_NEW_MESSAGE", ...) and a JSON value.
 */
public class UniteUpdateDataModel extends EventModel {

    /**
     * The value as a JSON object; an empty one when it is not JSON.
     */
    public JSONObject getValueJson() {
        try {
            return new JSONObject(getValue());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
