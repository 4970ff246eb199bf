/*
 * Follows a reward or full-screen video from load, show and click through caching and completion
 * to the reward and close; onAdError carries the failure text.
 */
package com.zenreren.adsdk.callback;

import com.zenreren.adsdk.model.XzAdCallbackModel;

/**
 * 激励视频 / 全屏视频广告监听
 */
public interface IXzRewardVideoAdListener {

    void onAdLoaded();

    void onAdShow(XzAdCallbackModel model);

    void onAdClick(XzAdCallbackModel model);

    void onAdClose();

    void onVideoCached();

    void onVideoComplete();

    void onAdReward();

    void onAdError(String errMsg);
}
