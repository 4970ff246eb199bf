// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.zenreren.sdk.api.BaseAd;

/**
 * A reward video: shown over the Activity's content, it reports completion and the reward just
 * before it closes.
 */
public class RewardVideoAd extends BaseAd {

    private final RewardVideoAdListener listener;

    public RewardVideoAd(String codeId, boolean volumeOn, RewardVideoAdListener listener) {
        super(codeId);
        this.listener = listener;
    }

    public void load(Context context) {
        answer(() -> {
            listener.onAdLoaded(this);
            listener.onAdVideoCached();
        }, listener::onAdError);
    }

    public void show(Activity activity) {
        showIn(activity.findViewById(android.R.id.content), Color.rgb(46, 125, 50), listener, () -> {
            listener.onAdVideoCompleted();
            listener.onReward();
        });
    }
}
