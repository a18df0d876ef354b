/* Stand-in for the advert library's AdvertConfig: holds the app's remote settings model, never null (written from its callers in this app). */
package com.thl.thl_advertlibrary.config;

import com.thl.thl_advertlibrary.network.bean.FreeTimeModel;

public class AdvertConfig {

    /** Starts as an empty model (nothing configured); the app may replace it with the one it fetches, never with null. */
    public static FreeTimeModel freeTimeModel = new FreeTimeModel();
}
