/* Stand-in for the payment library's WxRequest: there is no WeChat here, so every payment ends in onFailed (written from its callers in this app). */
package apache.rio.kluas_third.wx.net;

import android.app.Activity;

import apache.rio.kluas_third.wx.WXchatListener;
import apache.rio.kluas_third.wx.bean.WxPayBean;

public class WxRequest {

    public static void goPay(Activity activity, WxPayBean payBean, WXchatListener listener) {
        listener.onFailed(new Exception("微信支付不可用"));
    }
}
