/*
 * Response model for one group's details, made Serializable so the whole object, nested beans
 * included, can go into an Intent extra. success and msg give the request outcome, and DataBean
 * holds the group itself. DataBean carries the notice with its author in CreatUserBean, the
 * join-approval flag and the member rows. setNotice, setCheck and UserListBean.setId let a held
 * copy be changed in place.
 */
package com.veltera.im.model;

import java.io.Serializable;
import java.util.List;

/**
 * Group details: {"success","msg","data":{"cgid","uid" (owner),"name","icon","notice","check",
 * "creatUser":{...},"userList":[{...}]}}. Passed between screens as an extra.
 */
public class GroupInfoEntity implements Serializable {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int cgid;
        private int uid;
        private String name;
        private String icon;
        private String notice;
        /** 0 = members join without the owner's approval. */
        private int check;
        private CreatUserBean creatUser;
        /**
         * Null when the response has no userList, so callers adding placeholder rows must check it
         * first.
         */
        private List<UserListBean> userList;

        public int getCgid() {
            return cgid;
        }

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getNotice() {
            return notice;
        }

        /**
         * Changes only this in-memory copy; nothing here sends the new notice anywhere.
         */
        public void setNotice(String notice) {
            this.notice = notice;
        }

        public int getCheck() {
            return check;
        }

        /**
         * Like setNotice, this only updates the local object.
         */
        public void setCheck(int check) {
            this.check = check;
        }

        public CreatUserBean getCreatUser() {
            return creatUser;
        }

        /**
         * Gson gives an ArrayList, so callers may add the "add"/"remove" placeholder rows.
         */
        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean implements Serializable {
            private int id;
            private String name;
            private String icon;
            private int sex;

            public int getId() {
                return id;
            }

            /**
             * The only setter on a member row; the name, icon and sex fields stay as they were
             * read.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getSex() {
                return sex;
            }
        }

        /**
         * Author of the notice; utime is when it was last edited.
         */
        public static class CreatUserBean implements Serializable {
            private int id;
            private String name;
            private String icon;
            /**
             * utime stays as the server's text and is never parsed here.
             */
            private String utime;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getUtime() {
                return utime;
            }
        }
    }
}
