/*
 * Checks MainActivity's start-up and the page's app-level jobs: which url is loaded, the bridge
 * object, app info, opening pages or the browser, closing, and the 402 answer to an empty message.
 */
package com.dorverel.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public final Page page = new Page();

    /** Also the start command of the README: -Durl=<page> starts MainActivity on that page. */
    @Test
    public void startsOnPageUrlWithBridge() {
        // The url system property overrides the default page, so the same test can start any page.
        String url = System.getProperty("url", "https://game.test/index.html");
        Page started = new Page().start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", url));
        assertEquals(url, shadowOf(started.webView).getLastLoadedUrl());
        assertNotNull(shadowOf(started.webView).getJavascriptInterface("_dsbridge"));
        // The rule's own page was started without a url extra, so it shows Config.homeUrl.
        assertEquals(Config.homeUrl, shadowOf(page.webView).getLastLoadedUrl());
        // This second page is not a rule, so it has to be torn down by hand.
        started.after();
    }

    @Test
    public void appinfoAnswersVersionAndImeiOnlyWithPhonePermission() throws Exception {
        shadowOf((TelephonyManager) page.activity.getSystemService(Context.TELEPHONY_SERVICE)).setImei("861234567890123");
        JSONObject data = page.syn(Page.msg("appinfo")).getJSONObject("data");
        assertEquals(1, data.getInt("versionCode"));
        assertEquals("1.0", data.getString("versionName"));
        // READ_PHONE_STATE is not granted yet, so IMEIUtil returns an empty imei even though the
        // shadow has one.
        assertEquals("", data.getString("imei"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Once the permission is granted, the same job returns the IMEI set above.
        assertEquals("861234567890123", page.syn(Page.msg("appinfo")).getJSONObject("data").getString("imei"));
    }

    @Test
    public void nativePageOpenStartsMainActivityOnUrl() throws Exception {
        assertEquals(200, page.syn(Page.msg("nativePage_open", "url", "https://game.test/b.html")).getInt("code"));
        Intent next = shadowOf(page.activity).getNextStartedActivity();
        // nativePage_open starts another MainActivity and passes the url as the extra that its
        // onCreate loads.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://game.test/b.html", next.getStringExtra("url"));
    }

    @Test
    public void openOutBrowserViewsUrl() throws Exception {
        assertEquals(200, page.syn(Page.msg("openOutBrowser", "url", "https://game.test/c.html")).getInt("code"));
        Intent next = shadowOf(page.activity).getNextStartedActivity();
        // openOutBrowser does not use the app's web view; it sends the url in an ACTION_VIEW
        // intent.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://game.test/c.html", next.getDataString());
    }

    @Test
    public void closeWinFinishes() throws Exception {
        assertEquals(200, page.syn(Page.msg("close_win")).getInt("code"));
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void emptyMessageAnswers402() throws Exception {
        // Even an empty message gets an answer, with code 402.
        assertEquals(402, page.syn("").getInt("code"));
    }
}
