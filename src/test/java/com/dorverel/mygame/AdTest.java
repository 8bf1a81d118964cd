/*
 * Drives every ad job through Page and checks the JSON answers by code and data.status. In the
 * first set, video answers come back directly, splash and banner ads answer only once tapped
 * closed, and draw and feed events come back as their codes. Every ad in the second set answers
 * 200 when it closes. Ad ids listed in TTAdNative.UNFILLED fail with TTAdNative.NO_FILL.
 */
package com.dorverel.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    @Rule
    public final Page page = new Page();

    @After
    public void stop() {
        // UNFILLED is static, so it is emptied after every test to keep ids from leaking into the
        // next one.
        TTAdNative.UNFILLED.clear();
    }

    private JSONObject show(String name, String adId) throws Exception {
        // Returns the job's first answer, or null when the job has not answered yet, as with
        // splash and banner ads before they close.
        return page.async(Page.msg(name, "adId", adId));
    }

    /** Taps the ad shown last in the container, which closes it, and returns the answer. */
    private JSONObject tapAd(int containerId) throws Exception {
        ViewGroup container = page.activity.findViewById(containerId);
        // The ad's view is the container's last child because showExpressAd appends it on render.
        container.getChildAt(container.getChildCount() - 1).performClick();
        return page.answer();
    }

    private static void assertAnswer(int code, Object status, JSONObject answer) throws Exception {
        assertEquals(code, answer.getInt("code"));
        // status is compared as text, so int codes and string values are checked the same way.
        assertEquals(String.valueOf(status), answer.getJSONObject("data").getString("status"));
    }

    @Test
    public void showVideoPlaysToClose() throws Exception {
        JSONObject answer = show("showVideo", "v1");
        // A reward video that plays through to its close answers code 200 with status 201.
        assertAnswer(200, 201, answer);
        assertEquals("广告关闭", answer.getJSONObject("data").getString("msg"));
    }

    @Test
    public void showVideoTriesTheNextIdAndFailsWhenNoneFills() throws Exception {
        TTAdNative.UNFILLED.add("a");
        // With ids a,b the unfilled a is passed over and b plays, so the job still answers 201;
        // with only a, it answers 402 with the no-fill code as status.
        assertAnswer(200, 201, show("showVideo", "a,b"));
        assertAnswer(402, TTAdNative.NO_FILL, show("showVideo", "a"));
    }

    @Test
    public void emptyAdIdIsRefusedWithToast() throws Exception {
        // An empty ad id gets no answer at all, only a toast.
        assertNull(show("showVideo", ""));
        assertTrue(ShadowToast.showedCustomToast("广告id不能为空", android.R.id.message));
    }

    @Test
    public void showsplashadAnswersWhenTheAdCloses() throws Exception {
        assertNull(show("showsplashad", "s1"));
        assertAnswer(200, 200, tapAd(R.id.splash_container));
        // Closing a splash ad also hides its container.
        assertEquals(View.GONE, page.activity.findViewById(R.id.splash_container).getVisibility());
    }

    @Test
    public void showbanneradAnswersWhenTheAdCloses() throws Exception {
        assertNull(show("showbannerad", "b1"));
        assertAnswer(200, 200, tapAd(R.id.banner_container));
    }

    @Test
    public void showdrawadAnswersEachEventAndItsError() throws Exception {
        // The first answer carries 9, DRAW_CODES[SHOWN], and the tap closes the ad and gives 11,
        // DRAW_CODES[CLOSED]. The ad sits in the activity's content view because draw ads get no
        // container.
        assertAnswer(200, 9, show("showdrawad", "d1"));
        assertAnswer(200, 11, tapAd(android.R.id.content));
        TTAdNative.UNFILLED.add("d2");
        assertAnswer(402, TTAdNative.NO_FILL, show("showdrawad", "d2"));
    }

    @Test
    public void showfeedadAnswersEachEvent() throws Exception {
        // Feed ads follow the same path with FEED_CODES: 17 when shown and 18 when closed.
        assertAnswer(200, 17, show("showfeedad", "f1"));
        assertAnswer(200, 18, tapAd(android.R.id.content));
    }

    @Test
    public void showVideo2AnswersWhenTheAdCloses() throws Exception {
        // The second set's video and interstitial answer 200 as soon as they close, with no tap
        // needed.
        assertAnswer(200, 200, show("showVideo2", "v2"));
    }

    @Test
    public void showdrawad2AnswersWhenTheInterstitialCloses() throws Exception {
        assertAnswer(200, 200, show("showdrawad2", "i2"));
    }

    @Test
    public void showsplashad2AnswersWhenTheAdCloses() throws Exception {
        assertNull(show("showsplashad2", "s2"));
        assertAnswer(200, 200, tapAd(R.id.splash_container));
    }

    @Test
    public void showbannerad2AnswersWhenTheAdCloses() throws Exception {
        assertNull(show("showbannerad2", "b2"));
        assertAnswer(200, 200, tapAd(R.id.banner_container));
    }

    @Test
    public void showfeedad2AnswersWhenTheAdCloses() throws Exception {
        assertNull(show("showfeedad2", "f2"));
        // The second set's feed ad is placed in the splash container.
        assertAnswer(200, 200, tapAd(R.id.splash_container));
    }

    @Test
    public void secondSetAnswersTheAdsError() throws Exception {
        TTAdNative.UNFILLED.add("x");
        assertAnswer(402, TTAdNative.NO_FILL, show("showVideo2", "x"));
        assertAnswer(402, TTAdNative.NO_FILL, show("showdrawad2", "x"));
        assertAnswer(402, TTAdNative.NO_FILL, show("showsplashad2", "x"));
    }
}
