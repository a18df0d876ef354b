/* Stand-in for the payment library's WxMgr: turns WeChat's pay result code into the listener's success or failure (written from its callers in this app). */
package apache.rio.kluas_third.wx.net;

import apache.rio.kluas_third.wx.WXchatListener;

public class WxMgr {

    public static void handlerResp(int resp, WXchatListener listener) {
        if (resp == 0) {
            listener.onSuccess(String.valueOf(resp));
        } else {
            listener.onFailed(new Exception("微信支付未完成，错误码：" + resp));
        }
    }
}
