package com.zenreren.adsdk.core;

/**
 * SDK入口: the app calls init once with the ad server's address before asking the helpers for ads.
 */
public final class XzAdSdkManager {

    private String mAdServerUrl = null;
    private boolean mHasInitUnionSdk = false;

    public static XzAdSdkManager get() {
        return XzAdSdkManagerHolder.HOLDER;
    }

    private static class XzAdSdkManagerHolder {
        private static final XzAdSdkManager HOLDER = new XzAdSdkManager();
    }

    private XzAdSdkManager() {
    }

    /**
     * 初始化: keeps the ad server's address (e.g. "http://127.0.0.1:8080") and marks the union SDKs
     * initialised.
     */
    public void init(String adServerUrl) {
        mAdServerUrl = adServerUrl;
        mHasInitUnionSdk = true;
    }

    public String getAdServerUrl() {
        return mAdServerUrl;
    }

    public boolean hasInitUnionSdk() {
        return mHasInitUnionSdk;
    }
}
