package com.soldenex.bcwpigtradingplatform.model;

/**
 * A page of the details banner: viewType 1 image, 2 video (imageUrl is the video, firstPic its cover), 3 title.
 */
public class BannerBean {
    public int viewType;
    public String imageUrl;
    public String firstPic;
    public String title;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }
}
