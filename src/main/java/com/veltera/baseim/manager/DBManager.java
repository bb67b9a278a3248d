package com.veltera.baseim.manager;

import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.model.UserInfo;

public class DBManager {

    /**
     * The logged-in user from the cache; never null (see BaseApplication.getUserInfo).
     */
    public static UserInfo getUserInfo() {
        return BaseApplication.getUserInfo();
    }
}
