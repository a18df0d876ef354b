/* Stand-in for the UMeng common SDK's UMConfigure: analytics start-up that sends nothing (written from its callers in this app). */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // No analytics are collected or sent by this stand-in.
    }

    /** No OAID provider is present here, so the listener is answered at once with null (no OAID). */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(null);
    }
}
