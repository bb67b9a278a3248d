/*
 * Carries one chat message between the UI and IMChatManager, which maps each field to a column of
 * the same meaning. The two personnel setters fill the sender side and the receiver side.
 * getFriendID derives the conversation partner and getContentDescr the list preview from the
 * stored fields. unreadCount and settingEntity are not written back by IMChatManager.toValues;
 * they are filled only when messages are read for the conversation list.
 */
package com.veltera.baseim.model;

import java.io.Serializable;

/**
 * One chat message. It travels as Gson JSON in UniteUpdateDataModel values, so the field names
 * are the JSON keys. Text fields default to "".
 */
public class ChatMessage implements Serializable, Cloneable {

    public String content = "";
    public String extra = ""; // JSON text, e.g. {"type":"4","extra":"{..}"}
    /**
     * IMChatManager keys every row by this value in column username, and getFriendID compares it
     * with fromuser to tell sent messages from received ones.
     */
    private String master = ""; // owner account (the logged-in user)
    /**
     * Part of IMChatManager's conversation key, so the same two users under another type form a
     * separate conversation.
     */
    private String type = ""; // "friend", "group", "notice", "friends_notice"
    private String fromuser = "";
    private String fromusernick = "";
    private String fromuserremark = "";
    private String touser = "";
    private String tousernick = "";
    private String touserremark = "";
    private String username = ""; // sender id inside a group
    private String nickname = ""; // sender name inside a group
    private String avatar = "";
    private String userIcon = "";
    private String contentType = ""; // "txt", "pic", "audio", "video", "location", "nameCard", "notice", "red", ...
    /**
     * chat_recent is sorted by this text in descending order, which is chronological only because
     * the zero-padded format sorts like a date.
     */
    private String time = ""; // "yyyy-MM-dd HH:mm:ss"
    /**
     * IMChatManager.save updates a stored row with the same value in place; with an empty value,
     * every save inserts a new row.
     */
    private String clientId = ""; // unique id given by the sender
    private String serveId = ""; // id given by the server
    /**
     * save counts an incoming message as unread for any value but "read", including the ""
     * default.
     */
    private String msgState = ""; // "read" / "unread"
    /**
     * Once a row is stored as "send_chatmessage_success", save ignores a later copy carrying any
     * other value.
     */
    private String sendMsgState = ""; // "send_chatmessage", "send_chatmessage_success", "send_chatmessage_fail", "proceed", ...
    private String progress = "";
    private String prompt = "";
    /**
     * IMChatManager.read sets it to "read" in the conversation list.
     */
    private String hintState = ""; // "unread" while an @-mention of me is not seen
    private String url = "";
    private String thumbnailUrl = "";
    private String msgFrom = "";
    /**
     * Written together with redReceiveState by IMChatManager's red-state updates, which find the
     * row by clientId.
     */
    private String redOpenState = ""; // "true" / "false"
    private String redReceiveState = ""; // "已领取"
    private String state = "";
    /**
     * Stored as a float column; a row without that column reads back as 0.
     */
    private float upprogress; // upload progress 0..1
    /**
     * Only chat_recent rows carry msg_unread_count, so messages loaded from the other tables get
     * 0.
     */
    private int unreadCount;
    private ChatSettingEntity settingEntity;

    @Override
    public ChatMessage clone() {
        try {
            return (ChatMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The sender fills master, fromuser and username (ids), the nicks and userIcon.
     */
    public void setSendMessagePersonnel(UserInfo sender) {
        // master, fromuser and username all become the sender's id, so afterwards getFriendID
        // returns touser.
        master = sender.id;
        fromuser = sender.id;
        username = sender.id;
        fromusernick = sender.name;
        nickname = sender.name;
        // userIcon holds the sender's icon, while avatar is taken from the receiver.
        userIcon = sender.icon;
    }

    /**
     * The receiver (a friend, or a group with type "group") fills the to-side and the type.
     */
    public void setReceiveMessagePersonnel(UserInfo receiver) {
        touser = receiver.id;
        tousernick = receiver.name;
        touserremark = receiver.remark;
        avatar = receiver.icon;
        // type comes from the receiver, so this call decides which conversation type the message
        // is stored under.
        type = receiver.type;
    }

    /**
     * The other side of the conversation, seen from master.
     */
    public String getFriendID() {
        // E.g. with master a, a message from a to b gives b, and one from b to a also gives b.
        // master must be non-null because equals is called on it.
        return master.equals(fromuser) ? touser : fromuser;
    }

    /**
     * One-line preview of the message, e.g. "[图片]" for a picture.
     */
    public String getContentDescr() {
        // A switch on a String throws NullPointerException for null, so contentType must stay
        // non-null; the "" default and IMChatManager's empty-string reads keep it so. "txt",
        // "notice" and any unlisted type fall through to the text content.
        switch (contentType) {
            case "pic":
                return "[图片]";
            case "audio":
                return "[语音]";
            case "video":
                return "[视频]";
            case "location":
                return "[位置]";
            case "nameCard":
                return "[名片]";
            case "red":
                return "[红包]";
            case "emotion":
                return "[表情]";
            default:
                return content;
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFromuser() {
        return fromuser;
    }

    public void setFromuser(String fromuser) {
        this.fromuser = fromuser;
    }

    public String getFromusernick() {
        return fromusernick;
    }

    public void setFromusernick(String fromusernick) {
        this.fromusernick = fromusernick;
    }

    public String getFromuserremark() {
        return fromuserremark;
    }

    public void setFromuserremark(String fromuserremark) {
        this.fromuserremark = fromuserremark;
    }

    public String getTouser() {
        return touser;
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public String getTousernick() {
        return tousernick;
    }

    public void setTousernick(String tousernick) {
        this.tousernick = tousernick;
    }

    public String getTouserremark() {
        return touserremark;
    }

    public void setTouserremark(String touserremark) {
        this.touserremark = touserremark;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getServeId() {
        return serveId;
    }

    public void setServeId(String serveId) {
        this.serveId = serveId;
    }

    public String getMsgState() {
        return msgState;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public String getSendMsgState() {
        return sendMsgState;
    }

    public void setSendMsgState(String sendMsgState) {
        this.sendMsgState = sendMsgState;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getHintState() {
        return hintState;
    }

    public void setHintState(String hintState) {
        this.hintState = hintState;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getMsgFrom() {
        return msgFrom;
    }

    public void setMsgFrom(String msgFrom) {
        this.msgFrom = msgFrom;
    }

    public String getRedOpenState() {
        return redOpenState;
    }

    public void setRedOpenState(String redOpenState) {
        this.redOpenState = redOpenState;
    }

    public String getRedReceiveState() {
        return redReceiveState;
    }

    public void setRedReceiveState(String redReceiveState) {
        this.redReceiveState = redReceiveState;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public float getUpprogress() {
        return upprogress;
    }

    public void setUpprogress(float upprogress) {
        this.upprogress = upprogress;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Set from msg_unread_count when a row is read; save computes the stored count itself instead
     * of taking this value.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public ChatSettingEntity getSettingEntity() {
        return settingEntity;
    }

    /**
     * getMainChatList sets this for each listed conversation from ChatSettingManager; messages
     * loaded by other methods keep null.
     */
    public void setSettingEntity(ChatSettingEntity settingEntity) {
        this.settingEntity = settingEntity;
    }
}
