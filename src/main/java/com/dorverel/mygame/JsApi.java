/*
 * Exposes native operations to JavaScript in a web view through DSBridge: `syn` answers at once,
 * and `byfasynJsbridgecalledmethod` parses the message on a worker thread and dispatches on its
 * `name` field. Each handler reads the same JSON message into an AdJsBean, calls an ad, task-list,
 * location, payment or login helper, and replies with a JsResBean string through sendMsg, which
 * posts the completion onto the thread that built this object. Some replies arrive later: draw and
 * feed ad results come through EventBus subscribers that reply to the stored mjsHandler, and
 * WeChat pay and login results come when the host calls sendWxPayMsg or onresume, which reply to
 * wxJsHandler. The host must call onCreat and ondestory around the page's life and supply the ad
 * containers and the popup anchor through the setters before the calls that use them.
 */
package com.dorverel.mygame;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleObserver;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorverel.mygame.ad.AdInfo;
import com.dorverel.mygame.ad.AdUtils;
import com.dorverel.mygame.ad.AdUtils2;
import com.dorverel.mygame.eventbus.EventBusUtils;
import com.dorverel.mygame.eventbus.EventMessage;
import com.dorverel.mygame.pay.PayUtils;
import com.dorverel.mygame.pay.WxPayUtils;
import com.dorverel.mygame.pay.ali.AliPayUtil;
import com.dorverel.mygame.util.IMEIUtil;
import com.dorverel.mygame.util.LocalUtil;
import com.dorverel.mygame.wxapi.WXEntryActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.duoyou.task.openapi.DyAdApi;
import com.duoyou.task.openapi.OnHttpCallback;
import com.duoyou.task.openapi.TaskListParams;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedHashTreeMap;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Many methods cast mContext to Activity or MainActivity, so the context passed in must be that
 * activity for those calls to work.
 */
public class JsApi implements LifecycleObserver {
    /**
     * Used both as a plain Context and, after a cast, as the Activity that runs UI work and hosts
     * popups, permission requests and ads.
     */
    private Context mContext;
    private TTAdNative mTTAdNative;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the
     * constructing thread, and every reply is delivered on that thread.
     */
    private Handler handler;
    /**
     * Holds the last built reply. Every handler and callback overwrites it, but sendMsg receives
     * the value as a parameter, so a later overwrite does not change a reply already posted.
     */
    private JsResBean jsResBean;
    /**
     * Keeps the most recently loaded reward video so its interaction listener stays attached after
     * the load callback returns.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Host for splash ads and for showFeedad2. It is set through setSplashViewContainer and may be
     * null, because every use checks for null before changing visibility.
     */
    private FrameLayout splash_container;
    /**
     * Host for banner ads, set through setBannerViewContainer. Null is tolerated the same way.
     */
    private FrameLayout banner_container;
    /**
     * The dialog most recently created by showDialog. Its button listeners dismiss whatever this
     * field holds when they are tapped.
     */
    private EasyPopup confirmPopup;
    /**
     * Dim target and anchor for the confirm popup, set by setPopView. It must be attached to a
     * window before showDialog runs.
     */
    private ViewGroup mainView;
    /**
     * Completion handler of the latest showDrawad or showFeedad call. Both EventBus subscribers
     * reply to it, so a newer request takes over the events of an older one.
     */
    private CompletionHandler mjsHandler;
    /**
     * Shared by WeChat pay and login. Whichever of the two ran last receives the result delivered
     * by sendWxPayMsg or onresume.
     */
    private CompletionHandler wxJsHandler;
    private boolean taobaoAuthClick = false;
    private boolean pddAuthClick = false;
    private OnCallBackListener listener;
    private View popShowView;
    private OnCompletionHandlerCallBackListener completionHandlerCallBackListener;
    private OnErrorListener onErrorListener;
    private StatbarListener statbarListener;
    private TitleVisiListener titleVisiListener;

    /**
     * Must run on a thread with a Looper, usually the main thread, because the Handler is created
     * here.
     */
    public JsApi(Context mEventContext) {
        this.mContext = mEventContext;
        handler = new Handler();
    }

    /**
     * Same as the one-argument form, and also stores the view passed in as popShowView.
     */
    public JsApi(Context mEventContext, View showView) {
        this.mContext = mEventContext;
        handler = new Handler();
        this.popShowView = showView;
    }

    //同步调用
    @JavascriptInterface
    public String syn(Object msg) {
        // The message arrives as a JSON string whose `name` selects the action and whose `data`
        // carries the arguments.
        Log.i("msg===syn", msg.toString());
        // Gson returns null for an empty string, which leads to the 402 reply below. Malformed
        // JSON throws JsonSyntaxException, which this method does not catch.
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        if (adbean != null) {
            String jsFunction=adbean.getName();
            // Names are compared exactly. close_win and any unknown name fall through to the
            // generic 200 reply at the end.
            if("nativePage_open".equals(jsFunction)){
                return jumpNative(adbean);
            }else if("close_win".equals(jsFunction)){
                ((MainActivity)mContext).finish();
            }else if("openOutBrowser".equals(jsFunction)){
                // Returns whatever jumpNativeOut builds, so a failure inside it propagates to the
                // JavaScript caller as an exception instead of a reply.
                return jumpNativeOut(adbean);
            }else if("appinfo".equals(jsFunction)){
                // The bean is passed, but getAppinfo does not read it.
                return getAppinfo(adbean);
            }else if("adstatuecolor".equals(jsFunction)){
                return setStatueColor(adbean);
            }else if("adtitle".equals(jsFunction)){
                return setTitle(adbean);
            }
        } else {
            return new JsResBean(402, "程序内部异常,请检查参数是否合法，或联系管理员", "").toString();
        }
        // Reached for close_win after finish() is requested, and for any name not matched above.
        return new JsResBean(200, "", "").toString();


    }



    //appinfo  获取版本信息
    public String getAppinfo(AdJsBean bean) {
        // The version name and version code come from the installed package through AppUtils, so
        // they reflect the APK actually installed.
        String versionName = AppUtils.getAppVersionName();
        int versionCode = AppUtils.getAppVersionCode();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("versionCode", versionCode);
        hashMap.put("versionName", versionName);
        // Device identifiers are taken as they are from IMEIUtil and the static
        // MyApplication.oaid. Either may be empty or null, depending on those sources.
        hashMap.put("imei", IMEIUtil.getImei(mContext));
        hashMap.put("oaid", MyApplication.oaid);
        Log.e("版本信息", hashMap.toString());
        // JsResBean.toString turns the code and the map into the string the web page receives.
        jsResBean = new JsResBean(200, hashMap);
        return jsResBean.toString();
    }

    //adstatuecolor  状态栏颜色
    public String setStatueColor(AdJsBean bean) {
        // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException on anything else, so a bad statueColor fails the synchronous
        // call.
        DyAdApi.getDyAdApi().setTitleBarColor(Color.parseColor(bean.getData().statueColor));
        // The reply carries an empty map; the JavaScript side only learns that the call finished.
        Map<String, Object> hashMap = new HashMap<>();
        Log.e("版本信息", hashMap.toString());
        jsResBean = new JsResBean(200, hashMap);
        return jsResBean.toString();
    }

    //adtitle  标题栏
    public String setTitle(AdJsBean bean) {
         // Forwards data.adTitle to DyAdApi as the title and always answers 200 once that call
         // returns.
         DyAdApi.getDyAdApi().setTitle(bean.getData().adTitle);
        Map<String, Object> hashMap = new HashMap<>();
        Log.e("版本信息", hashMap.toString());
        jsResBean = new JsResBean(200, hashMap);
        return jsResBean.toString();
    }


    /**
     * ACTION_VIEW with the URL as data lets the system pick an app such as a browser. If no app
     * can handle the URI, startActivity throws ActivityNotFoundException.
     */
    private String jumpNativeOut(AdJsBean bean) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // getData() must be present; if it is null, this throws before any activity starts.
        intent.setData(Uri.parse(bean.getData().getUrl()));
        mContext.startActivity(intent);
      jsResBean = new JsResBean(200, null);
        return jsResBean.toString();
    }


    //nativePage_open 跳转原生
    private String jumpNative(AdJsBean msg) {
        // Starts a new MainActivity on top of the current one, carrying the target URL in the
        // "url" extra, so each call stacks another page.
        Intent intent = new Intent(mContext, MainActivity.class);
         intent.putExtra("url", msg.getData().getUrl());
        mContext.startActivity(intent);
       // Answers 200 with null data as soon as the activity is requested, not when the page loads.
       jsResBean = new JsResBean(200, null);
        return jsResBean.toString();
    }

    //异步调用js
    @JavascriptInterface
    public void byfasynJsbridgecalledmethod(Object msg, CompletionHandler jsHandler) {
        // The bridge call returns at once. The work runs on a new thread, and each result is
        // delivered later through jsHandler.
        Log.i("msg===asyn", msg.toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null bean from an empty message makes adbean.getName() throw
                    // NullPointerException, which the catch below turns into a 402 reply.
                    AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
                    String jsFunction = adbean.getName();
                    //广告
                    if ("showVideo".equals(jsFunction)) {//激励视频广告
                     // Runs on this worker thread; the ad SDK loads asynchronously and calls back
                     // later.
                     showVideo(jsHandler, msg);
                    } else if ("showsplashad".equals(jsFunction)) {//开屏广告
                  ((Activity) mContext).runOnUiThread(() -> showSplashad(jsHandler, msg));
                    } else if ("showbannerad".equals(jsFunction)) {//横幅广告
                   ((Activity) mContext).runOnUiThread(() -> showBannerad(jsHandler, msg));
                    } else if ("showdrawad".equals(jsFunction)) {//draw广告
                   // Only starts the draw ad. Its outcome reaches JavaScript through drawAdEvent,
                   // not through this call.
                   showDrawad(jsHandler, msg);
                    } else if ("showfeedad".equals(jsFunction)) {//信息流广告
                   // Like the draw ad, feed ad results are sent by feedAdEvent.
                   showFeedad(jsHandler, msg);
                    } else if ("showsplashad2".equals(jsFunction)) {//开屏广告
                   ((Activity) mContext).runOnUiThread(() -> showSplashad2(jsHandler, msg));
                    } else if ("showVideo2".equals(jsFunction)) {//激励视频广告
                      // showVideo2 moves itself onto the UI thread, so it is not wrapped here.
                      showVideo2(jsHandler, msg);
                    } else if ("showbannerad2".equals(jsFunction)) {//横幅广告
                       ((Activity) mContext).runOnUiThread(() -> showBannerad2(jsHandler, msg));
                    } else if ("showdrawad2".equals(jsFunction)) {//插屏广告
                     // Runs on the worker thread and requests an interstitial ad through AdUtils2.
                     showDrawad2(jsHandler, msg);
                    } else if ("showfeedad2".equals(jsFunction)) {//信息流广告
                    ((Activity) mContext).runOnUiThread(() -> showFeedad2(jsHandler, msg));
                    }
                    //对接多量平台  facuntion
                    else if ("adlist".equals(jsFunction)) {//多量广告列表
                     // The four task-list actions below open DyAdApi screens or query its task
                     // list; each replies through the same jsHandler.
                     adList(jsHandler, msg);
                    } else if ("addetail".equals(jsFunction)) {//多量广告详情
                      adDetail(jsHandler, msg);
                    } else if ("adminejoin".equals(jsFunction)) {//参与详情
                     adMineJoin(jsHandler, msg);
                    } else if ("adcustomlist".equals(jsFunction)) {//多量任务列表
                    adCustomList(jsHandler, msg);
                    }
//                    定位
                    else if ("maps_getLocation".equals(jsFunction)) {//获取定位
                     // getLocal moves to the UI thread itself, because the permission request
                     // needs the activity.
                     getLocal(jsHandler, msg);
                    }
//                    支付
                    else if ("payment_wxPay".equals(jsFunction)) {//微信支付

                        // Only starts payment. The result is sent later by sendWxPayMsg through
                        // wxJsHandler.
                        openWXPay(jsHandler, msg);
                    } else if ("payment_wxLogin".equals(jsFunction)) {//微信登录

                        // Only sends the auth request. The code comes back through onresume.
                        openWXLogin(jsHandler, msg);

                    } else if ("payment_aliPay".equals(jsFunction)) {//支付宝

                           // The Alipay result comes back in an AliPayUtil callback.
                           openAliPay(jsHandler, msg);
                    } else if ("opendygame".equals(jsFunction)) {//启动夺宝游戏

                     // Forwards the raw message over EventBus and sends no reply from this class.
                     openDyGame(jsHandler, msg);
                    }
//                    原生弹框
                    else if ("nativeUI_confirm".equals(jsFunction)) {//原生确认弹框
                      // Receives the parsed bean instead of the raw message, because it reads the
                      // dialog fields directly.
                      showDialog(jsHandler, adbean);
                    }
                } catch (Exception e) {
                    // Only exceptions thrown on this worker thread land here. Failures inside
                    // runOnUiThread blocks or in later SDK callbacks happen on other threads and
                    // produce no 402 reply.
                    Log.e("异常信息", e.toString());
                    sendMsg(jsHandler, new JsResBean(402, "程序内部异常,请检查参数是否合法，或联系管理员", e.toString()));
                }
            }
        }).start();


    }

    /**
     * The reply is sent only when a button is tapped. Both buttons share one map, and each tap
     * overwrites "clickType" before sending.
     */
    public void showDialog(CompletionHandler jsHandler, AdJsBean bean) {
        Map<String, Object> hashMap = new HashMap<>();
        try {
            // All fields are read on the calling thread. A missing data object throws here, and
            // the catch below answers "参数解析失败".
            String title = bean.getData().title;
            String content = bean.getData().content;
            String cancle = bean.getData().cancleStr;
            String sure = bean.getData().sureStr;
            String cancleColor = bean.getData().cancleColor;
            String sureColor = bean.getData().sureColor;
//            弹框
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Built inside runOnUiThread, so exceptions raised here, such as a bad color
                    // string, are not caught by the surrounding try.
                    confirmPopup = EasyPopup.create()
                            .setContentView(mContext, R.layout.layout_cus_dialog)
                            .setFocusAndOutsideEnable(true)
                            .setBackgroundDimEnable(true)
                            .setDimValue(0.4f)
                            .setDimColor(Color.YELLOW)
                            .setDimView(mainView)
                            .setOnViewListener(new EasyPopup.OnViewListener() {
                                @Override
                                public void initViews(View view, EasyPopup basePopup) {
                                    TextView cancleView = view.findViewById(R.id.cancle);
                                    TextView sureView = view.findViewById(R.id.sure);
                                    TextView titleView = view.findViewById(R.id.title);
                                    TextView contentView = view.findViewById(R.id.content);
                                    NestedScrollView content_scro = view.findViewById(R.id.content_scro);
                                    // 内容区域最高为屏幕高度的 70%
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ViewGroup.LayoutParams layoutParams = content_scro.getLayoutParams();
                                            int scrHeight = ScreenUtils.getAppScreenHeight();
                                            // Caps the content at 70% of the app screen height.
                                            // With a screen of 2000 px the cap is 1400: content
                                            // measuring 1600 is set to 1400, and content measuring
                                            // 1200 keeps its own height.
                                            if (content_scro.getHeight() >= (int) (scrHeight * 0.7)) {
                                                layoutParams.height = (int) (scrHeight * 0.7);
                                            }
                                            // Applied even when the height is unchanged, which
                                            // requests one more layout pass.
                                            content_scro.setLayoutParams(layoutParams);
                                        }
                                    });
                                    titleView.setText(title);
                                    contentView.setText(content);
                                    // An empty label hides its button. The color is parsed only
                                    // when a label exists, so the color may be left out together
                                    // with its label.
                                    if (TextUtils.isEmpty(cancle)) {
                                        cancleView.setVisibility(View.GONE);
                                    } else {
                                        cancleView.setText(cancle);
                                        // Color.parseColor throws on a missing or malformed color,
                                        // so a label must come with a valid color string.
                                        cancleView.setTextColor(Color.parseColor(cancleColor));
                                    }
                                    if (TextUtils.isEmpty(sure)) {
                                        sureView.setVisibility(View.GONE);
                                    } else {
                                        sureView.setText(sure);
                                        sureView.setTextColor(Color.parseColor(sureColor));
                                    }
                                    // Dismisses before replying, so the page gets the result after
                                    // the dialog is gone.
                                    sureView.setOnClickListener(v -> {
                                        confirmPopup.dismiss();
                                        hashMap.put("clickType", "confirm");
                                        jsResBean = new JsResBean(200, "点击成功", hashMap);
                                        sendMsg(jsHandler, jsResBean);
                                    });

                                    cancleView.setOnClickListener(v -> {
                                        confirmPopup.dismiss();
                                        hashMap.put("clickType", "cancel");
                                        jsResBean = new JsResBean(200, "点击成功", hashMap);
                                        sendMsg(jsHandler, jsResBean);
                                    });
                                }
                            }).apply();
                    //居中显示
                    confirmPopup.showAtLocation(mainView, Gravity.CENTER, 0, 0);
                }
            });
        } catch (Exception e) {
            // This catch covers only the field extraction above, not the work posted to the UI
            // thread.
            e.printStackTrace();
            jsResBean = new JsResBean(402, "参数解析失败", null);
            sendMsg(jsHandler, jsResBean);
        }
    }

    /**
     * Lets any thread, whether the worker, an SDK callback or the main thread, send a reply:
     * complete always runs on the thread this object was built on.
     */
    private void sendMsg(CompletionHandler<String> jsHandler, JsResBean jsResBean) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Sends the string form of the reply captured when sendMsg was called, not the
                // current value of the jsResBean field.
                jsHandler.complete(jsResBean.toString());
            }
        });
    }


    /**
     * Tries comma-separated ad ids in order. For "a,b,c", a failure on "a" moves index to 1 and
     * loads "b", and so on; when "c" also fails, index reaches 3, equal to the length, so it is
     * reset to 0 and a 402 reply carries the last error.
     */
    public void showVideo(CompletionHandler jsHandler, Object msg) {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        // Asks for the SDK's permissions before an ad native is created for this context.
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
        mTTAdNative = ttAdManager.createAdNative(mContext);
        Map<String, Object> hashMap = new HashMap<>();
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String adId = data.getAdId();
        // An empty id shows a toast and returns without calling jsHandler, so the page never gets
        // a result for this call.
        if (TextUtils.isEmpty(adId)) {
            ToastUtils.showShort("广告id不能为空");
          return;
        }
        String[] split = adId.split(",");
        data.getParams();
        // Uses the shared index field, so a retry launched from onError picks the next id in the
        // list.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(split[index])
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        //请求广告，加载失败时依次尝试下一个广告id
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message));
                // Advances before the comparison, so reaching split.length means every id has been
                // tried once.
                index++;
                if (index == split.length) {
                    index = 0;
                    hashMap.put("status", code);
                    hashMap.put("msg", "广告加载==onError: " + code + ", " + String.valueOf(message));
                    jsResBean = new JsResBean(402, hashMap);
                    sendMsg(jsHandler, jsResBean);
                } else {
                    // Calls showVideo again, which parses the message again and loads the id at
                    // the new index.
                    showVideo(jsHandler, msg);
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                // The ad is shown when its video is cached, not in onRewardVideoAdLoad, so
                // playback starts only after the media is local.
                ad.showRewardVideoAd((MainActivity) mContext, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                // A successful load resets the position, so the next request starts from the first
                // id.
                index = 0;
                mttRewardVideoAd = ad;
                // Each playback stage puts its own status into the shared map and replies with it:
                // "200" when shown, "201" when closed, "202" when finished, and "400" with reply
                // code 402 on a playback error.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                        hashMap.put("status", "200");
                        hashMap.put("msg", "播放成功");
                        jsResBean = new JsResBean(200, hashMap);
                        sendMsg(jsHandler, jsResBean);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        hashMap.put("status", "201");
                        hashMap.put("msg", "广告关闭");
                        jsResBean = new JsResBean(200, hashMap);
                        sendMsg(jsHandler, jsResBean);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                        hashMap.put("status", "202");
                        hashMap.put("msg", "播放完成");
                        jsResBean = new JsResBean(200, hashMap);
                        sendMsg(jsHandler, jsResBean);
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                        hashMap.put("status", "400");
                        hashMap.put("msg", "播放失败");
                        jsResBean = new JsResBean(402, hashMap);
                        sendMsg(jsHandler, jsResBean);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Reward verification is only logged; nothing about the reward reaches
                        // JavaScript.
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logString);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // RewardBundleModel reads the reward details out of extraInfo. They are
                        // used only for logging, including the server error fields when the reward
                        // is invalid.
                        RewardBundleModel rewardBundleModel = new RewardBundleModel(extraInfo);
                        Log.e(TAG, "Callback --> rewardVideoAd has onRewardArrived " +
                                "\n奖励是否有效：" + isRewardValid +
                                "\n奖励类型：" + rewardType +
                                "\n奖励名称：" + rewardBundleModel.getRewardName() +
                                "\n奖励数量：" + rewardBundleModel.getRewardAmount() +
                                "\n建议奖励百分比：" + rewardBundleModel.getRewardPropose());
                        if (!isRewardValid) {
                            Log.d(TAG, "发送奖励失败 code：" + rewardBundleModel.getServerErrorCode() + "\n msg：" + rewardBundleModel.getServerErrorMsg());
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });


            }


        });
    }

    /**
     * Position within the comma-separated id list used by showVideo. It is shared by every
     * showVideo call on this instance.
     */
    int index = 0;

    /**
     * Runs on the UI thread. It reveals the splash container, starts the ad, then installs a
     * listener that hides the container and replies on both success and error.
     */
    public void showSplashad(CompletionHandler jsHandler, Object msg) {
        Map<String, Object> hashMap = new HashMap<>();
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String adId = data.getAdId();
        if (TextUtils.isEmpty(adId)) {
            ToastUtils.showShort("广告id不能为空");
            return;
        }
        if (splash_container != null) {
            splash_container.setVisibility(View.VISIBLE);
        }
        // Passes splash_container, which may be null when the host never called
        // setSplashViewContainer.
        AdUtils.getInstance().showSplashAd(mContext, adId, splash_container);
        // AdUtils is a singleton, so this listener replaces whatever listener an earlier ad
        // request installed there.
        AdUtils.getInstance().setAdListener(new AdUtils.ADListener() {
            @Override
            public void error(int status, String msg) {
                if (splash_container != null) {
                    splash_container.setVisibility(View.GONE);
                }
                hashMap.put("status", status);
                hashMap.put("msg", msg);
                jsResBean = new JsResBean(402, hashMap);
                sendMsg(jsHandler, jsResBean);
            }

            @Override
            public void success(int status) {
                if (splash_container != null) {
                    splash_container.setVisibility(View.GONE);
                }
                hashMap.put("status", status);
                hashMap.put("msg", "播放成功");
                jsResBean = new JsResBean(200, hashMap);
                sendMsg(jsHandler, jsResBean);
            }
        });

    }


    /**
     * Follows the same path as showSplashad but uses banner_container. The container is hidden
     * again on success as well as on error.
     */
    public void showBannerad(CompletionHandler jsHandler, Object msg) {
        Map<String, Object> hashMap = new HashMap<>();
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String adId = data.getAdId();
        if (TextUtils.isEmpty(adId)) {
            ToastUtils.showShort("广告id不能为空");
            return;
        }
        if (banner_container != null) {
            banner_container.setVisibility(View.VISIBLE);
        }
        // Passes banner_container, which may be null when the host never called
        // setBannerViewContainer.
        AdUtils.getInstance().showBannerAd(mContext, adId, banner_container);
        AdUtils.getInstance().setAdListener(new AdUtils.ADListener() {
            @Override
            public void error(int status, String msg) {
                if (banner_container != null) {
                    banner_container.setVisibility(View.GONE);
                }
                hashMap.put("status", status);
                hashMap.put("msg", msg);
                jsResBean = new JsResBean(402, hashMap);
                sendMsg(jsHandler, jsResBean);
            }

            @Override
            public void success(int status) {
                if (banner_container != null) {
                    banner_container.setVisibility(View.GONE);
                }
                hashMap.put("status", status);
                hashMap.put("msg", "播放成功");
                jsResBean = new JsResBean(200, hashMap);
                sendMsg(jsHandler, jsResBean);
            }
        });
    }

    /**
     * Stores the handler before starting the ad, because the result comes back through
     * drawAdEvent, which has no other way to find it.
     */
    public void showDrawad(CompletionHandler jsHandler, Object msg) {
        this.mjsHandler = jsHandler;
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String adId = data.getAdId();
        if (TextUtils.isEmpty(adId)) {
            ToastUtils.showShort("广告id不能为空");
            return;
        }
        // No listener is installed here; AdUtils reports draw ad events over EventBus.
        AdUtils.getInstance().showDrawAd(mContext, adId);

    }


    //draw 广告监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void drawAdEvent(EventMessage msg) {
        // feedAdEvent also receives every EventMessage, so each subscriber filters by code. Here
        // code 10 is an error carrying AdInfo JSON, codes 7, 8, 9, 11, 12 and 13 are forwarded
        // with status equal to the code, and all other codes are ignored.
        Map<String, Object> hashMap = new HashMap<>();
        int code = msg.getCode();
        if (10 == msg.getCode()) {
            // The payload must be a String holding AdInfo JSON; any other type fails the cast.
            String data = (String) msg.getData();
            AdInfo adInfo = new Gson().fromJson(data, AdInfo.class);
            hashMap.put("status", adInfo.code);
            hashMap.put("msg", adInfo.message);
            jsResBean = new JsResBean(402, hashMap);
            sendMsg(mjsHandler, jsResBean);
        } else if (7 == code || 8 == code || 9 == code || 11 == code || 12 == code || 13 == code) {
            String data = (String) msg.getData();
            hashMap.put("status", msg.getCode());
            // A null or empty payload is sent as "" so the msg field is always a string.
            hashMap.put("msg", TextUtils.isEmpty(data) ? "" : data);
            jsResBean = new JsResBean(200, hashMap);
            sendMsg(mjsHandler, jsResBean);
        }
    }

    /**
     * Shares mjsHandler with showDrawad, so starting one kind of ad redirects replies from the
     * other kind that is still pending.
     */
    public void showFeedad(CompletionHandler jsHandler, Object msg) {
        this.mjsHandler = jsHandler;
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String adId = data.getAdId();
        if (TextUtils.isEmpty(adId)) {
            ToastUtils.showShort("广告id不能为空");
            return;
        }
        AdUtils.getInstance().showFeedAd(mContext, adId);
    }

    //信息流广告监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void feedAdEvent(EventMessage msg) {
        // Code 14 is the feed error carrying AdInfo JSON, codes 15 to 19 are forwarded as 200
        // replies, and other codes are left to drawAdEvent or dropped.
        Map<String, Object> hashMap = new HashMap<>();
        int code = msg.getCode();
        if (14 == msg.getCode()) {
            String data = (String) msg.getData();
            AdInfo adInfo = new Gson().fromJson(data, AdInfo.class);
            hashMap.put("status", adInfo.code);
            hashMap.put("msg", adInfo.message);
            jsResBean = new JsResBean(402, hashMap);
            sendMsg(mjsHandler, jsResBean);
        } else if (15 == code || 16 == code || 17 == code || 18 == code || 19 == code) {
            String data = (String) msg.getData();
            hashMap.put("status", msg.getCode());
            hashMap.put("msg", TextUtils.isEmpty(data) ? "" : data);
            jsResBean = new JsResBean(200, hashMap);
            sendMsg(mjsHandler, jsResBean);
        }
    }

    /**
     * The same splash flow as showSplashad, but through AdUtils2, whose listener is likewise
     * replaced on every request.
     */
    public void showSplashad2(CompletionHandler jsHandler, Object msg) {
        Map<String, Object> hashMap = new HashMap<>();
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String adId = data.getAdId();
        if (TextUtils.isEmpty(adId)) {
            ToastUtils.showShort("广告id不能为空");
            return;
        }
        if (splash_container != null) {
            splash_container.setVisibility(View.VISIBLE);
        }
        AdUtils2.getInstance().showSplashAd(mContext, adId, splash_container);
        AdUtils2.getInstance().setAdListener(new AdUtils2.ADListener() {
            @Override
            public void error(int status, String msg) {
                if (splash_container != null) {
                    splash_container.setVisibility(View.GONE);
                }
                hashMap.put("status", status);
                hashMap.put("msg", msg);
                jsResBean = new JsResBean(402, hashMap);
                sendMsg(jsHandler, jsResBean);
            }

            @Override
            public void success(int status) {
                if (splash_container != null) {
                    splash_container.setVisibility(View.GONE);
                }
                hashMap.put("status", status);
                hashMap.put("msg", "播放成功");
                jsResBean = new JsResBean(200, hashMap);
                sendMsg(jsHandler, jsResBean);
            }
        });

    }


    /**
     * Everything runs on the UI thread, including parsing, so a parse error here is not caught by
     * the dispatcher's try.
     */
    public void showVideo2(CompletionHandler jsHandler, Object msg) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> hashMap = new HashMap<>();
                AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
                AdJsBean.DataBean data = adbean.getData();
                String adId = data.getAdId();
                if (TextUtils.isEmpty(adId)) {
                    ToastUtils.showShort("广告id不能为空");
                    return;
                }
               // Unlike the other AdUtils2 calls, the listener is installed before the ad starts,
               // so an immediate callback still finds it.
               AdUtils2.getInstance().setAdListener(new AdUtils2.ADListener() {
                    @Override
                    public void error(int status, String msg) {
                        hashMap.put("status", status);
                        hashMap.put("msg", msg);
                        jsResBean = new JsResBean(402, hashMap);
                        sendMsg(jsHandler, jsResBean);
                    }

                    @Override
                    public void success(int status) {
                        hashMap.put("status", status);
                        hashMap.put("msg", "播放成功");
                        jsResBean = new JsResBean(200, hashMap);
                        sendMsg(jsHandler, jsResBean);
                    }
                });
                // Passes data.userId and data.extraInfo to AdUtils2 together with the ad id.
                AdUtils2.getInstance().showVideo(mContext, adId, data.userId, data.extraInfo);
            }
        });


    }

    /**
     * The same banner flow as showBannerad, through AdUtils2.
     */
    public void showBannerad2(CompletionHandler jsHandler, Object msg) {
        Map<String, Object> hashMap = new HashMap<>();
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String adId = data.getAdId();
        if (TextUtils.isEmpty(adId)) {
            ToastUtils.showShort("广告id不能为空");
            return;
        }
        if (banner_container != null) {
            banner_container.setVisibility(View.VISIBLE);
        }
        AdUtils2.getInstance().showBannerAd(mContext, adId, banner_container);
        AdUtils2.getInstance().setAdListener(new AdUtils2.ADListener() {
            @Override
            public void error(int status, String msg) {
                if (banner_container != null) {
                    banner_container.setVisibility(View.GONE);
                }
                hashMap.put("status", status);
                hashMap.put("msg", msg);
                jsResBean = new JsResBean(402, hashMap);
                sendMsg(jsHandler, jsResBean);
            }

            @Override
            public void success(int status) {
                if (banner_container != null) {
                    banner_container.setVisibility(View.GONE);
                }
                hashMap.put("status", status);
                hashMap.put("msg", "播放成功");
                jsResBean = new JsResBean(200, hashMap);
                sendMsg(jsHandler, jsResBean);
            }
        });
    }

    /**
     * Called on the worker thread. It starts an interstitial through AdUtils2 and then sets the
     * listener that replies with 402 or 200.
     */
    public void showDrawad2(CompletionHandler jsHandler, Object msg) {
        Map<String, Object> hashMap = new HashMap<>();
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String adId = data.getAdId();
        if (TextUtils.isEmpty(adId)) {
            ToastUtils.showShort("广告id不能为空");
            return;
        }
        AdUtils2.getInstance().showInterstitialAd(mContext, adId);

        AdUtils2.getInstance().setAdListener(new AdUtils2.ADListener() {
            @Override
            public void error(int status, String msg) {
                hashMap.put("status", status);
                hashMap.put("msg", msg);
                jsResBean = new JsResBean(402, hashMap);
                sendMsg(jsHandler, jsResBean);
            }

            @Override
            public void success(int status) {
                hashMap.put("status", status);
                hashMap.put("msg", "播放成功");
                jsResBean = new JsResBean(200, hashMap);
                sendMsg(jsHandler, jsResBean);
            }
        });
    }

    /**
     * Hosts the feed ad in splash_container, not in banner_container, and hides it again on either
     * outcome.
     */
    public void showFeedad2(CompletionHandler jsHandler, Object msg) {
        Map<String, Object> hashMap = new HashMap<>();
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String adId = data.getAdId();
        if (TextUtils.isEmpty(adId)) {
            ToastUtils.showShort("广告id不能为空");
            return;
        }
        if (splash_container != null) {
            splash_container.setVisibility(View.VISIBLE);
        }
        AdUtils2.getInstance().showFlowAd(mContext, adId, splash_container);
        AdUtils2.getInstance().setAdListener(new AdUtils2.ADListener() {
            @Override
            public void error(int status, String msg) {
                if (splash_container != null) {
                    splash_container.setVisibility(View.GONE);
                }
                hashMap.put("status", status);
                hashMap.put("msg", msg);
                jsResBean = new JsResBean(402, hashMap);
                sendMsg(jsHandler, jsResBean);
            }

            @Override
            public void success(int status) {
                if (splash_container != null) {
                    splash_container.setVisibility(View.GONE);
                }
                hashMap.put("status", status);
                hashMap.put("msg", "播放成功");
                jsResBean = new JsResBean(200, hashMap);
                sendMsg(jsHandler, jsResBean);
            }
        });

    }


    //多量平台
    public void adList(CompletionHandler handler, Object msg) {
        // Opens the DyAdApi ad list screen and replies 200 with an empty map at once; the reply
        // only confirms that the screen was requested.
        Map<String, Object> hashMap = new HashMap<>();
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String userId = data.userId;
        int duoliangAdType = data.duoliangAdType;
        DyAdApi.getDyAdApi().jumpAdList(mContext, userId, duoliangAdType);
        jsResBean = new JsResBean(200, hashMap);
        sendMsg(handler, jsResBean);
    }

    public void adDetail(CompletionHandler handler, Object msg) {
        Map<String, Object> hashMap = new HashMap<>();
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String userId = data.userId;
        String advertId = data.advertId;
        // A missing advertId shows a toast and returns with no reply.
        if (TextUtils.isEmpty(advertId)) {
            ToastUtils.showShort("广告id不能为空");
            return;
        }
        DyAdApi.getDyAdApi().jumpAdDetail(mContext, userId, advertId);
        jsResBean = new JsResBean(200, hashMap);
        sendMsg(handler, jsResBean);
    }

    public void adMineJoin(CompletionHandler handler, Object msg) {
        Map<String, Object> hashMap = new HashMap<>();
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String userId = data.userId;
        // Opens the user's participation screen and replies 200 without waiting for anything on
        // that screen.
        DyAdApi.getDyAdApi().jumpMine(mContext, userId);
        jsResBean = new JsResBean(200, hashMap);
        sendMsg(handler, jsResBean);
    }

    public void adCustomList(CompletionHandler jsHandler, Object msg) {
        Map<String, Object> hashMap = new HashMap<>();
        AdJsBean adbean = new Gson().fromJson(String.valueOf(msg), AdJsBean.class);
        AdJsBean.DataBean data = adbean.getData();
        String userId = data.userId;
        // Copies paging and filter values from the message into TaskListParams: type comes from
        // getAdType(), and page, size and extraInfo are copied directly.
        TaskListParams taskListParams = new TaskListParams();
        taskListParams.type = data.getAdType();
        taskListParams.page = data.page;
        taskListParams.size = data.size;
        taskListParams.extra = data.extraInfo;
        // The request is asynchronous, and exactly one of onSuccess or onFailure replies.
        DyAdApi.getDyAdApi().getTaskList(userId, taskListParams, new OnHttpCallback() {
            @Override
            public void onSuccess(JSONArray array) {
                if (array.length() > 0) {
                    // Converts the JSONArray through its string form with fastjson, so the reply
                    // holds a list structure and not a nested string.
                    hashMap.put("data", JSON.parseArray(array.toString()));
                    jsResBean = new JsResBean(200, hashMap);
                    sendMsg(jsHandler, jsResBean);
                } else {
                    // An empty result still sends a list, so JavaScript always gets an array under
                    // "data" on success.
                    hashMap.put("data", new ArrayList<>());
                    jsResBean = new JsResBean(200, hashMap);
                    sendMsg(jsHandler, jsResBean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Code and message are joined with no separator: "E1" and "bad" become "E1bad".
                hashMap.put("data", errorCode + errorMsg);
                jsResBean = new JsResBean(402, hashMap);
                sendMsg(jsHandler, jsResBean);
            }
        });

    }


    //定位
    private void getLocal(CompletionHandler jsHandler, Object msg) {
        // The map is reused for every location update, so later fixes overwrite the earlier values
        // before each reply.
        Map hashMap = new HashMap<>();
        ((MainActivity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxPermissions rxPermissions = new RxPermissions((MainActivity) mContext);
                // With several permissions, RxPermissions.request emits a single true only when
                // all of them are granted.
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // Starts location first, then installs the listener. Every
                                    // later change sends another reply through the same jsHandler.
                                    LocalUtil.getInstance().startLoal(mContext);
                                    LocalUtil.getInstance().setLocalChangeListener(new LocalUtil.LocalChangeListener() {
                                        @Override
                                        public void localChange(AMapLocation location) {
                                            // A null location sends 402 with "获取定位失败" instead of
                                            // the map.
                                            if (location != null) {
                                                String lat = String.valueOf(location.getLatitude());
                                                String lng = String.valueOf(location.getLongitude());
                                                String street = location.getStreet();
                                                String province = location.getProvince();
                                                String city = location.getCity();
                                                String address = location.getAddress();
                                                String district = location.getDistrict();
                                                hashMap.put("lng", lng);
                                                hashMap.put("lat", lat);
                                                hashMap.put("street", street);
                                                hashMap.put("province", province);
                                                hashMap.put("city", city);
                                                hashMap.put("district", district);
                                                hashMap.put("address", address);
                                                jsResBean = new JsResBean(200, hashMap);
                                            } else {
                                                jsResBean = new JsResBean(402, "获取定位失败", null);
                                            }
                                            sendMsg(jsHandler, jsResBean);
                                        }
                                    });
                                } else {
                                    // A denied permission shows a toast and replies 402 without
                                    // starting location.
                                    ToastUtils.showShort("请开启您的定位权限");
                                    jsResBean = new JsResBean(402, "未开启定位权限", null);
                                    sendMsg(jsHandler, jsResBean);

                                }
                            }
                        });
            }
        });


    }

    //微信支付
    private void openWXPay(CompletionHandler jsHandler, Object msg) {
        try {
            // Stored before parsing, so even a request that fails to parse replaces the handler
            // that a pending login result would use.
            wxJsHandler = jsHandler;
            JSONObject mJson = new JSONObject(msg.toString());
            // "data" is read with getString and parsed again, which accepts both a nested JSON
            // object and a string holding JSON.
            JSONObject mData = new JSONObject(mJson.getString("data"));
            //取出字段
            String appId = mData.getString("appid");
            String partnerId = mData.getString("partnerid");
            String prepayId = mData.getString("prepayid");
            String timeStamp = mData.getString("timestamp");
            String nonceStr = mData.getString("noncestr");
            String packageStr = mData.getString("package");
            String sign = mData.getString("sign");
            //****************微信支付****************
            //创建支付管理类
            WxPayUtils wxpayManager = new WxPayUtils(mContext);
            // Payment only starts here; the outcome is put into PayUtils.ERR_CODE elsewhere and
            // read by sendWxPayMsg.
            wxpayManager.wxPay(appId, partnerId, prepayId, nonceStr, timeStamp, packageStr, sign);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -10 means no result is waiting. A value of 0 is reported as "支付成功", and any other value as
     * "支付失败" with that errCode, both with reply code 200. After reporting, the value goes back to
     * -10 so it is sent only once: for example, -2 is sent once and then cleared.
     */
    public void sendWxPayMsg() {
        if (PayUtils.ERR_CODE != -10) {
            Map<String, Object> hashMap = new HashMap();
            hashMap.put("errCode", PayUtils.ERR_CODE);
            if (PayUtils.ERR_CODE == 0) {
                jsResBean = new JsResBean(200, "支付成功", hashMap);
                sendMsg(wxJsHandler, jsResBean);
            } else {
                jsResBean = new JsResBean(200, "支付失败", hashMap);
                sendMsg(wxJsHandler, jsResBean);
            }
            PayUtils.ERR_CODE = -10;
        }
    }

    /**
     * Sends a SendAuth request with the userinfo scope and a fixed state string; the auth code is
     * delivered later through onresume.
     */
    private void openWXLogin(CompletionHandler jsHandler, Object msg) {
        Log.d(TAG, "openWXLogin: " + msg.toString());
        wxJsHandler = jsHandler;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_xb_live_state";
        // Uses the application context so the WeChat API object does not depend on this activity.
        ShareUtils.getInstance(MyApplication.getAppContext()).getWxapi().sendReq(req);
    }


    private void openAliPay(CompletionHandler jsHandler, Object msg) {
        try {
            // Reads data.orderInfo with the same double parse as openWXPay. On a parse failure the
            // exception is only printed and no reply is sent.
            JSONObject jsonObject = new JSONObject(msg.toString());
            JSONObject mData = new JSONObject(jsonObject.getString("data"));
            String orderInfo = mData.getString("orderInfo");
            // The callback may come from another thread, so the reply is built inside
            // runOnUiThread.
            AliPayUtil.alpayCallBack((Activity) mContext, orderInfo, new AliPayUtil.AliPayCallBackLister() {
                @Override
                public void callback(int result, Map<String, String> payResult) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a resultStatus of "9000" counts as success. Both outcomes reply
                            // with code 200 and payResult as a JSON string; only the message text
                            // and the toast differ.
                            if ("9000".equals(payResult.get("resultStatus"))) {
                                jsResBean = new JsResBean(200, "支付成功", new Gson().toJson(payResult));
                                sendMsg(jsHandler, jsResBean);
                            } else {
                                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                                jsResBean = new JsResBean(200, "支付失败", new Gson().toJson(payResult));
                                sendMsg(jsHandler, jsResBean);
                            }
                        }
                    });
                }
            }, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreat() {
        // Registers the @Subscribe methods drawAdEvent and feedAdEvent; without this, draw and
        // feed ads never report back.
        EventBusUtils.register(this);
    }

    public void ondestory() {
        // Must pair with onCreat so the bus stops delivering events to this instance after the
        // page is gone.
        EventBusUtils.unregister(this);
    }

    // 微信登录授权返回后回调给 js
    public void onresume(LinkedHashTreeMap map) {

        // The result is read from the static fields WXEntryActivity.resp and WXEntryActivity.code,
        // and only auth responses are handled.
        Map<String, Object> hashMap = new HashMap<>();
        if (WXEntryActivity.resp != null) {
            if (WXEntryActivity.resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                // Success needs errCode 0 and a non-empty code; anything else sends -1000 with
                // "失败", still under reply code 200.
                if (WXEntryActivity.resp.errCode == 0 && !"".equals(WXEntryActivity.code)) {
                    if (wxJsHandler != null) {
                        hashMap.put("code", WXEntryActivity.code);
                        jsResBean = new JsResBean(200, "成功", hashMap);
                        sendMsg(wxJsHandler, jsResBean);
                    }
                    // Clearing the code makes a later resume take the failure branch instead of
                    // sending the same code again. resp itself is not cleared here.
                    WXEntryActivity.code = "";
                } else {
                    if (wxJsHandler != null) {
                        hashMap.put("code", -1000);
                        jsResBean = new JsResBean(200, "失败", hashMap);
                        sendMsg(wxJsHandler, jsResBean);
                    }
                }
            }
        }
    }


    private void openDyGame(CompletionHandler jsHandler, Object msg) {
        // msg must already be a String. The cast throws ClassCastException otherwise, which the
        // dispatcher turns into a 402 reply.
        EventBusUtils.post(new EventMessage<>(12000, (String) msg));
    }


    /**
     * Must be set before showSplashad, showSplashad2 or showFeedad2 for their ads to have a host
     * view.
     */
    public void setSplashViewContainer(FrameLayout splash_container) {
        this.splash_container = splash_container;
    }

    /**
     * Must be set before showBannerad or showBannerad2 for their ads to have a host view.
     */
    public void setBannerViewContainer(FrameLayout banner_container) {
        this.banner_container = banner_container;
    }

    /**
     * Callback that receives a target URL string.
     */
    public interface OnCallBackListener {
        void callBack(String goUrl);
    }

    public void setCallBackListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Accepts a RelativeLayout and stores it as the dim view and anchor for showDialog.
     */
    public void setPopView(RelativeLayout mainView) {
        this.mainView = mainView;
    }

    /**
     * Callback that receives a CompletionHandler.
     */
    public interface OnCompletionHandlerCallBackListener {
        void callBack(CompletionHandler mjsHandler);
    }

    public void setCompletionHandlerCallBackListener(OnCompletionHandlerCallBackListener listener) {
        completionHandlerCallBackListener = listener;
    }

    /**
     * Callback that receives an error message string.
     */
    public interface OnErrorListener {
        void onError(String error);
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * Callback that receives an int value for the status bar.
     */
    public interface StatbarListener {
        void visi(int visi);
    }


    public void setStatbarListener(StatbarListener listener) {
        statbarListener = listener;
    }

    /**
     * Callback that receives an int value for the title bar.
     */
    public interface TitleVisiListener {
        void visi(int visi);
    }


    public void setTitleVisiListener(TitleVisiListener listener) {
        titleVisiListener = listener;
    }
}
