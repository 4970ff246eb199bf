/*
 * Tells the app whether a reward or full-screen video preload succeeded.
 */
package com.zenreren.adsdk.callback;

/**
 * 激励视频 / 全屏视频预加载结果监听
 */
public interface IXzPreloadRewardVideoResultListener {

    void preloadSuccess();

    void preloadFailed(String errMsg);
}
