/*
 * Builds one red envelope record, with its totals, counts and the users listed under it, from a
 * JSON object. Scalar fields are copied first. Then each element of userList becomes a UserInfo
 * appended to users.
 */
package com.veltera.baseim.model;

import com.veltera.baseim.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedEnvelopeEntity implements Serializable {
    public String id;
    public double money;
    public String uid;
    public String status;
    public String getUid;
    public String title;
    public String userName;
    public String sendIcon;
    public String getUserName;
    public String getIcon;
    public String getMoney;
    public int redNum;
    public int remainNum;
    public double remainMoney;
    public String ctime;
    public String utime;
    /**
     * Starts empty and stays empty when userList is missing or has no elements.
     */
    public List<UserInfo> users = new ArrayList<>();

    public static RedEnvelopeEntity getInstanceFromJson(JSONObject result) {
        RedEnvelopeEntity red = new RedEnvelopeEntity();
        red.id = result.optString("id");
        // optDouble yields NaN when the key is missing or not numeric, so money and remainMoney
        // can be NaN. redNum and remainNum fall back to 0 through optInt.
        red.money = result.optDouble("money");
        red.uid = result.optString("uid");
        red.status = result.optString("status");
        red.getUid = result.optString("getUid");
        red.title = result.optString("title");
        red.userName = result.optString("userName");
        red.sendIcon = result.optString("sendIcon");
        red.getUserName = result.optString("getUserName");
        red.getIcon = result.optString("getIcon");
        // getMoney is kept as text even though money and remainMoney are doubles.
        red.getMoney = result.optString("getMoney");
        red.redNum = result.optInt("redNum");
        red.remainNum = result.optInt("remainNum");
        red.remainMoney = result.optDouble("remainMoney");
        red.ctime = result.optString("ctime");
        red.utime = result.optString("utime");
        // optJSONArray returns null when userList is absent or is not an array.
        JSONArray userList = result.optJSONArray("userList");
        if (!CommonUtil.isBlank(userList)) {
            int len = userList.length();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    // Each element is expected to be a JSON object. Every UserInfo field is copied
                    // as a string, money included.
                    JSONObject user = userList.optJSONObject(i);
                    UserInfo userInfo = new UserInfo();
                    userInfo.id = user.optString("id");
                    userInfo.name = user.optString("name");
                    userInfo.icon = user.optString("icon");
                    userInfo.money = user.optString("money");
                    userInfo.ctime = user.optString("ctime");
                    red.users.add(userInfo);
                }
            }
        }
        return red;
    }
}
