/*
 * Base for ad loaders. requestAdInfo fetches an ad location's config as JSON from the ad server on
 * a new thread, stores it in mAdConfig and hands control to the subclass's loadSdkAd on that same
 * thread. Subclasses read mAdConfig and loadAdIndex to pick a source, and call reloadSdkAd to step
 * to the next one. A failure before loadSdkAd becomes an XzAdError string passed to requestFailed
 * on the main looper, and XzAdSdkManager.init must have set the server address first.
 */
package com.zenreren.adsdk.core.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zenreren.adsdk.callback.impl.XzAdRequestCallback;
import com.zenreren.adsdk.core.XzAdSdkManager;
import com.zenreren.adsdk.model.XzAdSettingModel;
import com.zenreren.adsdk.net.response.AdSourceResponse;
import com.zenreren.adsdk.utils.XzAdError;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 广告加载器的基类: fetches an ad location's sources from the ad server, then walks them through
 * loadSdkAd, one entry at a time.
 */
public abstract class XzAbsAdHelper {

    /**
     * Only this code in the response body counts as success; any other value, including 0 when the
     * JSON has no code, is a failure.
     */
    private static final int CODE_SUCCESS = 200;

    /**
     * Held weakly, so the helper doesn't keep a finished Activity alive.
     */
    public WeakReference<Activity> mActivity = null;
    /**
     * 当前请求的广告源下标
     */
    public int loadAdIndex = 0;
    /**
     * 后台返回的广告位配置
     */
    public AdSourceResponse.DataBean mAdConfig = null;

    /**
     * 请求广告位的广告源, then load them.
     */
    public void requestAdInfo(String adType, XzAdSettingModel settings, XzAdRequestCallback callback) {
        requestAdInfo(adType, false, settings, callback);
    }

    /**
     * 请求广告位的广告源, then load or preload them. Off the main thread; a failure reaches the
     * callback on the main looper.
     */
    public void requestAdInfo(String adType, boolean isPreload, XzAdSettingModel settings,
                              XzAdRequestCallback callback) {
        new Thread(() -> {
            String errMsg;
            try {
                // An unset server address makes this "null/ad/sources?…", which has no protocol
                // and throws MalformedURLException, an IOException, so it ends as a failure; the
                // code is URL-encoded, e.g. "a b" becomes "a+b".
                URL url = new URL(XzAdSdkManager.get().getAdServerUrl() + "/ad/sources?adLocationCode="
                        + URLEncoder.encode(settings.getAdLocationCode(), "UTF-8"));
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    AdSourceResponse response = new Gson().fromJson(reader, AdSourceResponse.class);
                    if (response != null && response.getCode() == CODE_SUCCESS && response.getData() != null) {
                        mAdConfig = response.getData();
                        loadSdkAd(adType, isPreload);
                        return;
                    }
                    // Code 200 with no data lands here too and is reported with code 200.
                    errMsg = response == null ? new XzAdError(10000, "广告配置为空").toString()
                            : new XzAdError(response.getCode(), "请求广告配置失败: " + response.getMsg()).toString();
                }
            } catch (IOException | JsonParseException e) {
                errMsg = new XzAdError(10000, "请求广告配置失败: " + e).toString();
            }
            final String reason = errMsg;
            new Handler(Looper.getMainLooper()).post(() -> callback.requestFailed(reason));
        }).start();
    }

    /**
     * 调用SDK开始请求第三方广告信息
     */
    public abstract void loadSdkAd(String adType, boolean isPreload);

    /**
     * 请求下一个广告源
     */
    public void reloadSdkAd(String adType) {
        reloadSdkAd(adType, false);
    }

    /**
     * 请求下一个广告源, on the path given.
     */
    public void reloadSdkAd(String adType, boolean isPreload) {
        // Steps the shared index first, so loadSdkAd sees the next source, e.g. 0 becomes 1.
        loadAdIndex++;
        loadSdkAd(adType, isPreload);
    }
}
