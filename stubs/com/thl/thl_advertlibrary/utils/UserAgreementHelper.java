/* Stand-in for the advert library's UserAgreementHelper: whether the user has accepted the user agreement, kept in shared preferences (written from its callers in this app). */
package com.thl.thl_advertlibrary.utils;

import android.content.Context;

public class UserAgreementHelper {

    private static final String PREFS = "user_agreement";
    private static final String KEY = "accepted";

    public static boolean isAcceptedUserAgreement(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }
}
