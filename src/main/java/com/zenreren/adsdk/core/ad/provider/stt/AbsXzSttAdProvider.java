/*
 * Declares, for the Stt platform, one load method per ad format plus preload, check, remove and
 * show-preloaded methods, each taking the source entry (SourceInfoListBean) it is to use. Loaded
 * ads sit in the protected fields, with preloaded ones kept apart from directly loaded ones, and
 * release recycles those for an ad-type code. reportEvent sends timing and event reports for a
 * source through the XzAdReportAdEventHelper singleton. Results go back through the
 * IXzAdRequestCallback passed to each load or preload, and display events through the format's
 * listener.
 */
package com.zenreren.adsdk.core.ad.provider.stt;

import android.app.Activity;
import android.content.Context;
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
import com.zenreren.adsdk.net.response.AdSourceResponse.DataBean.SourceInfoListBean;
import com.zenreren.adsdk.utils.XzAdReportAdEventHelper;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.feedlist.NativeExpressAdData;
import com.zenreren.sdk.api.interstitial.InterstitialAd;
import com.zenreren.sdk.api.splash.SplashAd;
import com.zenreren.sdk.api.video.FullScreenVideoAd;
import com.zenreren.sdk.api.video.RewardVideoAd;

import java.util.List;

/**
 * Stt 广告源: the ads it holds, its event reports and its release.
 */
public abstract class AbsXzSttAdProvider {

    protected SplashAd mSttSplashAD = null;
    protected RewardVideoAd mSttRewardVideoAD = null;
    protected FullScreenVideoAd mSTTFullScreenVideoAD = null;
    protected InterstitialAd mSttInteractionHalfAD = null;
    /**
     * mSttPreloadRewardVideoAD is kept apart from mSttRewardVideoAD, so a preloaded video and a
     * directly loaded one can both be held at once.
     */
    protected RewardVideoAd mSttPreloadRewardVideoAD = null;
    protected NativeExpressAdData mSttPreloadFeedExpressAD = null;

    /**
     * 预加载广告展示时的监听
     */
    protected IXzRewardVideoAdListener mPreloadRewardVideoCallback = null;
    /**
     * Kept for the preloaded feed template ad's display events, like the reward video callback
     * above.
     */
    protected IXzPreloadFeedExpressAdListener mPreloadFeedExpressAdListener = null;

    /**
     * Splash, banner and feed template loads also take a container ViewGroup; native feed loads
     * and preloads take a Context instead of an Activity.
     */
    public abstract void loadSplashAd(Activity activity, SourceInfoListBean adBean, ViewGroup container, IXzSplashAdListener listener, IXzAdRequestCallback callback);

    public abstract void loadRewardVideoAd(Activity activity, SourceInfoListBean adBean, IXzRewardVideoAdListener listener, IXzAdRequestCallback callback);

    public abstract void loadFullScreenVideoAd(Activity activity, SourceInfoListBean adBean, IXzRewardVideoAdListener listener, IXzAdRequestCallback callback);

    public abstract void loadInteractionExpressAd(Activity activity, SourceInfoListBean adBean, IXzInterstitialAdListener listener, IXzAdRequestCallback callback);

    public abstract void loadBannerAd(Activity activity, SourceInfoListBean adBean, ViewGroup container, IXzBannerAdListener listener, IXzAdRequestCallback callback);

    public abstract void loadFeedExpressAd(Activity activity, SourceInfoListBean adBean, ViewGroup container, IXzFeedExpressAdListener listener, IXzAdRequestCallback callback);

    public abstract void loadFeedNativeAd(Context context, SourceInfoListBean adBean, IXzFeedNativeAdListener<List<IXzFeedAd>> listener, IXzAdRequestCallback callback);

    /**
     * Preload methods take only a Context and the request callback; the display listener is given
     * later to the matching show method.
     */
    public abstract void preloadRewardVideoAd(Context context, SourceInfoListBean adBean, IXzAdRequestCallback callback);

    public abstract void preloadFullScreenVideoAd(Context context, SourceInfoListBean adBean, IXzAdRequestCallback callback);

    public abstract void preloadInteractionExpressAd(Context context, SourceInfoListBean adBean, IXzAdRequestCallback callback);

    /**
     * Preloaded interstitials are looked up by ad location code as well as source, so check,
     * remove and show all take the code.
     */
    public abstract boolean checkHasPreloadInteractionAdByLocationCode(String locationCode, SourceInfoListBean adBean);

    public abstract void removeHasPreloadInteractionAdByLocationCode(String locationCode, SourceInfoListBean adBean);

    public abstract void preloadFeedExpressAd(Context context, SourceInfoListBean adBean, IXzAdRequestCallback callback);

    public abstract void showPreloadRewardVideo(Activity activity, SourceInfoListBean adBean, IXzRewardVideoAdListener callback);

    public abstract void showPreloadFullScreenVideo(Activity activity, SourceInfoListBean adBean, IXzRewardVideoAdListener callback);

    public abstract void showPreloadInteractionAd(Activity activity, String locationCode, SourceInfoListBean adBean, IXzInterstitialAdListener callback);

    public abstract void showPreloadFeedExpressAd(Activity activity, SourceInfoListBean adBean, IXzPreloadFeedExpressAdListener listener);

    /**
     * 上报事件 (not a preload)
     */
    protected void reportEvent(String adType, SourceInfoListBean adBean, long costMillis, String event, String msg) {
        reportEvent(adType, false, adBean, costMillis, event, msg);
    }

    /**
     * 上报事件
     */
    protected void reportEvent(String adType, boolean isPreload, SourceInfoListBean adBean, long costMillis, String event, String msg) {
        // Delegates to the singleton, which builds the body on this thread and posts it in the
        // background.
        XzAdReportAdEventHelper.get().startReportEvent(adType, isPreload, adBean, costMillis, event, msg);
    }

    /**
     * 释放广告: 30 插屏, 60 激励视频 (direct and preloaded), 70 全屏视频.
     */
    public void release(int adType) {
        // Any other code, e.g. 40, hits default and recycles nothing; fields are not cleared, so a
        // second release of 60 recycles the same objects again.
        switch (adType) {
            case 30:
                recycle(mSttInteractionHalfAD);
                break;
            case 60:
                recycle(mSttRewardVideoAD);
                recycle(mSttPreloadRewardVideoAD);
                break;
            case 70:
                recycle(mSTTFullScreenVideoAD);
                break;
            default:
                break;
        }
    }

    /**
     * Null-guarded, so a code whose ad was never loaded is a no-op.
     */
    private static void recycle(AdInterface ad) {
        if (ad != null) {
            ad.recycle();
        }
    }
}
