/*
 * Tells the app whether an interstitial preload succeeded, or why not.
 */
package com.zenreren.adsdk.callback;

/**
 * 插屏预加载结果监听
 */
public interface IXzPreloadInteractionAdResultListener {

    void preloadSuccess();

    void preloadFailed(String errMsg);
}
