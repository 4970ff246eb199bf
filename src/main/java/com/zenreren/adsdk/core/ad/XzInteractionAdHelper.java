/*
 * Runs interstitial ads through one shared instance that works through an ordered list of ad
 * sources and hands each entry to the provider singleton that matches its platform type string.
 * There are two flows, and they share the inherited mAdConfig and loadAdIndex. Preload keeps a
 * weak Context and records the winning source for each location code in mPreloadInteractionAdMap.
 * Live load keeps a weak Activity and passes the caller's listener to the provider. Each start
 * method resets loadAdIndex to 0 before calling the inherited requestAdInfo. loadSdkAd then
 * dispatches the current entry on the main thread, and a failed provider request goes to
 * reloadSdkAd.
 */
package com.zenreren.adsdk.core.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenreren.adsdk.callback.IXzInterstitialAdListener;
import com.zenreren.adsdk.callback.IXzPreloadInteractionAdResultListener;
import com.zenreren.adsdk.callback.impl.XzAdRequestCallback;
import com.zenreren.adsdk.core.XzAdSdkManager;
import com.zenreren.adsdk.core.ad.provider.baidu.XzBdAdProvider;
import com.zenreren.adsdk.core.ad.provider.csj.XzCsjAdProvider;
import com.zenreren.adsdk.core.ad.provider.gdt.XzGdtAdProvider;
import com.zenreren.adsdk.core.ad.provider.ks.XzKsAdProvider;
import com.zenreren.adsdk.core.ad.provider.stt.XzSttAdProvider;
import com.zenreren.adsdk.model.XzInteractionAdSettingModel;
import com.zenreren.adsdk.model.preload.PreloadSuccessInteractionAdModel;
import com.zenreren.adsdk.net.response.AdSourceResponse.DataBean.SourceInfoListBean;
import com.zenreren.adsdk.utils.JkLogUtils;
import com.zenreren.adsdk.utils.XzAdError;
import com.zenreren.adsdk.utils.XzAdReportAdEventHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 插屏广告加载器
 */
public final class XzInteractionAdHelper extends XzAbsAdHelper {
    
    //广告监听
    public IXzInterstitialAdListener mAdListener = null;
    //上下文
    public WeakReference<Context> mContext = null;
    //预加载 监听
    public IXzPreloadInteractionAdResultListener mPreloadAdListener;
    //插屏广告缓存的数据
    public Map<String, PreloadSuccessInteractionAdModel> mPreloadInteractionAdMap = new HashMap<>();
    
    
    /**
     * Returns the single shared instance. Every caller sees the same listener fields, map and load
     * index. Starting a new preload or load therefore replaces the listeners and resets the index
     * of any chain that is still running.
     */
    public static XzInteractionAdHelper get() {
        
        return XzInteractionAdHelperHolder.HOLDER;
    }
    
    /**
     * Private, so the only instance is the one XzInteractionAdHelperHolder builds. Callers must go
     * through get().
     */
    private XzInteractionAdHelper() {
        super();
    }
    
    
    /**
     * 插屏预加载
     *
     * @param context  上下文
     * @param settings 广告参数
     * @param listener 回调
     */
    public void startPreloadInteractionAd(final Context context,
                                          XzInteractionAdSettingModel settings,
                                          final IXzPreloadInteractionAdResultListener listener) {
        // Only a weak reference is kept, so the long-lived singleton does not keep the caller's
        // Context alive. If the Context is collected before a source is dispatched, the preload
        // methods fail with a Context=null error instead of making a request.
        mContext = new WeakReference<>(context);
        // Restarts at the first source entry. loadSdkAd reads
        // mAdConfig.getAdLists().get(loadAdIndex), so an index left over from an earlier chain
        // would skip sources or report an empty list at once.
        loadAdIndex = 0;
        // Kept in a field as well as captured, because the per-provider success and failure
        // callbacks and the exhaustion branch of loadSdkAd read mPreloadAdListener later. They use
        // whatever value it holds at that time.
        mPreloadAdListener = listener;
        //联盟sdk是否已初始化
        if (XzAdSdkManager.get().hasInitUnionSdk()) {
            // The true argument selects the preload form of the inherited requestAdInfo. Only the
            // failure callback is overridden here: a failed source-list request is reported as
            // ad_request_failed_acs with the preload flag set, and then forwarded as
            // preloadFailed.
            requestAdInfo("INTERSTITIAL", true, settings, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String message) {
                    XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, null, 0L, "ad_request_failed_acs", message);
                    if (listener != null) {
                        listener.preloadFailed(message);
                    }
                }
            });
        } else {
            if (listener != null) {
                // No request is made until the union SDK reports itself initialized. The report
                // and the callback both sit inside the listener null check, so with a null
                // listener this branch does nothing at all.
                XzAdError xzAdError = new XzAdError(10000, "联盟sdk没有初始化");
                XzAdReportAdEventHelper.get().startReportEvent("INTERSTITIAL", true, null, 0L, "union_sdk_init_error", xzAdError.toString());
                listener.preloadFailed(xzAdError.toString());
            }
            
        }
        
    }
    
    /**
     * 开始网络请求广告数据
     *
     * @param activity 上下文
     * @param settings 广告参数
     * @param listener 回调
     */
    public void startLoadInteractionAd(final Activity activity,
                                       XzInteractionAdSettingModel settings,
                                       final IXzInterstitialAdListener listener) {
        // Live loads need an Activity because the provider receives it to show the ad in. It is
        // held weakly and checked with isFinishing before each provider call.
        mActivity = new WeakReference<>(activity);
        // The provider receives this listener directly through loadInteractionExpressAd. This
        // class itself calls onAdError only in four cases: a failed source request, an SDK that is
        // not initialized, a missing Activity, and an exhausted source list.
        mAdListener = listener;
        loadAdIndex = 0;
        if (XzAdSdkManager.get().hasInitUnionSdk()) {
            // The live-load form of requestAdInfo, with no preload flag. Its failure is reported
            // with the flag false and reaches the caller as onAdError rather than preloadFailed.
            requestAdInfo("INTERSTITIAL", settings, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String message) {
                    XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", false, null, 0L, "ad_request_failed_acs", message);
                    if (listener != null) {
                        listener.onAdError(message);
                    }
                }
            });
        } else {
            if (listener != null) {
                XzAdError xzAdError = new XzAdError(10000, "联盟sdk没有初始化");
                XzAdReportAdEventHelper.get().startReportEvent("INTERSTITIAL", false, null, 0L, "union_sdk_init_error", xzAdError.toString());
                listener.onAdError(xzAdError.toString());
            }
        }
        
        
    }
    
    /**
     * 是否已经预加载过了插屏广告
     *
     * @param adLocationCode
     * @return
     */
    public boolean startHasCheckPreloadInteractionAd(String adLocationCode) {
        // A null map is replaced with an empty one, and this counts as nothing cached for any
        // location code.
        if (mPreloadInteractionAdMap == null) {
            mPreloadInteractionAdMap = new HashMap<>();
            return false;
        } else {
            // The map only records which provider succeeded for a location code and which adBean
            // it used. The boolean returned is that provider's own
            // checkHasPreloadInteractionAdByLocationCode answer for the same code and bean.
            PreloadSuccessInteractionAdModel preloadSuccessInteractionAdModel = mPreloadInteractionAdMap.get(adLocationCode);
            if (preloadSuccessInteractionAdModel != null) {
                String preloadSuccessAdType = preloadSuccessInteractionAdModel.getPreloadSuccessAdType();
                SourceInfoListBean adBean = preloadSuccessInteractionAdModel.getAdBean();
                // The case labels match the type strings written by the five preload success
                // callbacks. A type that none of them writes falls through to default and yields
                // false.
                switch (preloadSuccessAdType) {
                    case "pangle":
                        return checkCsjHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
                    case "baidu":
                        return checkBdHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
                    case "tencent":
                        return checkGdtHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
                    case "stt":
                        return checkSttHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
                    case "kuaishou":
                        return checkKsHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
                    default:
                        break;
                }
            }
            // Reached when no entry exists for this code or the stored type is not one of the five
            // labels.
            return false;
        }
    }
    
    /**
     * 移除缓存信息
     *
     * @param adLocationCode
     */
    public void removeHasPreloadInteractionAdByLocationCode(String adLocationCode) {
        // With no map there is nothing to route. An empty map is set so later calls find one.
        if (mPreloadInteractionAdMap == null) {
            mPreloadInteractionAdMap = new HashMap<>();
        } else {
            // Only the provider's cache is cleared through its remove call. The entry in
            // mPreloadInteractionAdMap stays, so later check and show calls for this code still
            // route to the same provider.
            PreloadSuccessInteractionAdModel preloadSuccessInteractionAdModel = mPreloadInteractionAdMap.get(adLocationCode);
            if (preloadSuccessInteractionAdModel != null) {
                String preloadSuccessAdType = preloadSuccessInteractionAdModel.getPreloadSuccessAdType();
                SourceInfoListBean adBean = preloadSuccessInteractionAdModel.getAdBean();
                // Uses the same type-to-provider mapping as the check method. An unknown type is
                // ignored without any callback.
                switch (preloadSuccessAdType) {
                    case "pangle":
                        removeCsjHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
                        break;
                    case "baidu":
                        removeBdHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
                        break;
                    case "tencent":
                        removeGdtHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
                        break;
                    case "stt":
                        removeSttHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
                        break;
                    case "kuaishou":
                        removeKsHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
                        break;
                    default:
                        break;
                }
            }
            
        }
    }
    
    /**
     * 开始展示已经预加载过了插屏广告
     *
     * @param adLocationCode
     */
    public void startShowPreloadInteractionAd(final Activity activity, String adLocationCode, IXzInterstitialAdListener listener) {
        // Showing also requires an initialized union SDK. The failure report here carries the
        // preload flag true, because this path serves ads cached by the preload flow.
        if (XzAdSdkManager.get().hasInitUnionSdk()) {
            // A null map means no preload success has been recorded since it was last created. The
            // map is recreated and the caller receives an error instead of silence.
            if (mPreloadInteractionAdMap == null) {
                mPreloadInteractionAdMap = new HashMap<>();
                if (listener != null) {
                    listener.onAdError("未找到预加载的广告数据");
                }
            } else {
                // The entry supplies the provider type and the adBean stored when the preload
                // succeeded. The provider uses these together with the location code to find its
                // cached ad.
                PreloadSuccessInteractionAdModel preloadSuccessInteractionAdModel = mPreloadInteractionAdMap.get(adLocationCode);
                if (preloadSuccessInteractionAdModel != null) {
                    String preloadSuccessAdType = preloadSuccessInteractionAdModel.getPreloadSuccessAdType();
                    SourceInfoListBean adBean = preloadSuccessInteractionAdModel.getAdBean();
                    // Unlike the check and remove methods, an unrecognised type here is passed to
                    // the listener as an error that includes the type string.
                    switch (preloadSuccessAdType) {
                        case "pangle":
                            showPreloadCsjSdkInteraction(activity, adLocationCode, adBean, listener);
                            break;
                        case "baidu":
                            showPreloadBdSdkInteraction(activity, adLocationCode, adBean, listener);
                            break;
                        case "tencent":
                            showPreloadGdtSdkInteraction(activity, adLocationCode, adBean, listener);
                            break;
                        case "stt":
                            showPreloadSttSdkInteraction(activity, adLocationCode, adBean, listener);
                            break;
                        case "kuaishou":
                            showPreloadKsSdkInteraction(activity, adLocationCode, adBean, listener);
                            break;
                        default: {
                            if (listener != null) {
                                listener.onAdError("未找到预加载的广告资源: " + preloadSuccessAdType);
                            }
                        }
                        break;
                    }
                } else {
                    // Reached when no preload success was recorded under this location code, for
                    // example when the preload request failed on every source.
                    if (listener != null) {
                        listener.onAdError("未找到预加载的广告数据preloadSuccessInteractionAdModel=null");
                    }
                }
            }
        } else {
            if (listener != null) {
                XzAdError xzAdError = new XzAdError(10000, "联盟sdk没有初始化");
                XzAdReportAdEventHelper.get().startReportEvent("INTERSTITIAL", true, null, 0L, "union_sdk_init_error", xzAdError.toString());
                listener.onAdError(xzAdError.toString());
            }
        }
        
        
    }
    
    
    /**
     * 显示预加载穿山甲 插屏广告
     */
    private void showPreloadCsjSdkInteraction(Activity activity, String adLocationCode, SourceInfoListBean adBean, IXzInterstitialAdListener listener) {
        // If the Activity is null or finishing, the show is skipped and only an ad_error event is
        // reported. The listener passed in is not called on this branch.
        if (activity != null && !activity.isFinishing()) {
            // The listener goes to the provider together with the Activity, and any further
            // callbacks for this show come from there.
            XzCsjAdProvider.get().showPreloadInteractionAd(activity, adLocationCode, adBean, listener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_error", "穿山甲预加载显示插屏:Activity异常");
        }
    }
    
    /**
     * 检测穿山甲是否缓存了插屏广告
     *
     * @param adLocationCode
     * @param adBean
     */
    private boolean checkCsjHasPreloadInteractionAdByLocationCode(String adLocationCode, SourceInfoListBean adBean) {
        // Returns the provider's answer unchanged. The adBean is the one saved at preload time,
        // not a fresh config entry.
        return XzCsjAdProvider.get().checkHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
    }
    
    /**
     * 移除缓存信息
     *
     * @param adLocationCode
     * @param adBean
     */
    private void removeCsjHasPreloadInteractionAdByLocationCode(String adLocationCode, SourceInfoListBean adBean) {
        // Delegates to the provider's remove call. It does not modify mPreloadInteractionAdMap.
        XzCsjAdProvider.get().removeHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
    }
    
    
    /**
     * 穿山甲 插屏预加载
     *
     * @param adBean 广告的平台信息
     */
    private void preloadCsjSdkInteraction(final SourceInfoListBean adBean) {
        // The weak Context is checked before use. A collected Context ends the whole chain with
        // preloadFailed instead of moving on to the next source.
        if (mContext != null && mContext.get() != null) {
            // The callback is an anonymous inner class. On success it writes into this singleton's
            // map and notifies the mPreloadAdListener current at that moment, which may differ
            // from the one set when the request started.
            XzCsjAdProvider.get().preloadInteractionExpressAd(mContext.get(), adBean, new XzAdRequestCallback() {
                @Override
                public void requestSuccess() {
                    JkLogUtils.d("请求 穿山甲 预加载 插屏广告 -->成功");
                    if (mPreloadInteractionAdMap == null) {
                        mPreloadInteractionAdMap = new HashMap<>();
                    }
                    // Keyed by the location code that loadSdkAd copied onto adBean from mAdConfig.
                    // A later success for the same code replaces this entry: a "baidu" success
                    // after a "pangle" one leaves only "baidu" recorded.
                    mPreloadInteractionAdMap.put(adBean.getAdLocationCode(), new PreloadSuccessInteractionAdModel("pangle", adBean));
                    if (mPreloadAdListener != null) {
                        mPreloadAdListener.preloadSuccess();
                    }
                }
                
                @Override
                public void requestFailed(String message) {
                    //加载下一个预加载数据
                    JkLogUtils.d("请求 穿山甲 预加载 插屏广告 --> error: " + message);
                    // Retries with isPreload true, so the next attempt stays on the preload path
                    // and ends in preloadSuccess or preloadFailed. This failure is only logged
                    // before the retry.
                    reloadSdkAd("INTERSTITIAL", true);
                    
                }
            });
        } else {
            // The Context is gone. The failure is reported as ad_app_error with the preload flag
            // set and passed to the preload listener, and no other source is tried.
            XzAdError xzAdError = new XzAdError(30000, "请求广告失败: [穿山甲预加载插屏广告:Context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_app_error", xzAdError.toString());
            if (mPreloadAdListener != null) {
                mPreloadAdListener.preloadFailed(xzAdError.toString());
            }
        }
    }
    
    /**
     * 在线上加载穿山甲 插屏广告
     *
     * @param adBean 广告的平台信息
     */
    private void loadCsjSdkInteraction(final SourceInfoListBean adBean) {
        // Requires a live, non-finishing Activity because the provider shows the ad in it.
        // Otherwise the load fails at once and no other source is tried.
        if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing()) {
            // mAdListener travels with the request. The local callback handles only failure, and
            // it does so by moving the chain on through reloadSdkAd.
            XzCsjAdProvider.get().loadInteractionExpressAd(mActivity.get(), adBean, mAdListener, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String message) {
                    //加载下一个广告
                    JkLogUtils.d("请求 穿山甲 插屏广告 --> error: " + message);
                    // The live path uses the single-argument reloadSdkAd, whereas every preload
                    // method passes true as a second argument.
                    reloadSdkAd("INTERSTITIAL");
                }
            });
        } else {
            XzAdError xzAdError = new XzAdError(30000, "请求广告失败: [穿山甲插屏广告:Activity = null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", false, adBean, 0L, "ad_app_error", xzAdError.toString());
            if (mAdListener != null) {
                mAdListener.onAdError(xzAdError.toString());
            }
        }
        
        
    }
    
    /**
     * 显示预加载百度 插屏广告
     */
    private void showPreloadBdSdkInteraction(Activity activity, String adLocationCode, SourceInfoListBean adBean, IXzInterstitialAdListener listener) {
        // The same guard as the Csj show. For a null or finishing Activity only the ad_error event
        // is reported and the listener is not called.
        if (activity != null && !activity.isFinishing()) {
            XzBdAdProvider.get().showPreloadInteractionAd(activity, adLocationCode, adBean, listener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_error", "百度预加载显示插屏:Activity异常");
        }
    }
    
    /**
     * 检测百度是否缓存了插屏广告
     *
     * @param adLocationCode
     * @param adBean
     */
    private boolean checkBdHasPreloadInteractionAdByLocationCode(String adLocationCode, SourceInfoListBean adBean) {
        // Returns XzBdAdProvider's answer for the code and the adBean saved at preload time.
        return XzBdAdProvider.get().checkHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
    }
    
    /**
     * 移除百度可预加载插屏广告
     *
     * @param adLocationCode
     * @param adBean
     */
    private void removeBdHasPreloadInteractionAdByLocationCode(String adLocationCode, SourceInfoListBean adBean) {
        XzBdAdProvider.get().removeHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
    }
    
    /**
     * 百度 插屏预加载
     *
     * @param adBean 广告的平台信息
     */
    private void preloadBdSdkInteraction(final SourceInfoListBean adBean) {
        // Same structure as the Csj preload: the weak Context is checked, then the provider's
        // preload is called with a callback that records the result.
        if (mContext != null && mContext.get() != null) {
            XzBdAdProvider.get().preloadInteractionExpressAd(mContext.get(), adBean, new XzAdRequestCallback() {
                @Override
                public void requestSuccess() {
                    JkLogUtils.d("请求 百度 预加载 插屏广告 -->成功");
                    if (mPreloadInteractionAdMap == null) {
                        mPreloadInteractionAdMap = new HashMap<>();
                    }
                    // Recorded as "baidu", which is the label the show, check and remove switches
                    // match on to route back to XzBdAdProvider.
                    mPreloadInteractionAdMap.put(adBean.getAdLocationCode(), new PreloadSuccessInteractionAdModel("baidu", adBean));
                    if (mPreloadAdListener != null) {
                        mPreloadAdListener.preloadSuccess();
                    }
                    
                }
                
                @Override
                public void requestFailed(String message) {
                    JkLogUtils.d("请求 百度 预加载 插屏广告 --> error: " + message);
                    // Unlike the Csj preload, a failure here is also reported as an
                    // ad_request_failed event carrying the message, before the preload retry.
                    XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_request_failed", "百度预加载插屏广告: " + message);
                    reloadSdkAd("INTERSTITIAL", true);
                }
            });
        } else {
            // The Context was collected, so the chain stops and the failure goes to preloadFailed.
            XzAdError xzAdError = new XzAdError(20000, "请求广告失败: [百度预加载插屏广告:Context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_app_error", xzAdError.toString());
            if (mPreloadAdListener != null) {
                mPreloadAdListener.preloadFailed(xzAdError.toString());
            }
        }
        
    }
    
    /**
     * 百度 插屏广告
     *
     * @param adBean 广告的平台信息
     */
    private void loadBdSdkInteraction(final SourceInfoListBean adBean) {
        // A missing or finishing Activity ends the live load immediately with onAdError;
        // reloadSdkAd is not called on this branch.
        if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing()) {
            // The provider receives mAdListener directly. Only the failure callback is overridden,
            // and it continues the chain on the live path.
            XzBdAdProvider.get().loadInteractionExpressAd(mActivity.get(), adBean, mAdListener, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String message) {
                    JkLogUtils.d("请求 百度 插屏广告 --> error: " + message);
                    reloadSdkAd("INTERSTITIAL");
                    
                }
            });
        } else {
            // Reported with the preload flag false, matching the live path, before the caller is
            // told.
            XzAdError xzAdError = new XzAdError(20000, "请求广告失败: [百度插屏广告:Activity = null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", false, adBean, 0L, "ad_app_error", xzAdError.toString());
            if (mAdListener != null) {
                mAdListener.onAdError(xzAdError.toString());
            }
        }
        
        
    }
    
    
    /**
     * 显示预加载广点通 插屏广告
     */
    private void showPreloadGdtSdkInteraction(Activity activity, String adLocationCode, SourceInfoListBean adBean, IXzInterstitialAdListener listener) {
        // Skips the show for a null or finishing Activity and only reports an event. The listener
        // is left uncalled.
        if (activity != null && !activity.isFinishing()) {
            XzGdtAdProvider.get().showPreloadInteractionAd(activity, adLocationCode, adBean, listener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_error", "广点通预加载显示插屏:Activity异常");
        }
    }
    
    /**
     * 检测广点通是否缓存了插屏广告
     *
     * @param adLocationCode
     * @param adBean
     */
    private boolean checkGdtHasPreloadInteractionAdByLocationCode(String adLocationCode, SourceInfoListBean adBean) {
        // Returns XzGdtAdProvider's cache answer unchanged.
        return XzGdtAdProvider.get().checkHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
    }
    
    /**
     * 移除广点通可预加载插屏广告
     *
     * @param adLocationCode
     * @param adBean
     */
    private void removeGdtHasPreloadInteractionAdByLocationCode(String adLocationCode, SourceInfoListBean adBean) {
        XzGdtAdProvider.get().removeHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
    }
    
    /**
     * 广点通 插屏预加载
     *
     * @param adBean 广告的平台信息
     */
    private void preloadGdtSdkInteraction(final SourceInfoListBean adBean) {
        if (mContext != null && mContext.get() != null) {
            // The success callback records the entry and then notifies the current preload
            // listener. The failure callback reports the message and retries in preload mode.
            XzGdtAdProvider.get().preloadInteractionExpressAd(mContext.get(), adBean, new XzAdRequestCallback() {
                @Override
                public void requestSuccess() {
                    JkLogUtils.d("请求 广点通 预加载 插屏广告 -->成功");
                    if (mPreloadInteractionAdMap == null) {
                        mPreloadInteractionAdMap = new HashMap<>();
                    }
                    // Stored as "tencent", matching the label the other switches use to route back
                    // to XzGdtAdProvider.
                    mPreloadInteractionAdMap.put(adBean.getAdLocationCode(), new PreloadSuccessInteractionAdModel("tencent", adBean));
                    if (mPreloadAdListener != null) {
                        mPreloadAdListener.preloadSuccess();
                    }
                    
                }
                
                @Override
                public void requestFailed(String message) {
                    JkLogUtils.d("请求 广点通 预加载 插屏广告 --> error: " + message);
                    // The event message is prefixed with the provider label so failures from
                    // different providers can be told apart in reports.
                    XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_request_failed", "广点通预加载插屏广告: " + message);
                    reloadSdkAd("INTERSTITIAL", true);
                }
            });
        } else {
            // The Context was collected, so the preload chain stops here with an ad_app_error
            // report and a preloadFailed callback.
            XzAdError xzAdError = new XzAdError(50000, "请求广告失败: [广点通预加载插屏广告:Context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_app_error", xzAdError.toString());
            if (mPreloadAdListener != null) {
                mPreloadAdListener.preloadFailed(xzAdError.toString());
            }
        }
    }
    
    /**
     * 广点通 插屏广告
     *
     * @param adBean 广告的平台信息
     */
    private void loadGdtSdkInteraction(final SourceInfoListBean adBean) {
        // The live load needs a non-finishing Activity held by the weak reference. Otherwise
        // onAdError ends the chain.
        if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing()) {
            XzGdtAdProvider.get().loadInteractionExpressAd(mActivity.get(), adBean, mAdListener, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String message) {
                    JkLogUtils.d("请求 广点通 插屏广告 --> error: " + message);
                    // Moves on to another source in live mode after logging.
                    reloadSdkAd("INTERSTITIAL");
                    
                }
            });
        } else {
            XzAdError xzAdError = new XzAdError(50000, "请求广告失败: [广点通插屏广告:Activity = null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", false, adBean, 0L, "ad_app_error", xzAdError.toString());
            if (mAdListener != null) {
                mAdListener.onAdError(xzAdError.toString());
            }
        }
        
    }
    
    
    /**
     * 显示预加载快手 插屏广告
     */
    private void showPreloadKsSdkInteraction(Activity activity, String adLocationCode, SourceInfoListBean adBean, IXzInterstitialAdListener listener) {
        // If the Activity cannot be used, only an ad_error event is reported and the listener is
        // not called.
        if (activity != null && !activity.isFinishing()) {
            XzKsAdProvider.get().showPreloadInteractionAd(activity, adLocationCode, adBean, listener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_error", "快手预加载显示插屏:Activity异常");
        }
    }
    
    
    /**
     * 检测快手是否缓存了插屏广告
     *
     * @param adLocationCode
     * @param adBean
     */
    private boolean checkKsHasPreloadInteractionAdByLocationCode(String adLocationCode, SourceInfoListBean adBean) {
        // Returns XzKsAdProvider's cache answer for the stored adBean.
        return XzKsAdProvider.get().checkHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
    }
    
    /**
     * 移除快手可预加载插屏广告
     *
     * @param adLocationCode
     * @param adBean
     */
    private void removeKsHasPreloadInteractionAdByLocationCode(String adLocationCode, SourceInfoListBean adBean) {
        XzKsAdProvider.get().removeHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
    }
    
    /**
     * 快手 插屏预加载
     *
     * @param adBean 广告的平台信息
     */
    private void preloadKsSdkInteraction(final SourceInfoListBean adBean) {
        if (mContext != null && mContext.get() != null) {
            // The success callback writes the "kuaishou" entry and notifies the current preload
            // listener. The failure callback reports and retries in preload mode.
            XzKsAdProvider.get().preloadInteractionExpressAd(mContext.get(), adBean, new XzAdRequestCallback() {
                @Override
                public void requestSuccess() {
                    JkLogUtils.d("请求 ks 预加载 插屏广告 -->成功");
                    if (mPreloadInteractionAdMap == null) {
                        mPreloadInteractionAdMap = new HashMap<>();
                    }
                    // Stored as "kuaishou", the label that routes later show, check and remove
                    // calls to XzKsAdProvider.
                    mPreloadInteractionAdMap.put(adBean.getAdLocationCode(), new PreloadSuccessInteractionAdModel("kuaishou", adBean));
                    if (mPreloadAdListener != null) {
                        mPreloadAdListener.preloadSuccess();
                    }
                    
                }
                
                @Override
                public void requestFailed(String message) {
                    JkLogUtils.d("请求 ks 预加载 插屏广告 --> error: " + message);
                    // The failure is reported with the preload flag true and the adBean, then the
                    // preload chain continues.
                    XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_request_failed", "快手预加载插屏广告: " + message);
                    reloadSdkAd("INTERSTITIAL", true);
                }
            });
        } else {
            // The Context was collected, so the chain stops and preloadFailed receives the error
            // text.
            XzAdError xzAdError = new XzAdError(40000, "请求广告失败: [快手预加载插屏广告:Context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_app_error", xzAdError.toString());
            if (mPreloadAdListener != null) {
                mPreloadAdListener.preloadFailed(xzAdError.toString());
            }
        }
        
    }
    
    /**
     * 快手 插屏广告
     *
     * @param adBean 广告的平台信息
     */
    private void loadKsSdkInteraction(final SourceInfoListBean adBean) {
        // The live load is guarded by the weak Activity. A missing or finishing Activity ends the
        // chain with onAdError.
        if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing()) {
            XzKsAdProvider.get().loadInteractionExpressAd(mActivity.get(), adBean, mAdListener, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String message) {
                    JkLogUtils.d("请求 Ks 插屏广告 --> error: " + message);
                    // Continues the live chain through reloadSdkAd after logging the provider's
                    // message.
                    reloadSdkAd("INTERSTITIAL");
                    
                }
            });
        } else {
            XzAdError xzAdError = new XzAdError(60000, "请求广告失败: [快手插屏广告:Activity = null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", false, adBean, 0L, "ad_app_error", xzAdError.toString());
            if (mAdListener != null) {
                mAdListener.onAdError(xzAdError.toString());
            }
        }
        
    }
    
    
    /**
     * 显示预加载stt 插屏广告
     */
    private void showPreloadSttSdkInteraction(Activity activity, String adLocationCode, SourceInfoListBean adBean, IXzInterstitialAdListener listener) {
        // If the Activity is null or finishing, only an event is reported. The listener passed in
        // receives nothing.
        if (activity != null && !activity.isFinishing()) {
            XzSttAdProvider.get().showPreloadInteractionAd(activity, adLocationCode, adBean, listener);
        } else {
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_error", "stt预加载显示插屏:Activity异常");
        }
    }
    
    /**
     * 检测stt是否缓存了插屏广告
     *
     * @param adLocationCode
     * @param adBean
     */
    private boolean checkSttHasPreloadInteractionAdByLocationCode(String adLocationCode, SourceInfoListBean adBean) {
        // Returns XzSttAdProvider's cache answer unchanged.
        return XzSttAdProvider.get().checkHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
    }
    
    /**
     * 移除stt可预加载插屏广告
     *
     * @param adLocationCode
     * @param adBean
     */
    private void removeSttHasPreloadInteractionAdByLocationCode(String adLocationCode, SourceInfoListBean adBean) {
        XzSttAdProvider.get().removeHasPreloadInteractionAdByLocationCode(adLocationCode, adBean);
    }
    
    /**
     * stt 插屏预加载
     *
     * @param adBean 广告的平台信息
     */
    private void preloadSttSdkInteraction(final SourceInfoListBean adBean) {
        if (mContext != null && mContext.get() != null) {
            // Same pattern as the other preloads: record on success, report and retry in preload
            // mode on failure.
            XzSttAdProvider.get().preloadInteractionExpressAd(mContext.get(), adBean, new XzAdRequestCallback() {
                @Override
                public void requestSuccess() {
                    JkLogUtils.d("请求 stt 预加载 插屏广告 -->成功");
                    if (mPreloadInteractionAdMap == null) {
                        mPreloadInteractionAdMap = new HashMap<>();
                    }
                    // Stored as "stt", the label that routes later show, check and remove calls to
                    // XzSttAdProvider.
                    mPreloadInteractionAdMap.put(adBean.getAdLocationCode(), new PreloadSuccessInteractionAdModel("stt", adBean));
                    if (mPreloadAdListener != null) {
                        mPreloadAdListener.preloadSuccess();
                    }
                    
                }
                
                @Override
                public void requestFailed(String message) {
                    JkLogUtils.d("请求 stt 预加载 插屏广告 --> error: " + message);
                    // Reports the failure with the adBean before the preload retry, so the event
                    // identifies the source that failed.
                    XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_request_failed", "stt预加载插屏广告: " + message);
                    reloadSdkAd("INTERSTITIAL", true);
                }
            });
        } else {
            // The Context was collected, so the preload chain stops here with a preloadFailed
            // callback.
            XzAdError xzAdError = new XzAdError(60000, "请求广告失败: [stt预加载插屏广告:Context=null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", true, adBean, 0L, "ad_app_error", xzAdError.toString());
            if (mPreloadAdListener != null) {
                mPreloadAdListener.preloadFailed(xzAdError.toString());
            }
        }
        
    }
    
    /**
     * stt 插屏广告
     *
     * @param adBean 广告的平台信息
     */
    private void loadSttSdkInteraction(final SourceInfoListBean adBean) {
        // The Activity must still be reachable and not finishing. Otherwise the live load ends
        // with onAdError.
        if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing()) {
            XzSttAdProvider.get().loadInteractionExpressAd(mActivity.get(), adBean, mAdListener, new XzAdRequestCallback() {
                @Override
                public void requestFailed(String message) {
                    JkLogUtils.d("请求 Stt 插屏广告 --> error: " + message);
                    // Moves on in live mode. The caller's listener is not told about this single
                    // source failing.
                    reloadSdkAd("INTERSTITIAL");
                    
                }
            });
        } else {
            XzAdError xzAdError = new XzAdError(60000, "请求广告失败: [Stt插屏广告:Activity = null]");
            XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", false, adBean, 0L, "ad_app_error", xzAdError.toString());
            if (mAdListener != null) {
                mAdListener.onAdError(xzAdError.toString());
            }
        }
        
    }
    
    
    /**
     * Overrides the base hook. It takes mAdConfig.getAdLists().get(loadAdIndex), stamps it with
     * the config's target and location code, and routes it by platform type and isPreload to one
     * of the ten provider methods.
     */
    @Override
    public void loadSdkAd(final String adType, final boolean isPreload) {
        //判断插屏可用的广告源广告是否请求到数据
        try {
            // Posting to the main Looper runs the dispatch on the UI thread whatever thread called
            // this. The surrounding try guards only creating the Handler and posting to it, not
            // the body of run, which executes later.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    
                    // Bounds check on the index. With three entries, loadAdIndex 0 to 2 dispatch a
                    // source, while 3 makes 3 > 3 false and the exhaustion branch reports failure.
                    // A null config or list also ends up there.
                    if (mAdConfig != null && mAdConfig.getAdLists() != null && mAdConfig.getAdLists().size() > loadAdIndex) {   //保证广告数组中有数组数据
                        SourceInfoListBean adBean = mAdConfig.getAdLists().get(loadAdIndex);
                        // A null entry at this index matches neither branch, so nothing is
                        // dispatched and no listener is called.
                        if (adBean != null) {
                            // Both setters must run before dispatch, because the preload success
                            // callbacks key mPreloadInteractionAdMap by
                            // adBean.getAdLocationCode().
                            adBean.setTarget(mAdConfig.getTarget());
                            adBean.setAdLocationCode(mAdConfig.getAdLocationCode());
                            // These platform strings are the same values the preload success
                            // callbacks store as the cached type, which keeps the show, check and
                            // remove switches consistent with this one.
                            switch (adBean.getPlatformType()) {
                                case "pangle":
                                    if (isPreload) {
                                        //穿山甲预加载
                                        preloadCsjSdkInteraction(adBean);
                                    } else {
                                        //穿山甲插屏广告
                                        loadCsjSdkInteraction(adBean);
                                    }
                                    break;
                                case "baidu":
                                    if (isPreload) {
                                        //百度预加载
                                        preloadBdSdkInteraction(adBean);
                                    } else {
                                        //百度插屏广告
                                        loadBdSdkInteraction(adBean);
                                    }
                                    break;
                                case "tencent":
                                    if (isPreload) {
                                        //广点通预加载
                                        preloadGdtSdkInteraction(adBean);
                                    } else {
                                        //广点通插屏广告
                                        loadGdtSdkInteraction(adBean);
                                    }
                                    break;
                                case "stt":
                                    if (isPreload) {
                                        //stt预加载
                                        preloadSttSdkInteraction(adBean);
                                    } else {
                                        //stt插屏广告
                                        loadSttSdkInteraction(adBean);
                                    }
                                    break;
                                case "kuaishou":
                                    if (isPreload) {
                                        //快手预加载
                                        preloadKsSdkInteraction(adBean);
                                    } else {
                                        //快手插屏广告
                                        loadKsSdkInteraction(adBean);
                                    }
                                    break;
                                default:
                                    // An unsupported platform is skipped through reloadSdkAd with
                                    // the current isPreload, so the chain carries on in the same
                                    // mode.
                                    JkLogUtils.d(adBean.getPlatformType() + "不支持插屏" + (isPreload ? "预加载" : "") + "广告,开始请求下一个广告");
                                    //查看是否有更多的广告源广告
                                    reloadSdkAd("INTERSTITIAL", isPreload);
                                    break;
                            }
                        }
                    } else {
                        //没有更多的广告
                        XzAdError xzAdError = new XzAdError(10000
                                , "请求广告填充失败: [广告数组请求完成,没有请求到插屏广告]");
                        // Exhaustion is reported once with the mode flag. Then, chosen by
                        // isPreload, only one of the two stored listeners is told.
                        XzAdReportAdEventHelper.get().startReportEvent("sdk_interstitial", isPreload, null, 0L, "ad_request_location_failed", xzAdError.toString());
                        JkLogUtils.d("广告数组请求完成,没有请求到插屏广告");
                        if (isPreload) {
                            if (mPreloadAdListener != null) {
                                mPreloadAdListener.preloadFailed(xzAdError.toString());
                            }
                        } else {
                            if (mAdListener != null) {
                                mAdListener.onAdError(xzAdError.toString());
                            }
                        }
                        
                        
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions from building or posting the Handler are only printed. No listener is
            // notified, so the caller receives no callback in that case.
            e.printStackTrace();
        }
        
        
    }
    
    
    /**
     * Calls release(30) on the XzBdAdProvider, XzGdtAdProvider, XzCsjAdProvider and
     * XzSttAdProvider singletons. It does not touch the listener fields or
     * mPreloadInteractionAdMap, so recorded entries remain after it.
     */
    public void release() {
        XzBdAdProvider.get().release(30);
        XzGdtAdProvider.get().release(30);
        XzCsjAdProvider.get().release(30);
        XzSttAdProvider.get().release(30);
    }
    
    /**
     * Holder idiom. The JVM initializes this nested class, and with it HOLDER, on the first access
     * from get(), and class initialization runs only once even under concurrent calls.
     */
    public static class XzInteractionAdHelperHolder {
        public static final XzInteractionAdHelper HOLDER = new XzInteractionAdHelper();
    }
    
}
