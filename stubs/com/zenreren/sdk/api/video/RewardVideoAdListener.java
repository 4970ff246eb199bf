// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.video;

import com.zenreren.sdk.api.AdListener;

public interface RewardVideoAdListener extends AdListener {

    void onAdVideoCached();

    void onAdVideoCompleted();

    void onReward();
}
