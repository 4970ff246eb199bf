package com.zenreren.adsdk.callback.impl;

import com.zenreren.adsdk.callback.IXzAdRequestCallback;

/**
 * Empty request callback: callers override only the results they need.
 */
public class XzAdRequestCallback implements IXzAdRequestCallback {

    @Override
    public void requestSuccess() {
    }

    @Override
    public void requestFailed(String errMsg) {
    }
}
