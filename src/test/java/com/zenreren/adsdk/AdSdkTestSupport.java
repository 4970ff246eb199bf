package com.zenreren.adsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenreren.adserver.AdServerStandIn;
import com.zenreren.adsdk.callback.IXzAdRequestCallback;
import com.zenreren.adsdk.callback.IXzFeedExpressAdListener;
import com.zenreren.adsdk.callback.IXzFeedNativeAdListener;
import com.zenreren.adsdk.callback.IXzInterstitialAdListener;
import com.zenreren.adsdk.callback.IXzPreloadFeedExpressAdListener;
import com.zenreren.adsdk.callback.IXzPreloadInteractionAdResultListener;
import com.zenreren.adsdk.callback.IXzPreloadRewardVideoResultListener;
import com.zenreren.adsdk.callback.IXzRewardVideoAdListener;
import com.zenreren.adsdk.callback.IXzSplashAdListener;
import com.zenreren.adsdk.core.XzAdSdkManager;
import com.zenreren.adsdk.entity.base.IXzFeedAd;
import com.zenreren.adsdk.model.XzAdCallbackModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * Starts the ad server stand-in on 127.0.0.1 with the sample and test sources, inits the SDK with its
 * address, and gives each test an Activity and a listener that records every callback in order.
 */
public abstract class AdSdkTestSupport {

    protected AdServerStandIn server;
    protected Activity activity;
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty Recorder.
     */
    protected final Recorder recorder = new Recorder();

    @Before
    public void startServerAndSdk() throws Exception {
        server = new AdServerStandIn(AdServerStandIn.SAMPLE_SOURCES, new File("src/test/resources/ad-sources-test.json"));
        // Port 0 lets the system pick a free port, so tests don't clash over a fixed one.
        XzAdSdkManager.get().init(server.start("127.0.0.1", 0));
        // setup() drives the Activity through create, start and resume.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, 10 ms of its clock at a time, until the condition holds.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms looper time, i.e. 5 s of ad clock, with a 2 ms real sleep
        // each round so the request and report threads can get ahead; the final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    protected void awaitCallback(String callback) throws InterruptedException {
        await(() -> recorder.calls.contains(callback));
    }

    /**
     * Lets a shown ad run out its 5 s and close.
     */
    protected static void idleUntilClosed() {
        // 6 s leaves a second past the 5 s after which a shown ad closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    protected List<String> serverEvents() {
        // Each received event is a JSON object; this keeps only its "event" names.
        return server.getEvents().stream().map(e -> e.get("event").getAsString()).collect(Collectors.toList());
    }

    protected JsonObject serverEvent(String event) throws InterruptedException {
        await(() -> serverEvents().contains(event));
        // get() can't throw here, since await has already asserted the event is present; when it
        // was reported more than once, the first match is returned.
        return server.getEvents().stream().filter(e -> event.equals(e.get("event").getAsString())).findFirst().get();
    }

    /**
     * Records each callback as a word: loaded, show:platform, click:platform, close, cached, complete,
     * reward, skip, error:msg, preloadSuccess, preloadFailed:msg, requestSuccess, requestFailed:msg,
     * view (a preloaded feed view) and feeds:count.
     */
    public static class Recorder implements IXzRewardVideoAdListener, IXzInterstitialAdListener,
            IXzSplashAdListener, IXzFeedExpressAdListener, IXzPreloadFeedExpressAdListener,
            IXzFeedNativeAdListener<List<IXzFeedAd>>, IXzPreloadRewardVideoResultListener,
            IXzPreloadInteractionAdResultListener, IXzAdRequestCallback {

        public final List<String> calls = new ArrayList<>();
        public View view;
        public List<IXzFeedAd> feeds;

        /**
         * Returns the first failure of any kind (error:, preloadFailed: or requestFailed:), or
         * null when none was recorded, so tests can both wait on it and print it.
         */
        public String error() {
            return calls.stream().filter(c -> c.startsWith("error:") || c.startsWith("preloadFailed:")
                    || c.startsWith("requestFailed:")).findFirst().orElse(null);
        }

        @Override public void onAdLoaded() { calls.add("loaded"); }
        @Override public void onAdShow(XzAdCallbackModel model) { calls.add("show:" + model.getPlatform()); }
        @Override public void onAdClick(XzAdCallbackModel model) { calls.add("click:" + model.getPlatform()); }
        @Override public void onAdClose() { calls.add("close"); }
        @Override public void onVideoCached() { calls.add("cached"); }
        @Override public void onVideoComplete() { calls.add("complete"); }
        @Override public void onAdReward() { calls.add("reward"); }
        @Override public void onAdSkip() { calls.add("skip"); }
        @Override public void onAdError(String errMsg) { calls.add("error:" + errMsg); }
        /**
         * The View is kept in view for tests to inspect, besides the word.
         */
        @Override public void onAdLoaded(View view) { this.view = view; calls.add("view"); }
        /**
         * An empty list records feeds:0.
         */
        @Override public void onAdLoaded(List<IXzFeedAd> ads) { feeds = ads; calls.add("feeds:" + ads.size()); }
        @Override public void preloadSuccess() { calls.add("preloadSuccess"); }
        @Override public void preloadFailed(String errMsg) { calls.add("preloadFailed:" + errMsg); }
        @Override public void requestSuccess() { calls.add("requestSuccess"); }
        @Override public void requestFailed(String errMsg) { calls.add("requestFailed:" + errMsg); }
    }
}
