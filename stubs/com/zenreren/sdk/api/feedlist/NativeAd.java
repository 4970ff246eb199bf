// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.feedlist;

import android.content.Context;

import com.zenreren.sdk.api.BaseAd;
import com.zenreren.sdk.api.VideoConfig;

/**
 * Loads count native feed ads.
 */
public class NativeAd extends BaseAd {

    private final int count;
    private final FeedListNativeAdListener listener;

    public NativeAd(String codeId, int count, FeedListNativeAdListener listener, boolean volumeOn, VideoConfig config) {
        super(codeId);
        this.count = count;
        this.listener = listener;
    }

    public void load(Context context) {
        answer(count, NativeAdData::new, listener::onAdLoaded, listener::onAdError);
    }
}
