package com.zenreren.adsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zenreren.adserver.AdServerStandIn;
import com.zenreren.adsdk.callback.IXzRewardVideoAdListener;
import com.zenreren.adsdk.core.XzAdSdkManager;
import com.zenreren.adsdk.core.ad.XzRewardVideoAdHelper;
import com.zenreren.adsdk.model.XzAdCallbackModel;
import com.zenreren.adsdk.model.XzRewardVideoAdSettingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's example, run only when named: mvn -q -B test -Dtest=ReadmeExample
 * An app inits the SDK with its ad server's address, then asks a helper for a reward video.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {

    @Test
    public void rewardVideo() throws Exception {
        AdServerStandIn server = new AdServerStandIn(AdServerStandIn.SAMPLE_SOURCES);
        XzAdSdkManager.get().init(server.start("127.0.0.1", 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        boolean[] closed = {false};
        XzRewardVideoAdHelper.get().startLoadRewardVideoAd(activity, new XzRewardVideoAdSettingModel("rv_sample"),
                new IXzRewardVideoAdListener() {
                    @Override public void onAdLoaded() { System.out.println("onAdLoaded"); }
                    @Override public void onAdShow(XzAdCallbackModel model) { System.out.println("onAdShow " + model.getPlatform() + " " + model.getCodeId()); }
                    @Override public void onAdClick(XzAdCallbackModel model) { System.out.println("onAdClick"); }
                    @Override public void onAdClose() { System.out.println("onAdClose"); closed[0] = true; }
                    @Override public void onVideoCached() { System.out.println("onVideoCached"); }
                    @Override public void onVideoComplete() { System.out.println("onVideoComplete"); }
                    @Override public void onAdReward() { System.out.println("onAdReward"); }
                    @Override public void onAdError(String errMsg) { System.out.println("onAdError " + errMsg); closed[0] = true; }
                });

        // The main looper runs the SDK's callbacks; the ad closes itself after 5 s of its clock.
        for (int i = 0; i < 200 && !closed[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        // The last reports are still on their way to the server.
        for (int i = 0; i < 100 && server.getEvents().stream().noneMatch(e -> "ad_close".equals(e.get("event").getAsString())); i++) {
            Thread.sleep(20);
        }
        System.out.println("events the ad server received:");
        server.getEvents().forEach(e -> System.out.println("  " + e.get("event").getAsString() + " cost=" + e.get("cost")));
        server.stop();
    }
}
