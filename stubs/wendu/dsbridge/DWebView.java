// Stand-in for DSBridge's DWebView (not served): the JS bridge's native half. It registers one
// JavascriptInterface, "_dsbridge", whose call(method, args) runs an @JavascriptInterface method of an
// added object. args is JSON text {"data": <argument>, "_dscbstub": "<callback>"}; the argument goes to
// the method as JSON text. With a callback, the method is async (argument, CompletionHandler) and each
// answer is evaluated in the page as callback("<answer>"); without one, the method's return is returned.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String args) throws Exception {
                return dispatch(method, new JSONObject(args));
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    private String dispatch(String method, JSONObject args) throws Exception {
        int dot = method.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        String data = String.valueOf(args.opt("data"));
        String callback = args.optString("_dscbstub", null);
        if (target == null) {
            // An unknown namespace or method throws here, where DSBridge itself logs it and
            // answers the page with an error code.
            throw new NoSuchMethodException(method);
        }
        Method m = callback == null ? target.getClass().getMethod(name, Object.class)
                : target.getClass().getMethod(name, Object.class, CompletionHandler.class);
        if (!m.isAnnotationPresent(JavascriptInterface.class)) {
            throw new NoSuchMethodException(method);
        }
        if (callback == null) {
            // The bare result goes back as text, where DSBridge wraps it in JSON with code and
            // data fields.
            return String.valueOf(m.invoke(target, data));
        }
        CompletionHandler<Object> handler = value -> post(() ->
                evaluateJavascript(callback + "(" + JSONObject.quote(String.valueOf(value)) + ")", null));
        m.invoke(target, data, handler);
        return null;
    }
}
