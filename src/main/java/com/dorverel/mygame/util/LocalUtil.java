/*
 * Wraps AMapLocationClient for single location fixes delivered to one shared listener.
 */
package com.dorverel.mygame.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

/**
 * One location request at a time: startLoal asks for a fix, the listener receives it.
 */
public class LocalUtil {
    private static final LocalUtil INSTANCE = new LocalUtil();
    private LocalChangeListener listener;

    public static LocalUtil getInstance() {
        return INSTANCE;
    }

    public void startLoal(Context context) {
        // Each call builds a new client whose callback stops that client on the first fix, so one
        // call gives at most one callback; a fix that arrives while no listener is set is dropped.
        AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationListener(location -> {
            client.stopLocation();
            if (listener != null) {
                listener.localChange(location);
            }
        });
        client.startLocation();
    }

    public void setLocalChangeListener(LocalChangeListener listener) {
        this.listener = listener;
    }

    public interface LocalChangeListener {
        void localChange(AMapLocation location);
    }
}
