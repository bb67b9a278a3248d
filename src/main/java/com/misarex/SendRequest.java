package com.misarex;

import com.misarex.asynchttp.APIUrls;
import com.misarex.callbacks.Callback;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.callbacks.StringCallback;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.model.UserInfo;

import java.io.File;

/**
 * The app's server calls. Each posts its form parameters to one APIUrls endpoint; the replies are
 * JSON {"success":bool,"msg":..,"data":..} and reach the callback on the main thread.
 */
public class SendRequest {

    /** Posts the key/value pairs to url; null values are left out. */
    private static void post(String url, Callback callback, String... params) {
        OkHttpUtils.RequestBuilder builder = OkHttpUtils.post().url(url);
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                builder.addParams(params[i], params[i + 1]);
            }
        }
        builder.build().execute(callback);
    }

    // ---- account ----

    public static void login(String phone, String password, StringCallback callback) {
        post(APIUrls.URL_POST_USER_LOGIN_PHONE, callback, "phone", phone, "password", password);
    }

    /** type "重置密码" resets the password, anything else ("注册") registers the phone. */
    public static void UserRegisterOrResetPassword(String phone, String password, String code, StringCallback callback, String type) {
        post("重置密码".equals(type) ? APIUrls.URL_POST_USER_FORGOT_PASSWORD : APIUrls.URL_POST_USER_PHONE_REGISTER_USER,
                callback, "phone", phone, "password", password, "code", code);
    }

    /** The picture of the image code that sendCod must repeat. */
    public static void getBitmapCod(String phone, Callback callback) {
        OkHttpUtils.get().url(APIUrls.URL_DOMAIN + "user/getImageCode").addParams("phone", phone).build().execute(callback);
    }

    /** Asks for the SMS code of phone, answering the image code. */
    public static void sendCod(String phone, String imageCode, StringCallback callback) {
        post(APIUrls.URL_POST_USER_CREATE_AUTHCODE, callback, "phone", phone, "code", imageCode);
    }

    public static void fetchToken(String url, Callback callback) {
        OkHttpUtils.get().url(url).build().execute(callback);
    }

    // ---- user ----

    public static void loadUserInfo(String token, StringCallback callback) {
        post(APIUrls.URL_POST_USER_LOAD_USERINFO, callback, "token", token);
    }

    /** cgid may be null; inside a group the reply also tells who invited the user. */
    public static void loadOtherUserInfo(String token, String uid, String cgid, StringCallback callback) {
        post(APIUrls.URL_POST_USER_LOAD_OTHER_USERINFO, callback, "token", token, "uid", uid, "cgid", cgid);
    }

    public static void upDataUserinfo(UserInfo userInfo, StringCallback callback) {
        post(APIUrls.URL_POST_USER_UPDATE_USERINFO, callback, "token", userInfo.token, "name", userInfo.getName(),
                "icon", userInfo.getIcon(), "sex", String.valueOf(userInfo.getSex()), "info", userInfo.getInfo());
    }

    public static void upUserum(String token, String number, StringCallback callback) {
        post(APIUrls.URL_POST_USER_UPDATE_USERNUM, callback, "token", token, "number", number);
    }

    public static void updateUserAddFriendsSetting(String token, int setting, StringCallback callback) {
        post(APIUrls.URL_POST_USER_ADD_FRIENDS_SETTING, callback, "token", token, "setting", String.valueOf(setting));
    }

    /** uids: ids joined by commas. */
    public static void getSimpleUserList(String token, String uids, StringCallback callback) {
        post(APIUrls.URL_POST_USER_LIST, callback, "token", token, "uids", uids);
    }

    public static void checkPayPassword(String token, String password, StringCallback callback) {
        post(APIUrls.URL_POST_USER_CHECK_PAYPWD, callback, "token", token, "password", password);
    }

    public static void updatePayPassword(String token, String oldPassword, String password, StringCallback callback) {
        post(APIUrls.URL_POST_USER_UPDATE_PAYPWD, callback, "token", token, "oldPassword", oldPassword, "password", password);
    }

    // ---- friends ----

    public static void getFriendsList(String token, StringCallback callback) {
        post(APIUrls.URL_POST_FRIENDS_GET_FRIENDSLIST, callback, "token", token);
    }

    /** Sends a friend request, or adds at once when the other side lets anyone add them. */
    public static void addFriends(String token, String friendId, StringCallback callback) {
        post(APIUrls.URL_POST_FRIENDS_ADD_FRIENDS, callback, "token", token, "friendId", friendId);
    }

    /** The friend requests sent to this user. */
    public static void getNewFriendsList(String token, StringCallback callback) {
        post(APIUrls.URL_POST_FRIENDS_GET_NEW_FRIENDSLIST, callback, "token", token);
    }

    /** Accepts the friend request with this notice id. */
    public static void agreeNotice(String token, String noticeId, StringCallback callback) {
        post(APIUrls.URL_POST_NOTICE_AGREE_NOTICE, callback, "token", token, "id", noticeId);
    }

    public static void upFriends(String token, String friendId, String remark, StringCallback callback) {
        post(APIUrls.URL_POST_FRIENDS_REMARK_FRIENDS, callback, "token", token, "friendId", friendId, "remark", remark);
    }

    public static void blockFriends(String token, String friendId, StringCallback callback) {
        post(APIUrls.URL_POST_FRIENDS_BLOCK_FRIENDS, callback, "token", token, "friendId", friendId);
    }

    public static void delFriends(String token, String friendId, StringCallback callback) {
        post(APIUrls.URL_POST_FRIENDS_DEL_FRIENDS, callback, "token", token, "friendId", friendId);
    }

    public static void getBlacklist(String token, StringCallback callback) {
        post(APIUrls.URL_POST_FRIENDS_GET_BLOCKLIST, callback, "token", token);
    }

    /** Takes the user off the blacklist. */
    public static void restoreBlacklist(String token, String friendId, StringCallback callback) {
        post(APIUrls.URL_POST_FRIENDS_RESTORE_FRIENDS, callback, "token", token, "friendId", friendId);
    }

    // ---- chat groups ----

    /** uids: the member ids joined by commas, the creator's first. */
    public static void createChatGroup(String token, String name, String uids, StringCallback callback) {
        post(APIUrls.URL_POST_CHAT_CTRATE_CHATGROUP, callback, "token", token, "name", name, "uids", uids);
    }

    public static void getJoinChatGroupList(String token, String uid, StringCallback callback) {
        post(APIUrls.URL_POST_CHAT_JSON_CHATGROUP, callback, "token", token, "uid", uid);
    }

    public static void getCreateChatGroupList(String token, String uid, StringCallback callback) {
        post(APIUrls.URL_POST_CHAT_GETCHAT_GROUPLIST, callback, "token", token, "uid", uid);
    }

    public static void loadChatGroupInfo(String token, String cgid, GenericsCallback callback) {
        post(APIUrls.URL_POST_CHAT_LOAD_CHATGROUP_INFO, callback, "token", token, "cgid", cgid);
    }

    public static void getGroupNumber(String token, String cgid, StringCallback callback) {
        post(APIUrls.URL_POST_CHAT_GROUP_NUMBER, callback, "token", token, "cgid", cgid);
    }

    public static void upGroup(String token, String cgid, String name, StringCallback callback) {
        post(APIUrls.URL_POST_CHAT_UPDATE_GROUP, callback, "token", token, "cgid", cgid, "name", name);
    }

    public static void joinChatGroup(String token, String cgid, String uids, StringCallback callback) {
        post(APIUrls.URL_POST_CHAT_JOIN_CHATGROUP, callback, "token", token, "cgid", cgid, "uids", uids);
    }

    /** The group owner approves the join request (inviteInfo JSON) of message messageId. */
    public static void applyJoinChatGroup(String token, String inviteInfo, String cgid, String messageId, StringCallback callback) {
        post(APIUrls.URL_POST_CHAT_APPLYJOIN_CHATGROUP, callback, "token", token, "inviteInfo", inviteInfo, "cgid", cgid, "messageId", messageId);
    }

    public static void exitGroup(String token, String cgid, StringCallback callback) {
        post(APIUrls.URL_POST_CHAT_EXIT_GROUP, callback, "token", token, "cgid", cgid);
    }

    /** The owner removes these members (ids joined by commas). */
    public static void exitUserList(String token, String cgid, String uids, StringCallback callback) {
        post(APIUrls.URL_POST_CHAT_EXIT_USER_LIST, callback, "token", token, "cgid", cgid, "uids", uids);
    }

    public static void publishNotify(String token, String cgid, String notify, StringCallback callback) {
        post(APIUrls.URL_POST_CHAT_PUBLISH_NOTIFY, callback, "token", token, "cgid", cgid, "notify", notify);
    }

    /** check "1": joining needs the owner's approval, "0": anyone may join. */
    public static void setCheckJoin(String token, String cgid, String check, StringCallback callback) {
        post(APIUrls.URL_POST_CHAT_CHECK_JOIN, callback, "token", token, "cgid", cgid, "check", check);
    }

    // ---- red envelopes, push, plugins, files ----

    /** Pays the envelope; data of the reply is the envelope, its "id" the redId of the message. */
    public static void sendEnvelope(String token, String title, String money, String getUid, String redNum,
                                    String redType, String password, StringCallback callback) {
        post(APIUrls.URL_POST_SEND_ENVELOPE, callback, "token", token, "title", title, "money", money,
                "getUid", getUid, "redNum", redNum, "redType", redType, "password", password);
    }

    public static void openRedHongbao(String token, String redId, StringCallback callback) {
        post(APIUrls.URL_POST_LOAD_REDENVELOPE, callback, "token", token, "redId", redId);
    }

    public static void loadRedRecord(String token, String redId, StringCallback callback) {
        post(APIUrls.URL_POST_LOADREDENVERECORD, callback, "token", token, "redId", redId);
    }

    public static void pushAVChatMsg(String token, String uid, String title, String content, String extra, StringCallback callback) {
        post(APIUrls.URL_POST_PUSH_PUSH, callback, "token", token, "uid", uid, "title", title, "content", content, "extra", extra);
    }

    public static void getPluginList(String token, GenericsCallback callback) {
        post(APIUrls.URL_POST_PLUGINS_ALLLISET, callback, "token", token);
    }

    public static void getPluginsInfo(String token, String pid, GenericsCallback callback) {
        post(APIUrls.URL_POST_PLUGINS_PLUGINSINFO, callback, "token", token, "pid", pid);
    }

    /** Uploads the file; the reply is {"ok": url}. */
    public static void getUpFile(File file, StringCallback callback) {
        OkHttpUtils.post().url(APIUrls.URL_UPLOAD_FILES).addFile("file", file.getName(), file).build().execute(callback);
    }
}
