/*
 * Holds only public static final constants, all of them String keys except one int, so the
 * compiler inlines their values into any code that references them. Many values share a prefix
 * before an underscore, such as nativeUI_, webview_, nativePage_, user_, maps_, share_, device_
 * and payment_, which groups keys by area, while others such as adlist or openOutBrowser carry no
 * prefix. Because users get copies of the values at compile time, changing a value here needs
 * every referencing class recompiled.
 */
package com.dorverel.mygame;

public class BaseCanstant {

    /**
     * Ad-related keys are lowercase words with no separator, unlike the prefixed keys further
     * down.
     */
    public static final String ADCUSTOMLIST = "adcustomlist";
    public static final String ADDETAIL = "addetail";
    public static final String ADLIST = "adlist";

    public static final String ADMINEJOIN = "adminejoin";
    public static final String ADSTATUECOLOR = "adstatuecolor";
    public static final String ADTITLE = "adtitle";

    /**
     * Each ad kind comes as a plain key and a key suffixed with 2; the two are distinct strings
     * and never equal each other.
     */
    public static final String SHOWFEEDAD = "showfeedad";
    public static final String SHOWFEEDAD2 = "showfeedad2";

    public static final String SHOWBANNERAD = "showbannerad";
    public static final String SHOWBANNERAD2 = "showbannerad2";

    public static final String SHOWSPLASHAD = "showsplashad";
    public static final String SHOWSPLASHAD2 = "showsplashad2";

    public static final String SHOWDRAWAD = "showdrawad";
    public static final String SHOWDRAWAD2 = "showdrawad2";


    /**
     * The values showVideo and showVideo2 differ from the constant names, so search for the value,
     * not the name, when tracing these keys.
     */
    public static final String SHOWAD = "showVideo"; //激励视频
    public static final String SHOWAD2 = "showVideo2"; //激励视频





    public static final String controlStatusbar = "nativeUI_controlStatusbar";
    public static final String controlNativeHeader = "nativeUI_controlHeader"; //标题是否隐藏
    public static final String showloading = "nativeUI_showLoading"; //显示laoding
    public static final String dissmissloading = "nativeUI_hideLoading"; //隐藏laoding

    public static final String nativeToast = "nativeUI_toast"; //toast提示
    public static final String native_dialog = "nativeUI_confirm"; //弹窗提示


    public static final String camera_getScan = "camera_getScan"; //扫描码
    public static final String SAVE_URL_PICTURE = "camera_savePicture"; //保存图片

    public static final String OPEN_FRAME = "webview_openFrame"; //开启h5网页
    public static final String closeWebview = "webview_close"; //关闭h5网页



    public static final String getIsPddAuth = "user_isPddAuth";
    public static final String getPddAuth = "nativePage_getPddAuth"; // 拼多多授权
    public static final String getTimeDif = "runtime_getTimeDif";
    public static final String getnativePage_isTabbarPage = "nativePage_isTabbarPage"; // 是否是tabbar页面
    public static final String nativePageOpenExceptionVew = "nativePage_openExceptionView"; // 展示异常页面
    public static final String getIsTaobaoAuth = "user_isTaobaoAuth";
    public static final String getTaobaoAuth = "nativePage_getTaobaoAuth"; // 授权淘宝
    public static final String OPEN_NATIVEPAGER = "nativePage_open"; //跳转native页面，
    /**
     * This value has no prefix and is a separate key from device_copyToClipBoard below, though
     * both comments describe the same action.
     */
    public static final String coptyToClipBoard = "coptyToClipBoard"; //复制到剪切板
    public static final String OPEN_OUT_BROWSER = "openOutBrowser"; // 浏览器打开
    /**
     * getLocation and maps_getLocation are two different string values, so code keyed on one never
     * matches the other.
     */
    public static final String getLocation = "getLocation"; //获取地理位置


    public static final String runtime_getDefaultConfig = "runtime_getDefaultConfig"; // 获取默认配置


    public static final String getUserInfo = "user_getUserInfo"; // 获取用户信息

    public static final String user_getSid = "user_getSid"; // 获取用户sid

    public static final String user_getPlatId = "user_getPlatId"; // 获取用户id

    public static final String maps_getLocation = "maps_getLocation"; // 获取地理位置

    public static final String MAP_CHOOSE_LOCATION = "maps_chooseLocation"; //选择地图位置，




    public static final String shareImgs = "share_shareImgs"; // 分享多张图片

    public static final String shareLink = "share_shareLink"; // 分享链接

    public static final String shareText = "share_shareText"; // 分享文本

    public static final String shareWxMiniProgram = "share_shareWxMiniProgram"; // 分享微信小程序






    public static final String CALL_PHONE = "device_dial"; //拨打电话


    public static final String getSafeAreaTop = "device_getSafeAreaTop"; //状态栏高度
    public static final String getSafeAreaBottom = "device_getSafeAreaBottom"; //底部导航高度

    public static final String deviceGetClipBoard = "device_getClipBoard"; //获取剪切板

    public static final String deviceCopyToClipBoard = "device_copyToClipBoard"; //复制到剪切板

    public static final String appinfo = "appinfo"; //配置信息

    public static final String OPEN_WX_LOGIN = "payment_wxLogin"; //微信登录

    public static final String OPEN_WX_PAY = "payment_wxPay"; //微信支付

    public static final String OPEN_ALI_PAY = "payment_aliPay"; //阿里支付

    /**
     * REQUEST_CODE_SCAN is the only int here, so it sits outside the set of string keys.
     */
    public static final int REQUEST_CODE_SCAN = 1000;

    public static final String openWxMiniProgram = "openWxMiniProgram"; //小程序跳转

    /**
     * The value is the lowercased constant name, in the same style as the ad keys at the top.
     */
    public static final String OPENDYGAME = "opendygame";

}
