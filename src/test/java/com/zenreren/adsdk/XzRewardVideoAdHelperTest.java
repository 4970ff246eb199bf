/*
 * Drives XzRewardVideoAdHelper's load, preload, show and release paths against ad locations served
 * by a local ad server, and checks the callbacks the listener gets, in order, and the events the
 * SDK reports back to the server. Each location code names a different source list: samples whose
 * later source fills, single-platform lists, a list where nothing fills, one with an unknown
 * platform, and a code the server does not know. Sources answer asynchronously, so each test waits
 * for a named callback and, where a close should follow, calls idleUntilClosed before comparing
 * the whole call list.
 */
package com.zenreren.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenreren.adsdk.core.XzAdSdkManager;
import com.zenreren.adsdk.core.ad.XzRewardVideoAdHelper;
import com.zenreren.adsdk.model.XzRewardVideoAdSettingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class XzRewardVideoAdHelperTest extends AdSdkTestSupport {

    /**
     * The helper asks the server for the sources of this code, so the string must match a location
     * in the loaded source files.
     */
    private static XzRewardVideoAdSettingModel location(String code) {
        return new XzRewardVideoAdSettingModel(code);
    }

    @Test
    public void startBeforeInitFailsAndInitEnablesTheSdk() {
        // The address is read before the flag is cleared so that init can point the SDK back at
        // the same server.
        String address = XzAdSdkManager.get().getAdServerUrl();
        // Clears the manager's private flag in place, so the helper sees an SDK that was never
        // initialised without the singleton being rebuilt; the load must then fail at once with
        // the "not initialised" message.
        ReflectionHelpers.setField(XzAdSdkManager.get(), "mHasInitUnionSdk", false);
        XzRewardVideoAdHelper.get().startLoadRewardVideoAd(activity, location("rv_sample"), recorder);
        assertTrue(recorder.error(), recorder.error().contains("联盟sdk没有初始化"));

        XzAdSdkManager.get().init(address);
        assertTrue(XzAdSdkManager.get().hasInitUnionSdk());
    }

    @Test
    public void rewardVideoLoadWalksPastNoFillAndReportsToTheServer() throws Exception {
        XzRewardVideoAdHelper.get().startLoadRewardVideoAd(activity, location("rv_sample"), recorder);
        awaitCallback("show:stt");
        idleUntilClosed();
        // Only stt's callbacks appear, so a source that fails earlier in the list must not reach
        // the listener.
        assertEquals(Arrays.asList("loaded", "cached", "show:stt", "complete", "reward", "close"), recorder.calls);

        // The start event's cost is 0 and the success event's cost is positive, so cost is counted
        // from the start of the request; the stt source answers after BaseAd.LOAD_MILLIS, 100 ms,
        // which keeps it above zero.
        assertEquals(0, serverEvent("ad_request_start").get("cost").getAsLong());
        JsonObject success = serverEvent("ad_request_success");
        assertTrue(success.get("cost").getAsLong() > 0);
        assertEquals("stt-rv-001", success.get("codeId").getAsString());
        // These calls look up the show and close events and make no assertion of their own.
        serverEvent("ad_show");
        serverEvent("ad_close");
    }

    @Test
    public void fullScreenVideoLoadWalksPastNoFill() throws Exception {
        XzRewardVideoAdHelper.get().startLoadFullScreenVideoAd(activity, location("fs_sample"), recorder);
        awaitCallback("show:stt");
        idleUntilClosed();
        // Full-screen video gets the same sequence as reward video but with no "reward" call.
        assertEquals(Arrays.asList("loaded", "cached", "show:stt", "complete", "close"), recorder.calls);
    }

    @Test
    public void rewardPreloadShowsNothingUntilShown() throws Exception {
        XzRewardVideoAdHelper.get().startPreloadRewardVideoAd(activity, location("rv_sample"), recorder);
        awaitCallback("preloadSuccess");
        idleUntilClosed();
        // A preload only reports preloadSuccess; nothing is shown until the show call below, whose
        // calls are appended to the same recorder.
        assertEquals(Collections.singletonList("preloadSuccess"), recorder.calls);

        XzRewardVideoAdHelper.get().startShowPreloadRewardVideoAd(activity, recorder);
        awaitCallback("show:stt");
        idleUntilClosed();
        assertEquals(Arrays.asList("preloadSuccess", "show:stt", "complete", "reward", "close"), recorder.calls);
    }

    @Test
    public void rewardPreloadedWhileOneIsWatchedLeavesTheWatchedOneItsListener() throws Exception {
        XzRewardVideoAdHelper.get().startPreloadRewardVideoAd(activity, location("rv_sample"), recorder);
        awaitCallback("preloadSuccess");
        XzRewardVideoAdHelper.get().startShowPreloadRewardVideoAd(activity, recorder);
        awaitCallback("show:stt");

        // The second preload, with its own recorder, starts while the first ad is still on screen:
        // show has been seen but not close. The first recorder must still get complete, reward and
        // close, so the new preload must not take over the shown ad's listener.
        Recorder next = new Recorder();
        XzRewardVideoAdHelper.get().startPreloadRewardVideoAd(activity, location("rv_sample"), next);
        await(() -> next.calls.contains("preloadSuccess"));
        idleUntilClosed();
        assertEquals(Arrays.asList("preloadSuccess", "show:stt", "complete", "reward", "close"), recorder.calls);
    }

    @Test
    public void fullScreenPreloadGoesPastUnsupportedSttToPangleAndShows() throws Exception {
        XzRewardVideoAdHelper.get().startPreloadFullScreenVideoAd(activity, location("fs_sample"), recorder);
        awaitCallback("preloadSuccess");
        XzRewardVideoAdHelper.get().startShowPreloadFullScreenVideoAd(activity, recorder);
        // The list has no "complete" or "reward": the pangle provider's full-screen show calls
        // onAdShow and then onAdClose on the calling thread. That is also why no wait is needed
        // before this check.
        assertEquals(Arrays.asList("preloadSuccess", "show:pangle", "close"), recorder.calls);
    }

    @Test
    public void eachPlatformLoadsRewardVideoAsFirstSource() throws Exception {
        // Each "<platform>_only" location lists a single source. That provider calls onAdLoaded
        // and onAdShow and never closes, so exactly two calls are expected; a fresh Recorder per
        // platform keeps the lists apart.
        for (String platform : Arrays.asList("pangle", "baidu", "tencent", "kuaishou")) {
            Recorder listener = new Recorder();
            XzRewardVideoAdHelper.get().startLoadRewardVideoAd(activity, location(platform + "_only"), listener);
            await(() -> !listener.calls.isEmpty());
            assertEquals(Arrays.asList("loaded", "show:" + platform), listener.calls);
        }
    }

    @Test
    public void releaseFailsTheLoadInFlight() throws Exception {
        // Releasing the helper from inside onAdLoaded tests a release made while the stt load is
        // still under way. The load must end in onAdError ("no reward video ad obtained"), stt's
        // show must never reach the listener, and the ad_error event's message must say the helper
        // was already released.
        Recorder listener = new Recorder() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                XzRewardVideoAdHelper.get().release();
            }
        };
        XzRewardVideoAdHelper.get().startLoadRewardVideoAd(activity, location("stt_only"), listener);
        await(() -> listener.error() != null);
        assertTrue(listener.error(), listener.error().contains("没有请求到激励视频广告"));
        assertFalse(listener.calls.contains("show:stt"));
        assertTrue(serverEvent("ad_error").get("msg").getAsString().contains("已经释放"));
    }

    @Test
    public void listThatRunsOutFailsTheLoadOrThePreloadListener() throws Exception {
        // Every source at "no_fill" fails. A load reports an "error:"-prefixed message, a preload
        // reports a "preloadFailed:"-prefixed one with the preload wording, and the server
        // receives ad_request_location_failed.
        XzRewardVideoAdHelper.get().startLoadRewardVideoAd(activity, location("no_fill"), recorder);
        await(() -> recorder.error() != null);
        assertTrue(recorder.error(), recorder.error().startsWith("error:") && recorder.error().contains("没有请求到激励视频广告"));

        Recorder preload = new Recorder();
        XzRewardVideoAdHelper.get().startPreloadRewardVideoAd(activity, location("no_fill"), preload);
        await(() -> preload.error() != null);
        assertTrue(preload.error(), preload.error().startsWith("preloadFailed:") && preload.error().contains("没有请求到预加载激励视频广告"));
        assertTrue(serverEvents().contains("ad_request_location_failed"));
    }

    @Test
    public void unknownPlatformIsSkippedOnTheSamePath() throws Exception {
        // A source whose platform the helper does not know is skipped on both the load and the
        // preload path, and the walk reaches stt.
        XzRewardVideoAdHelper.get().startLoadRewardVideoAd(activity, location("unknown_platform"), recorder);
        awaitCallback("show:stt");

        Recorder preload = new Recorder();
        XzRewardVideoAdHelper.get().startPreloadRewardVideoAd(activity, location("unknown_platform"), preload);
        await(() -> preload.calls.contains("preloadSuccess"));
        idleUntilClosed();
        assertEquals(Collections.singletonList("preloadSuccess"), preload.calls);
    }

    @Test
    public void finishingActivityStopsTheWalk() throws Exception {
        // With the activity finished before the load, the only recorded call is an error naming
        // the pangle reward video source with a null context. The helper therefore stops at that
        // source rather than going on to the others.
        activity.finish();
        XzRewardVideoAdHelper.get().startLoadRewardVideoAd(activity, location("rv_sample"), recorder);
        await(() -> recorder.error() != null);
        assertEquals(1, recorder.calls.size());
        assertTrue(recorder.error(), recorder.error().contains("穿山甲激励视频:context=null"));
    }

    @Test
    public void unknownLocationCodeReachesOnAdErrorWithTheServersMessage() throws Exception {
        // The server answers an unknown code with 404 and the message "unknown ad location code:
        // <code>", and that message must reach onAdError unchanged.
        XzRewardVideoAdHelper.get().startLoadRewardVideoAd(activity, location("no_such_location"), recorder);
        await(() -> recorder.error() != null);
        assertTrue(recorder.error(), recorder.error().contains("unknown ad location code: no_such_location"));
    }
}
