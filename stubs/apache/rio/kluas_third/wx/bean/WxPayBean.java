/* Stand-in for the payment library's WxPayBean: the WeChat prepay order handed to WxRequest (written from its callers in this app). */
package apache.rio.kluas_third.wx.bean;

/**
 * Holds the WeChat prepay order fields through setters only, with no getters; only toString reads
 * them back.
 */
public class WxPayBean {

    private String appid;
    private String noncestr;
    private String packageValue;
    private String partnerid;
    private String sign;
    private String timestamp;
    private String prepayid;

    public void setAppid(String appid) { this.appid = appid; }
    public void setNoncestr(String noncestr) { this.noncestr = noncestr; }
    public void setPackage(String packageValue) { this.packageValue = packageValue; }
    public void setPartnerid(String partnerid) { this.partnerid = partnerid; }
    public void setSign(String sign) { this.sign = sign; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public void setPrepayid(String prepayid) { this.prepayid = prepayid; }

    @Override
    public String toString() {
        return "WxPayBean{appid=" + appid + ", noncestr=" + noncestr + ", package=" + packageValue
                + ", partnerid=" + partnerid + ", sign=" + sign + ", timestamp=" + timestamp + ", prepayid=" + prepayid + "}";
    }
}
