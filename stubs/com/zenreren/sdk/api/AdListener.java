// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api;

/**
 * The callbacks that every full-screen or splash ad gives.
 */
public interface AdListener {

    void onAdLoaded(AdInterface adInterface);

    void onAdError(ErrorInfo errorInfo);

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
