/* Stand-in for the UMeng common SDK's OnGetOaidListener: receives the device's OAID, null when there is none (written from its callers in this app). */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
