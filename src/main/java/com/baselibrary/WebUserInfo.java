package com.baselibrary;

import java.io.Serializable;

/**
 * The logged-in user as the web pages see it, cached under "web_user_info".
 * The setter names follow the callers, not the JSON keys they are filled from
 * (setHOST takes "chatServerUrl", setTzPoint takes "pushPort", setDomain takes "serverUrl").
 */
public class WebUserInfo implements Serializable {

    public String id;
    public String uploadImgUrl;
    private String token;
    private String chatid;
    private String noticeId;
    private String icon;
    private String HOST;
    private String chatPort;
    private String pushServerUrl;
    private String tzPoint;
    private String domain;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setUploadImgUrl(String uploadImgUrl) {
        this.uploadImgUrl = uploadImgUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setHOST(String HOST) {
        this.HOST = HOST;
    }

    public void setChatPort(String chatPort) {
        this.chatPort = chatPort;
    }

    public void setPushServerUrl(String pushServerUrl) {
        this.pushServerUrl = pushServerUrl;
    }

    public void setTzPoint(String tzPoint) {
        this.tzPoint = tzPoint;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setName(String name) {
        this.name = name;
    }
}
