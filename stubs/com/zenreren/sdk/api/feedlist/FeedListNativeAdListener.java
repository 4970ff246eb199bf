// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.feedlist;

import com.zenreren.sdk.api.ErrorInfo;

import java.util.List;

public interface FeedListNativeAdListener {

    void onAdError(ErrorInfo errorInfo);

    void onAdLoaded(List<NativeAdData> list);
}
