/*
 * Central table of request addresses for the chat client. Base hosts pass through ServerHost.url.
 * Most endpoints are a base plus a path: URL_DOMAIN for user, friends, red envelope, notice,
 * plugin, area and system calls, and URL_CHAT_DOMAIN for chat group and push calls. The fields are
 * initialized in textual order, so each base constant must stay declared above the constants that
 * concatenate it, because Java rejects a forward reference by simple name. The chat and web bases
 * end with "/", so appended paths have no leading slash. URL_DOWNLOAD has no trailing slash, so
 * its pages add "/service/...".
 */
package com.misarex.asynchttp;

public class APIUrls {

    /**
     * Base for the chat group and push endpoints; its trailing slash lets paths such as
     * "chat/exitGroup" be appended directly.
     */
    public final static  String URL_CHAT_DOMAIN=ServerHost.url("http://context.chatapp.example/");
    /**
     * Base for the user, friends, notice, plugin, system, area and red envelope paths below.
     */
    public final static  String URL_DOMAIN=ServerHost.url("http://web.chatapp.example/");
    /**
     * Same string as URL_DOMAIN, exposed under a second name.
     */
    public final static  String SERVICE_URL=URL_DOMAIN;
    /**
     * 上传文件
     */
    public static final String URL_UPLOAD_FILES = ServerHost.url("http://store.chatapp.example/storage/handle");
    /*用户登录的基础信息*/
    public static final String URL_POST_USER_LOGIN_PHONE = URL_DOMAIN+"user/loginByPassword";
    /*用户添加好友相关权限*/
    public static final String URL_POST_USER_ADD_FRIENDS_SETTING = URL_DOMAIN +"user/updateUserAddFriendsSetting";
    /*更新用户的个人信息*/
    public static final String URL_POST_USER_UPDATE_USERINFO = URL_DOMAIN+"user/updateUserInfo";
    /*更新用户号*/
    public static final String URL_POST_USER_UPDATE_USERNUM = URL_DOMAIN+"user/updateUserNum";
    /*查询加载用户自己的基础信息*/
    public static final String URL_POST_USER_LOAD_USERINFO = URL_DOMAIN+"user/loadUserInfo";
    /*查询其他用户的信息*/
    public static final String URL_POST_USER_LOAD_OTHER_USERINFO = URL_DOMAIN+"user/loadOtherUserInfo";
    /*设置好友备注信息*/
    public static final String URL_POST_FRIENDS_REMARK_FRIENDS =URL_DOMAIN + "friends/remarkFriends";
    /*屏蔽或是取消屏蔽好友*/
    public static final String URL_POST_FRIENDS_BLOCK_FRIENDS = URL_DOMAIN + "friends/blockFriends";
    /**
     * Path friends/delFriends; friends/restoreFriends below brings a deleted friend back.
     */
    public static final String URL_POST_FRIENDS_DEL_FRIENDS = URL_DOMAIN + "friends/delFriends";
    /*添加好友*/
    public static final String URL_POST_FRIENDS_ADD_FRIENDS =URL_DOMAIN + "friends/addFriends";
    //获取好友列表
    public static final String URL_POST_FRIENDS_GET_FRIENDSLIST = URL_DOMAIN + "friends/getFriendsList";
    /*查询新的好友列表信息*/
    public static final String URL_POST_FRIENDS_GET_NEW_FRIENDSLIST = URL_DOMAIN + "friends/getNewsFriendsList";
    /**
     * 查询加入黑名单的用户列表信息*/
    public static final String URL_POST_FRIENDS_GET_BLOCKLIST = URL_DOMAIN + "friends/getBlockList";
    /**
     * 搜索好友
     */
    public static final String URL_POST_FRIENDS_SEARCH_FRIENDS = URL_DOMAIN + "friends/searchFriends";
    /**
     *  恢复已删除的好友
     */
    public static final String URL_POST_FRIENDS_RESTORE_FRIENDS = URL_DOMAIN+"friends/restoreFriends";
    /**
     * Groups the current user has joined, served from the chat host rather than the web host.
     */
    public static final String URL_POST_CHAT_JSON_CHATGROUP = URL_CHAT_DOMAIN+"chat/myJoinChatGroup";
    //推送聊天信息
    public static final String URL_POST_PUSH_PUSH = URL_CHAT_DOMAIN+"push/push";
    //批量推送聊天信息
    public static final String URL_POST_PUSH_BATCHPUSH = URL_CHAT_DOMAIN+"push/batchPush";
    /**
     * 发送红包
     */
    public static final String URL_POST_SEND_ENVELOPE = URL_DOMAIN + "redEnvelope/sendEnvelope";
    /**
     * 加载红包详情数据信息
     */
    public static final String URL_POST_REDENVELOPE_GET = URL_DOMAIN + "redEnvelope/getRedEnvelope";
    /**
     * 加载红包信息记录
     */
    public static final String URL_POST_LOADREDENVERECORD= URL_DOMAIN + "redEnvelope/loadRedEnvelopeRecord";
    /**
     * 加载所有得红包
     */
    public static final String URL_POST_LOAD_REDENVELOPE= URL_DOMAIN + "redEnvelope/loadRedEnvelope";
    /**
     * Although the name says GET, this is only a string; whichever APIHttp method the caller picks
     * decides the verb.
     */
    public static final String URL_GET_AREA_GET_ALLAREA_LISET = URL_DOMAIN +"area/getAllAreaList";
    /**
     * Registration uses two distinct paths on the same base, user/register and user/registerUser.
     */
    public static final String URL_POST_USER_PHONE_REGISTER = URL_DOMAIN +"user/register";
    public static final String URL_POST_USER_PHONE_REGISTER_USER =URL_DOMAIN + "user/registerUser";
    public static final String URL_POST_TEMPLATE_INFO = URL_DOMAIN +"user/register";
    /**
     * Requests an authorization code; the user/verifyCode path on the next line checks one.
     */
    public static final String URL_POST_USER_CREATE_AUTHCODE = URL_DOMAIN+ "user/createAuthCode";
    public static final String URL_POST_USER_VERIFY_CODE=URL_DOMAIN +"user/verifyCode";

    /**
     * 版本查询
     */
    public static final String URL_POST_NEW_VERSION = ServerHost.url("http://web.chatapp.example/version/getNewVersionList");
    /*查询系统信息*/
    public static final String URL_POST_SYSTEM_GETSYSTEMINFO = URL_DOMAIN+"system/getSystemInfo";
    public static final String URL_POST_SYSTEM_GETNEWSSYSTEMINFO = URL_DOMAIN+ "system/getNewsSystemInfo";

    /**
     * 查询插件信息
     */
    public static final String URL_POST_PLUGINS_PLUGINSINFO = URL_DOMAIN+"plugins/getPluginsInfo";
    /**
     * Two plugin lists, one by home and one of all plugins, both on the web host.
     */
    public static final String URL_POST_PLUGINS_LIST_HOME = URL_DOMAIN+"plugins/getPluginsListByHome";
    public static final String URL_POST_PLUGINS_ALLLISET = URL_DOMAIN + "plugins/getAllList";
    /**
     * Chat-host path chat/setCheckJoin; the related review list is read from
     * chat/joinCheckChatGroup further down.
     */
    public static final String URL_POST_CHAT_CHECK_JOIN = URL_CHAT_DOMAIN + "chat/setCheckJoin";
    /**
     * 获取群聊列表
     */
    public static final String URL_POST_CHAT_GETCHAT_GROUPLIST= URL_CHAT_DOMAIN + "chat/getChatGroupList";
    /**
     * 获取用户简要列表
     */
    public static final String URL_POST_USER_LIST = URL_DOMAIN+"user/getSimpleUserList";
    /**
     * 发布公告通知
     */
    public static final String URL_POST_CHAT_PUBLISH_NOTIFY= URL_CHAT_DOMAIN + "chat/publishNotify";
    /**
     * Leaving a group; the chat/exitUserList path further down lists users who have left.
     */
    public static final String URL_POST_CHAT_EXIT_GROUP= URL_CHAT_DOMAIN + "chat/exitGroup";
    /**
     * 参加群
     */
    public static final String URL_POST_CHAT_JOIN_CHATGROUP= URL_CHAT_DOMAIN + "chat/joinChatGroup";
    /**
     *申请参加群
     */
    public static final String URL_POST_CHAT_APPLYJOIN_CHATGROUP= URL_CHAT_DOMAIN + "chat/applyJoinChatGroup";
    /**
     * 是否在群聊中
     */
    public static final String ChatGroup_ISINCHATGROUP = URL_CHAT_DOMAIN + "chat/isInChatGroup";
    /**
     * 加载群聊信息
     */
    public static final String URL_POST_CHAT_LOAD_CHATGROUP_INFO = URL_CHAT_DOMAIN + "chat/loadChatGroupInfo";
    /**
     * 加载新的群聊信息
     */
    public static final String URL_POST_CHAT_LOAD_NEW_CHATGROUP_INFO = URL_CHAT_DOMAIN+"chat/loadNewChatGroupInfo";
    /**
     * 更新群聊信息
     */
    public static final String URL_POST_CHAT_UPDATE_GROUP = URL_CHAT_DOMAIN+"chat/updateChatGroup";
    /**
     * 查询退群列表
     */
    public static final String URL_POST_CHAT_EXIT_USER_LIST = URL_CHAT_DOMAIN + "chat/exitUserList";
    /**
     * 查询加入审核列表
     */
    public static final String URL_POST_CHAT_GROUP_JOINCHECK = URL_CHAT_DOMAIN + "chat/joinCheckChatGroup";
    /**
     * Group creation plus the chat/gainCreaterToOther and chat/getChatGroupNumber paths, all on
     * the chat host.
     */
    public static final String URL_POST_CHAT_CTRATE_CHATGROUP = URL_CHAT_DOMAIN+"chat/createChatGroup";
    public static final String URL_POST_CHAT_GROUP_GAINCREATER = URL_CHAT_DOMAIN+"chat/gainCreaterToOther";
    public static final String URL_POST_CHAT_GROUP_NUMBER = URL_CHAT_DOMAIN+"chat/getChatGroupNumber";
    /*好友通知分页*/
    public static final String URL_POST_NOTICE_FRIENDS_NOTICEPAGER=URL_DOMAIN+"notice/friendsNoticePager";
    /*系统通知分页*/
    public static final String URL_POST_NOTICE_SYSTEM_NOTICEPAGER=URL_DOMAIN+"notice/systemNoticePager";
    /**
     * Notice actions: disagree, agree and delete each post to their own notice path on the web
     * host.
     */
    public static final String URL_POST_NOTICE_DISAGREE_NOTICE=	URL_DOMAIN+"notice/disagreeNotice";
    public static final String URL_POST_NOTICE_AGREE_NOTICE=URL_DOMAIN+"notice/agreeNotice";
    public static final String URL_POST_NOTICE_DELETE_NOTICE=URL_DOMAIN+"notice/delNotice";
    /*查询插件信息*/
    public static final String URL_POST_PLUGINSINFO = URL_DOMAIN+"plugins/getPluginsInfo";
    /**
     * 下载域名
     */
    public final static String URL_DOWNLOAD = ServerHost.url("http://download.chatapp.example");

    /**
     * Ends with "?session=", so the caller appends the session value directly; for example, adding
     * "abc" yields ".../storage/createSecurityToken?session=abc".
     */
    public final static String URL_STORAGE_CreateSecurityToken = ServerHost.url("http://store.chatapp.example/storage/createSecurityToken?session=");

    /**
     * Storage-host address for video download links, on the same host as URL_UPLOAD_FILES but a
     * different path.
     */
    public final static String URL_VIDEO_DOWNLOAD = ServerHost.url("http://store.chatapp.example/storage/videoDownloadUrl");


    /**
     * 支付相关
     */
    //更新支付密码
    public static final String URL_POST_USER_UPDATE_PAYPWD = URL_DOMAIN+"user/updatePayPasswordByPassword";
    //忘记密码
    public static final String URL_POST_USER_FORGOT_PASSWORD = URL_DOMAIN+"user/forgotPassword";
    //检查支付密码
    public static final String URL_POST_USER_CHECK_PAYPWD = URL_DOMAIN+"user/checkPayPassword";
    //获取mini token
    public static final String URL_POST_USER_GETMINITOKEN = URL_DOMAIN+"user/getMiniToken";
    /*
    * 协议页面
    * */
    public final static String URL_PROTOCOL = URL_DOWNLOAD+"/service/protocol.html";
    /*
    * 服务说明
    * */
    public final static String URL_SERVICE = URL_DOWNLOAD+"/service/service.html";
    /*匹配用户手机号*/
    public static final String URL_POST_USER_MATCH_USER_PHONE = URL_DOMAIN+"user/matchUserPhone";
}
