/* Stand-in for the advert library's AdvertUtils: looks up the advert configured for a screen location; none is ever configured (written from its callers in this app). */
package com.thl.thl_advertlibrary.utils;

import com.thl.thl_advertlibrary.network.bean.AdvertModel;

public class AdvertUtils {

    /** Returns null, which the callers read as "no advert here". */
    public static AdvertModel searchFirstAdvertByLocation(String location) {
        return null;
    }
}
