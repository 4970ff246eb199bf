/*
 * Loads, preloads and shows reward-video and full-screen video ads through several ad-provider
 * singletons. Each start method stores its listener and its context, resets the shared loadAdIndex
 * to 0 and, if the union SDK is initialized, requests the ad source list through the inherited
 * requestAdInfo. loadSdkAd, an override of the base helper, moves to the main thread, takes the
 * entry at loadAdIndex and passes it to a per-platform method, which hands it to that platform's
 * provider. Provider failures go back through reloadSdkAd. A successful preload stores its
 * platform key and entry, and the startShowPreload methods later read them to pick the provider
 * that shows the cached ad.
 */
package com.zenreren.adsdk.core.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenreren.adsdk.callback.IXzPreloadRewardVideoResultListener;
import com.zenreren.adsdk.callback.IXzRewardVideoAdListener;
import com.zenreren.adsdk.callback.impl.XzAdRequestCallback;
import com.zenreren.adsdk.core.XzAdSdkManager;
import com.zenreren.adsdk.core.ad.provider.baidu.XzBdAdProvider;
import com.zenreren.adsdk.core.ad.provider.csj.XzCsjAdProvider;
import com.zenreren.adsdk.core.ad.provider.gdt.XzGdtAdProvider;
import com.zenreren.adsdk.core.ad.provider.ks.XzKsAdProvider;
import com.zenreren.adsdk.core.ad.provider.stt.XzSttAdProvider;
import com.zenreren.adsdk.model.XzRewardVideoAdSettingModel;
import com.zenreren.adsdk.net.response.AdSourceResponse.DataBean.SourceInfoListBean;
import com.zenreren.adsdk.utils.JkLogUtils;
import com.zenreren.adsdk.utils.XzAdError;
import com.zenreren.adsdk.utils.XzAdReportAdEventHelper;

import java.lang.ref.WeakReference;

/**
 * 激励视频广告
 */
public final class XzRewardVideoAdHelper extends XzAbsAdHelper {

    /**
     * Returns the one shared instance, so every caller and every ad flow reads and writes the same
     * fields below.
     */
    public static XzRewardVideoAdHelper get() {
        return XzRewardVideoAdHelper.XzRewardVideoAdHelperHolder.HOLDER;
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates HOLDER, on the first
     * get() call, and class initialization runs only once.
     */
    public static class XzRewardVideoAdHelperHolder {
        public static final XzRewardVideoAdHelper HOLDER = new XzRewardVideoAdHelper();
    }

    /**
     * Private so that get() is the only way to obtain an instance.
     */
    private XzRewardVideoAdHelper() {
    }

    /**
     * Context for the preload flows, held weakly so this singleton does not keep it alive. Each
     * preload method checks both the reference and its referent for null before using it.
     */
    public WeakReference<Context> mPreloadContext = null;

    /**
     * Platform key of the last successful reward-video preload. In this class it is written only
     * by the preload requestSuccess callbacks. startShowPreloadRewardVideoAd switches on it, and
     * the initial empty string falls to that switch's unsupported-type error.
     */
    public String mCurrentPreloadRewardVideoAdType = "";
    /**
     * Platform key of the last successful full-screen preload. Four preload paths write it: Csj,
     * Bd, Ks and Stt. No Gdt path writes it, so it never holds "tencent".
     */
    public String mCurrentPreloadFullScreenAdType = "";


    /**
     * 当前预加载成功的后台数据类
     */
    public SourceInfoListBean mPreloadRewardAdData = null;
    /**
     * Source entry that the last full-screen preload succeeded with.
     * startShowPreloadFullScreenVideoAd passes it to the provider's showPreloadFullScreenVideo.
     */
    public SourceInfoListBean mPreloadFullScreenAdData = null;


    /**
     * Listener for the live reward-video load. It is handed to the provider on each attempt, and
     * this class itself only calls onAdError on it.
     */
    public IXzRewardVideoAdListener mAdListener = null;
    /**
     * Receives preloadSuccess after the reward type key and entry are stored. Receives
     * preloadFailed when the list runs out, the context is gone, the SDK is not initialized or the
     * source request fails.
     */
    public IXzPreloadRewardVideoResultListener mPreloadAdListener = null;
    /**
     * Listener for the live full-screen load. It has the same interface as the reward listener,
     * but the full-screen load methods pass it to the provider instead of mAdListener.
     */
    public IXzRewardVideoAdListener mFullScreenAdListener = null;
    /**
     * Preload listener for full-screen video. The full-screen preload success callbacks notify it
     * only after they set mCurrentPreloadFullScreenAdType and mPreloadFullScreenAdData.
     */
    public IXzPreloadRewardVideoResultListener mPreloadFullScreenAdListener = null;


    /**
     * 加载全屏视频广告
     */
    public void startLoadFullScreenVideoAd(Activity activity, XzRewardVideoAdSettingModel model,
                                           IXzRewardVideoAdListener listener) {
        // mActivity is inherited and is shared with the reward flow. The load methods read this
        // field, not the parameter, so the most recent start call decides which Activity the
        // provider gets.
        mActivity = new WeakReference<>(activity);
        mFullScreenAdListener = listener;
        // Restarts from the first entry of the source list. The same index is used by all four
        // load and preload flows.
        loadAdIndex = 0;
        // Without the union SDK, no request is made and the else branch fails at once.
        if (XzAdSdkManager.get().hasInitUnionSdk()) {
            // This overload passes no preload flag. Only a failed source request is handled here.
            requestAdInfo("FULL_SCREEN_VIDEO", model, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errMsg) {
                    XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video",
                            false, null, 0L, "ad_request_failed", errMsg);
                    // Uses the captured parameter, which may differ from mFullScreenAdListener if
                    // a later start call has replaced the field.
                    if (listener != null) {
                        listener.onAdError(errMsg);
                    }
                }
            });
        } else {
            // The init failure is reported only when a listener was supplied, because the report
            // sits inside this null check.
            if (listener != null) {
                XzAdError error = new XzAdError(10000, "联盟sdk没有初始化");
                XzAdReportAdEventHelper.get().startReportEvent("FULL_SCREEN_VIDEO",
                        false, null, 0L, "union_sdk_init_error", error.toString());
                listener.onAdError(error.toString());
            }
        }
    }

    /**
     * Same steps as the full-screen load, but it stores the listener in mAdListener and requests
     * REWARDED_VIDEO. When loadSdkAd receives that type with isPreload false, it routes to
     * loadRewardSdk.
     */
    public void startLoadRewardVideoAd(Activity activity, XzRewardVideoAdSettingModel model,
                                       IXzRewardVideoAdListener listener) {
        mActivity = new WeakReference<>(activity);
        mAdListener = listener;
        loadAdIndex = 0;
        if (XzAdSdkManager.get().hasInitUnionSdk()) {
            requestAdInfo("REWARDED_VIDEO", model, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errMsg) {
                    // The reward failure is reported with its own reason string, different from
                    // the one the full-screen flow uses.
                    XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video",
                            false, null, 0L, "ad_request_failed_acs", errMsg);
                    if (listener != null) {
                        listener.onAdError(errMsg);
                    }
                }
            });
        } else {
            if (listener != null) {
                XzAdError error = new XzAdError(10000, "联盟sdk没有初始化");
                XzAdReportAdEventHelper.get().startReportEvent("REWARDED_VIDEO",
                        false, null, 0L, "union_sdk_init_error", error.toString());
                listener.onAdError(error.toString());
            }
        }
    }


    /**
     * 开始预加载全屏视频广告
     */
    public void startPreloadFullScreenVideoAd(Context context, XzRewardVideoAdSettingModel model,
                                              IXzPreloadRewardVideoResultListener listener) {
        // Preloading needs only a Context, because nothing is shown yet. It is kept weakly in
        // mPreloadContext instead of mActivity.
        mPreloadContext = new WeakReference<>(context);
        mPreloadFullScreenAdListener = listener;
        // Same index the live loads use, so starting a preload resets it to 0 for every flow.
        loadAdIndex = 0;
        if (XzAdSdkManager.get().hasInitUnionSdk()) {
            // The extra true selects the preload overload of requestAdInfo. The true passed to
            // each report in this method marks these as preload events.
            requestAdInfo("FULL_SCREEN_VIDEO", true, model, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errMsg) {
                    XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video", true,
                            null, 0L, "ad_request_failed", errMsg);
                    if (listener != null) {
                        listener.preloadFailed(errMsg);
                    }
                }
            });
        } else {
            // Failures here reach preloadFailed, not onAdError, since the preload listener has a
            // different interface.
            if (listener != null) {
                XzAdError error = new XzAdError(10000, "联盟sdk没有初始化");
                XzAdReportAdEventHelper.get().startReportEvent("FULL_SCREEN_VIDEO", true,
                        null, 0L, "union_sdk_init_error", error.toString());
                listener.preloadFailed(error.toString());
            }
        }
    }

    /**
     * Preloads a reward video. The outcome reaches mPreloadAdListener, and a success also sets the
     * key and entry that startShowPreloadRewardVideoAd needs.
     */
    public void startPreloadRewardVideoAd(Context context, XzRewardVideoAdSettingModel model,
                                          IXzPreloadRewardVideoResultListener listener) {
        mPreloadContext = new WeakReference<>(context);
        mPreloadAdListener = listener;
        loadAdIndex = 0;
        if (XzAdSdkManager.get().hasInitUnionSdk()) {
            requestAdInfo("REWARDED_VIDEO", true, model, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errMsg) {
                    XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", true,
                            null, 0L, "ad_request_failed_acs", errMsg);
                    if (listener != null) {
                        listener.preloadFailed(errMsg);
                    }
                }
            });
        } else {
            if (listener != null) {
                XzAdError error = new XzAdError(10000, "联盟sdk没有初始化");
                XzAdReportAdEventHelper.get().startReportEvent("REWARDED_VIDEO", true,
                        null, 0L, "union_sdk_init_error", error.toString());
                listener.preloadFailed(error.toString());
            }
        }
    }


    /**
     * 展示预加载广告
     */
    public void startShowPreloadFullScreenVideoAd(Activity activity, IXzRewardVideoAdListener listener) {
        // Shows what the last successful full-screen preload cached. The stored key picks the
        // provider, and the stored entry goes to it together with this call's listener, which is
        // not stored in any field.
        if (XzAdSdkManager.get().hasInitUnionSdk()) {
            // There is no "tencent" case, because no full-screen preload in this class stores that
            // key.
            switch (mCurrentPreloadFullScreenAdType) {
                case "pangle":
                    showPreloadCsjSdkFullScreenVideo(activity, mPreloadFullScreenAdData, listener);
                    break;
                case "baidu":
                    showPreloadBdSdkFullScreenVideo(activity, mPreloadFullScreenAdData, listener);
                    break;
                case "kuaishou":
                    showPreloadKsSdkFullScreenVideo(activity, mPreloadFullScreenAdData, listener);
                    break;
                case "stt":
                    showPreloadSttSdkFullScreenVideo(activity, mPreloadFullScreenAdData, listener);
                    break;
                // Reached before any full-screen preload has succeeded, because the key is still
                // the empty string. Also reached for any key not listed above.
                default:
                    if (listener != null) {
                        listener.onAdError("打开预加载的视频失败: 不支持的广告类型: "
                                + mCurrentPreloadFullScreenAdType);
                    }
                    break;
            }
        } else {
            if (listener != null) {
                XzAdError error = new XzAdError(10000, "联盟sdk没有初始化");
                // The show path reports with the preload flag set to true, even though it is a
                // show request.
                XzAdReportAdEventHelper.get().startReportEvent("FULL_SCREEN_VIDEO", true,
                        null, 0L, "union_sdk_init_error", error.toString());
                listener.onAdError(error.toString());
            }
        }
    }

    /**
     * Unlike the full-screen show, this switch has a "tencent" case, which is the key that
     * preloadGdtSdkRewardVideo writes.
     */
    public void startShowPreloadRewardVideoAd(Activity activity, IXzRewardVideoAdListener listener) {
        if (XzAdSdkManager.get().hasInitUnionSdk()) {
            switch (mCurrentPreloadRewardVideoAdType) {
                case "pangle":
                    showPreloadCsjSdkRewardVideo(activity, mPreloadRewardAdData, listener);
                    break;
                case "baidu":
                    showPreloadBdSdkRewardVideo(activity, mPreloadRewardAdData, listener);
                    break;
                case "kuaishou":
                    showPreloadKsSdkRewardVideo(activity, mPreloadRewardAdData, listener);
                    break;
                case "tencent":
                    showPreloadGdtSdkRewardVideo(activity, mPreloadRewardAdData, listener);
                    break;
                case "stt":
                    showPreloadSttSdkRewardVideo(activity, mPreloadRewardAdData, listener);
                    break;
                // An empty key means no reward preload has succeeded yet. The error message
                // appends the key as it is.
                default:
                    if (listener != null) {
                        listener.onAdError("打开预加载的视频失败: 不支持的广告类型: "
                                + mCurrentPreloadRewardVideoAdType);
                    }
                    break;
            }
        } else {
            if (listener != null) {
                XzAdError error = new XzAdError(10000, "联盟sdk没有初始化");
                XzAdReportAdEventHelper.get().startReportEvent("REWARDED_VIDEO", true,
                        null, 0L, "union_sdk_init_error", error.toString());
                listener.onAdError(error.toString());
            }
        }
    }

    /**
     * 调用SDK开始请求第三方广告信息
     */
    @Override
    public void loadSdkAd(String adType, boolean isPreload) {
        try {
            JkLogUtils.d("激励视频 全屏视频 是预加载吗?" + isPreload);
            // Handler.post always queues the work, even when it is called on the main thread. So
            // the dispatch below runs later on the main thread, after this method returns.
            Handler handler = new Handler(Looper.getMainLooper());
            // The try block covers only creating the Handler and posting. Anything the lambda
            // throws happens later on the main thread, outside this catch.
            handler.post(() -> {
                // Ad types other than the two known strings match neither branch, so nothing is
                // called for them.
                if (isPreload) {
                    if (TextUtils.equals("REWARDED_VIDEO", adType)) {
                        preloadRewardSdk();
                    } else if (TextUtils.equals("FULL_SCREEN_VIDEO", adType)) {
                        preloadFullScreenSdk();
                    }
                } else {
                    if (TextUtils.equals("REWARDED_VIDEO", adType)) {
                        loadRewardSdk();
                    } else if (TextUtils.equals("FULL_SCREEN_VIDEO", adType)) {
                        loadFullScreenSdk();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls release with two values on four of the providers. XzKsAdProvider is not among them.
     */
    public void release() {
        XzBdAdProvider.get().release(60);
        XzGdtAdProvider.get().release(60);
        XzCsjAdProvider.get().release(60);
        XzSttAdProvider.get().release(60);
        XzBdAdProvider.get().release(70);
        XzGdtAdProvider.get().release(70);
        XzCsjAdProvider.get().release(70);
        XzSttAdProvider.get().release(70);
    }


    /**
     * 加载全屏广告
     */
    private void loadFullScreenSdk() {
        // A null config, a null list or an index past the end all lead to the exhausted-list
        // error. For example, with 3 entries, indices 0 to 2 are tried; at loadAdIndex 3 the check
        // 3 > 3 is false and the else runs. An empty list goes there at once.
        if (null != mAdConfig && null != mAdConfig.getAdLists() && mAdConfig.getAdLists().size() > loadAdIndex) {
            SourceInfoListBean adBean = mAdConfig.getAdLists().get(loadAdIndex);
            // A null entry at the current index ends this call with no listener callback and no
            // retry.
            if (null != adBean) {
                // Copies the config-level target onto the entry, so the entry handed to the
                // provider carries it.
                adBean.setTarget(mAdConfig.getTarget());
                // A switch on a String uses equals, so a null platform type would throw
                // NullPointerException here.
                switch (adBean.getPlatformType()) {
                    case "pangle":
                        loadCsjSdkFullScreenVideo(adBean);
                        break;
                    case "baidu":
                        loadBdSdkFullScreenVideo(adBean);
                        break;
                    case "kuaishou":
                        loadKsSdkFullScreenVideo(adBean);
                        break;
                    case "stt":
                        loadSttSdkFullScreenVideo(adBean);
                        break;
                    // Platforms with no full-screen method in this class, "tencent" among them,
                    // are skipped by calling reloadSdkAd with isPreload false.
                    default:
                        JkLogUtils.d(adBean.getPlatformType() + "不支持全屏广告,开始请求下一个广告");
                        reloadSdkAd("FULL_SCREEN_VIDEO", false);
                        break;
                }
            }
        } else {
            // Reached once every entry has been tried or when there was nothing to try. The event
            // is reported even if no listener is set.
            XzAdError error = new XzAdError(10000,
                    "请求广告填充失败: [广告数组请求完成,没有请求到全屏视频广告]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video", false,
                    null, 0L, "ad_request_location_failed", error.toString());
            JkLogUtils.d("广告数组请求完成,没有请求到全屏视频广告");
            if (null != mFullScreenAdListener) {
                mFullScreenAdListener.onAdError(error.toString());
            }
        }
    }

    /**
     * 加载激励视频
     */
    private void loadRewardSdk() {
        // Same bounds rule as loadFullScreenSdk. The config target is again copied onto the entry
        // before dispatch.
        if (null != mAdConfig && null != mAdConfig.getAdLists() && mAdConfig.getAdLists().size() > loadAdIndex) {
            SourceInfoListBean adBean = mAdConfig.getAdLists().get(loadAdIndex);
            if (null != adBean) {
                adBean.setTarget(mAdConfig.getTarget());
                switch (adBean.getPlatformType()) {
                    case "pangle":
                        loadCsjSdkRewardVideo(adBean);
                        break;
                    case "baidu":
                        loadBdSdkRewardVideo(adBean);
                        break;
                    case "kuaishou":
                        loadKsSdkRewardVideo(adBean);
                        break;
                    // The reward list supports "tencent", which the full-screen list does not.
                    case "tencent":
                        loadGdtSdkRewardVideo(adBean);
                        break;
                    case "stt":
                        loadSttSdkRewardVideo(adBean);
                        break;
                    // Only keys outside the five cases land here. The log text names a different
                    // ad kind, but the retry is for REWARDED_VIDEO.
                    default:
                        JkLogUtils.d(adBean.getPlatformType() + "不支持信息流模板广告,开始请求下一个广告");
                        reloadSdkAd("REWARDED_VIDEO", false);
                        break;
                }
            }
        } else {
            // Ends the live reward attempt: it is reported without the preload flag and
            // mAdListener gets onAdError.
            XzAdError error = new XzAdError(10000,
                    "请求广告填充失败: [广告数组请求完成,没有请求到激励视频广告]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", false,
                    null, 0L, "ad_request_location_failed", error.toString());
            JkLogUtils.d("广告数组请求完成,没有请求到激励视频广告");
            if (null != mAdListener) {
                mAdListener.onAdError(error.toString());
            }
        }
    }


    /**
     * 预加载全屏视频
     */
    private void preloadFullScreenSdk() {
        // Preload version of loadFullScreenSdk. Unsupported keys go to reloadSdkAd with isPreload
        // true, and an exhausted list calls preloadFailed instead of onAdError.
        if (null != mAdConfig && null != mAdConfig.getAdLists() && mAdConfig.getAdLists().size() > loadAdIndex) {
            SourceInfoListBean adBean = mAdConfig.getAdLists().get(loadAdIndex);
            if (null != adBean) {
                adBean.setTarget(mAdConfig.getTarget());
                switch (adBean.getPlatformType()) {
                    case "pangle":
                        preloadCsjSdkFullScreenVideo(adBean);
                        break;
                    case "baidu":
                        preloadBdSdkFullScreenVideo(adBean);
                        break;
                    case "kuaishou":
                        preloadKsSdkFullScreenVideo(adBean);
                        break;
                    case "stt":
                        preloadSttSdkFullScreenVideo(adBean);
                        break;
                    // Passing true keeps the retry in the preload branch of loadSdkAd, so it
                    // reaches preloadFullScreenSdk and not loadFullScreenSdk.
                    default:
                        JkLogUtils.d(adBean.getPlatformType() + "不支持预加载信全屏视频广告,开始请求下一个广告");
                        reloadSdkAd("FULL_SCREEN_VIDEO", true);
                        break;
                }
            }
        } else {
            // Raised when every entry has been tried or there was none. The report carries the
            // preload flag.
            XzAdError error = new XzAdError(10000,
                    "请求广告填充失败: [广告数组请求完成,没有请求到预加载全屏视频广告]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video", true,
                    null, 0L, "ad_request_location_failed", error.toString());
            JkLogUtils.d("广告数组请求完成,没有请求到预加载全屏视频广告");
            if (null != mPreloadFullScreenAdListener) {
                mPreloadFullScreenAdListener.preloadFailed(error.toString());
            }
        }
    }

    /**
     * 预加载激励视频
     */
    private void preloadRewardSdk() {
        // Preload version of loadRewardSdk, covering the same five platform keys. A null entry
        // ends the call silently, as in the other dispatchers.
        if (null != mAdConfig && null != mAdConfig.getAdLists() && mAdConfig.getAdLists().size() > loadAdIndex) {
            SourceInfoListBean adBean = mAdConfig.getAdLists().get(loadAdIndex);
            if (null != adBean) {
                adBean.setTarget(mAdConfig.getTarget());
                switch (adBean.getPlatformType()) {
                    case "pangle":
                        preloadCsjSdkRewardVideo(adBean);
                        break;
                    case "baidu":
                        preloadBdSdkRewardVideo(adBean);
                        break;
                    case "kuaishou":
                        preloadKsSdkRewardVideo(adBean);
                        break;
                    case "tencent":
                        preloadGdtSdkRewardVideo(adBean);
                        break;
                    case "stt":
                        preloadSttSdkRewardVideo(adBean);
                        break;
                    default:
                        JkLogUtils.d(adBean.getPlatformType() + "不支持预加载激励视频广告,开始请求下一个广告");
                        // Stays on the preload path by passing true.
                        reloadSdkAd("REWARDED_VIDEO", true);
                        break;
                }
            }
        } else {
            // Ends the reward preload. mPreloadAdListener gets preloadFailed, and the cached key
            // and entry from any earlier success are left unchanged.
            XzAdError error = new XzAdError(10000,
                    "请求广告填充失败: [广告数组请求完成,没有请求到预加载激励视频广告]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", true,
                    null, 0L, "ad_request_location_failed", error.toString());
            JkLogUtils.d("广告数组请求完成,没有请求到预加载激励视频广告");
            if (null != mPreloadAdListener) {
                mPreloadAdListener.preloadFailed(error.toString());
            }
        }
    }


    /**
     * 请求并开启穿山甲激励视频广告
     */
    private void loadCsjSdkRewardVideo(SourceInfoListBean adBean) {
        // A collected or finishing Activity skips the provider and fails the whole load through
        // onAdError. It does not move on to the next entry.
        if (null != mActivity && null != mActivity.get() && !mActivity.get().isFinishing()) {
            // mAdListener goes directly to the provider. Only requestFailed is overridden, so this
            // class takes no action when a load succeeds.
            XzCsjAdProvider.get().loadRewardVideoAd(mActivity.get(), adBean, mAdListener, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errorMsg) {
                    // A provider failure is logged and passed to the one-argument reloadSdkAd. The
                    // unsupported-type path in loadRewardSdk instead passes false explicitly.
                    JkLogUtils.d("请求 穿山甲 激励视频 --> error: " + errorMsg);
                    //有可能加载失败,就要重新加载
                    reloadSdkAd("REWARDED_VIDEO");
                }
            });
        } else {
            XzAdError error = new XzAdError(30000,
                    "请求广告失败: [穿山甲激励视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", false,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mAdListener) {
                mAdListener.onAdError(error.toString());
            }
        }
    }

    /**
     * 穿山甲全屏广告
     */
    private void loadCsjSdkFullScreenVideo(SourceInfoListBean adBean) {
        // Full-screen version of the Csj load. The provider receives mFullScreenAdListener, and a
        // failure retries FULL_SCREEN_VIDEO.
        if (null != mActivity && null != mActivity.get() && !mActivity.get().isFinishing()) {
            XzCsjAdProvider.get().loadFullScreenVideoAd(mActivity.get(), adBean, mFullScreenAdListener,
                    new XzAdRequestCallback() {
                        @Override
                        public void requestFailed(String error) {
                            JkLogUtils.d("请求 穿山甲 全屏视频 --> error: " + error);
                            reloadSdkAd("FULL_SCREEN_VIDEO");
                        }
                    });
        } else {
            // The report carries the entry that could not be loaded, unlike the show-path reports,
            // which pass null.
            XzAdError error = new XzAdError(40000,
                    "请求广告失败: [穿山甲全屏视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video", false,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mFullScreenAdListener) {
                mFullScreenAdListener.onAdError(error.toString());
            }
        }
    }


    /**
     * 穿山甲进行预加载激励视频广告
     */
    private void preloadCsjSdkRewardVideo(SourceInfoListBean adBean) {
        // Preload only checks that the Context is still reachable. There is no isFinishing test,
        // because a Context has no such method.
        if (null != mPreloadContext && null != mPreloadContext.get()) {
            XzCsjAdProvider.get().preloadRewardVideoAd(mPreloadContext.get(), adBean, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errorMsg) {
                    // The retry passes true so it stays on the preload path.
                    JkLogUtils.d("请求 预加载 穿山甲 激励视频 --> error: " + errorMsg);
                    //有可能加载失败,就要重新加载
                    reloadSdkAd("REWARDED_VIDEO", true);
                }

                @Override
                public void requestSuccess() {
                    // The key and entry are stored before preloadSuccess, so a listener that
                    // starts the show from inside this callback finds them set.
                    mCurrentPreloadRewardVideoAdType = "pangle";
                    mPreloadRewardAdData = adBean;
                    if (mPreloadAdListener != null) {
                        mPreloadAdListener.preloadSuccess();
                    }
                }
            });
        } else {
            // A lost Context ends the preload with preloadFailed and does not try the next entry.
            XzAdError error = new XzAdError(30000,
                    "请求广告失败: [穿山甲预加载激励视频:Activity = null || mAdContainer = null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", true,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mPreloadAdListener) {
                mPreloadAdListener.preloadFailed(error.toString());
            }
        }
    }

    /**
     * 穿山甲进行预加载全屏广告
     */
    private void preloadCsjSdkFullScreenVideo(SourceInfoListBean adBean) {
        // Full-screen preload through XzCsjAdProvider. On success it caches the full-screen key
        // and entry, not the reward ones.
        if (null != mPreloadContext && null != mPreloadContext.get()) {
            XzCsjAdProvider.get().preloadFullScreenVideoAd(mPreloadContext.get(), adBean,
                    new XzAdRequestCallback() {
                        @Override
                        public void requestFailed(String errorMsg) {
                            JkLogUtils.d("请求 预加载 穿山甲 全屏视频 --> error: " + errorMsg);
                            //有可能加载失败,就要重新加载
                            reloadSdkAd("FULL_SCREEN_VIDEO", true);
                        }

                        @Override
                        public void requestSuccess() {
                            JkLogUtils.d("请求 预加载 穿山甲 全屏视频 --> 成功");
                            // Stored before the listener is notified, for the same reason as in
                            // the reward preload.
                            mCurrentPreloadFullScreenAdType = "pangle";
                            mPreloadFullScreenAdData = adBean;
                            if (mPreloadFullScreenAdListener != null) {
                                mPreloadFullScreenAdListener.preloadSuccess();
                            }
                        }
                    });
        } else {
            XzAdError error = new XzAdError(30000,
                    "请求广告失败: [穿山甲预加载全屏视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video", true,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mPreloadFullScreenAdListener) {
                mPreloadFullScreenAdListener.preloadFailed(error.toString());
            }
        }
    }


    /**
     * 展示穿山甲预加载的激励视频广告
     */
    private void showPreloadCsjSdkRewardVideo(Activity activity, SourceInfoListBean adBean,
                                              IXzRewardVideoAdListener adListener) {
        // Uses the caller's Activity, not mActivity. A null or finishing Activity is reported with
        // a null entry and fails the listener passed in.
        if (null != activity && !activity.isFinishing()) {
            XzCsjAdProvider.get().showPreloadRewardVideo(activity, adBean, adListener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video",
                    true, null, 0L, "ad_request_failed", "Activity = null");
            if (adListener != null) {
                adListener.onAdError("Activity = null");
            }
        }
    }

    /**
     * 展示穿山甲预加载的全屏广告
     */
    private void showPreloadCsjSdkFullScreenVideo(Activity activity, SourceInfoListBean adBean,
                                                  IXzRewardVideoAdListener adListener) {
        // Same guard as the reward show. The provider gets the cached full-screen entry.
        if (null != activity && !activity.isFinishing()) {
            XzCsjAdProvider.get().showPreloadFullScreenVideo(activity, adBean, adListener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video",
                    true, null, 0L, "ad_request_failed", "Activity = null");
            if (adListener != null) {
                adListener.onAdError("Activity = null");
            }
        }
    }


    /**
     * 百度激励视频广告
     */
    private void loadBdSdkRewardVideo(SourceInfoListBean adBean) {
        // Same pattern as the Csj reward load, sent to XzBdAdProvider. A provider failure retries
        // REWARDED_VIDEO through the one-argument reloadSdkAd.
        if (null != mActivity && null != mActivity.get() && !mActivity.get().isFinishing()) {
            XzBdAdProvider.get().loadRewardVideoAd(mActivity.get(), adBean, mAdListener, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errorMsg) {
                    JkLogUtils.d("请求 百度 激励视频 --> errMsg: " + errorMsg);
                    reloadSdkAd("REWARDED_VIDEO");
                }
            });
        } else {
            XzAdError error = new XzAdError(20000,
                    "请求广告失败: [百度激励视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", false,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mAdListener) {
                mAdListener.onAdError(error.toString());
            }
        }
    }

    /**
     * 百度全屏广告
     */
    private void loadBdSdkFullScreenVideo(SourceInfoListBean adBean) {
        // Full-screen load through XzBdAdProvider using mFullScreenAdListener. A missing Activity
        // ends the attempt without retrying.
        if (null != mActivity && null != mActivity.get() && !mActivity.get().isFinishing()) {
            XzBdAdProvider.get().loadFullScreenVideoAd(mActivity.get(), adBean, mFullScreenAdListener,
                    new XzAdRequestCallback() {
                        @Override
                        public void requestFailed(String error) {
                            JkLogUtils.d("请求 百度 全屏视频 --> error: " + error);
                            reloadSdkAd("FULL_SCREEN_VIDEO");
                        }
                    });
        } else {
            XzAdError error = new XzAdError(20000,
                    "请求广告失败: [百度全屏视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video", false,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mFullScreenAdListener) {
                mFullScreenAdListener.onAdError(error.toString());
            }
        }
    }

    /**
     * 百度预加载激励视频广告
     */
    private void preloadBdSdkRewardVideo(SourceInfoListBean adBean) {
        // Reward preload through XzBdAdProvider. A failure retries on the preload path, and a
        // missing Context ends it with preloadFailed.
        if (null != mPreloadContext && null != mPreloadContext.get()) {
            XzBdAdProvider.get().preloadRewardVideoAd(mPreloadContext.get(), adBean, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errorMsg) {
                    JkLogUtils.d("请求 预加载 百度 激励视频 --> errMsg: " + errorMsg);
                    //有可能加载失败,就要重新加载
                    reloadSdkAd("REWARDED_VIDEO", true);
                }

                @Override
                public void requestSuccess() {
                    // Overwrites any key and entry left by an earlier reward preload.
                    mCurrentPreloadRewardVideoAdType = "baidu";
                    mPreloadRewardAdData = adBean;
                    if (mPreloadAdListener != null) {
                        mPreloadAdListener.preloadSuccess();
                    }
                }
            });
        } else {
            XzAdError error = new XzAdError(20000,
                    "请求广告失败: [百度预加载激励视频:Activity = null || mAdContainer = null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", true,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mPreloadAdListener) {
                mPreloadAdListener.preloadFailed(error.toString());
            }
        }
    }

    /**
     * 百度预加载全屏广告
     */
    private void preloadBdSdkFullScreenVideo(SourceInfoListBean adBean) {
        // Full-screen preload through XzBdAdProvider. On success it caches the full-screen key and
        // entry.
        if (null != mPreloadContext && null != mPreloadContext.get()) {
            XzBdAdProvider.get().preloadFullScreenVideoAd(mPreloadContext.get(), adBean,
                    new XzAdRequestCallback() {
                        @Override
                        public void requestFailed(String errorMsg) {
                            JkLogUtils.d("请求 预加载 百度 全屏视频 --> error: " + errorMsg);
                            //有可能加载失败,就要重新加载
                            reloadSdkAd("FULL_SCREEN_VIDEO", true);
                        }

                        @Override
                        public void requestSuccess() {
                            JkLogUtils.d("请求 预加载 百度 全屏视频 --> 成功");
                            // Set before preloadSuccess so that an immediate show call finds it.
                            mCurrentPreloadFullScreenAdType = "baidu";
                            mPreloadFullScreenAdData = adBean;
                            if (mPreloadFullScreenAdListener != null) {
                                mPreloadFullScreenAdListener.preloadSuccess();
                            }
                        }
                    });
        } else {
            XzAdError error = new XzAdError(20000,
                    "请求广告失败: [百度预加载全屏视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video", true,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mPreloadFullScreenAdListener) {
                mPreloadFullScreenAdListener.preloadFailed(error.toString());
            }
        }
    }


    /**
     * 展示百度预加载的激励视频广告
     */
    private void showPreloadBdSdkRewardVideo(Activity activity, SourceInfoListBean adBean,
                                             IXzRewardVideoAdListener adListener) {
        // Shows the reward ad cached by XzBdAdProvider. The Activity guard matches the other show
        // methods.
        if (null != activity && !activity.isFinishing()) {
            XzBdAdProvider.get().showPreloadRewardVideo(activity, adBean, adListener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video",
                    true, null, 0L, "ad_request_failed", "Activity = null");
            if (adListener != null) {
                adListener.onAdError("Activity = null");
            }
        }
    }

    /**
     * 展示百度预加载的全屏广告
     */
    private void showPreloadBdSdkFullScreenVideo(Activity activity, SourceInfoListBean adBean,
                                                 IXzRewardVideoAdListener adListener) {
        // Full-screen version of the Bd show, with the same guard.
        if (null != activity && !activity.isFinishing()) {
            XzBdAdProvider.get().showPreloadFullScreenVideo(activity, adBean, adListener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video",
                    true, null, 0L, "ad_request_failed", "Activity = null");
            if (adListener != null) {
                adListener.onAdError("Activity = null");
            }
        }
    }


    /**
     * 请求并开启广点通激励视频广告
     */
    private void loadGdtSdkRewardVideo(SourceInfoListBean adBean) {
        // The Gdt provider is used only for reward video. There is no full-screen load for it, so
        // loadFullScreenSdk sends "tencent" to its default branch.
        if (null != mActivity && null != mActivity.get() && !mActivity.get().isFinishing()) {
            XzGdtAdProvider.get().loadRewardVideoAd(mActivity.get(), adBean, mAdListener, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errorMsg) {
                    JkLogUtils.d("请求 广点通 激励视频 --> error: " + errorMsg);
                    //有可能加载失败,就要重新加载
                    reloadSdkAd("REWARDED_VIDEO");
                }
            });
        } else {
            XzAdError error = new XzAdError(50000,
                    "请求广告失败: [广点通激励视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", false,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mAdListener) {
                mAdListener.onAdError(error.toString());
            }
        }
    }

    /**
     * 广点通进行预加载激励视频广告
     */
    private void preloadGdtSdkRewardVideo(SourceInfoListBean adBean) {
        if (null != mPreloadContext && null != mPreloadContext.get()) {
            // Reward-only preload through XzGdtAdProvider. A failure retries on the preload path.
            XzGdtAdProvider.get().preloadRewardVideoAd(mPreloadContext.get(), adBean, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errorMsg) {
                    JkLogUtils.d("请求 预加载 广点通 激励视频 --> error: " + errorMsg);
                    //有可能加载失败,就要重新加载
                    reloadSdkAd("REWARDED_VIDEO", true);
                }

                @Override
                public void requestSuccess() {
                    // This key is what the "tencent" case in startShowPreloadRewardVideoAd
                    // matches.
                    mCurrentPreloadRewardVideoAdType = "tencent";
                    mPreloadRewardAdData = adBean;
                    if (mPreloadAdListener != null) {
                        mPreloadAdListener.preloadSuccess();
                    }
                }
            });
        } else {
            XzAdError error = new XzAdError(50000,
                    "请求广告失败: [广点通激励视频:Activity = null || mAdContainer = null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", true,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mPreloadAdListener) {
                mPreloadAdListener.preloadFailed(error.toString());
            }
        }
    }

    /**
     * 展示广点通预加载的激励视频广告
     */
    private void showPreloadGdtSdkRewardVideo(Activity activity, SourceInfoListBean adBean,
                                              IXzRewardVideoAdListener adListener) {
        // Shows the reward ad preloaded through XzGdtAdProvider. A missing or finishing Activity
        // fails the listener passed in.
        if (null != activity && !activity.isFinishing()) {
            XzGdtAdProvider.get().showPreloadRewardVideo(activity, adBean, adListener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video",
                    true, null, 0L, "ad_request_failed", "Activity = null");
            if (adListener != null) {
                adListener.onAdError("Activity = null");
            }
        }
    }


    /**
     * 加载快手激励视频广告
     */
    private void loadKsSdkRewardVideo(SourceInfoListBean adBean) {
        // Reward load through XzKsAdProvider. The failure log names no platform, but the retry
        // still passes REWARDED_VIDEO.
        if (null != mActivity && null != mActivity.get() && !mActivity.get().isFinishing()) {
            XzKsAdProvider.get().loadRewardVideoAd(mActivity.get(), adBean, mAdListener, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errorMsg) {
                    JkLogUtils.d("请求 开始 激励视频 --> error: " + errorMsg);
                    //有可能加载失败,就要重新加载
                    reloadSdkAd("REWARDED_VIDEO");
                }
            });
        } else {
            XzAdError error = new XzAdError(40000,
                    "请求广告失败: [快手激励视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", false,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mAdListener) {
                mAdListener.onAdError(error.toString());
            }
        }
    }

    /**
     * 快手全屏广告
     */
    private void loadKsSdkFullScreenVideo(SourceInfoListBean adBean) {
        // Full-screen load through XzKsAdProvider. A failure retries FULL_SCREEN_VIDEO.
        if (null != mActivity && null != mActivity.get() && !mActivity.get().isFinishing()) {
            XzKsAdProvider.get().loadFullScreenVideoAd(mActivity.get(), adBean, mFullScreenAdListener,
                    new XzAdRequestCallback() {
                        @Override
                        public void requestFailed(String error) {
                            JkLogUtils.d("请求 快手 全屏视频 --> error: " + error);
                            reloadSdkAd("FULL_SCREEN_VIDEO");
                        }
                    });
        } else {
            XzAdError error = new XzAdError(40000,
                    "请求广告失败: [快手全屏视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video", false,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mFullScreenAdListener) {
                mFullScreenAdListener.onAdError(error.toString());
            }
        }
    }

    /**
     * 快手进行预加载激励视频广告
     */
    private void preloadKsSdkRewardVideo(SourceInfoListBean adBean) {
        // Reward preload through XzKsAdProvider. Only the Context reference is checked.
        if (null != mPreloadContext && null != mPreloadContext.get()) {
            XzKsAdProvider.get().preloadRewardVideoAd(mPreloadContext.get(), adBean, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errorMsg) {
                    JkLogUtils.d("请求 预加载 快手 激励视频 --> error: " + errorMsg);
                    //有可能加载失败,就要重新加载
                    reloadSdkAd("REWARDED_VIDEO", true);
                }

                @Override
                public void requestSuccess() {
                    JkLogUtils.d("请求 预加载 快手 激励视频 --> 成功");
                    // Cached before preloadSuccess fires.
                    mCurrentPreloadRewardVideoAdType = "kuaishou";
                    mPreloadRewardAdData = adBean;
                    if (mPreloadAdListener != null) {
                        mPreloadAdListener.preloadSuccess();
                    }
                }
            });
        } else {
            XzAdError error = new XzAdError(40000,
                    "请求广告失败: [快手激励视频:Activity = null || mAdContainer = null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", true,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mPreloadAdListener) {
                mPreloadAdListener.preloadFailed(error.toString());
            }
        }
    }

    /**
     * 快手进行预加载全屏广告
     */
    private void preloadKsSdkFullScreenVideo(SourceInfoListBean adBean) {
        // Full-screen preload through XzKsAdProvider. On success it caches the full-screen key and
        // entry.
        if (null != mPreloadContext && null != mPreloadContext.get()) {
            XzKsAdProvider.get().preloadFullScreenVideoAd(mPreloadContext.get(), adBean,
                    new XzAdRequestCallback() {
                        @Override
                        public void requestFailed(String errorMsg) {
                            JkLogUtils.d("请求 预加载 快手 全屏视频 --> error: " + errorMsg);
                            //有可能加载失败,就要重新加载
                            reloadSdkAd("FULL_SCREEN_VIDEO", true);
                        }

                        @Override
                        public void requestSuccess() {
                            JkLogUtils.d("请求 预加载 快手 全屏视频 --> 成功");
                            // Cached before the listener runs, so an immediate show reaches
                            // showPreloadKsSdkFullScreenVideo.
                            mCurrentPreloadFullScreenAdType = "kuaishou";
                            mPreloadFullScreenAdData = adBean;
                            if (mPreloadFullScreenAdListener != null) {
                                mPreloadFullScreenAdListener.preloadSuccess();
                            }
                        }
                    });
        } else {
            XzAdError error = new XzAdError(40000,
                    "请求广告失败: [快手预加载全屏视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video", true,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mPreloadFullScreenAdListener) {
                mPreloadFullScreenAdListener.preloadFailed(error.toString());
            }
        }
    }


    /**
     * 展示快手预加载的激励视频广告
     */
    private void showPreloadKsSdkRewardVideo(Activity activity, SourceInfoListBean adBean,
                                             IXzRewardVideoAdListener adListener) {
        // Shows the reward ad cached by XzKsAdProvider, with the usual Activity guard.
        if (null != activity && !activity.isFinishing()) {
            XzKsAdProvider.get().showPreloadRewardVideo(activity, adBean, adListener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video",
                    true, null, 0L, "ad_request_failed", "Activity = null");
            if (adListener != null) {
                adListener.onAdError("Activity = null");
            }
        }
    }

    /**
     * 展示快手预加载的全屏广告
     */
    private void showPreloadKsSdkFullScreenVideo(Activity activity, SourceInfoListBean adBean,
                                                 IXzRewardVideoAdListener adListener) {
        // Full-screen version of the Ks show.
        if (null != activity && !activity.isFinishing()) {
            XzKsAdProvider.get().showPreloadFullScreenVideo(activity, adBean, adListener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video",
                    true, null, 0L, "ad_request_failed", "Activity = null");
            if (adListener != null) {
                adListener.onAdError("Activity = null");
            }
        }
    }


    /**
     * 加载STT激励视频广告
     */
    private void loadSttSdkRewardVideo(SourceInfoListBean adBean) {
        // Reward load through XzSttAdProvider. A missing Activity fails the attempt, while a
        // provider failure retries.
        if (null != mActivity && null != mActivity.get() && !mActivity.get().isFinishing()) {
            XzSttAdProvider.get().loadRewardVideoAd(mActivity.get(), adBean, mAdListener, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errorMsg) {
                    JkLogUtils.d("请求 stt 激励视频 --> error: " + errorMsg);
                    //有可能加载失败,就要重新加载
                    reloadSdkAd("REWARDED_VIDEO");
                }
            });
        } else {
            XzAdError error = new XzAdError(60000,
                    "请求广告失败: [stt激励视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", false,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mAdListener) {
                mAdListener.onAdError(error.toString());
            }
        }
    }

    /**
     * STT全屏广告
     */
    private void loadSttSdkFullScreenVideo(SourceInfoListBean adBean) {
        // Full-screen load through XzSttAdProvider. The error code here differs from the one in
        // the Stt reward load.
        if (null != mActivity && null != mActivity.get() && !mActivity.get().isFinishing()) {
            XzSttAdProvider.get().loadFullScreenVideoAd(mActivity.get(), adBean, mFullScreenAdListener,
                    new XzAdRequestCallback() {
                        @Override
                        public void requestFailed(String error) {
                            JkLogUtils.d("请求 stt 全屏视频 --> error: " + error);
                            reloadSdkAd("FULL_SCREEN_VIDEO");
                        }
                    });
        } else {
            XzAdError error = new XzAdError(30000,
                    "请求广告失败: [stt全屏视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video", false,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mFullScreenAdListener) {
                mFullScreenAdListener.onAdError(error.toString());
            }
        }
    }

    /**
     * 进行预加载STT激励视频广告
     */
    private void preloadSttSdkRewardVideo(SourceInfoListBean adBean) {
        // Reward preload through XzSttAdProvider. A failure retries on the preload path.
        if (null != mPreloadContext && null != mPreloadContext.get()) {
            XzSttAdProvider.get().preloadRewardVideoAd(mPreloadContext.get(), adBean, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String errorMsg) {
                    JkLogUtils.d("请求 预加载 stt 激励视频 --> error: " + errorMsg);
                    //有可能加载失败,就要重新加载
                    reloadSdkAd("REWARDED_VIDEO", true);
                }

                @Override
                public void requestSuccess() {
                    // Key and entry are set before preloadSuccess is called.
                    mCurrentPreloadRewardVideoAdType = "stt";
                    mPreloadRewardAdData = adBean;
                    if (mPreloadAdListener != null) {
                        mPreloadAdListener.preloadSuccess();
                    }
                }
            });
        } else {
            XzAdError error = new XzAdError(60000,
                    "请求广告失败: [stt激励视频:Activity = null || mAdContainer = null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video", true,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mPreloadAdListener) {
                mPreloadAdListener.preloadFailed(error.toString());
            }
        }
    }

    /**
     * 进行预加载STT全屏广告
     */
    private void preloadSttSdkFullScreenVideo(SourceInfoListBean adBean) {
        // Full-screen preload through XzSttAdProvider. On success it caches the full-screen key
        // and entry.
        if (null != mPreloadContext && null != mPreloadContext.get()) {
            XzSttAdProvider.get().preloadFullScreenVideoAd(mPreloadContext.get(), adBean,
                    new XzAdRequestCallback() {
                        @Override
                        public void requestFailed(String errorMsg) {
                            JkLogUtils.d("请求 预加载 stt 全屏视频 --> error: " + errorMsg);
                            //有可能加载失败,就要重新加载
                            reloadSdkAd("FULL_SCREEN_VIDEO", true);
                        }

                        @Override
                        public void requestSuccess() {
                            JkLogUtils.d("请求 预加载 stt 全屏视频 --> 成功");
                            // Set before preloadSuccess, so an immediate show routes to
                            // showPreloadSttSdkFullScreenVideo.
                            mCurrentPreloadFullScreenAdType = "stt";
                            mPreloadFullScreenAdData = adBean;
                            if (mPreloadFullScreenAdListener != null) {
                                mPreloadFullScreenAdListener.preloadSuccess();
                            }
                        }
                    });
        } else {
            XzAdError error = new XzAdError(60000,
                    "请求广告失败: [stt预加载全屏视频:context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video", true,
                    adBean, 0L, "ad_request_location_failed", error.toString());
            if (null != mPreloadFullScreenAdListener) {
                mPreloadFullScreenAdListener.preloadFailed(error.toString());
            }
        }
    }


    /**
     * 展示STT预加载的激励视频广告
     */
    private void showPreloadSttSdkRewardVideo(Activity activity, SourceInfoListBean adBean,
                                              IXzRewardVideoAdListener adListener) {
        // Shows the reward ad cached by XzSttAdProvider. A null or finishing Activity fails the
        // listener.
        if (null != activity && !activity.isFinishing()) {
            XzSttAdProvider.get().showPreloadRewardVideo(activity, adBean, adListener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_rewarded_video",
                    true, null, 0L, "ad_request_failed", "Activity = null");
            if (adListener != null) {
                adListener.onAdError("Activity = null");
            }
        }
    }

    /**
     * 展示STT预加载的全屏广告
     */
    private void showPreloadSttSdkFullScreenVideo(Activity activity, SourceInfoListBean adBean,
                                                  IXzRewardVideoAdListener adListener) {
        // Full-screen version of the Stt show. It is reached only when the cached full-screen key
        // is "stt".
        if (null != activity && !activity.isFinishing()) {
            XzSttAdProvider.get().showPreloadFullScreenVideo(activity, adBean, adListener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_full_screen_video",
                    true, null, 0L, "ad_request_failed", "Activity = null");
            if (adListener != null) {
                adListener.onAdError("Activity = null");
            }
        }
    }
}
