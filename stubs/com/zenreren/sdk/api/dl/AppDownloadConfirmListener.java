// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.dl;

/**
 * Asks the user before an ad downloads an app. The stand-in serves no downloads.
 */
public interface AppDownloadConfirmListener {

    AppDownloadConfirmListener DEFAULT = new AppDownloadConfirmListener() {
    };
}
