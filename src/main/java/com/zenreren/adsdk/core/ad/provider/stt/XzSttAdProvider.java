/*
 * Loads and shows ads from the Stt ad SDK for each ad format the shared provider interface
 * defines, and rejects the formats Stt does not support. Each load method records a start time,
 * reports ad_request_start, builds an SDK ad object whose anonymous listener turns SDK events into
 * event reports and calls on the caller's listener and request callback, and then calls load. The
 * direct paths show the ad as soon as it has loaded. The preload paths keep the loaded ad in a
 * shared field, and a later show call supplies the listener. The preloaded ads and their listeners
 * live in fields of this one singleton, so each new preload replaces the ad held before it.
 */
package com.zenreren.adsdk.core.ad.provider.stt;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenreren.adsdk.callback.IXzAdRequestCallback;
import com.zenreren.adsdk.callback.IXzBannerAdListener;
import com.zenreren.adsdk.callback.IXzFeedExpressAdListener;
import com.zenreren.adsdk.callback.IXzFeedNativeAdListener;
import com.zenreren.adsdk.callback.IXzInterstitialAdListener;
import com.zenreren.adsdk.callback.IXzPreloadFeedExpressAdListener;
import com.zenreren.adsdk.callback.IXzRewardVideoAdListener;
import com.zenreren.adsdk.callback.IXzSplashAdListener;
import com.zenreren.adsdk.entity.base.IXzFeedAd;
import com.zenreren.adsdk.entity.impl.XzFeedNativeAdImpl;
import com.zenreren.adsdk.model.XzAdCallbackModel;
import com.zenreren.adsdk.net.response.AdSourceResponse;
import com.zenreren.adsdk.utils.JkLogUtils;
import com.zenreren.adsdk.utils.XzAdError;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.VideoConfig;
import com.zenreren.sdk.api.dl.AppDownloadConfirmListener;
import com.zenreren.sdk.api.feedlist.AdSize;
import com.zenreren.sdk.api.feedlist.FeedListNativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeAd;
import com.zenreren.sdk.api.feedlist.NativeAdData;
import com.zenreren.sdk.api.feedlist.NativeExpressAd3;
import com.zenreren.sdk.api.feedlist.NativeExpressAdData;
import com.zenreren.sdk.api.feedlist.NativeExpressAdListener;
import com.zenreren.sdk.api.feedlist.NativeExpressLoadListener;
import com.zenreren.sdk.api.interstitial.InterstitialAd;
import com.zenreren.sdk.api.interstitial.InterstitialAdListener;
import com.zenreren.sdk.api.splash.SplashAd;
import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.api.video.FullScreenVideoAd;
import com.zenreren.sdk.api.video.FullScreenVideoAdListener;
import com.zenreren.sdk.api.video.RewardVideoAd;
import com.zenreren.sdk.api.video.RewardVideoAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stt 广告源的加载与展示
 */
public class XzSttAdProvider extends AbsXzSttAdProvider {

    //region 单例

    public static XzSttAdProvider get() {
        // Returns the single shared provider, so all callers share the ad fields that the load and
        // show methods read and overwrite.
        return XzSttAdHelperHolder.HOLDER;
    }

    /**
     * Holder idiom: the JVM creates HOLDER only when the holder class is first used, on the first
     * get() call, and class initialization makes that creation thread-safe without explicit
     * locking.
     */
    public static class XzSttAdHelperHolder {
        public static final XzSttAdProvider HOLDER = new XzSttAdProvider();
    }

    /**
     * Private so that the holder's instance is the only one and the shared ad fields are not split
     * across copies.
     */
    private XzSttAdProvider() {
    }

    //endregion

    //region 普通请求广告

    @Override
    public void loadSplashAd(Activity activity, AdSourceResponse.DataBean.SourceInfoListBean adBean, ViewGroup container, IXzSplashAdListener listener, IXzAdRequestCallback callback) {
        // Captured before the request so that onAdLoaded can report the load latency; the
        // anonymous listener below can read it because it is final.
        final long startReqTime = System.currentTimeMillis();
        // The earlier splash ad object is only dereferenced here; unlike the reward video path, no
        // recycle call is made on it before the new one is built.
        if (mSttSplashAD != null) {
            mSttSplashAD = null;
        }
        // 报告事件-开始请求
        reportEvent("sdk_splash", adBean, 0, "ad_request_start", "请求开始: ");
        // The code id is turned into a String by concatenation whatever its declared type. Every
        // callback below closes over adBean, listener, callback and startReqTime from this call.
        mSttSplashAD = new SplashAd(adBean.getCodeId() + "", new SplashAdExtListener() {
            @Override
            public void onAdTick(long l) {
                JkLogUtils.d("请求Stt开屏广告 onAdTick: ");
            }

            // Exposure, not onAdShow, is the event that reports ad_show and tells the caller's
            // listener the ad is shown; onAdShow below only logs.
            @Override
            public void onAdExposure() {
                // 报告事件-广告展示
                reportEvent("sdk_splash", adBean, 0, "ad_show", "广告展示: ");
                JkLogUtils.d("请求Stt开屏广告 onAdExposure: ");
                if (listener != null) {
                    // The callback model always names the source "stt" and carries the app id and
                    // code id of the ad source that served this request.
                    XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                    listener.onAdShow(model);
                }
            }

            @Override
            public void onAdSkip() {
                // A skip is forwarded without an event report; onAdDismissed may still follow and
                // call onAdClose.
                JkLogUtils.d("请求Stt开屏广告 onAdSkip: ");
                if (listener != null) {
                    listener.onAdSkip();
                }
            }

            @Override
            public void onAdClicked() {
                JkLogUtils.d("请求Stt开屏广告 onAdClicked: ");
                // 报告事件-广告点击
                reportEvent("sdk_splash", adBean, 0, "ad_click", "广告点击: ");
                if (listener != null) {
                    XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                    listener.onAdClick(model);
                }

            }

            @Override
            public void onAdShow() {
                JkLogUtils.d("请求Stt开屏广告 onAdShow: ");
            }

            // Closing is forwarded to the listener but, unlike the video formats, no ad_close
            // event is reported for splash.
            @Override
            public void onAdDismissed() {
                JkLogUtils.d("请求Stt开屏广告 onAdDismissed: ");
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            // Load errors go only to the request callback, not to the splash listener. Every
            // XzAdError in this class uses code 60000; the SDK's ErrorInfo is appended as text, so
            // its toString decides the detail shown.
            @Override
            public void onAdError(ErrorInfo errorInfo) {
                JkLogUtils.d("请求Stt开屏广告 onAdError: ");
                XzAdError ex = new XzAdError(60000, "请求失败: [Stt开屏广告>广告请求失败:" + errorInfo + "]");
                // 报告事件-广告请求失败
                reportEvent("sdk_splash", adBean, 0, "ad_request_failed", ex.toString());
                if (callback != null) {
                    callback.requestFailed(ex.toString());
                }
            }

            @Override
            public void onAdLoaded(AdInterface adInterface) {
                JkLogUtils.d("请求Stt开屏广告 onAdLoaded: ");
                // Latency example: a request started at 1000 ms that loads at 1450 ms is reported
                // with 450 as the duration of ad_request_success.
                final long endReqTime = System.currentTimeMillis();
                // 报告事件-广告请求成功, 并且上报耗时
                reportEvent("sdk_splash", adBean, (endReqTime - startReqTime), "ad_request_success", "请求成功: ");
                // 广告加载成功的回调
                if (listener != null) {
                    // The listener hears onAdLoaded before the ad is shown, and before the request
                    // callback learns whether showing succeeded.
                    listener.onAdLoaded();
                }
                // 开始广告展示
                if (mSttSplashAD != null) {
                    // The ad is shown only if the SDK has not recycled it and a container was
                    // given; requestSuccess is sent only after show, and the return skips the
                    // failure report below.
                    if (!mSttSplashAD.isRecycled() && container != null) {
                        mSttSplashAD.show(container);
                        // 回调广告请求成功
                        if (callback != null) {
                            callback.requestSuccess();
                        }
                        return;
                    }
                    // Reached when the ad was recycled or the container is null; both cases are
                    // reported as ad_request_failed even though the SDK itself loaded the ad.
                    JkLogUtils.d("请求Stt开屏广告 失败: Stt开屏广告已经释放");
                    XzAdError ex = new XzAdError(60000, "请求失败: [Stt开屏广告>开屏广告已经释放?:" + "container=" + container + "]");
                    // 报告事件-广告请求失败
                    reportEvent("sdk_splash", adBean, 0, "ad_request_failed", ex.toString());
                    if (callback != null) {
                        callback.requestFailed(ex.toString());
                    }
                } else {
                    // The field is read when the callback runs, not when it was created, so this
                    // branch covers the field being null by then.
                    JkLogUtils.d("请求Stt开屏广告 失败: Stt开屏广告mSttSplashAd==null");
                    XzAdError ex = new XzAdError(60000, "请求失败: [Stt开屏广告>开屏广告数据为空SttSplashAd==null]");
                    // 报告事件-广告请求失败
                    reportEvent("sdk_splash", adBean, 0, "ad_request_failed", ex.toString());
                    if (callback != null) {
                        callback.requestFailed(ex.toString());
                    }
                }
            }
        });
        // The SDK's default download confirmation is set before load; load starts the request, and
        // all results arrive through the listener above.
        mSttSplashAD.setDownloadConfirmListener(AppDownloadConfirmListener.DEFAULT);
        mSttSplashAD.load(activity);
    }

    /**
     * Loads a reward video and shows it as soon as it has loaded, reporting each stage under
     * sdk_rewarded_video.
     */
    @Override
    public void loadRewardVideoAd(Activity activity, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzRewardVideoAdListener listener, IXzAdRequestCallback callback) {
        final long startReqTime = System.currentTimeMillis();
        // A previous reward ad that is still live is recycled before its reference is replaced, so
        // only one direct reward ad is held at a time.
        if (mSttRewardVideoAD != null && !mSttRewardVideoAD.isRecycled()) {
            mSttRewardVideoAD.recycle();
            mSttRewardVideoAD = null;
        }
        // 报告事件-开始请求
        reportEvent("sdk_rewarded_video", adBean, 0, "ad_request_start", "请求开始: ");
        // The boolean argument is passed as true here; the preload path passes false to the same
        // constructor.
        mSttRewardVideoAD = new RewardVideoAd(adBean.getCodeId() + "", true, new RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                JkLogUtils.d("请求Stt激励视频广告 onAdShow: ");
            }

            @Override
            public void onAdVideoCached() {
                // Cache completion is forwarded to the listener without an event report.
                JkLogUtils.d("请求Stt激励视频广告 onAdVideoCached: ");
                if (listener != null) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void onAdClicked() {
                JkLogUtils.d("请求Stt激励视频广告 onAdClicked: ");
                // 报告事件-广告点击
                reportEvent("sdk_rewarded_video", adBean, 0, "ad_click", "广告点击: ");
                if (listener != null) {
                    XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                    listener.onAdClick(model);
                }
            }

            // Dismissal both reports ad_close and tells the listener, in that order.
            @Override
            public void onAdDismissed() {
                JkLogUtils.d("请求Stt激励视频广告 onAdDismissed: ");
                // 报告事件-广告关闭
                reportEvent("sdk_rewarded_video", adBean, 0, "ad_close", "广告关闭: ");
                // 广告关闭
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            // Exposure reports ad_show and passes a callback model that identifies the ad source
            // to the listener.
            @Override
            public void onAdExposure() {
                JkLogUtils.d("请求Stt激励视频广告 onAdExposure: ");
                // 报告事件-广告展示
                reportEvent("sdk_rewarded_video", adBean, 0, "ad_show", "广告展示: ");
                if (listener != null) {
                    XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                    listener.onAdShow(model);
                }
            }

            @Override
            public void onAdLoaded(AdInterface adInterface) {
                JkLogUtils.d("请求Stt激励视频广告 onAdLoaded: ");
                final long endReqTime = System.currentTimeMillis();
                // 报告事件-广告请求成功, 并且上报耗时
                reportEvent("sdk_rewarded_video", adBean, (endReqTime - startReqTime), "ad_request_success", "请求成功: ");
                if (listener != null) {
                    // The listener hears onAdLoaded before the show attempt; requestSuccess is
                    // sent only if show is actually called.
                    listener.onAdLoaded();
                }
                // This reads the shared field when the callback runs, so it is whichever reward ad
                // this singleton most recently created.
                if (mSttRewardVideoAD != null) {
                    if (!mSttRewardVideoAD.isRecycled()) {
                        mSttRewardVideoAD.show(activity);
                        // 回调广告请求成功
                        if (callback != null) {
                            callback.requestSuccess();
                        }
                    } else {
                        // A recycled ad is reported as ad_error rather than ad_request_failed,
                        // since the request itself succeeded.
                        JkLogUtils.d("请求Stt激励视频广告 失败:Stt激励视频已经释放");
                        XzAdError ex = new XzAdError(60000, "广告错误: [Stt激励视频广告>Stt激励视频已经释放]");
                        // 报告事件-广告错误
                        reportEvent("sdk_rewarded_video", adBean, 0, "ad_error", ex.toString());
                        if (callback != null) {
                            callback.requestFailed(ex.toString());
                        }
                    }
                } else {
                    // Same ad_error report as the recycled case, used when the field holds no ad
                    // at this point.
                    JkLogUtils.d("请求Stt激励视频广告 失败: Stt激励视频mSttRewardVideoAD==null");
                    XzAdError ex = new XzAdError(60000, "广告错误: [Stt激励视频广告>SttRewardVideoAD==null]");
                    // 报告事件-广告错误
                    reportEvent("sdk_rewarded_video", adBean, 0, "ad_error", ex.toString());
                    if (callback != null) {
                        callback.requestFailed(ex.toString());
                    }
                }
            }

            // SDK errors are reported as ad_request_failed and reach the request callback only;
            // the reward listener is not called.
            @Override
            public void onAdError(ErrorInfo errorInfo) {
                JkLogUtils.d("请求Stt激励视频广告 onAdError: " + errorInfo);
                XzAdError ex = new XzAdError(60000, "请求失败: [Stt激励视频广告>广告错误" + errorInfo + "]");
                // 报告事件-广告请求失败
                reportEvent("sdk_rewarded_video", adBean, 0, "ad_request_failed", ex.toString());
                if (callback != null) {
                    callback.requestFailed(ex.toString());
                }
            }

            @Override
            public void onAdVideoCompleted() {
                // Completion is reported as ad_video_complete before the listener's
                // onVideoComplete runs.
                JkLogUtils.d("请求Stt激励视频广告 onAdVideoCompleted: ");
                // 观看完
                // 报告事件-广告视频播放完成
                reportEvent("sdk_rewarded_video", adBean, 0, "ad_video_complete", "广告播放完成: ");
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onReward() {
                // The reward grant is reported as ad_video_verify, then the listener's onAdReward
                // runs; this callback is the only path in this method that calls onAdReward.
                JkLogUtils.d("请求Stt激励视频广告 onReward: ");
                // 报告事件-广告奖励
                reportEvent("sdk_rewarded_video", adBean, 0, "ad_video_verify", "广告奖励: ");

                if (listener != null) {
                    listener.onAdReward();
                }
            }
        });
        // Same setup order as the other formats: confirmation listener first, then load with the
        // activity.
        mSttRewardVideoAD.setDownloadConfirmListener(AppDownloadConfirmListener.DEFAULT);
        mSttRewardVideoAD.load(activity);
    }

    /**
     * Loads a full-screen video and shows it on load; it reuses the reward listener type but never
     * calls onAdReward.
     */
    @Override
    public void loadFullScreenVideoAd(Activity activity, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzRewardVideoAdListener listener, IXzAdRequestCallback callback) {
        // Unlike the reward path, any earlier full-screen ad held in the field is neither recycled
        // nor cleared before being replaced.
        final long startReqTime = System.currentTimeMillis();
        // 报告事件-开始请求
        reportEvent("sdk_full_screen_video", adBean, 0, "ad_request_start", "请求开始: ");
        // Muted autoplay is the only video option set for this format.
        VideoConfig config = new VideoConfig.Builder().setAutoPlayMuted(true).build();
        mSTTFullScreenVideoAD = new FullScreenVideoAd(adBean.getCodeId() + "", new FullScreenVideoAdListener() {
            @Override
            public void onAdLoaded(AdInterface adInterface) {
                JkLogUtils.d("请求Stt全屏视频广告 onAdLoaded: ");
                final long endReqTime = System.currentTimeMillis();
                // 报告事件-广告请求成功, 并且上报耗时
                reportEvent("sdk_full_screen_video", adBean, (endReqTime - startReqTime), "ad_request_success", "请求成功: ");
                // 回调广告加载成功
                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (mSTTFullScreenVideoAD != null) {
                    if (!mSTTFullScreenVideoAD.isRecycled()) {
                        // Full-screen show takes no activity argument; the activity given to load
                        // is the only one passed to the SDK.
                        mSTTFullScreenVideoAD.show();
                        // 回调广告请求成功
                        if (callback != null) {
                            callback.requestSuccess();
                        }
                    } else {
                        // Reached when the SDK recycled the ad between load and this callback;
                        // reported as ad_error.
                        JkLogUtils.d("请求Stt全屏视频广告 失败: Stt全屏视频广告已经被释放");
                        XzAdError ex = new XzAdError(60000, "广告错误: [Stt全屏视频广告>全屏视频广告已经被释放]");
                        // 报告事件-广告错误
                        reportEvent("sdk_full_screen_video", adBean, 0, "ad_error", ex.toString());
                        if (callback != null) {
                            callback.requestFailed(ex.toString());
                        }
                    }
                } else {
                    // Reached when the shared field is null when the load callback runs.
                    JkLogUtils.d("请求Stt全屏视频广告 失败: Stt全屏视频广告内容为空");
                    XzAdError ex = new XzAdError(60000, "广告错误: [Stt全屏视频广告>全屏视频广告数据为空mSTTFullScreenVideoAD=null]");
                    // 报告事件-广告错误
                    reportEvent("sdk_full_screen_video", adBean, 0, "ad_error", ex.toString());
                    if (callback != null) {
                        callback.requestFailed(ex.toString());
                    }
                }
            }

            @Override
            public void onAdExposure() {
                // Exposure reports ad_show and informs the listener; onAdShow below only logs.
                JkLogUtils.d("请求Stt全屏视频广告 onAdExposure: ");
                // 报告事件-广告展示
                reportEvent("sdk_full_screen_video", adBean, 0, "ad_show", "广告展示: ");
                if (listener != null) {
                    XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                    listener.onAdShow(model);
                }
            }

            @Override
            public void onAdShow() {
                JkLogUtils.d("请求Stt全屏视频广告 onAdShow: ");
            }

            @Override
            public void onAdVideoCached() {
                JkLogUtils.d("请求Stt全屏视频广告 onAdVideoCached: ");
                if (listener != null) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void onAdVideoCompleted() {
                // Completion is reported and forwarded; no reward step exists for this format.
                JkLogUtils.d("请求Stt全屏视频广告 onAdVideoCompleted: ");
                // 报告事件-广告视频播放完成
                reportEvent("sdk_full_screen_video", adBean, 0, "ad_video_complete", "广告播放完成: ");
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onAdDismissed() {
                // Dismissal reports ad_close before calling onAdClose.
                JkLogUtils.d("请求Stt全屏视频广告 onAdDismissed: ");
                // 报告事件-广告关闭
                reportEvent("sdk_full_screen_video", adBean, 0, "ad_close", "广告关闭: ");
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdError(ErrorInfo errorInfo) {
                // Load failures reach only the request callback, as ad_request_failed.
                JkLogUtils.d("请求Stt全屏视频广告 onAdError: " + errorInfo);
                XzAdError ex = new XzAdError(60000, "请求失败: [Stt全屏视频广告>广告请求失败code=" + errorInfo + "]");
                // 报告事件-广告请求失败
                reportEvent("sdk_full_screen_video", adBean, 0, "ad_request_failed", ex.toString());
                if (callback != null) {
                    callback.requestFailed(ex.toString());
                }
            }

            @Override
            public void onAdClicked() {
                // Clicks are reported as ad_click and forwarded with a source model.
                JkLogUtils.d("请求Stt全屏视频广告 onAdClicked: ");
                // 点击广告
                // 报告事件-广告点击
                reportEvent("sdk_full_screen_video", adBean, 0, "ad_click", "广告点击: ");
                if (listener != null) {
                    XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                    listener.onAdClick(model);
                }
            }
        }, config);
        // Starts the request; results arrive through the listener built above.
        mSTTFullScreenVideoAD.load(activity);
    }


    /**
     * Interstitial requests always go to the half-screen Stt interstitial below.
     */
    @Override
    public void loadInteractionExpressAd(Activity activity, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzInterstitialAdListener listener, IXzAdRequestCallback callback) {
        // Stt SDK 插屏半屏广告
        loadSttSdkExpressHalfInteractionAd(activity, adBean, listener, callback);
    }

    /**
     * Stt SDK的插屏半屏
     */
    private void loadSttSdkExpressHalfInteractionAd(Activity activity, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzInterstitialAdListener listener, IXzAdRequestCallback callback) {
        // The start time feeds the latency reported with ad_request_success.
        final long startReqTime = System.currentTimeMillis();
        // 报告事件-开始请求
        reportEvent("sdk_interstitial", adBean, 0, "ad_request_start", "请求开始: ");
        VideoConfig config = new VideoConfig.Builder().setAutoPlayMuted(true).build();
        // A previous interstitial is only dereferenced, not recycled, before the new one is built.
        if (mSttInteractionHalfAD != null) {
            mSttInteractionHalfAD = null;
        }
        // The interstitial is requested at a fixed size of 300 by 450, in whatever units the SDK's
        // AdSize uses.
        AdSize adSize = new AdSize(300, 450);
        mSttInteractionHalfAD = new InterstitialAd(adBean.getCodeId() + "", new InterstitialAdListener() {
            @Override
            public void onAdLoaded(AdInterface adInterface) {
                JkLogUtils.d("请求Stt插屏广告 onADLoaded: ");
                // Latency reported as endReqTime minus startReqTime, for example 620 ms if the
                // load arrives 620 ms after the request.
                final long endReqTime = System.currentTimeMillis();
                // 报告事件-广告请求成功, 并且上报耗时
                reportEvent("sdk_interstitial", adBean, (endReqTime - startReqTime), "ad_request_success", "请求成功: ");

                // 广告加载成功
                if (listener != null) {
                    // Unlike splash and video, requestSuccess is sent before show, and show is not
                    // gated on isRecycled, only on the field being non-null.
                    listener.onAdLoaded();
                }
                if (callback != null) {
                    callback.requestSuccess();
                }
                if (mSttInteractionHalfAD != null) {
                    // The shared field is read here, so the interstitial shown is the one most
                    // recently created by this singleton.
                    mSttInteractionHalfAD.show();
                }
            }

            @Override
            public void onAdShow() {
                JkLogUtils.d("请求Stt插屏广告 onAdShow: ");
            }

            @Override
            public void onAdExposure() {
                // Exposure reports ad_show and gives the listener a source model.
                JkLogUtils.d("请求Stt插屏广告 onAdExposure: ");
                // 报告事件-广告展示
                reportEvent("sdk_interstitial", adBean, 0, "ad_show", "广告展示: ");

                if (listener != null) {
                    XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                    listener.onAdShow(model);
                }
            }

            @Override
            public void onAdClicked() {
                // Clicks report ad_click and then notify the listener.
                JkLogUtils.d("请求Stt插屏广告 onAdClicked: ");
                // 报告事件-广告点击
                reportEvent("sdk_interstitial", adBean, 0, "ad_click", "广告点击: ");

                if (listener != null) {
                    XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                    listener.onAdClick(model);
                }
            }

            @Override
            public void onAdVideoCached() {
                // Video cache and completion events are forwarded to the listener with no event
                // report.
                JkLogUtils.d("请求Stt插屏广告 onAdVideoCached: ");
                if (listener != null) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void onAdVideoComplete() {
                JkLogUtils.d("请求Stt插屏广告 onAdVideoComplete: ");
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onAdDismissed() {
                // Closing is forwarded without an ad_close report.
                JkLogUtils.d("请求Stt插屏广告 onAdDismissed: ");
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdError(ErrorInfo errorInfo) {
                // Errors reach only the request callback, reported as ad_request_failed.
                JkLogUtils.d("请求Stt插屏广告 onAdError: " + errorInfo);
                XzAdError ex = new XzAdError(60000, "请求失败: [Stt插屏广告>广告请求失败code=" + errorInfo + "]");
                // 报告事件-广告请求失败
                reportEvent("sdk_interstitial", adBean, 0, "ad_request_failed", ex.toString());
                if (callback != null) {
                    callback.requestFailed(ex.toString());
                }
            }
        }, config, adSize);
        mSttInteractionHalfAD.setDownloadConfirmListener(AppDownloadConfirmListener.DEFAULT);
        // Starts the request; the rest of the flow runs in the listener.
        mSttInteractionHalfAD.load(activity);
    }

    /**
     * Banners are not offered for Stt: the request callback fails at once and no SDK call or event
     * report is made.
     */
    @Override
    public void loadBannerAd(Activity activity, AdSourceResponse.DataBean.SourceInfoListBean adBean, ViewGroup container, IXzBannerAdListener listener, IXzAdRequestCallback callback) {
        if (callback != null) {
            callback.requestFailed("Stt广告不支持Banner");
        }
    }

    /**
     * Loads one template feed ad, renders it, and places its view in the given container.
     */
    @Override
    public void loadFeedExpressAd(Activity activity, AdSourceResponse.DataBean.SourceInfoListBean adBean, ViewGroup container, IXzFeedExpressAdListener listener, IXzAdRequestCallback callback) {
        final long startReqTime = System.currentTimeMillis();
        // 报告事件-开始请求
        reportEvent("sdk_feed_draw", adBean, 0, "ad_request_start", "请求开始: ");
        // Width matches the parent and height wraps the content, using the Android layout
        // constants.
        AdSize adSize = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The numeric options on the builder are passed as they stand; besides them, autoplay is
        // muted, the detail page is off and no cover image is requested.
        VideoConfig config = new VideoConfig.Builder().setAutoPlayMuted(true).setEnableDetailPage(false).setNeedCoverImage(false).setVideoPlayPolicy(1).setContainerRender(1).setAutoPlayPolicy(1).build();
        // Requests a single ad (count 1); config follows the listener and the boolean true.
        NativeExpressAd3 nativeExpressAd = new NativeExpressAd3(adBean.getCodeId()+"", 1, adSize, new NativeExpressLoadListener() {
            @Override
            public void onAdLoaded(List<NativeExpressAdData> list) {
                // 广告加载成功回调
                JkLogUtils.d("请求Stt信息流模板广告 onAdLoaded: ");
                final long endReqTime = System.currentTimeMillis();
                // An empty or null list is treated as a failed request even though the SDK called
                // onAdLoaded.
                if (list != null && list.size() > 0) {
                    // 报告事件-广告请求成功, 并且上报耗时
                    reportEvent("sdk_feed_draw", adBean, (endReqTime - startReqTime), "ad_request_success", "请求成功: ");
                    // Only the first ad is used, even if the SDK returned more than one.
                    final NativeExpressAdData sttNativeExpressAdData = list.get(0);

                    // Rendering is started on the loaded data; its view is only available once
                    // onADRenderSuccess fires, and the third argument is passed as null.
                    sttNativeExpressAdData.render(activity, new NativeExpressAdListener() {
                        @Override
                        public void onADExposed() {
                            // 广告展示
                            JkLogUtils.d("请求Stt信息流模板广告 onADExposed: ");
                            // 报告事件-广告展示
                            reportEvent("sdk_feed_draw", adBean, 0, "ad_show", "广告展示: ");
                            // The feed listener hears onAdShow only after rendering has produced
                            // an exposure.
                            if (listener != null) {
                                XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                                listener.onAdShow(model);
                            }
                        }

                        @Override
                        public void onADClicked() {
                            // 广告点击
                            JkLogUtils.d("请求Stt信息流模板广告 onADClicked: ");
                            // 报告事件-广告点击
                            reportEvent("sdk_feed_draw", adBean, 0, "ad_click", "广告点击: ");
                            if (listener != null) {
                                XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                                listener.onAdClick(model);
                            }
                        }

                        @Override
                        public void onADClosed() {
                            // 广告关闭
                            JkLogUtils.d("请求Stt信息流模板广告 onADClosed: ");
                            if (listener != null) {
                                // Closing is forwarded without an event report.
                                listener.onAdClose();
                            }
                        }

                        @Override
                        public void onADRenderSuccess() {
                            JkLogUtils.d("请求Stt信息流模板广告 onADRenderSuccess: ");
                            //模板广告render成功后即可拿到该view
                            View view = sttNativeExpressAdData.getView();
                            if (view != null) {
                                // The container is cleared first so the new ad replaces any view
                                // already in it; the container is used without a null check, so
                                // callers must supply one.
                                container.removeAllViews();
                                container.addView(view);
                                // For feed ads, request success means a view was placed, not just
                                // that the SDK loaded data.
                                if (callback != null) {
                                    callback.requestSuccess();
                                }
                            } else {
                                // A render that succeeds but yields no view is reported as
                                // ad_error and fails the request.
                                JkLogUtils.d("请求Stt信息流模板广告 失败: 请求成功,但是广告View获取失败");
                                XzAdError ex = new XzAdError(60000, "请求失败: [Stt信息流模板广告>请求成功,但是广告View获取失败]");
                                // 报告事件-错误
                                reportEvent("sdk_feed_draw", adBean, 0, "ad_error", ex.toString());
                                if (callback != null) {
                                    callback.requestFailed(ex.toString());
                                }
                            }
                        }

                        @Override
                        public void onADRenderFail() {
                            // Render failure is reported as ad_error, because the request already
                            // succeeded, and fails the request callback.
                            JkLogUtils.d("请求Stt信息流模板广告 onADRenderFail: ");
                            // 模板广告模板渲染失败
                            XzAdError ex = new XzAdError(60000, "请求失败: [Stt信息流模板广告>渲染失败onADRenderFail]");
                            // 报告事件-错误
                            reportEvent("sdk_feed_draw", adBean, 0, "ad_error", ex.toString());
                            if (callback != null) {
                                callback.requestFailed(ex.toString());
                            }
                        }

                        @Override
                        public void onAdError(ErrorInfo errorInfo) {
                            // Errors raised during rendering also go out as ad_error, while errors
                            // from the load itself below go out as ad_request_failed.
                            JkLogUtils.d("请求Stt信息流模板广告 onAdError: " + errorInfo);
                            XzAdError ex = new XzAdError(60000, "广告错误: [Stt信息流模板广告>广告请求失败code=" + errorInfo + "]");
                            // 报告事件-错误
                            reportEvent("sdk_feed_draw", adBean, 0, "ad_error", ex.toString());
                            if (callback != null) {
                                callback.requestFailed(ex.toString());
                            }
                        }
                    }, null);
                } else {
                    JkLogUtils.d("请求Stt信息流模板广告 失败: Stt模板信息流广告请求成功");
                    // Empty result case: reported as ad_request_failed.
                    XzAdError ex = new XzAdError(60000, "广告错误: [Stt信息流模板广告>广告请求成功,但是广告返回为空]");
                    // 报告事件-广告请求失败
                    reportEvent("sdk_feed_draw", adBean, 0, "ad_request_failed", ex.toString());
                    if (callback != null) {
                        callback.requestFailed(ex.toString());
                    }
                }
            }

            @Override
            public void onAdError(ErrorInfo errorInfo) {
                // Load-stage SDK errors are reported as ad_request_failed and fail the request
                // callback.
                JkLogUtils.d("请求Stt信息流模板广告 onAdError: " + errorInfo);
                XzAdError ex = new XzAdError(60000, "广告错误: [Stt信息流模板广告>广告请求失败code=" + errorInfo + "]");
                // 报告事件-广告请求失败
                reportEvent("sdk_feed_draw", adBean, 0, "ad_request_failed", ex.toString());
                if (callback != null) {
                    callback.requestFailed(ex.toString());
                }
            }
        }, true, config);
        // Sets the download confirmation and starts the load with the activity.
        nativeExpressAd.setDownloadConfirmListener(AppDownloadConfirmListener.DEFAULT);
        nativeExpressAd.load(activity);
    }

    /**
     * Loads self-rendered feed ads and hands them to the caller wrapped in the SDK-neutral
     * IXzFeedAd type; nothing is rendered here.
     */
    @Override
    public void loadFeedNativeAd(Context context, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzFeedNativeAdListener<List<IXzFeedAd>> listener, IXzAdRequestCallback callback) {
        final long startReqTime = System.currentTimeMillis();
        // 报告事件-开始请求
        reportEvent("sdk_feed_native", adBean, 0, "ad_request_start", "请求开始: ");
        // Same video config as the template feed path.
        VideoConfig config = new VideoConfig.Builder().setAutoPlayMuted(true).setEnableDetailPage(false).setNeedCoverImage(false).setVideoPlayPolicy(1).setContainerRender(1).setAutoPlayPolicy(1).build();
        // Requests a single ad; the caller gets every ad the SDK returns.
        NativeAd nativeAd = new NativeAd(adBean.getCodeId() + "", 1, new FeedListNativeAdListener() {
            @Override
            public void onAdError(ErrorInfo errorInfo) {
                // Errors reach only the request callback, as ad_request_failed.
                JkLogUtils.d("请求Stt信息流自渲染广告 onAdError: " + errorInfo);
                XzAdError ex = new XzAdError(60000, "请求失败: [Stt信息流自渲染广告>广告请求失败code=" + errorInfo + "]");
                // 报告事件-广告请求失败
                reportEvent("sdk_feed_native", adBean, 0, "ad_request_failed", ex.toString());
                if (callback != null) {
                    callback.requestFailed(ex.toString());
                }
            }

            @Override
            public void onAdLoaded(List<NativeAdData> list) {
                JkLogUtils.d("请求Stt信息流自渲染广告 onAdLoaded: ");
                final long endReqTime = System.currentTimeMillis();
                // A null or empty list is treated as a failed request.
                if (list != null && list.size() > 0) {
                    // 报告事件-广告请求成功, 并且上报耗时
                    reportEvent("sdk_feed_native", adBean, (endReqTime - startReqTime), "ad_request_success", "请求成功: ");
                    List<IXzFeedAd> xzFeedAdList = new ArrayList<>();
                    // Each SDK item is wrapped with the source name "stt" and the ad source, so
                    // one item in gives one wrapper out, in the same order.
                    for (NativeAdData nativeAdData : list) {
                        xzFeedAdList.add(new XzFeedNativeAdImpl("stt", adBean, nativeAdData));
                    }
                    // The listener receives the ads before requestSuccess is sent, so the caller
                    // has the data when success is signalled.
                    if (listener != null) {
                        listener.onAdLoaded(xzFeedAdList);
                    }
                    if (callback != null) {
                        callback.requestSuccess();
                    }
                } else {
                    // Empty result case, reported as ad_request_failed.
                    XzAdError ex = new XzAdError(60000, "请求失败: [Stt插屏广告>广告请求成功,但是广告数据为空]");
                    // 报告事件-广告请求失败
                    reportEvent("sdk_feed_native", adBean, 0, "ad_request_failed", ex.toString());
                    if (callback != null) {
                        callback.requestFailed(ex.toString());
                    }
                }
            }
        }, true, config);
        nativeAd.setDownloadConfirmListener(AppDownloadConfirmListener.DEFAULT);
        // The native feed path loads with a Context, so no Activity is needed.
        nativeAd.load(context);
    }

    //endregion

    //region 预加载广告请求

    @Override
    public void preloadRewardVideoAd(Context context, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzAdRequestCallback callback) {
        // Loads a reward video without showing it; showPreloadRewardVideo later supplies the
        // listener and shows it.
        final long startReqTime = System.currentTimeMillis();
        // 报告事件-开始请求
        reportEvent("sdk_rewarded_video", true, adBean, 0, "ad_request_start", "请求开始: ");

        // The earlier preloaded reward ad is dereferenced, not recycled, before the new one
        // replaces it.
        if (mSttPreloadRewardVideoAD != null) {
            mSttPreloadRewardVideoAD = null;
        }
        // Clearing the field means events raised before the next show call reach no reward
        // listener.
        this.mPreloadRewardVideoCallback = null;
        // Only the request callback is captured. The show-time listener is read from the field, so
        // a listener supplied later can still receive this ad's events.
        mSttPreloadRewardVideoAD = new RewardVideoAd(adBean.getCodeId() + "", false, new RewardVideoAdListener() {
            // The listener of this ad's show, taken from the field when the ad is exposed, so that
            // a newer preload, which clears the field, does not cut off the ad still on screen.
            private IXzRewardVideoAdListener mShowCallback = null;

            @Override
            public void onAdShow() {
                JkLogUtils.d("请求Stt预加载激励视频广告 onAdShow: ");
            }

            @Override
            public void onAdVideoCached() {
                // Cache events go to the current field value, which stays null until a show call
                // sets it.
                JkLogUtils.d("请求Stt预加载激励视频广告 onAdVideoCached: ");
                if (mPreloadRewardVideoCallback != null) {
                    mPreloadRewardVideoCallback.onVideoCached();
                }
            }

            @Override
            public void onAdClicked() {
                // Clicks reach the listener captured at exposure, so before exposure only the
                // event report happens.
                JkLogUtils.d("请求Stt预加载激励视频广告 onAdClicked: ");
                // 报告事件-广告点击
                reportEvent("sdk_rewarded_video", true, adBean, 0, "ad_click", "广告点击: ");
                if (mShowCallback != null) {
                    XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                    mShowCallback.onAdClick(model);
                }
            }

            @Override
            public void onAdDismissed() {
                // ad_close is always reported, even when no show-time listener was captured.
                JkLogUtils.d("请求Stt预加载激励视频广告 onAdDismissed: ");
                // 报告事件-广告关闭
                reportEvent("sdk_rewarded_video", true, adBean, 0, "ad_close", "广告关闭: ");
                if (mShowCallback != null) {
                    mShowCallback.onAdClose();
                }
            }

            @Override
            public void onAdExposure() {
                JkLogUtils.d("请求Stt预加载激励视频广告 onAdExposure: ");
                // 报告事件-广告展示
                reportEvent("sdk_rewarded_video", true, adBean, 0, "ad_show", "广告展示: ");
                // The field is copied here, so later changes to the field do not affect the rest
                // of this ad's events.
                mShowCallback = mPreloadRewardVideoCallback;
                if (mShowCallback != null) {
                    XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                    mShowCallback.onAdShow(model);
                }
            }

            @Override
            public void onAdLoaded(AdInterface adInterface) {
                JkLogUtils.d("请求Stt预加载激励视频广告 onAdLoaded: ");
                // Latency example: requested at 2000 ms and loaded at 2800 ms gives 800 as the
                // reported duration.
                final long endReqTime = System.currentTimeMillis();
                // 报告事件-广告请求成功, 并且上报耗时
                reportEvent("sdk_rewarded_video", true, adBean, (endReqTime - startReqTime), "ad_request_success", "请求成功: ");

                // The request callback hears success first; the field listener is called only if a
                // show call has already set it.
                if (callback != null) {
                    callback.requestSuccess();
                }
                if (mPreloadRewardVideoCallback != null) {
                    mPreloadRewardVideoCallback.onAdLoaded();
                }
            }

            @Override
            public void onAdError(ErrorInfo errorInfo) {
                // Preload errors reach only the request callback; the show-time listener is not
                // told.
                JkLogUtils.d("请求Stt预加载激励视频广告 onAdError: " + errorInfo);
                XzAdError ex = new XzAdError(60000, "请求失败: [Stt激励视频预加载广告>广告请求失败code=" + errorInfo + "]");
                // 报告事件-广告请求失败
                reportEvent("sdk_rewarded_video", true, adBean, 0, "ad_request_failed", ex.toString());
                if (callback != null) {
                    callback.requestFailed(ex.toString());
                }
            }

            @Override
            public void onAdVideoCompleted() {
                // Completion goes to the listener captured at exposure.
                JkLogUtils.d("请求Stt预加载激励视频广告 onAdVideoCompleted: ");
                // 视频播放完成
                // 报告事件-广告视频播放完成
                reportEvent("sdk_rewarded_video", true, adBean, 0, "ad_video_complete", "广告播放完成: ");
                if (mShowCallback != null) {
                    mShowCallback.onVideoComplete();
                }
            }

            @Override
            public void onReward() {
                // The reward grant is reported as ad_video_verify, then the captured listener's
                // onAdReward runs.
                JkLogUtils.d("请求Stt预加载激励视频广告 onReward: ");
                // 报告事件-广告奖励
                reportEvent("sdk_rewarded_video", true, adBean, 0, "ad_video_verify", "广告奖励: ");
                if (mShowCallback != null) {
                    mShowCallback.onAdReward();
                }
            }
        });
        // Preloading loads with a Context; the activity is needed only when showing.
        mSttPreloadRewardVideoAD.setDownloadConfirmListener(AppDownloadConfirmListener.DEFAULT);
        mSttPreloadRewardVideoAD.load(context);
    }

    /**
     * Full-screen preload is not offered for Stt: the request callback fails at once.
     */
    @Override
    public void preloadFullScreenVideoAd(Context context, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzAdRequestCallback callback) {
        // Stt没有预加载全屏视频
        if (callback != null) {
            callback.requestFailed("stt不支持全屏视频预加载");
        }
    }

    /**
     * Interstitial preload is not offered for Stt: the request callback fails at once.
     */
    @Override
    public void preloadInteractionExpressAd(Context context, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzAdRequestCallback callback) {
        if (callback != null) {
            callback.requestFailed("Stt不支持预加载插屏广告");
        }
    }

    /**
     * Always false, because this provider never holds preloaded interstitials.
     */
    @Override
    public boolean checkHasPreloadInteractionAdByLocationCode(String locationCode, AdSourceResponse.DataBean.SourceInfoListBean adBean) {
        return false;
    }

    /**
     * Nothing to remove, matching the check above that never finds a preloaded interstitial.
     */
    @Override
    public void removeHasPreloadInteractionAdByLocationCode(String locationCode, AdSourceResponse.DataBean.SourceInfoListBean adBean) {

    }

    /**
     * Loads one template feed ad and keeps its data for showPreloadFeedExpressAd; nothing is
     * rendered here.
     */
    @Override
    public void preloadFeedExpressAd(Context context, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzAdRequestCallback callback) {
        // Any listener from an earlier show is dropped. Render events go to the listener given to
        // the showPreloadFeedExpressAd call that rendered the ad, so an ad still on screen keeps it.
        if (mPreloadFeedExpressAdListener != null) {
            mPreloadFeedExpressAdListener = null;
        }
        // Start time for the latency reported on success.
        final long startReqTime = System.currentTimeMillis();
        // 报告事件-开始请求
        reportEvent("sdk_feed_draw", true, adBean, 0, "ad_request_start", "请求开始: ");
        // Same size and video options as the direct template feed path.
        AdSize adSize = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        VideoConfig config = new VideoConfig.Builder().setAutoPlayMuted(true).setEnableDetailPage(false).setNeedCoverImage(false).setVideoPlayPolicy(1).setContainerRender(1).setAutoPlayPolicy(1).build();
        // Requests a single ad; the boolean and config follow the listener as in the direct path.
        NativeExpressAd3 nativeExpressAd = new NativeExpressAd3(adBean.getCodeId()+"", 1, adSize, new NativeExpressLoadListener() {
            @Override
            public void onAdLoaded(List<NativeExpressAdData> list) {
                // 广告加载成功回调
                JkLogUtils.d("请求Stt 预加载 信息流模板广告 onAdLoaded: ");
                final long endReqTime = System.currentTimeMillis();
                // A null or empty list fails the preload, and the previously stored ad, if any, is
                // left in place.
                if (list != null && list.size() > 0) {
                    // 报告事件-广告请求成功, 并且上报耗时
                    reportEvent("sdk_feed_draw", true, adBean, (endReqTime - startReqTime), "ad_request_success", "请求成功: ");
                    // Only the first ad is kept, replacing any earlier preloaded feed ad.
                    mSttPreloadFeedExpressAD = list.get(0);
                    if (callback != null) {
                        callback.requestSuccess();
                    }
                } else {
                    // Empty result case, reported as ad_request_failed.
                    XzAdError ex = new XzAdError(60000, "请求失败: [Stt信息流模板预加载广告>广告请求成功,但是广告数据为空]");
                    // 报告事件-广告请求失败
                    reportEvent("sdk_feed_draw", true, adBean, 0, "ad_request_failed", ex.toString());
                    if (callback != null) {
                        callback.requestFailed(ex.toString());
                    }
                }
            }

            @Override
            public void onAdError(ErrorInfo errorInfo) {
                // Load errors reach only the request callback.
                JkLogUtils.d("请求Stt 预加载 信息流模板广告 onAdError: " + errorInfo);
                XzAdError ex = new XzAdError(60000, "请求失败: [Stt信息流模板预加载广告>广告请求失败code=" + errorInfo + "]");
                // 报告事件-广告请求失败
                reportEvent("sdk_feed_draw", true, adBean, 0, "ad_request_failed", ex.toString());
                if (callback != null) {
                    callback.requestFailed(ex.toString());
                }
            }
        }, true, config);
        nativeExpressAd.setDownloadConfirmListener(AppDownloadConfirmListener.DEFAULT);
        // Loads with a Context; rendering later uses the activity given to the show call.
        nativeExpressAd.load(context);
    }


    //endregion

    //region 预加载广告的展示

    @Override
    public void showPreloadRewardVideo(final Activity activity, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzRewardVideoAdListener callback) {
        // The listener is stored before showing so the preloaded ad's callbacks, which read this
        // field, can reach it from exposure on.
        this.mPreloadRewardVideoCallback = callback;
        if (mSttPreloadRewardVideoAD != null) {
            // The ad is shown only if the SDK has not recycled it; once shown, all events arrive
            // through the listener built in preloadRewardVideoAd.
            if (!mSttPreloadRewardVideoAD.isRecycled()) {
                mSttPreloadRewardVideoAD.show(activity);
            } else {
                // A recycled ad is reported as ad_error and the caller's listener gets onAdError.
                JkLogUtils.d("显示Stt预加载激励视频广告 失败: Stt激励视频已经释放");
                XzAdError ex = new XzAdError(60000, "广告错误: [Stt激励视频预加载广告>激励视频已经释放]");
                // 报告事件-广告错误
                reportEvent("sdk_rewarded_video", true, adBean, 0, "ad_error", ex.toString());
                if (mPreloadRewardVideoCallback != null) {
                    mPreloadRewardVideoCallback.onAdError(ex.toString());
                }
            }
        } else {
            // Reached when no preload has created an ad yet; reported as ad_error.
            JkLogUtils.d("显示Stt预加载激励视频广告 失败: Stt激励视频mSttRewardVideoAD==null");
            XzAdError ex = new XzAdError(60000, "广告错误: [Stt激励视频预加载广告>预加载激励数据为空mSttRewardVideoAD==null]");
            // 报告事件-广告错误
            reportEvent("sdk_rewarded_video", true, adBean, 0, "ad_error", ex.toString());
            if (mPreloadRewardVideoCallback != null) {
                mPreloadRewardVideoCallback.onAdError(ex.toString());
            }
        }
    }

    /**
     * Full-screen preload is not offered, so the listener's onAdError is called at once.
     */
    @Override
    public void showPreloadFullScreenVideo(Activity activity, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzRewardVideoAdListener callback) {
        if (callback != null) {
            callback.onAdError("stt不支持全屏视频预加载");
        }
    }

    /**
     * Interstitial preload is not offered, so the listener's onAdError is called at once.
     */
    @Override
    public void showPreloadInteractionAd(final Activity activity, String locationCode, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzInterstitialAdListener callback) {
        if (callback != null) {
            callback.onAdError("Stt不支持预加载插屏广告");
        }
    }

    /**
     * Renders the preloaded template feed ad and sends its view to the listener once rendering
     * succeeds.
     */
    @Override
    public void showPreloadFeedExpressAd(final Activity activity, AdSourceResponse.DataBean.SourceInfoListBean adBean, IXzPreloadFeedExpressAdListener listener) {
        // Stored in the field as well; the render callbacks below use the listener parameter
        // directly.
        this.mPreloadFeedExpressAdListener = listener;
        // The preloaded data stays in the field after rendering, so a second call renders the same
        // data again until a later preload replaces it.
        if (mSttPreloadFeedExpressAD != null) {
            // Rendering runs on the given activity; nothing is shown until onADRenderSuccess
            // delivers the view.
            mSttPreloadFeedExpressAD.render(activity, new NativeExpressAdListener() {
                @Override
                public void onADExposed() {
                    // 广告展示
                    JkLogUtils.d("请求Stt 预加载 信息流模板广告 onADExposed: ");
                    // 报告事件-广告展示
                    reportEvent("sdk_feed_draw", true, adBean, 0, "ad_show", "广告展示: ");
                    // Exposure reports ad_show and passes a source model to the listener.
                    if (listener != null) {
                        XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                        listener.onAdShow(model);
                    }
                }

                @Override
                public void onADClicked() {
                    // 广告点击
                    JkLogUtils.d("请求Stt 预加载 信息流模板广告 onADClicked: ");
                    // 报告事件-广告点击
                    reportEvent("sdk_feed_draw", true, adBean, 0, "ad_click", "广告点击: ");
                    // Clicks report ad_click and notify the listener.
                    if (listener != null) {
                        XzAdCallbackModel model = new XzAdCallbackModel("stt", adBean.getAppId(), adBean.getCodeId());
                        listener.onAdClick(model);
                    }
                }

                @Override
                public void onADClosed() {
                    // 广告关闭
                    JkLogUtils.d("请求Stt 预加载 信息流模板广告 onADClosed: ");
                    // Closing is forwarded without an event report.
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }

                @Override
                public void onADRenderSuccess() {
                    JkLogUtils.d("请求Stt 预加载 信息流模板广告 onADRenderSuccess: ");
                    // 广告渲染成功
                    if (listener != null) {
                        // The view is read after render success and passed on without a null
                        // check; placing it in a layout is left to the listener.
                        listener.onAdLoaded(mSttPreloadFeedExpressAD.getView());
                    }

                }

                @Override
                public void onADRenderFail() {
                    // Render failure is reported as ad_error and sent to the listener's onAdError.
                    JkLogUtils.d("请求Stt 预加载 信息流模板广告 onADRenderFail: ");
                    // 模板广告渲染失败
                    XzAdError ex = new XzAdError(60000, "广告错误: [Stt信息流模板预加载广告>广告渲染失败onADRenderFail]");
                    // 报告事件-错误
                    reportEvent("sdk_feed_draw", true, adBean, 0, "ad_error", ex.toString());
                    if (listener != null) {
                        listener.onAdError(ex.toString());
                    }
                }

                @Override
                public void onAdError(ErrorInfo errorInfo) {
                    // Errors during rendering are also reported as ad_error and passed to the
                    // listener.
                    JkLogUtils.d("请求Stt 预加载 信息流模板广告 onAdError: " + errorInfo);
                    XzAdError ex = new XzAdError(60000, "广告错误: [Stt信息流模板预加载广告>" + errorInfo + "]");
                    // 报告事件-错误
                    reportEvent("sdk_feed_draw", true, adBean, 0, "ad_error", ex.toString());
                    if (listener != null) {
                        listener.onAdError(ex.toString());
                    }
                }
            });
        } else {
            // Reached when no preload has stored an ad; reported as ad_error and sent to the
            // listener just stored in the field.
            XzAdError ex = new XzAdError(60000, "广告错误: [Stt信息流模板预加载广告>预加载的广告对象为空]");
            // 报告事件-错误
            reportEvent("sdk_feed_draw", true, adBean, 0, "ad_error", ex.toString());
            if (mPreloadFeedExpressAdListener != null) {
                mPreloadFeedExpressAdListener.onAdError(ex.toString());
            }
        }
    }

    //endregion

}
