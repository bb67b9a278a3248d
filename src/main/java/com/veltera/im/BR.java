/*
 * Integer ids that Android data binding uses to address bindable fields and layout variables, such
 * as the addfrirnd variable the add-friend adapter sets. Each name maps to its own value, counting
 * up from 0.
 */
package com.veltera.im;

//
// Generated code. Do not modify!
//
public class BR {
  /**
   * Id 0 is the data binding convention for "all properties changed", so a change notice with it
   * refreshes every bound expression.
   */
  public static final int _all = 0;

  public static final int utime = 1;

  public static final int isFriends = 2;

  public static final int sex = 3;

  public static final int icon = 4;

  public static final int link = 5;

  public static final int remark = 6;

  public static final int initialLetter = 7;

  public static final int check = 8;

  public static final int type = 9;

  /**
   * 拼音
   */
  public static final int pingin = 10;

  public static final int number = 11;

  public static final int diamond = 12;

  public static final int password = 13;

  public static final int inviteInfo = 14;

  public static final int money = 15;

  public static final int phone = 16;

  public static final int name = 17;

  public static final int addFriendSetting = 18;

  public static final int ctime = 19;

  public static final int id = 20;

  public static final int info = 21;

  public static final int status = 22;

  public static final int userInfo = 23;

  public static final int Message = 24;

  public static final int MyCollection = 25;

  public static final int UserInfo = 26;

  public static final int title = 27;

  public static final int addfrirnd = 28;

  public static final int draft = 29;

  public static final int titleText = 30;

  public static final int bitmap = 31;

  public static final int nickname = 32;

  public static final int editType = 33;

  public static final int mes = 34;

  public static final int model = 35;

  /**
   * Separate from userInfo and UserInfo above because ids are case-sensitive; the blacklist row's
   * setUserinfo matches this name.
   */
  public static final int userinfo = 36;

  public static final int temp = 37;

  public static final int avatarUrl = 38;

  public static final int myCollection = 39;

  public static final int isMes = 40;

  public static final int message = 41;

  public static final int chatMessage = 42;

  public static final int sendtime = 43;

  public static final int user = 44;
}
