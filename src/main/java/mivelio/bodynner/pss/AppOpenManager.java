/*
 * Shows an AdMob app-open ad whenever the app returns to the foreground. The constructor registers
 * for per-activity callbacks and for process lifecycle events. The activity callbacks keep
 * currentActivity on the last started or resumed activity, and the process ON_START calls
 * showAdIfAvailable. That method shows the held ad or, when none is held, starts a load through
 * showFetchAdData. Dismissing a shown ad clears it and loads the next one.
 */
package mivelio.bodynner.pss;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Keeps at most one preloaded app-open ad and shows it each time the whole process comes to the
 * foreground (ProcessLifecycleOwner ON_START), on the most recently started or resumed activity.
 */
public class AppOpenManager
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Static, so shared by every instance. It is true from the moment an ad shows until it is
     * dismissed, which blocks a second show when the app leaves and quickly returns.
     */
    private static boolean isShowingAd = false;

    private Activity currentActivity;
    private final MageScannApp mageScannApp;

    private AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback;
    private AppOpenAd appOpenAd = null;


    /**
     * Each instance registers its own callbacks on the application, so two instances would both
     * react to every foreground.
     */
    public AppOpenManager(MageScannApp mageScannApp) {
        this.mageScannApp = mageScannApp;
        this.mageScannApp.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Loads only when no ad is held. A loaded ad is stored for the next show; a failed load stores
     * nothing, so the next foreground finds no ad and calls this again.
     */
    public void showFetchAdData() {
        if (this.isAdAvailable()) {
            return;
        }
        appOpenAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                AppOpenManager.this.appOpenAd = appOpenAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

            }
        };

        AdRequest request = getAdRequest();
        // Loads with ConstF.AppOpenId in portrait on the application context, so the load holds no
        // activity.
        AppOpenAd.load(this.mageScannApp, ConstF.AppOpenId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.appOpenAdLoadCallback);
    }

    public void showAdIfAvailable() {
        // When showing is blocked or nothing is held, the else branch asks for a load, which
        // returns at once if an ad is already held.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            // Clearing before refetching is required: showFetchAdData returns
                            // early while appOpenAd is non-null, so without this no new ad would
                            // load.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            showFetchAdData();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // An ad that can't be shown is dropped, as on dismiss, so a new one loads.
                            AppOpenManager.this.appOpenAd = null;
                            showFetchAdData();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            // currentActivity is the last started or resumed activity; the process ON_START comes
            // after an activity starts, so it is set by then.
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            showFetchAdData();
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Runs on the process ON_START, which fires when the app as a whole comes to the foreground,
     * not on each switch between its activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy, not only for the stored activity, so currentActivity stays null
        // until the next start or resume.
        currentActivity = null;
    }


    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable
            Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * A plain request with no extras or targeting.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
