/*
 * Holds one user or group record, written to JSON by toString and read back by getInstanceFromJson
 * under the same keys, so a round trip restores every non-null field. Each setter stores its field
 * and then notifies data binding of that property, so bound views refresh; writing the public
 * fields directly, as the parser does, notifies nothing. Used as a Comparator, it groups entries
 * by getInitialLetter, puts "#" after every letter and orders within a group by upper-cased
 * pinyin.
 */
package com.veltera.baseim.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltera.baseim.BR;

import java.io.Serializable;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user (or a group when type is "group"). Also the Comparator that orders friend lists by
 * pinyin initial, with "#" (no letter) last. Text properties default to "".
 */
public class UserInfo extends BaseObservable implements Serializable, Comparator<UserInfo> {

    /**
     * Being public, these fields can be set without the change notifications the setters send.
     */
    public String id = "";
    public String name = "";
    public String icon = "";
    public String info = "";
    public String number = "";
    public String phone = "";
    public String remark = "";
    public String pingin = "#"; // never empty: the letter bars take its first character
    /**
     * Empty means getInitialLetter derives the letter from pingin instead.
     */
    public String initialLetter = "";
    public String type = "";
    public String diamond = "";
    public String password = "";
    public String inviteInfo = "";
    public String money = "";
    public String ctime = "";
    public String utime = "";
    public String token = "";
    public int sex;
    public int check;
    public int isFriends;
    public int addFriendSetting;
    public int status;
    public boolean link;

    /**
     * Reads the keys toString() writes (the field names). A missing pinyin reads as "#", so list
     * headers always have a first character.
     */
    public static UserInfo getInstanceFromJson(JSONObject json) {
        // A null json yields an object with all defaults, pingin "#" included.
        UserInfo user = new UserInfo();
        if (json == null) {
            return user;
        }
        // optString gives "" for a missing key, so absent text keeps the same empty value a new
        // object has.
        user.id = json.optString("id");
        user.name = json.optString("name");
        user.icon = json.optString("icon");
        user.info = json.optString("info");
        user.number = json.optString("number");
        user.phone = json.optString("phone");
        user.remark = json.optString("remark");
        // The fallback covers only a missing key; a key present with "" is caught on the next
        // line, so pingin is non-empty either way.
        user.pingin = json.optString("pingin", "#");
        if (user.pingin.isEmpty()) {
            user.pingin = "#";
        }
        user.initialLetter = json.optString("initialLetter");
        user.type = json.optString("type");
        user.diamond = json.optString("diamond");
        user.password = json.optString("password");
        user.inviteInfo = json.optString("inviteInfo");
        user.money = json.optString("money");
        user.ctime = json.optString("ctime");
        user.utime = json.optString("utime");
        user.token = json.optString("token");
        // Missing or non-numeric ints read as 0, and a missing link reads as false.
        user.sex = json.optInt("sex");
        user.check = json.optInt("check");
        user.isFriends = json.optInt("isFriends");
        user.addFriendSetting = json.optInt("addFriendSetting");
        user.status = json.optInt("status");
        user.link = json.optBoolean("link");
        return user;
    }

    /**
     * The JSON object getInstanceFromJson reads back.
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // A null text field is left out, because put with a null value removes the key; it
            // then reads back as "" (or "#" for pingin).
            json.put("id", id).put("name", name).put("icon", icon).put("info", info)
                    .put("number", number).put("phone", phone).put("remark", remark)
                    .put("pingin", pingin).put("initialLetter", initialLetter).put("type", type)
                    .put("diamond", diamond).put("password", password).put("inviteInfo", inviteInfo)
                    .put("money", money).put("ctime", ctime).put("utime", utime).put("token", token)
                    .put("sex", sex).put("check", check).put("isFriends", isFriends)
                    .put("addFriendSetting", addFriendSetting).put("status", status).put("link", link);
        } catch (JSONException e) {
            // If a put fails, the keys added so far are still returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * '#' sorts before 'A' in compareTo, so it is handled first to put "#" entries after all
     * letters: "#" against "B" gives 1. Different letters compare as text; the same letter falls
     * back to upper-cased pinyin, so "zhang" precedes "Zhou" because 'A' < 'O'.
     */
    @Override
    public int compare(UserInfo a, UserInfo b) {
        String la = a.getInitialLetter();
        String lb = b.getInitialLetter();
        if (!la.equals(lb)) {
            if (la.equals("#")) {
                return 1;
            } else if (lb.equals("#")) {
                return -1;
            }
            return la.compareTo(lb);
        }
        return a.getPingin().toUpperCase().compareTo(b.getPingin().toUpperCase());
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        // Tells data binding that the id property changed, so layouts bound to getId refresh; each
        // setter below does the same with its own BR field.
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        notifyPropertyChanged(BR.icon);
    }

    @Bindable
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
        notifyPropertyChanged(BR.info);
    }

    @Bindable
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        notifyPropertyChanged(BR.number);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }

    @Bindable
    public String getPingin() {
        return pingin;
    }

    public void setPingin(String pingin) {
        this.pingin = pingin;
        notifyPropertyChanged(BR.pingin);
    }

    /**
     * The stored letter, else the upper-case first letter of the pinyin, or "#" when that is no
     * letter A-Z.
     */
    @Bindable
    public String getInitialLetter() {
        // A stored letter is returned as is, even if lower-case or not a letter.
        if (initialLetter != null && !initialLetter.isEmpty()) {
            return initialLetter;
        }
        // Example: pingin "li" gives "L", while "1abc" and the default "#" both give "#".
        char c = pingin == null || pingin.isEmpty() ? '#' : Character.toUpperCase(pingin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
        notifyPropertyChanged(BR.initialLetter);
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
        notifyPropertyChanged(BR.diamond);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
    }

    @Bindable
    public String getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(String inviteInfo) {
        this.inviteInfo = inviteInfo;
        notifyPropertyChanged(BR.inviteInfo);
    }

    @Bindable
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
        notifyPropertyChanged(BR.money);
    }

    @Bindable
    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
        notifyPropertyChanged(BR.ctime);
    }

    @Bindable
    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
        notifyPropertyChanged(BR.utime);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Bindable
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
        notifyPropertyChanged(BR.sex);
    }

    /**
     * 1 = not selected, 2 = selected, 3 = already a member (cannot be picked).
     */
    @Bindable
    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
        notifyPropertyChanged(BR.check);
    }

    @Bindable
    public int getIsFriends() {
        return isFriends;
    }

    public void setIsFriends(int isFriends) {
        this.isFriends = isFriends;
        notifyPropertyChanged(BR.isFriends);
    }

    @Bindable
    public int getAddFriendSetting() {
        return addFriendSetting;
    }

    public void setAddFriendSetting(int addFriendSetting) {
        this.addFriendSetting = addFriendSetting;
        notifyPropertyChanged(BR.addFriendSetting);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public boolean isLink() {
        return link;
    }

    public void setLink(boolean link) {
        this.link = link;
        notifyPropertyChanged(BR.link);
    }
}
