// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api.feedlist;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.zenreren.sdk.api.BaseAd;

/**
 * One feed express ad. render makes its view and posts the render result; once the app has placed
 * the view, the ad shows and closes like the other ads.
 */
public class NativeExpressAdData {

    private View view;

    /**
     * The stand-in draws its own view, so it has no use for a parent to render into.
     */
    public void render(Activity activity, NativeExpressAdListener listener, ViewGroup parent) {
        render(activity, listener);
    }

    public void render(Activity activity, NativeExpressAdListener listener) {
        view = BaseAd.adView(activity, Color.rgb(0, 121, 107));
        BaseAd.post(listener::onADRenderSuccess, 0);
        BaseAd.present(view, listener::onADExposed, listener::onADClicked, listener::onADClosed);
    }

    public View getView() {
        return view;
    }
}
