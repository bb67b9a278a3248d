package com.veltera.im.model;

/**
 * Friend requests of the message center (rows of its "data" list).
 */
public class AddFrirndQequest {

    /**
     * One request: extStr = requester avatar URL, title = name, info = message,
     * status 1 = pending, 2 = added, 3 = rejected.
     */
    public static class DataBean {
        private String id; // notice id
        private String otherId; // requester id
        private String title;
        private String info;
        private String extStr;
        private int status;

        public String getId() {
            return id;
        }

        public String getOtherId() {
            return otherId;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getExtStr() {
            return extStr;
        }

        public int getStatus() {
            return status;
        }
    }
}
