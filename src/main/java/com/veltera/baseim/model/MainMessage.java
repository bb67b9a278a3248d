package com.veltera.baseim.model;

/**
 * App-level EventBus event ("friend_request", "SOCKET_USER_LOGOUT", "ExitLogin", "ChatSetting", ...).
 */
public class MainMessage extends EventModel {
}
