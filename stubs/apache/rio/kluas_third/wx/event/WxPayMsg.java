/* Stand-in for the payment library's WxPayMsg: the EventBus event carrying WeChat's pay result code (0 paid, -1 failed, -2 cancelled) (written from its callers in this app). */
package apache.rio.kluas_third.wx.event;

public class WxPayMsg {

    private final int resp;

    public WxPayMsg(int resp) {
        this.resp = resp;
    }

    public int getResp() {
        return resp;
    }
}
