/*
 * Checks XzInteractionAdHelper's interstitial paths against the server's location codes: direct
 * load and show, preload then check, show and remove, show with nothing preloaded, release during
 * load, and a source list that yields no ad. Each test matches the Recorder's word sequence or its
 * first failure text.
 */
package com.zenreren.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenreren.adsdk.core.ad.XzInteractionAdHelper;
import com.zenreren.adsdk.model.XzInteractionAdSettingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Robolectric supplies Android classes such as Looper and Activity to plain JVM tests.
 */
@RunWith(RobolectricTestRunner.class)
public class XzInteractionAdHelperTest extends AdSdkTestSupport {

    private static XzInteractionAdSettingModel location(String code) {
        return new XzInteractionAdSettingModel(code);
    }

    @Test
    public void interstitialLoadShowsThroughSttOrWalksOnToKuaishou() throws Exception {
        // stt_only is served by stt: loaded, show, then close once the 5 s run out.
        XzInteractionAdHelper.get().startLoadInteractionAd(activity, location("stt_only"), recorder);
        awaitCallback("show:stt");
        idleUntilClosed();
        assertEquals(Arrays.asList("loaded", "show:stt", "close"), recorder.calls);

        Recorder walk = new Recorder();
        XzInteractionAdHelper.get().startLoadInteractionAd(activity, location("is_sample"), walk);
        // is_sample ends with kuaishou showing; without idling there's no close, and both words
        // are expected by the first time the list is non-empty.
        await(() -> !walk.calls.isEmpty());
        assertEquals(Arrays.asList("loaded", "show:kuaishou"), walk.calls);
    }

    @Test
    public void kuaishouPreloadIsCheckedShownAndRemoved() throws Exception {
        XzInteractionAdHelper helper = XzInteractionAdHelper.get();
        helper.startPreloadInteractionAd(activity, location("is_sample"), recorder);
        awaitCallback("preloadSuccess");
        assertTrue(helper.startHasCheckPreloadInteractionAd("is_sample"));

        // No await before the assert: this show is expected to record show and close before it
        // returns.
        helper.startShowPreloadInteractionAd(activity, "is_sample", recorder);
        assertEquals(Arrays.asList("preloadSuccess", "show:kuaishou", "close"), recorder.calls);

        // Removal is by location code, so the check turns false for is_sample.
        helper.removeHasPreloadInteractionAdByLocationCode("is_sample");
        assertFalse(helper.startHasCheckPreloadInteractionAd("is_sample"));
    }

    @Test
    public void showWithoutPreloadFails() {
        // Failure is expected synchronously, with no looper idling.
        XzInteractionAdHelper.get().startShowPreloadInteractionAd(activity, "never_preloaded", recorder);
        assertTrue(recorder.error(), recorder.error().contains("未找到预加载的广告数据"));
    }

    @Test
    public void releaseStopsTheInterstitialInFlight() throws Exception {
        Recorder listener = new Recorder() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Releasing from inside onAdLoaded must stop show and close: even after 6 s only
                // loaded is recorded.
                XzInteractionAdHelper.get().release();
            }
        };
        XzInteractionAdHelper.get().startLoadInteractionAd(activity, location("stt_only"), listener);
        await(() -> listener.calls.contains("loaded"));
        idleUntilClosed();
        assertEquals(Arrays.asList("loaded"), listener.calls);
    }

    @Test
    public void listThatRunsOutFailsTheLoadOrThePreloadListener() throws Exception {
        // no_fill runs out of sources: a load reports through onAdError, a preload through
        // preloadFailed, both with the same message.
        XzInteractionAdHelper.get().startLoadInteractionAd(activity, location("no_fill"), recorder);
        await(() -> recorder.error() != null);
        assertTrue(recorder.error(), recorder.error().startsWith("error:") && recorder.error().contains("没有请求到插屏广告"));

        Recorder preload = new Recorder();
        XzInteractionAdHelper.get().startPreloadInteractionAd(activity, location("no_fill"), preload);
        await(() -> preload.error() != null);
        assertTrue(preload.error(), preload.error().startsWith("preloadFailed:") && preload.error().contains("没有请求到插屏广告"));
    }
}
