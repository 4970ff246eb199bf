// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.zenreren.sdk.api.BaseAd;

/**
 * A splash: shown in the app's container, it ticks each second until it closes.
 */
public class SplashAd extends BaseAd {

    private final SplashAdExtListener listener;

    public SplashAd(String codeId, SplashAdExtListener listener) {
        super(codeId);
        this.listener = listener;
    }

    public void load(Activity activity) {
        answer(() -> listener.onAdLoaded(this), listener::onAdError);
    }

    public void show(ViewGroup container) {
        showIn(container, Color.rgb(21, 101, 192), listener, () -> {
        });
        for (long tick = 0; tick < SHOW_MILLIS; tick += 1000) {
            final long millisUntilFinished = SHOW_MILLIS - tick;
            post(() -> listener.onAdTick(millisUntilFinished), tick);
        }
    }
}
