/*
 * Hands the app the loaded self-rendered feed ads, typed by T.
 */
package com.zenreren.adsdk.callback;

/**
 * 信息流自渲染广告监听
 */
public interface IXzFeedNativeAdListener<T> {

    void onAdLoaded(T ads);
}
