// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api;

/**
 * A loaded ad.
 */
public interface AdInterface {

    boolean isRecycled();

    void recycle();
}
