/*
 * Keeps the controller, activity, WebView and bridge object that start sets. call, syn, async and
 * answer all depend on start having run, which before() does for each test. A sync answer is the
 * string that call returns. An async answer is recovered from the last script the shadow WebView
 * recorded.
 */
package com.dorverel.mygame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/**
 * Plays the H5 page: starts MainActivity as the launcher would and calls the object that its
 * DWebView registers in the WebView with JSON text; async answers are read from the JavaScript
 * that the WebView evaluates. As a rule, it starts before each test and is destroyed after it.
 */
class Page extends ExternalResource {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    WebView webView;
    private Object bridge;

    @Override
    protected void before() {
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    Page start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.webview);
        bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        return this;
    }

    /**
     * Requests reach the bridge by reflection as JSON text, because the bridge's class is known
     * only at run time.
     */
    private String call(String method, JSONObject args) throws Exception {
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args.toString());
    }

    /**
     * Reads data as key, value pairs. For example, msg("payment_aliPay", "orderInfo", "o1") gives
     * {"name":"payment_aliPay","data":{"orderInfo":"o1"}}. An odd count throws on the last key.
     */
    static JSONObject msg(String name, Object... data) throws Exception {
        JSONObject fields = new JSONObject();
        for (int i = 0; i < data.length; i += 2) {
            fields.put((String) data[i], data[i + 1]);
        }
        return new JSONObject().put("name", name).put("data", fields);
    }

    JSONObject syn(Object msg) throws Exception {
        return new JSONObject(call("syn", new JSONObject().put("data", msg)));
    }

    /** Calls the async method, lets its threads end and the main looper run, and returns the last answer. */
    JSONObject async(JSONObject msg) throws Exception {
        // The callback name "cb" is tied to answer(), which cuts three characters, "cb(", off the
        // front of the script; renaming one needs the other changed.
        call("byfasynJsbridgecalledmethod", new JSONObject().put("data", msg).put("_dscbstub", "cb"));
        return answer();
    }

    /**
     * Three rounds let work pass back and forth between worker threads and the looper. Each round
     * joins every default-named "Thread-" thread for at most 5 s, so a stuck thread delays the
     * test but never hangs it.
     */
    JSONObject answer() throws Exception {
        for (int round = 0; round < 3; round++) {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("Thread-")) {
                    thread.join(5000);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // A script cb("{\"code\":402}") yields the string {"code":402}, which is then parsed as
        // the object. The shadow keeps the last script, so a call that evaluates nothing returns
        // the previous answer again.
        return js == null ? null : new JSONObject((String) new JSONTokener(js.substring(3, js.length() - 1)).nextValue());
    }

    @Override
    protected void after() {
        controller.pause().stop().destroy();
    }
}
