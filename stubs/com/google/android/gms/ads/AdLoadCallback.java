/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members
 * this app calls. No network and no real ads: see StandInAds. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
