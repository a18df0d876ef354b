/* Stand-in for the advert library's NewTTExpressAdvHelper: only its listener, told when an interstitial ad is skipped or fails (written from its callers in this app). */
package com.thl.thl_advertlibrary.helper;

public class NewTTExpressAdvHelper {

    public interface TTExpressAdvListener {
        void onSkip();

        void onNetworkError();
    }
}
