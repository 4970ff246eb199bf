/*
 * Wraps one self-rendered feed ad as an IXzFeedAd, holding the platform name, the source entry it
 * came from and the platform's NativeAdData; all three are set once in the constructor and have no
 * getters here.
 */
package com.zenreren.adsdk.entity.impl;

import com.zenreren.adsdk.entity.base.IXzFeedAd;
import com.zenreren.adsdk.net.response.AdSourceResponse.DataBean.SourceInfoListBean;
import com.zenreren.sdk.api.feedlist.NativeAdData;

/**
 * 信息流自渲染广告: the platform, its ad source and the platform's native ad data.
 */
public class XzFeedNativeAdImpl implements IXzFeedAd {

    private final String platform;
    private final SourceInfoListBean adBean;
    private final NativeAdData data;

    public XzFeedNativeAdImpl(String platform, SourceInfoListBean adBean, NativeAdData data) {
        this.platform = platform;
        this.adBean = adBean;
        this.data = data;
    }
}
