/*
 * Loads express ads through the ad SDK and turns its callbacks into five events, LOADED through
 * ERROR, passed to an AdEvents sink chosen per ad type. showExpressAd does the loading, rendering
 * and view handling for every kind, and the sink decides what is reported. answer passes only
 * errors and closes to the listener, while post maps every event to an EventMessage code. AdUtils2
 * reuses the same path for its flow ad.
 */
package com.dorverel.mygame.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorverel.mygame.TTAdManagerHolder;
import com.dorverel.mygame.eventbus.EventBusUtils;
import com.dorverel.mygame.eventbus.EventMessage;
import com.google.gson.Gson;

import java.util.List;

/**
 * Splash and banner ads answer through the ADListener; draw and feed ads post an EventMessage for
 * each of their events (draw codes 7 to 11, feed codes 14 to 18, see DRAW_CODES and FEED_CODES).
 */
public class AdUtils {
    /**
     * These values index DRAW_CODES and FEED_CODES, so the arrays must keep this order; for
     * example, a feed ad's SHOWN (2) posts FEED_CODES[2], which is 17.
     */
    static final int LOADED = 0, RENDERED = 1, SHOWN = 2, CLOSED = 3, ERROR = 4;
    private static final int[] DRAW_CODES = {7, 8, 9, 11, 10};
    private static final int[] FEED_CODES = {15, 16, 17, 18, 14};
    private static final AdUtils INSTANCE = new AdUtils();
    /**
     * All SDK loads are posted to this handler, so they start on the main thread whatever thread
     * the caller is on.
     */
    final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Each singleton has its own listener, so setting it on AdUtils does not reach AdUtils2's
     * instance.
     */
    ADListener listener;

    AdUtils() {
    }

    public static AdUtils getInstance() {
        return INSTANCE;
    }

    public void setAdListener(ADListener listener) {
        this.listener = listener;
    }

    public void showSplashAd(Context context, String adId, FrameLayout container) {
        showExpressAd(context, adId, container, this::answer);
    }

    public void showBannerAd(Context context, String adId, FrameLayout container) {
        showExpressAd(context, adId, container, this::answer);
    }

    public void showDrawAd(Context context, String adId) {
        showExpressAd(context, adId, null, (event, code, message) -> post(DRAW_CODES, event, code, message));
    }

    public void showFeedAd(Context context, String adId) {
        showExpressAd(context, adId, null, (event, code, message) -> post(FEED_CODES, event, code, message));
    }

    /**
     * LOADED, RENDERED and SHOWN are ignored, so splash and banner callers hear only once, on
     * error or when the ad closes; the listener must be set before either happens.
     */
    void answer(int event, int code, String message) {
        if (event == ERROR) {
            listener.error(code, message);
        } else if (event == CLOSED) {
            listener.success(200);
        }
    }

    private void post(int[] codes, int event, int code, String message) {
        // Only errors carry data, the AdInfo JSON, and every other event posts null; a draw error,
        // for example, posts DRAW_CODES[ERROR], which is 10, with that JSON.
        String data = event == ERROR ? new Gson().toJson(new AdInfo(code, message)) : null;
        EventBusUtils.post(new EventMessage<>(codes[event], data));
    }

    /**
     * The shared slot sets only the code id and the load type.
     */
    static AdSlot slot(String adId) {
        return new AdSlot.Builder().setCodeId(adId).setAdLoadType(TTAdLoadType.LOAD).build();
    }

    /** Loads the ad on the main thread and puts its view in the container, else on the activity's content. */
    void showExpressAd(Context context, String adId, ViewGroup container, AdEvents events) {
        main.post(() -> TTAdManagerHolder.get().createAdNative(context).loadNativeExpressAd(slot(adId),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        events.on(ERROR, code, message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        events.on(LOADED, 0, null);
                        TTNativeExpressAd ad = ads.get(0);
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            // On render the view goes into the given container, or into the
                            // activity's content view when container is null, which needs context
                            // to be an Activity; RENDERED is sent only after the view is attached.
                            @Override
                            public void onRenderSuccess(View view) {
                                (container != null ? container
                                        : (ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(view);
                                events.on(RENDERED, 0, null);
                            }

                            @Override
                            public void onAdShow(View view) {
                                events.on(SHOWN, 0, null);
                            }

                            @Override
                            public void onAdDismiss() {
                                // The view is detached from the parent it was added to before
                                // CLOSED is sent, so the container is empty again for the next ad.
                                View view = ad.getExpressAdView();
                                ((ViewGroup) view.getParent()).removeView(view);
                                events.on(CLOSED, 0, null);
                            }
                        });
                        ad.render();
                    }
                }));
    }

    /**
     * Receives one ad's events: event is one of the five constants, and code and message are
     * filled only for ERROR.
     */
    interface AdEvents {
        void on(int event, int code, String message);
    }

    public interface ADListener {
        void error(int status, String msg);

        void success(int status);
    }
}
