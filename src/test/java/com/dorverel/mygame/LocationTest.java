/*
 * Drives the page's maps_getLocation call in three cases: permission granted with a GPS fix and a
 * geocoded address, permission granted with no fix, and no permission at all. Each test gets a
 * fresh MainActivity from the Page rule. Permissions and the fix must be placed on Robolectric's
 * shadows before page.async sends the call, because the location is read only while async idles
 * the main looper.
 */
package com.dorverel.mygame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocationClient;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @Rule
    public final Page page = new Page();

    /**
     * Grants coarse and fine location on the application's shadow. noPermissionAnswers402 skips
     * this call, and that alone is what separates it from noFixAnswers402.
     */
    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void answersTheFixWithItsAddress() throws Exception {
        grant();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // GPS is the first provider that AMapLocationClient.locate asks for a last known fix, so
        // with this fix set the network provider is never read.
        shadowOf((LocationManager) page.activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("上海市");
        address.setLocality("上海");
        address.setSubLocality("黄浦区");
        address.setThoroughfare("南京东路");
        address.setAddressLine(0, "上海市黄浦区南京东路1号");
        // geocoder hands out one Geocoder for the process, so the list set on its shadow is what
        // locate's getFromLocation later returns. Only the first Address in that list is read.
        shadowOf(AMapLocationClient.geocoder(page.activity)).setFromLocation(Collections.singletonList(address));
        JSONObject data = page.async(Page.msg("maps_getLocation")).getJSONObject("data");
        // Android's getString turns a number into text, so this passes whether lat is sent as the
        // number 31.23 or as the string "31.23".
        assertEquals("31.23", data.getString("lat"));
        assertEquals("121.47", data.getString("lng"));
        assertEquals("上海市", data.getString("province"));
        assertEquals("上海", data.getString("city"));
        assertEquals("黄浦区", data.getString("district"));
        assertEquals("南京东路", data.getString("street"));
        assertEquals("上海市黄浦区南京东路1号", data.getString("address"));
    }

    @Test
    public void noFixAnswers402() throws Exception {
        grant();
        // With no fix on either provider, locate hands the listener null, and the page answers
        // 402.
        JSONObject answer = page.async(Page.msg("maps_getLocation"));
        assertEquals(402, answer.getInt("code"));
        assertEquals("获取定位失败", answer.getString("msg"));
    }

    @Test
    public void noPermissionAnswers402() throws Exception {
        // The code is 402, the same as with no fix, so only msg tells a missing permission apart.
        JSONObject answer = page.async(Page.msg("maps_getLocation"));
        assertEquals(402, answer.getInt("code"));
        assertEquals("未开启定位权限", answer.getString("msg"));
    }
}
