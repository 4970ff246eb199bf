// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.feedlist;

import com.zenreren.sdk.api.ErrorInfo;

import java.util.List;

public interface NativeExpressLoadListener {

    void onAdLoaded(List<NativeExpressAdData> list);

    void onAdError(ErrorInfo errorInfo);
}
