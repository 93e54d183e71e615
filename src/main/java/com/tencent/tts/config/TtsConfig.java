/*
 * Mutable holder for credentials and synthesis options that are read when a request is built.
 * isValid requires an app ID plus a non-empty secret ID and secret key, and checks nothing else.
 * Voice type and speed have only getters, so they stay 0; primary language defaults to 0 and
 * project ID to null until set.
 */
package com.tencent.tts.config;

public class TtsConfig {

    private Long appId;

    private String secretId;

    private String secretKey;

    private int voiceType;

    private int primaryLanguage;

    private int speed;

    private Long projectId;

    public void setPrimaryLanguage(int primaryLanguage) {
        this.primaryLanguage = primaryLanguage;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public boolean isValid() {
        return  appId != null && secretId != null && !secretId.isEmpty() && secretKey != null && !secretKey.isEmpty();
    }

    public Long getAppId() {
        return appId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public Long getProjectId() {
        return projectId;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public int getSpeed() {
        return speed;
    }

    public int getPrimaryLanguage() {
        return primaryLanguage;
    }
}
