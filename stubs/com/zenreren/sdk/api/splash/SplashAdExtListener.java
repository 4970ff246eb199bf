// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.splash;

import com.zenreren.sdk.api.AdListener;

public interface SplashAdExtListener extends AdListener {

    void onAdTick(long millisUntilFinished);

    void onAdSkip();
}
