// Plain stand-in for the open ad SDK (an ad service, not rebuilt): an ad with its own view (splash, banner,
// draw, feed). render() hands the view over (onRenderSuccess) and shows it; a tap on it closes it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final TextView view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF2962FF);
        view.setOnClickListener(v -> listener.onAdDismiss());
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks run before render returns; the ad SDK renders asynchronously and reports
     * later.
     */
    public void render() {
        listener.onRenderSuccess(view);
        listener.onAdShow(view);
    }

    public interface ExpressAdInteractionListener {
        void onRenderSuccess(View view);

        void onAdShow(View view);

        void onAdDismiss();
    }
}
