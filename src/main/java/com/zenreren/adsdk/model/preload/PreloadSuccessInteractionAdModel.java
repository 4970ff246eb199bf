/*
 * Immutable record of an interstitial preload that succeeded: the type string naming what filled,
 * and its source entry. Both are fixed at construction and read back through the getters; nothing
 * here checks them for null.
 */
package com.zenreren.adsdk.model.preload;

import com.zenreren.adsdk.net.response.AdSourceResponse.DataBean.SourceInfoListBean;

/**
 * 预加载成功的插屏广告: the platform that filled and its ad source.
 */
public class PreloadSuccessInteractionAdModel {

    private final String preloadSuccessAdType;
    private final SourceInfoListBean adBean;

    public PreloadSuccessInteractionAdModel(String preloadSuccessAdType, SourceInfoListBean adBean) {
        this.preloadSuccessAdType = preloadSuccessAdType;
        this.adBean = adBean;
    }

    public String getPreloadSuccessAdType() {
        return preloadSuccessAdType;
    }

    public SourceInfoListBean getAdBean() {
        return adBean;
    }
}
