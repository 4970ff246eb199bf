// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.feedlist;

/**
 * One native feed ad, for the app to draw itself.
 */
public class NativeAdData {
}
