/*
 * Turns an ad event into a JSON body and posts it to the ad server's /ad/event address. The body
 * and the URL are fixed on the caller's thread at report time; only the POST itself runs on the
 * single worker thread.
 */
package com.zenreren.adsdk.utils;

import com.google.gson.Gson;
import com.zenreren.adsdk.core.XzAdSdkManager;
import com.zenreren.adsdk.net.response.AdSourceResponse.DataBean.SourceInfoListBean;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告事件上报: posts each event to the ad server's report address, one at a time and in order, off
 * the main thread. A failed post is only logged.
 */
public final class XzAdReportAdEventHelper {

    /**
     * One worker thread: a slow post delays later ones instead of running beside them.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Gson mGson = new Gson();

    public static XzAdReportAdEventHelper get() {
        return XzAdReportAdEventHelperHolder.HOLDER;
    }

    private static class XzAdReportAdEventHelperHolder {
        private static final XzAdReportAdEventHelper HOLDER = new XzAdReportAdEventHelper();
    }

    private XzAdReportAdEventHelper() {
    }

    public void startReportEvent(String adType, boolean isPreload, SourceInfoListBean adBean,
                                 long costMillis, String event, String msg) {
        // LinkedHashMap keeps keys in insertion order, e.g. startReportEvent("60", false, null,
        // 120, "ad_close", "ok") serializes as
        // {"adType":"60","isPreload":false,"cost":120,"event":"ad_close","msg":"ok"}.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("adType", adType);
        body.put("isPreload", isPreload);
        // A null source drops the four source keys rather than failing.
        if (adBean != null) {
            body.put("platformType", adBean.getPlatformType());
            body.put("appId", adBean.getAppId());
            body.put("codeId", adBean.getCodeId());
            body.put("adLocationCode", adBean.getAdLocationCode());
        }
        body.put("cost", costMillis);
        body.put("event", event);
        body.put("msg", msg);
        byte[] json = mGson.toJson(body).getBytes(StandardCharsets.UTF_8);
        // Read now, so an event reported before init goes to "null/ad/event" and fails inside the
        // task as MalformedURLException, which is logged.
        String url = XzAdSdkManager.get().getAdServerUrl() + "/ad/event";
        mExecutor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json);
                }
                // Any non-200 status is logged and otherwise ignored; there is no retry.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    JkLogUtils.d("上报事件失败: " + event + " --> http " + connection.getResponseCode());
                }
                connection.disconnect();
            } catch (IOException e) {
                JkLogUtils.d("上报事件失败: " + event + " --> " + e);
            }
        });
    }
}
