package com.veltera.im.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's custom emoticons, kept in the per-user cache; entry 0 is the "add" placeholder.
 */
public class EmotionEntity implements Serializable {
    private List<DataBean> emotionList;

    public List<DataBean> getEmotionList() {
        return emotionList;
    }

    public void setEmotionList(List<DataBean> emotionList) {
        this.emotionList = emotionList;
    }

    /**
     * url of the picture (gif or still), thumbnail a still of it, size in px; status marks the
     * entry as selected for deletion.
     */
    public static class DataBean implements Serializable {
        private String url;
        private String thumbnail;
        private int width;
        private int height;
        private boolean status;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
