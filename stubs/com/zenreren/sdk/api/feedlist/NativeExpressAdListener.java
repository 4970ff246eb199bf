// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.feedlist;

import com.zenreren.sdk.api.ErrorInfo;

public interface NativeExpressAdListener {

    void onADExposed();

    void onADClicked();

    void onADClosed();

    void onADRenderSuccess();

    void onADRenderFail();

    void onAdError(ErrorInfo errorInfo);
}
