package com.soldenex.bcwpigtradingplatform.utils;

import android.net.Uri;

import com.soldenex.bcwpigtradingplatform.config.MainConfig;
import com.soldenex.bcwpigtradingplatform.model.PictureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture lists to and from the comma-separated text the server keeps. Entries with no name (the grid's "add"
 * cell) are left out.
 */
public class PhotoUtil {

    /** The object names, joined by commas. */
    public static String photosToStr(List<PictureInfo> photos) {
        StringBuilder builder = new StringBuilder();
        for (PictureInfo photo : photos) {
            if (!NullUtil.isNotNull(photo.getName())) continue;
            if (builder.length() > 0) builder.append(",");
            builder.append(photo.getName());
        }
        return builder.toString();
    }

    /** The stored addresses, joined by commas: a picture already in the store keeps its address. */
    public static String photosToStrWx(List<PictureInfo> photos) {
        Uri endpoint = Uri.parse(MainConfig.ALI_ENDPOINT);
        StringBuilder builder = new StringBuilder();
        for (PictureInfo photo : photos) {
            if (!NullUtil.isNotNull(photo.getName())) continue;
            if (builder.length() > 0) builder.append(",");
            if (photo.getPath().contains("aliyuncs.com")) builder.append(photo.getPath());
            else builder.append(endpoint.getScheme()).append("://").append(MainConfig.ALI_BUCKET_NAME).append(".").append(endpoint.getHost()).append("/")
                    .append(MainConfig.ALI_FOLDER_PATH).append(photo.getName());
        }
        return builder.toString();
    }

    /** The reverse of photosToStrWx: each address becomes a picture named by its last path segment. */
    public static List<PictureInfo> strToPhotosWx(String photos) {
        List<PictureInfo> list = new ArrayList<>();
        for (String url : MyUtil.strToPhotos(photos)) {
            PictureInfo pictureInfo = new PictureInfo();
            pictureInfo.setName(url.substring(url.lastIndexOf('/') + 1));
            pictureInfo.setPath(url);
            list.add(pictureInfo);
        }
        return list;
    }
}
