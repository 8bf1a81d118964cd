/*
 * Covers the payment messages. For WeChat login and pay, the WXAPIFactory stub starts
 * WXEntryActivity with a canned answer; the test runs that activity, brings MainActivity back
 * through pause and resume, and only then reads the answer. Alipay answers come straight from the
 * PayTask stub's payV2. Both stubs keep their answers in static fields, so @After puts the
 * defaults back.
 */
package com.dorverel.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.alipay.sdk.app.PayTask;
import com.dorverel.mygame.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @Rule
    public final Page page = new Page();

    @After
    public void stop() {
        // Restores the stubs' starting answers: errCode -2 with an empty code, and status "6001".
        // The Page rule does not reset these static fields.
        WXAPIFactory.setAnswer(-2, "");
        PayTask.setAnswer("6001");
    }

    /** Sends the request, lets WeChat answer through WXEntryActivity, returns to MainActivity. */
    private JSONObject viaWeChat(JSONObject msg) throws Exception {
        // Null proves the async call has not answered yet. The page is fresh for each test, so no
        // earlier script exists, and WeChat's answer arrives only after WXEntryActivity runs.
        assertNull(page.async(msg));
        // The next started activity is the Intent that the stub's sendReq started. Its type,
        // errCode and code extras become a BaseResp in handleIntent.
        Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Pauses and resumes MainActivity, as when the user returns from WeChat, before the answer
        // is read.
        page.controller.pause().resume();
        return page.answer();
    }

    private JSONObject wxPay() throws Exception {
        return viaWeChat(Page.msg("payment_wxPay", "appid", "wx1", "partnerid", "p", "prepayid", "pp",
                "timestamp", "1", "noncestr", "n", "package", "Sign=WXPay", "sign", "s"));
    }

    @Test
    public void cancelledWxLoginAnswersFailure() throws Exception {
        JSONObject answer = viaWeChat(Page.msg("payment_wxLogin"));
        assertEquals("失败", answer.getString("msg"));
        assertEquals(-1000, answer.getJSONObject("data").getInt("code"));
    }

    @Test
    public void approvedWxLoginAnswersItsCode() throws Exception {
        // Only errCode 0 makes the stub send "auth-code" as the code; with any other errCode, the
        // code extra is empty.
        WXAPIFactory.setAnswer(0, "auth-code");
        JSONObject answer = viaWeChat(Page.msg("payment_wxLogin"));
        assertEquals("成功", answer.getString("msg"));
        assertEquals("auth-code", answer.getJSONObject("data").getString("code"));
    }

    @Test
    public void unpaidWxPayAnswersFailure() throws Exception {
        JSONObject answer = wxPay();
        assertEquals("支付失败", answer.getString("msg"));
        assertEquals(-2, answer.getJSONObject("data").getInt("errCode"));
    }

    @Test
    public void paidWxPayAnswersSuccess() throws Exception {
        WXAPIFactory.setAnswer(0, "");
        JSONObject answer = wxPay();
        assertEquals("支付成功", answer.getString("msg"));
        assertEquals(0, answer.getJSONObject("data").getInt("errCode"));
    }

    @Test
    public void unpaidAliPayAnswersFailure() throws Exception {
        // Here data is JSON text, not an object, so it is parsed a second time. "6001" is
        // PayTask's default status.
        JSONObject answer = page.async(Page.msg("payment_aliPay", "orderInfo", "o1"));
        assertEquals("支付失败", answer.getString("msg"));
        assertEquals("6001", new JSONObject(answer.getString("data")).getString("resultStatus"));
    }

    @Test
    public void paidAliPayAnswersSuccess() throws Exception {
        PayTask.setAnswer("9000");
        JSONObject answer = page.async(Page.msg("payment_aliPay", "orderInfo", "o1"));
        assertEquals("支付成功", answer.getString("msg"));
        assertEquals("9000", new JSONObject(answer.getString("data")).getString("resultStatus"));
    }
}
