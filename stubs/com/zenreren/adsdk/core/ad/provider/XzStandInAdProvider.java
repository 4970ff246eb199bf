// Stand-in shared by the pangle, baidu, tencent and kuaishou providers, whose SDKs cannot be had here:
// a plain ad network, not those platforms.
package com.zenreren.adsdk.core.ad.provider;

import android.app.Activity;
import android.content.Context;

import com.zenreren.adsdk.callback.IXzAdRequestCallback;
import com.zenreren.adsdk.callback.IXzInterstitialAdListener;
import com.zenreren.adsdk.callback.IXzRewardVideoAdListener;
import com.zenreren.adsdk.model.XzAdCallbackModel;
import com.zenreren.adsdk.net.response.AdSourceResponse.DataBean.SourceInfoListBean;
import com.zenreren.adsdk.utils.XzAdError;
import com.zenreren.sdk.api.BaseAd;

import java.util.HashMap;
import java.util.Map;

/**
 * A source fills unless its code id is blank or "null". A load shows at once; a preload keeps the
 * source (interstitials by location code) until it is removed or released, and a show of what is
 * kept shows it and closes it.
 */
public abstract class XzStandInAdProvider {

    private final String platform;
    private SourceInfoListBean mPreloadRewardVideoAd = null;
    private SourceInfoListBean mPreloadFullScreenVideoAd = null;
    private final Map<String, SourceInfoListBean> mPreloadInteractionAds = new HashMap<>();

    protected XzStandInAdProvider(String platform) {
        this.platform = platform;
    }

    public void loadRewardVideoAd(Activity activity, SourceInfoListBean adBean, IXzRewardVideoAdListener listener, IXzAdRequestCallback callback) {
        if (fills(adBean, callback)) {
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdShow(model(adBean));
            }
            callback.requestSuccess();
        }
    }

    public void loadFullScreenVideoAd(Activity activity, SourceInfoListBean adBean, IXzRewardVideoAdListener listener, IXzAdRequestCallback callback) {
        loadRewardVideoAd(activity, adBean, listener, callback);
    }

    public void loadInteractionExpressAd(Activity activity, SourceInfoListBean adBean, IXzInterstitialAdListener listener, IXzAdRequestCallback callback) {
        if (fills(adBean, callback)) {
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdShow(model(adBean));
            }
            callback.requestSuccess();
        }
    }

    public void preloadRewardVideoAd(Context context, SourceInfoListBean adBean, IXzAdRequestCallback callback) {
        if (fills(adBean, callback)) {
            mPreloadRewardVideoAd = adBean;
            callback.requestSuccess();
        }
    }

    public void preloadFullScreenVideoAd(Context context, SourceInfoListBean adBean, IXzAdRequestCallback callback) {
        if (fills(adBean, callback)) {
            mPreloadFullScreenVideoAd = adBean;
            callback.requestSuccess();
        }
    }

    public void preloadInteractionExpressAd(Context context, SourceInfoListBean adBean, IXzAdRequestCallback callback) {
        if (fills(adBean, callback)) {
            mPreloadInteractionAds.put(adBean.getAdLocationCode(), adBean);
            callback.requestSuccess();
        }
    }

    public void showPreloadRewardVideo(Activity activity, SourceInfoListBean adBean, IXzRewardVideoAdListener listener) {
        showPreloadVideo(mPreloadRewardVideoAd, true, listener);
    }

    public void showPreloadFullScreenVideo(Activity activity, SourceInfoListBean adBean, IXzRewardVideoAdListener listener) {
        showPreloadVideo(mPreloadFullScreenVideoAd, false, listener);
    }

    public void showPreloadInteractionAd(Activity activity, String locationCode, SourceInfoListBean adBean, IXzInterstitialAdListener listener) {
        SourceInfoListBean kept = mPreloadInteractionAds.get(locationCode);
        if (listener == null) {
            return;
        }
        if (kept != null) {
            listener.onAdShow(model(kept));
            listener.onAdClose();
        } else {
            listener.onAdError(notPreloaded());
        }
    }

    public boolean checkHasPreloadInteractionAdByLocationCode(String locationCode, SourceInfoListBean adBean) {
        return mPreloadInteractionAds.containsKey(locationCode);
    }

    public void removeHasPreloadInteractionAdByLocationCode(String locationCode, SourceInfoListBean adBean) {
        mPreloadInteractionAds.remove(locationCode);
    }

    /**
     * 释放广告: 30 插屏, 60 激励视频, 70 全屏视频.
     */
    public void release(int adType) {
        if (adType == 30) {
            mPreloadInteractionAds.clear();
        } else if (adType == 60) {
            mPreloadRewardVideoAd = null;
        } else if (adType == 70) {
            mPreloadFullScreenVideoAd = null;
        }
    }

    private void showPreloadVideo(SourceInfoListBean kept, boolean reward, IXzRewardVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        if (kept != null) {
            listener.onAdShow(model(kept));
            if (reward) {
                listener.onAdReward();
            }
            listener.onAdClose();
        } else {
            listener.onAdError(notPreloaded());
        }
    }

    private boolean fills(SourceInfoListBean adBean, IXzAdRequestCallback callback) {
        if (!BaseAd.fills(adBean.getCodeId())) {
            callback.requestFailed(new XzAdError(BaseAd.ERROR_NO_FILL, platform + " 没有填充: codeId=" + adBean.getCodeId()).toString());
            return false;
        }
        return true;
    }

    private String notPreloaded() {
        return new XzAdError(40002, platform + " 没有预加载的广告").toString();
    }

    private XzAdCallbackModel model(SourceInfoListBean adBean) {
        return new XzAdCallbackModel(platform, adBean.getAppId(), adBean.getCodeId());
    }
}
