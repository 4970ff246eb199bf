// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.interstitial;

import android.app.Activity;
import android.graphics.Color;

import com.zenreren.sdk.api.BaseAd;
import com.zenreren.sdk.api.VideoConfig;
import com.zenreren.sdk.api.feedlist.AdSize;

/**
 * An interstitial picture: shown over the content of the Activity it was loaded with.
 */
public class InterstitialAd extends BaseAd {

    private final InterstitialAdListener listener;
    private Activity activity;

    public InterstitialAd(String codeId, InterstitialAdListener listener, VideoConfig config, AdSize adSize) {
        super(codeId);
        this.listener = listener;
    }

    public void load(Activity activity) {
        this.activity = activity;
        answer(() -> listener.onAdLoaded(this), listener::onAdError);
    }

    public void show() {
        showIn(activity.findViewById(android.R.id.content), Color.rgb(239, 108, 0), listener, () -> {
        });
    }
}
