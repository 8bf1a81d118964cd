/*
 * Hosts the game page in a DWebView and wires it to JsApi. onCreate hands JsApi the splash, banner
 * and pop-up containers, calls onCreat, and exposes JsApi to the page's script. It then loads the
 * url extra, or Config.homeUrl when that extra is null or empty. The activity also listens on
 * EventBus for code 12000 to open the DyAdApi ad list, and it forwards resume and destroy to
 * JsApi.
 */
package com.dorverel.mygame;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorverel.mygame.eventbus.EventBusUtils;
import com.dorverel.mygame.eventbus.EventMessage;
import com.duoyou.task.openapi.DyAdApi;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

public class MainActivity extends Activity {
    private JsApi jsApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DWebView webView = findViewById(R.id.webview);
        jsApi = new JsApi(this, webView);
        jsApi.setSplashViewContainer(findViewById(R.id.splash_container));
        jsApi.setBannerViewContainer(findViewById(R.id.banner_container));
        jsApi.setPopView(findViewById(R.id.main_layout));
        jsApi.onCreat();
        webView.addJavascriptObject(jsApi, null);
        EventBusUtils.register(this);
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(TextUtils.isEmpty(url) ? Config.homeUrl : url);
    }

    //opendygame 启动夺宝游戏
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openDyGame(EventMessage msg) {
        if (msg.getCode() == 12000) {
            // The event's data is the page's whole message as a raw JSON string, so it is parsed
            // again here to reach userId and duoliangAdType.
            AdJsBean.DataBean data = new Gson().fromJson((String) msg.getData(), AdJsBean.class).getData();
            DyAdApi.getDyAdApi().jumpAdList(this, data.userId, data.duoliangAdType);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        jsApi.onresume(null);
        jsApi.sendWxPayMsg();
    }

    @Override
    protected void onDestroy() {
        jsApi.ondestory();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
