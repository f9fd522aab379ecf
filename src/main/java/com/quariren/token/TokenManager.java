/*
 * Holds one lazily created instance with the request token and with the session id that
 * TokenThread fills from APP_Token. It also keeps two 16-character keys created on first read and
 * back-button settings copied from a config map. generateToken builds and stores a fresh token on
 * each call; the other members only store and return values.
 */
package com.quariren.token;

import com.quariren.contact.SDKConfig;
import com.quariren.crypto.RandomUtil;
import com.quariren.util.StringUtils;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;

/**
 * Process-wide holder of token, session id, the CntrKey and SyncKey keys and UI settings.
 */
public class TokenManager {
    private static TokenManager instance;
    private String token;
    private Map config;
    private String sessionId;
    private String syncKey;
    public static final int DEFAULT_CODE = 0;
    private String physicalBackButton; // 是否启用物理返回键
    private String backCloseModal;
    private String cntrKey;

    private TokenManager() {
    }

    public static TokenManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two racing
        // first callers from each creating one.
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public String generateToken() {
        String Tscdsrandtel = System.currentTimeMillis() / 1000 + "";
        // The token is "905036", then the first three characters of appKey, then epoch seconds,
        // then six random digits. For example, appKey "abcdef" at 1234567890123 ms gives
        // "905036abc1234567890" plus e.g. "042917", 25 characters in all. An appKey shorter than
        // three characters makes substring throw.
        token =
                "905036".concat(SDKConfig.appKey.substring(0, 3)).concat(Tscdsrandtel).concat(generateRandomDigits(6));

        return token;
    }

    public String generateRandomDigits(int length) {
        String data = "0123456789";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        // Each draw from 0 to 9 indexes the digit string, so the appended character equals the
        // number drawn. A length of 0 or less yields an empty string.
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(10);
            sb.append(data.charAt(number));
        }
        return sb.toString();
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 映射交互数据
     *
     * @param config
     */
    public void setConfig(Map config) {
        // A null map is ignored and keeps the previous config. An empty map replaces the config
        // but changes no setting, and empty values never clear an earlier one.
        if(null==config){
            return;
        }
        this.config = config;
        if (this.config.size() > 0) {
            try {
                String physicalBackButton_ = (String) this.config.get("physicalBackButton");
                String backCloseModal_ = (String) config.get("backCloseModal");
                if (!StringUtils.isEmpty(physicalBackButton_)) {
                    setPhysicalBackButton(physicalBackButton_);
                }

                if (!StringUtils.isEmpty(backCloseModal_)) {
                    setBackCloseModal(backCloseModal_);
                }

            } catch (Exception e) {
                // A non-String value raises a ClassCastException that is caught here. Because
                // physicalBackButton is read first, a bad value there leaves both settings
                // unchanged.
                e.printStackTrace();
            }
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public String setBackCloseModal(String backCloseModal) {
        this.backCloseModal = backCloseModal;
        return backCloseModal;
    }

    public String getBackCloseModal() {
        return backCloseModal;
    }

    public void setCntrKey(String cntrKey) {
        this.cntrKey = cntrKey;
    }

    public String getCntrKey() {
        // A null or empty key is replaced on read by 16 random characters, which stay until
        // setCntrKey is called again.
        if (StringUtils.isEmpty(cntrKey)) {
            cntrKey = RandomUtil.randomString(16);
        }
        return cntrKey;
    }


    public String setPhysicalBackButton(String physicalBackButton) {
        this.physicalBackButton = physicalBackButton;
        return physicalBackButton;
    }

    public String getToken() {
        return token;
    }


    public void setSyncKey(String syncKey) {
        this.syncKey = syncKey;
    }

    public String getPhysicalBackButton() {
        return physicalBackButton;
    }

    public String getSyncKey() {
        // Same lazy rule as getCntrKey: an empty key is replaced with 16 random characters on
        // read.
        if (StringUtils.isEmpty(syncKey)) {
            syncKey = RandomUtil.randomString(16);
        }
        return syncKey;
    }


}
