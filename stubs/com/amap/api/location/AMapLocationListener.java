// Stand-in for the AMap location SDK (a device and a map server, not rebuilt): receives each answer.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
