/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members
 * this app calls. No network and no real ads: see StandInAds. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
