/*
 * Receives a feed template ad's show and click, with platform details, and its close.
 */
package com.zenreren.adsdk.callback;

import com.zenreren.adsdk.model.XzAdCallbackModel;

/**
 * 信息流模板广告监听
 */
public interface IXzFeedExpressAdListener {

    void onAdShow(XzAdCallbackModel model);

    void onAdClick(XzAdCallbackModel model);

    void onAdClose();
}
