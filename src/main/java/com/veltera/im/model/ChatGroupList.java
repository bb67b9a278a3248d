/*
 * A holder filled from the group-list JSON, with getters only. Callers check getData for null
 * before reading each row's cgid, name and icon.
 */
package com.veltera.im.model;

import java.util.List;

/**
 * Groups the user created or joined: {"data":[{"cgid","name","icon"}]};
 * data may be null.
 */
public class ChatGroupList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cgid;
        private String name;
        private String icon;

        public int getCgid() {
            return cgid;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
