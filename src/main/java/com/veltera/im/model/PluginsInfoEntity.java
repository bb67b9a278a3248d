/*
 * A model of one mini-program's details, with getters only. success tells whether data can be
 * used, and data is null when the response leaves it out.
 */
package com.veltera.im.model;

/**
 * Details of one mini-program: {"success","data":{"id","address" (widget zip URL),"company","name"}}.
 */
public class PluginsInfoEntity {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String address;
        private String company;
        private String name;

        public int getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        public String getCompany() {
            return company;
        }

        public String getName() {
            return name;
        }
    }
}
