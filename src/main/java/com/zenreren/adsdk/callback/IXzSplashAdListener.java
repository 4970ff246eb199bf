/*
 * Follows a splash ad through load, show and click to its skip and close.
 */
package com.zenreren.adsdk.callback;

import com.zenreren.adsdk.model.XzAdCallbackModel;

/**
 * 开屏广告监听
 */
public interface IXzSplashAdListener {

    void onAdLoaded();

    void onAdShow(XzAdCallbackModel model);

    void onAdClick(XzAdCallbackModel model);

    void onAdSkip();

    void onAdClose();
}
