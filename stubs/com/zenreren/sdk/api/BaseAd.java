// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zenreren.sdk.api.dl.AppDownloadConfirmListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * What every ad of the stand-in shares: a load answers on the main looper after a short fetch,
 * with no fill for a blank or "null" code id; a shown ad is one view of a solid colour that posts
 * its show at once, posts a click when tapped, and closes itself after 5 s.
 */
public abstract class BaseAd implements AdInterface {

    public static final int ERROR_NO_FILL = 40001;
    public static final long LOAD_MILLIS = 100;
    public static final long SHOW_MILLIS = 5000;

    protected final String codeId;
    private boolean recycled = false;

    protected BaseAd(String codeId) {
        this.codeId = codeId;
    }

    /**
     * The stand-in serves no app downloads, so there is nothing to confirm.
     */
    public void setDownloadConfirmListener(AppDownloadConfirmListener listener) {
    }

    @Override
    public boolean isRecycled() {
        return recycled;
    }

    @Override
    public void recycle() {
        recycled = true;
    }

    protected void answer(Runnable loaded, Consumer<ErrorInfo> failed) {
        post(() -> {
            if (fills(codeId)) {
                loaded.run();
            } else {
                failed.accept(new ErrorInfo(ERROR_NO_FILL, "no ad for code id '" + codeId + "'"));
            }
        }, LOAD_MILLIS);
    }

    /**
     * A feed load's answer: count items, or no fill.
     */
    protected <T> void answer(int count, Supplier<T> item, Consumer<List<T>> loaded, Consumer<ErrorInfo> failed) {
        answer(() -> {
            List<T> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                list.add(item.get());
            }
            loaded.accept(list);
        }, failed);
    }

    /**
     * The stand-ins' fill rule: every code id fills but a blank or "null" one.
     */
    public static boolean fills(String codeId) {
        return codeId != null && !codeId.trim().isEmpty() && !"null".equals(codeId);
    }

    /**
     * Shows a full-screen or splash ad in the parent, unless it was recycled.
     */
    protected void showIn(ViewGroup parent, int color, AdListener listener, Runnable beforeClose) {
        if (recycled) {
            return;
        }
        View view = adView(parent.getContext(), color);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        present(view, () -> {
            listener.onAdShow();
            listener.onAdExposure();
        }, listener::onAdClicked, () -> {
            beforeClose.run();
            listener.onAdDismissed();
        });
    }

    public static View adView(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }

    /**
     * Posts shown now, clicked on each tap, and closed after 5 s, when the view leaves its parent.
     */
    public static void present(View view, Runnable shown, Runnable clicked, Runnable closed) {
        view.setOnClickListener(v -> post(clicked, 0));
        post(shown, 0);
        post(() -> {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            closed.run();
        }, SHOW_MILLIS);
    }

    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
