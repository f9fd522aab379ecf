package com.soldenex.bcwpigtradingplatform.model;

import java.io.Serializable;

/**
 * An image (type "1") or a video of a listing, with the video's cover.
 */
public class ProductBanner implements Serializable {
    private String type;
    private String url;
    private String firstPic;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }
}
