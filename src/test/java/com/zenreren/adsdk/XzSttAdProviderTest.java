/*
 * Calls XzSttAdProvider directly, without the helper or the server, using sources parsed from
 * inline JSON. The same recorder is passed as both the listener and the request callback, so a
 * single list records the order of load, request, show, click and close calls. The tests also
 * check the views the provider puts into a container or hands to the listener. BaseAd posts show
 * at once, posts a click on each tap, and after 5 s removes the view from its parent and closes.
 */
package com.zenreren.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.zenreren.adsdk.core.ad.provider.stt.XzSttAdProvider;
import com.zenreren.adsdk.entity.impl.XzFeedNativeAdImpl;
import com.zenreren.adsdk.net.response.AdSourceResponse.DataBean.SourceInfoListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class XzSttAdProviderTest extends AdSdkTestSupport {

    /**
     * Parses a source the way the server's JSON would be read. A blank code id makes BaseAd.fills
     * false and so produces no fill.
     */
    private static SourceInfoListBean stt(String codeId) {
        return new Gson().fromJson("{\"platformType\":\"stt\",\"appId\":\"stt-app-001\",\"codeId\":\"" + codeId + "\"}",
                SourceInfoListBean.class);
    }

    /**
     * The container is set as the activity's content view, so an ad view added to it has a parent
     * that the 5 s close can remove it from.
     */
    private FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        return container;
    }

    @Test
    public void splashShowsInTheContainerTakesAClickAndCloses() throws Exception {
        FrameLayout container = container();
        XzSttAdProvider.get().loadSplashAd(activity, stt("stt-splash-001"), container, recorder, recorder);
        awaitCallback("show:stt");
        assertEquals(1, container.getChildCount());
        // performClick only posts onAdClicked to the main looper, which is why "click:stt" follows
        // "show:stt". The close at 5 s removes the view, leaving the container empty.
        container.getChildAt(0).performClick();
        idleUntilClosed();
        assertEquals(Arrays.asList("loaded", "requestSuccess", "show:stt", "click:stt", "close"), recorder.calls);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void feedExpressAdRendersIntoTheContainer() throws Exception {
        FrameLayout container = container();
        XzSttAdProvider.get().loadFeedExpressAd(activity, stt("stt-feed-001"), container, recorder, recorder);
        awaitCallback("show:stt");
        // A feed express load gets no "loaded" call, only the request success and the show.
        assertEquals(Arrays.asList("requestSuccess", "show:stt"), recorder.calls);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void nativeFeedAdsAreHandedOverAsFeedAds() throws Exception {
        XzSttAdProvider.get().loadFeedNativeAd(activity, stt("stt-native-001"), recorder, recorder);
        awaitCallback("requestSuccess");
        // "feeds:1" means one native ad was delivered, and before requestSuccess; it reaches the
        // listener wrapped as XzFeedNativeAdImpl.
        assertEquals(Arrays.asList("feeds:1", "requestSuccess"), recorder.calls);
        assertTrue(recorder.feeds.get(0) instanceof XzFeedNativeAdImpl);
    }

    @Test
    public void feedExpressPreloadThenShowHandsOverTheView() throws Exception {
        XzSttAdProvider.get().preloadFeedExpressAd(activity, stt("stt-feed-002"), recorder);
        awaitCallback("requestSuccess");
        XzSttAdProvider.get().showPreloadFeedExpressAd(activity, stt("stt-feed-002"), recorder);
        awaitCallback("show:stt");
        // Showing a preloaded feed express ad passes its view to the listener ("view") instead of
        // adding it to a container, and that view is what is clicked further down.
        assertEquals(Arrays.asList("requestSuccess", "view", "show:stt"), recorder.calls);
        assertTrue(recorder.view != null);

        // The next preload, while this ad is still shown, leaves it its listener.
        Recorder next = new Recorder();
        XzSttAdProvider.get().preloadFeedExpressAd(activity, stt("stt-feed-003"), next);
        await(() -> next.calls.contains("requestSuccess"));
        recorder.view.performClick();
        idleUntilClosed();
        assertEquals(Arrays.asList("requestSuccess", "view", "show:stt", "click:stt", "close"), recorder.calls);
    }

    @Test
    public void bannerIsNotSupported() {
        // Banner is refused at once, before any wait, and a null listener is accepted.
        XzSttAdProvider.get().loadBannerAd(activity, stt("stt-banner-001"), container(), null, recorder);
        assertTrue(recorder.error(), recorder.error().contains("不支持Banner"));
    }

    @Test
    public void blankCodeIdFailsEveryRequest() throws Exception {
        XzSttAdProvider provider = XzSttAdProvider.get();
        // Each request type is given a blank code id and a fresh recorder; container() replaces
        // the activity's content view on every call that uses it. The only call each recorder may
        // receive is a failed request, from BaseAd's no-fill answer after its load delay.
        List<Consumer<Recorder>> requests = Arrays.asList(
                r -> provider.loadSplashAd(activity, stt(""), container(), r, r),
                r -> provider.loadRewardVideoAd(activity, stt(""), r, r),
                r -> provider.loadFullScreenVideoAd(activity, stt(""), r, r),
                r -> provider.loadInteractionExpressAd(activity, stt(""), r, r),
                r -> provider.loadFeedExpressAd(activity, stt(""), container(), r, r),
                r -> provider.loadFeedNativeAd(activity, stt(""), r, r),
                r -> provider.preloadRewardVideoAd(activity, stt(""), r),
                r -> provider.preloadFeedExpressAd(activity, stt(""), r));
        for (Consumer<Recorder> request : requests) {
            Recorder listener = new Recorder();
            request.accept(listener);
            await(() -> listener.error() != null);
            assertEquals(1, listener.calls.size());
            assertTrue(listener.error(), listener.error().startsWith("requestFailed:"));
        }
    }
}
