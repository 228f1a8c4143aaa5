package mivelio.bodynner.pss;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The screens' ad glue: interstitials behind the ShowAd loading dialog, banners and native ads
 * put into the container each screen hands in.
 */
public class CallFirts {

    public CallFirts(MageScannApp mageScannApp) {
        MobileAds.initialize(mageScannApp);
    }

    /**
     * Shows the loading dialog while the interstitial loads, then the ad. The flow goes on from
     * onAdClosed once the ad is dismissed, or from onAdFailed when it fails to load or to show.
     */
    public static void call_First(final Activity activity, String adUnitId, final OnInterstitialAdLoaded listener) {
        final Dialog loading = new ShowAd().show(activity);
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                loading.dismiss();
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        listener.onAdFailed();
                    }
                });
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                loading.dismiss();
                listener.onAdFailed();
            }
        });
    }

    public static void displayAMBanner(Activity activity, final ViewGroup container, String adUnitId) {
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.removeAllViews();
                container.addView(adView);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void displayAMNative(final Activity activity, final ViewGroup container, String adUnitId) {
        new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                NativeAdView adView = new NativeAdView(activity);
                TextView headline = new TextView(activity);
                headline.setText(nativeAd.getHeadline());
                adView.addView(headline);
                adView.setHeadlineView(headline);
                adView.setNativeAd(nativeAd);
                container.removeAllViews();
                container.addView(adView);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
