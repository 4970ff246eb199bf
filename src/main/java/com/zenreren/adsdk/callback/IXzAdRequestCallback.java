/*
 * Reports whether fetching an ad location's sources succeeded, or why it failed.
 */
package com.zenreren.adsdk.callback;

/**
 * 广告请求结果回调
 */
public interface IXzAdRequestCallback {

    void requestSuccess();

    void requestFailed(String errMsg);
}
