/* Stand-in for the advert library's TTAdRewardVideoHelper: no reward video is configured, so none plays and no reward is granted (written from its callers in this app). */
package com.thl.thl_advertlibrary.helper;

import android.app.Activity;
import android.widget.Toast;

public class TTAdRewardVideoHelper {

    public interface TTAdVideoListener {
        void onSkip();

        void onPlayComplete();
    }

    private final Activity activity;

    public TTAdRewardVideoHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Tells the user there is no video and calls neither callback: some callers grant the reward in
     * onSkip, VipUpdateDialog in onPlayComplete, and no video was watched.
     */
    public void showWaterModel(TTAdVideoListener listener) {
        Toast.makeText(activity, "暂无可播放的视频", Toast.LENGTH_SHORT).show();
    }
}
