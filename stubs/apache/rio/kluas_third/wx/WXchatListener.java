/* Stand-in for the payment library's WXchatListener: told whether a WeChat payment succeeded (written from its callers in this app). */
package apache.rio.kluas_third.wx;

public abstract class WXchatListener {

    public void onSuccess(String respStr) {
    }

    public abstract void onFailed(Exception e);
}
