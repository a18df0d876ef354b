/* Stand-in for UMeng analytics' MobclickAgent: session and page settings that record nothing (written from its callers in this app). */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        LEGACY_MANUAL
    }

    public static void setSessionContinueMillis(long millis) {
        // No sessions are recorded by this stand-in.
    }

    public static void setPageCollectionMode(PageMode mode) {
        // No pages are recorded by this stand-in.
    }
}
