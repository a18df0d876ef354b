/* Stand-in for the advert helper's CommonAdvertLoadHelper: shows the adverts configured for a screen; none is ever configured, so screens go on without one (written from its callers in this app). */
package com.sqm.advert_helper.adv;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.stx.xhb.xbanner.XBanner;
import com.thl.thl_advertlibrary.helper.NewTTExpressAdvHelper;
import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;

import java.util.Collections;

public class CommonAdvertLoadHelper {

    /** With no interstitial to show, it counts as skipped at once, so exit flows waiting on it go on. */
    public static void shoNewExpressAdv(Activity activity, NewTTExpressAdvHelper.TTExpressAdvListener listener, String location) {
        listener.onSkip();
    }

    public static void showRewardedVideoAdv(Activity activity, String title, TTAdRewardVideoHelper.TTAdVideoListener listener) {
        new TTAdRewardVideoHelper(activity).showWaterModel(listener);
    }

    /** No banner: the container takes no room. */
    public static void loadContentBanner(Context context, ViewGroup container) {
        container.setVisibility(View.GONE);
    }

    /** No banner adverts: the banner shows its default image. */
    public static void loadLoopBanner(Context context, XBanner banner, int defaultImageRes) {
        banner.setBannerData(Collections.singletonList(defaultImageRes));
    }
}
