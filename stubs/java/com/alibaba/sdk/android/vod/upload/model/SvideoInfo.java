// Stand-in for com.alibaba.sdk.android.vod.upload.model.SvideoInfo (Aliyun VOD upload SDK).
package com.alibaba.sdk.android.vod.upload.model;

/** Title, description and category of an uploaded video. */
public class SvideoInfo {
    private String title;
    private String desc;
    private Integer cateId;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }
}
