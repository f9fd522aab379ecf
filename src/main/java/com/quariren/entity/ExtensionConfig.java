/*
 * Mutable holder for extension settings: an Android Application plus two strings that the field
 * comments call the app secret and the unified security console address. Each value is read and
 * written through a plain getter and setter with no checks, so any value never set stays null.
 */
package com.quariren.entity;

import android.app.Application;

/**
 * 扩展参数配置类
 */
public class ExtensionConfig {
    private Application application;
    //应用密钥
    private String faceSDK_appSecretS;
    //统一安全控制台地址
    private String faceSDK_safeConsoleAddr;

    public Application getApplication() {
        return application;
    }

    public String getFaceSDK_appSecretS() {
        return faceSDK_appSecretS;
    }

    public String getFaceSDK_safeConsoleAddr() {
        return faceSDK_safeConsoleAddr;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setFaceSDK_appSecretS(String faceSDK_appSecretS) {
        this.faceSDK_appSecretS = faceSDK_appSecretS;
    }

    public void setFaceSDK_safeConsoleAddr(String faceSDK_safeConsoleAddr) {
        this.faceSDK_safeConsoleAddr = faceSDK_safeConsoleAddr;
    }
}
