/*
 * Callback pair for an interstitial: one for when it closes, one for when it fails.
 */
package mivelio.bodynner.pss;

public interface OnInterstitialAdLoaded {

    void onAdClosed();

    void onAdFailed();

}
