/*
 * Stand-in for the ad SDK (play-services-ads), which is not served: only the members the app calls.
 * No ad ever loads or shows.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing in this stub, unlike the SDK, which loads an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
