/*
 * Pairs an error code with a message; toString gives e.g. XzAdError{code=500, msg='x'}, the string
 * listeners receive.
 */
package com.zenreren.adsdk.utils;

/**
 * 广告错误: a code and a message.
 */
public class XzAdError {

    private final int code;
    private final String msg;

    public XzAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "XzAdError{code=" + code + ", msg='" + msg + "'}";
    }
}
