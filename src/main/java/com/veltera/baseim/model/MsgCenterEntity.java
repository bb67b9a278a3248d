/*
 * Turns one page of a message-list response into paging fields plus a list of MessageEntity
 * objects. It hands each array element to MessageEntity.getInstanceFromJson.
 */
package com.veltera.baseim.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgCenterEntity implements Serializable {
    public String cursor;
    public String size;
    public String preCursor;
    public String nextCursor;
    public boolean hasnext;
    /**
     * Created empty up front so callers can iterate it even when the response has no data array.
     */
    public List<MessageEntity> messages = new ArrayList<>();

    public static MsgCenterEntity getInstanceFromJson(JSONObject result) {
        MsgCenterEntity msgCenterEntity = new MsgCenterEntity();
        msgCenterEntity.cursor = result.optString("cursor");
        msgCenterEntity.size = result.optString("size");
        msgCenterEntity.preCursor = result.optString("preCursor");
        msgCenterEntity.nextCursor = result.optString("nextCursor");
        msgCenterEntity.hasnext = result.optBoolean("hasnext");
        try {
            // getJSONArray throws when "data" is absent or is not an array. The catch then lets
            // the method return the object with its paging fields already set and messages still
            // empty.
            JSONArray dataArray = result.getJSONArray("data");
            if (dataArray != null) {
                int len = dataArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject dataJson = dataArray.optJSONObject(i);
                    MessageEntity messageEntity = MessageEntity.getInstanceFromJson(dataJson);
                    msgCenterEntity.messages.add(messageEntity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgCenterEntity;
    }
}
