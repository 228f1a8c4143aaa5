/*
 * Splash screen that asks for the camera permission, starts OneSignal and reports the first launch
 * to the server. After seven seconds it moves on through the ad step chosen by ConstF.isadd. The
 * activity posts itself as the Runnable on its Handler, and onDestroy removes it. After the ad
 * step, ConstF.first_page picks StartedApp or AfterSplash: "admob" waits for the interstitial
 * callbacks, "qureka" shows the static dialog, and other modes go straight on. None of these paths
 * finishes the splash.
 */
package mivelio.bodynner.pss;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SplashB extends AppCompatActivity implements Runnable {
    Handler handler;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 186;
    /**
     * SharedPreferences key for the flag recording that the app has run before.
     */
    private static String new_installApp = "new_installApp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_b);

        // The permission prompt does not hold anything up; the seven-second delay starts whatever
        // the user answers.
        checkAndRequestPermissions();
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        // ifNewInstall returns false only the first time, so the count is posted once: the first
        // launch reads false, stores true and posts, and every later launch reads true and skips
        // the post.
        if (!ifNewInstall(SplashB.this)) {
            downloadCount();
        }
        // The Handler is created on the main thread, so run() later executes there too, as
        // startActivity and showing a dialog require.
        handler = new Handler();
        handler.postDelayed(this, 7000);

    }

    @Override
    protected void onDestroy() {
        // A screen closed before the delay ends opens nothing.
        handler.removeCallbacks(this);
        super.onDestroy();
    }

    /**
     * Sends the package name to SaveAppCount without waiting for the result; the scalars converter
     * lets Retrofit deliver the body as a plain String.
     */
    private  void downloadCount() {
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConstF.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())

                .build();
        ServiceMethod service1 = retrofit.create(ServiceMethod.class);

        final Call<String> call2 = service1.postdwn(getPackageName());
        // executing
        call2.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // String.valueOf turns a null body into the text "null" instead of throwing.
                Log.i("Responsestring2", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    if (response.body() != null)
                        Log.i("onSuccess", response.body());
                    else
                        Log.i("onEmptyResponse", "Returned empty response");
                }
            }

            // The flag is already stored before this call, so a failed post is not sent again on
            // later launches.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });

    }
    /**
     * Static so any context can use it. Decline or Back dismisses and opens StartedApp or
     * AfterSplash according to ConstF.first_page. The caller is not finished, so Back can return
     * to it.
     */
    public static void customAdDialog(final Context context) {


        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custome_dailog);
        dialog.setTitle("Inter Ad Dialog");

        final ImageView mainImageView = dialog.findViewById(R.id.img_interad);
        // If loading the drawable throws, the error is printed and the dialog is still shown.
        try {
            Glide.with(context)
                    .load(context.getResources().getDrawable(R.drawable.largebanner5))
                    .into(mainImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mainImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartedApp.load_qureka(context);
            }
        });

        final ImageButton declinebutton = dialog.findViewById(R.id.declineButton);
        declinebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (ConstF.first_page) {
                    Intent intent = new Intent(context, StartedApp.class);
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, AfterSplash.class));
                }
            }
        });
        // Back cancels the dialog; it goes on as decline does, since the splash has no way on.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Decline calls dismiss on a dialog that is already cancelled, which has no
                // further effect, so only the navigation step matters here.
                declinebutton.performClick();
            }
        });
        dialog.show();

    }
    /**
     * Reads the flag and sets it in the same call, so a second call during the first launch
     * already returns true. The preferences file is named after the package, and commit writes to
     * disk before returning.
     */
    public static boolean ifNewInstall(Context context) {

        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        boolean hasVisited = pref.getBoolean(new_installApp, false);
        if (!hasVisited) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(new_installApp, true).commit();
        }
        return hasVisited;
    }

    /**
     * Returns true when the camera permission is already granted; otherwise it asks for it under
     * request code 186 and returns false. Building a list lets more permissions join the same
     * request.
     */
    private boolean checkAndRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);


        List<String> listPermissionsNeeded = new ArrayList<>();

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }


        return true;
    }

    @Override
    public void run() {
        // Runs once, seven seconds after onCreate, unless onDestroy has removed it first.
        if (ConstF.isadd.equalsIgnoreCase("admob")) {
            // Both callbacks pick the same target, so startup goes on whether or not the
            // interstitial showed.
            CallFirts.call_First(SplashB.this, ConstF.ad_inter1, new OnInterstitialAdLoaded() {
                @Override
                public void onAdClosed() {
                    if (ConstF.first_page) {
                        Intent intent = new Intent(SplashB.this, StartedApp.class);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(SplashB.this, AfterSplash.class));
                    }
                }

                @Override
                public void onAdFailed() {
                    if (ConstF.first_page) {
                        Intent intent = new Intent(SplashB.this, StartedApp.class);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(SplashB.this, AfterSplash.class));
                    }
                }
            });
        } else if (ConstF.isadd.equalsIgnoreCase("qureka")) {
            customAdDialog(SplashB.this);
        } else {
            if (ConstF.first_page) {
                startActivity(new Intent(SplashB.this, StartedApp.class));
            } else {
                startActivity(new Intent(SplashB.this, AfterSplash.class));
            }
        }
    }
}
