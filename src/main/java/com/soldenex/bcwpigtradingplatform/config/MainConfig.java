package com.soldenex.bcwpigtradingplatform.config;

import android.Manifest;

/**
 * App-wide settings: the permissions asked for at start and the Aliyun OSS store of the uploaded pictures and videos.
 */
public class MainConfig {
    public static final String[] appPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    public static final String ALI_ENDPOINT = "http://oss-cn-example.aliyuncs.com";
    public static final String ALI_BUCKET_NAME = "bcw-pig";
    public static final String ALI_FOLDER_PATH = "app/";
    /** OSS video snapshot: the first frame of a stored video as its cover. */
    public static final String objectMainVideoPath_FIRSTIMG = "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
}
