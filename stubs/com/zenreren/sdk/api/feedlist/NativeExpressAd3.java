// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.feedlist;

import android.content.Context;

import com.zenreren.sdk.api.BaseAd;
import com.zenreren.sdk.api.VideoConfig;

/**
 * Loads count feed express ads, each rendered later into its own view.
 */
public class NativeExpressAd3 extends BaseAd {

    private final int count;
    private final NativeExpressLoadListener listener;

    public NativeExpressAd3(String codeId, int count, AdSize adSize, NativeExpressLoadListener listener,
                            boolean volumeOn, VideoConfig config) {
        super(codeId);
        this.count = count;
        this.listener = listener;
    }

    public void load(Context context) {
        answer(count, NativeExpressAdData::new, listener::onAdLoaded, listener::onAdError);
    }
}
