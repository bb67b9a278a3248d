/*
 * Holds one message record as plain string fields and builds it from a JSON object. Times, score
 * and status stay as text exactly as read, so nothing is parsed or checked here. MsgCenterEntity
 * calls the factory once for each element of its data array.
 */
package com.veltera.baseim.model;

import java.io.Serializable;

import org.json.JSONObject;

public class MessageEntity implements Serializable {
    public String id;
    public String title;
    public String info;
    public String uname;
    public String ctime;
    public String utime;
    public String type;
    public String extStr;
    public String status;
    public String otherId;
    public String roomName;
    public String applyType;
    public String applayName;
    public String allianceName;
    public String score;

    /**
     * Reads each field from the key of the same name. A missing key gives an empty string, not
     * null, and a number such as a score of 12 comes back as "12". dataJson must not be null.
     */
    public static MessageEntity getInstanceFromJson(JSONObject dataJson) {
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.id = dataJson.optString("id");
        messageEntity.extStr = dataJson.optString("extStr");
        messageEntity.info = dataJson.optString("info");
        messageEntity.title = dataJson.optString("title");
        messageEntity.applyType = dataJson.optString("applyType");
        messageEntity.otherId = dataJson.optString("otherId");
        messageEntity.applayName = dataJson.optString("applayName");
        messageEntity.uname = dataJson.optString("uname");
        messageEntity.roomName = dataJson.optString("roomName");
        messageEntity.allianceName = dataJson.optString("allianceName");
        messageEntity.score = dataJson.optString("score");
        messageEntity.status = dataJson.optString("status");
        messageEntity.type = dataJson.optString("type");
        messageEntity.utime = dataJson.optString("utime");
        messageEntity.id = dataJson.optString("id");
        messageEntity.ctime = dataJson.optString("ctime");
        return messageEntity;
    }
}
