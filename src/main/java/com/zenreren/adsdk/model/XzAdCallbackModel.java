/*
 * Immutable value handed to show and click listeners, identifying an ad's platform, app id and
 * code id, read back through the getters.
 */
package com.zenreren.adsdk.model;

/**
 * 回调给应用的广告信息
 */
public class XzAdCallbackModel {

    private final String platform;
    private final String appId;
    private final String codeId;

    public XzAdCallbackModel(String platform, String appId, String codeId) {
        this.platform = platform;
        this.appId = appId;
        this.codeId = codeId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAppId() {
        return appId;
    }

    public String getCodeId() {
        return codeId;
    }
}
