/*
 * A model of an invitation's user list, with getters only. Callers check isSuccess, show msg
 * otherwise, and treat a missing data list as null.
 */
package com.veltera.im.model;

import java.util.List;

/**
 * Short user list of an invitation: {"success","msg","data":[{"name","icon"}]}.
 */
public class UserListEntity {
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
