/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members
 * this app calls. No network and no real ads: see StandInAds. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** How the stand-in answers: later, on the main thread, as the SDK does. */
public final class StandInAds {

    public static final int ERROR_CODE_NO_FILL = 3;

    private StandInAds() {
    }

    /** A load with an ad unit id succeeds; one with an empty id fails with a LoadAdError. */
    public static <AdT> void answer(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad unit id"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** A full-screen ad is shown on the given activity: it reports shown, then dismissed. */
    public static void show(Activity activity, FullScreenContentCallback callback) {
        Handler main = new Handler(activity.getMainLooper());
        if (callback != null) {
            main.post(callback::onAdShowedFullScreenContent);
            main.post(callback::onAdDismissedFullScreenContent);
        }
    }
}
