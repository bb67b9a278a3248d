/*
 * Response model of the mini-program list. The outer class is not Serializable, but DataBean is,
 * so PluginsManager can put a single entry into an Intent bundle under "plugins".
 */
package com.veltera.im.model;

import java.io.Serializable;
import java.util.List;

/**
 * Mini-program list: {"success","msg","data":[{"id","name","icon","image","info","version","extra"}]}.
 */
public class PluginsEntity {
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

    /**
     * update/progress are the client's download state of the plugin's widget, not JSON.
     */
    public static class DataBean implements Serializable {
        /**
         * This int id, turned into text, picks the plugin's local widget folder in
         * PluginsManager.openPluginsInfo.
         */
        private int id;
        private String name;
        private String icon;
        private String image;
        private String info;
        /**
         * Version stays as plain text; no comparison is done here, so any code that sets update
         * decides how versions compare.
         */
        private String version;
        private String extra;
        private boolean update;
        private int progress;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getImage() {
            return image;
        }

        public String getInfo() {
            return info;
        }

        public String getVersion() {
            return version;
        }

        public String getExtra() {
            return extra;
        }

        public boolean isUpdate() {
            return update;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
