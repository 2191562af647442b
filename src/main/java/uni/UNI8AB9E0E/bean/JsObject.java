package uni.UNI8AB9E0E.bean;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * Only methods marked JavascriptInterface can be called from page script once this object is added
 * to a WebView.
 */
public class JsObject {

    /**
     * 待实现函数 无参函数调用
     */
    @JavascriptInterface
    public void jsCallJavaNoParam() {
        Log.d("jsCallJavaNoParam","JS成功调用JAVA！");
    }


    /**
     * 待实现函数 有参函数调用
     *
     * @param msg JS中调用安卓方法附加的参数
     */
    @JavascriptInterface
    public void jsCallJavaHaveParam(String msg) {


        Log.d("jsCallJavaHaveParam","JS成功调用JAVA有参方法！参数为：" + msg);

    }


    /**
     * 待实现函数 有返回值函数调用
     * return 安卓中产生的随机数给JS
     *
     * @return 安卓中产生的随机数给JS
     */
    @JavascriptInterface
    public String jsCallJavaHaveReturn() {

        // Returns Math.random() as text, a value from 0 up to but not including 1.
        return "" + Math.random();
    }

}
