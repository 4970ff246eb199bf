/*
 * Receives a preloaded feed template ad once shown: the View to place, show and click details, its
 * close, or an error message.
 */
package com.zenreren.adsdk.callback;

import android.view.View;

import com.zenreren.adsdk.model.XzAdCallbackModel;

/**
 * 预加载信息流模板广告的展示监听
 */
public interface IXzPreloadFeedExpressAdListener {

    void onAdLoaded(View view);

    void onAdShow(XzAdCallbackModel model);

    void onAdClick(XzAdCallbackModel model);

    void onAdClose();

    void onAdError(String errMsg);
}
