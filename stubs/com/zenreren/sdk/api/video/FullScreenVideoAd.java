// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.video;

import android.app.Activity;
import android.graphics.Color;

import com.zenreren.sdk.api.BaseAd;
import com.zenreren.sdk.api.VideoConfig;

/**
 * A full-screen video: shown over the content of the Activity it was loaded with, it reports
 * completion just before it closes.
 */
public class FullScreenVideoAd extends BaseAd {

    private final FullScreenVideoAdListener listener;
    private Activity activity;

    public FullScreenVideoAd(String codeId, FullScreenVideoAdListener listener, VideoConfig config) {
        super(codeId);
        this.listener = listener;
    }

    public void load(Activity activity) {
        this.activity = activity;
        answer(() -> {
            listener.onAdLoaded(this);
            listener.onAdVideoCached();
        }, listener::onAdError);
    }

    public void show() {
        showIn(activity.findViewById(android.R.id.content), Color.rgb(106, 27, 154), listener,
                listener::onAdVideoCompleted);
    }
}
