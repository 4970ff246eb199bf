// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api;

/**
 * Why an ad failed.
 */
public class ErrorInfo {

    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", message='" + message + "'}";
    }
}
