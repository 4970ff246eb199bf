// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.interstitial;

import com.zenreren.sdk.api.AdListener;

public interface InterstitialAdListener extends AdListener {

    void onAdVideoCached();

    void onAdVideoComplete();
}
