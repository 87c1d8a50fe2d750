/*
 * Stand-in for the ad SDK (play-services-ads), which is not served: only the members the app calls.
 * No ad ever loads or shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here, unlike the SDK, which initializes it.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
