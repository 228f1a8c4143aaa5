/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members
 * this app calls. No network and no real ads: see StandInAds. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** The stand-in has nothing to start. */
    public static void initialize(Context context) {
    }
}
