/*
 * Follows an interstitial ad from load through show, click, video caching and completion to close,
 * or reports an error message.
 */
package com.zenreren.adsdk.callback;

import com.zenreren.adsdk.model.XzAdCallbackModel;

/**
 * 插屏广告监听
 */
public interface IXzInterstitialAdListener {

    void onAdLoaded();

    void onAdShow(XzAdCallbackModel model);

    void onAdClick(XzAdCallbackModel model);

    void onAdClose();

    void onVideoCached();

    void onVideoComplete();

    void onAdError(String errMsg);
}
