/*
 * Shows an exit screen with ad content chosen by ConstF.isadd, then a final panel that offers this
 * app's store page or quitting. The screen's yes reaches showExitPanel through the "admob"
 * interstitial callbacks, through customAdDialog's decline button in the second mode, or directly
 * for any other value. The screen's no starts AfterSplash. In the panel, no calls finishAffinity.
 * showExitPanel builds a fresh dialog on each call and reads the mode again for its own ad view.
 */
package mivelio.bodynner.pss;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cunoraz.gifview.library.GifView;

public class ExitYo extends AppCompatActivity {

    /**
     * gifView, bannerImage and nativeImage are shown only in the second mode, where a tap on any
     * of them calls StartedApp.load_qureka; layout and linear hold the AdMob banner and native ad
     * in other modes.
     */
    GifView gifView;
    TextView yesBtn,noBtn;
    ImageView bannerImage,nativeImage;
    RelativeLayout layout;
    LinearLayout linear;

    /**
     * Builds the same full-screen image dialog as ClueSelect, but its decline button leads to
     * showExitPanel instead of another screen. Tapping the image opens the link and leaves the
     * dialog open.
     */
    public void customAdDialog(Context context){
        final Dialog inter_ad = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        inter_ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
        inter_ad.setContentView(R.layout.custome_dailog);
        inter_ad.setTitle("Inter Ad Dialog");
        ImageView img_interAd = inter_ad.findViewById(R.id.img_interad);
        try {
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.largebanner5)).into(img_interAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        img_interAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartedApp.load_qureka(context);
            }
        });

        ImageButton close = inter_ad.findViewById(R.id.declineButton);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                inter_ad.dismiss();
                showExitPanel();
            }
        });
        inter_ad.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_yo);
        yesBtn = findViewById(R.id.yes);
        noBtn = findViewById(R.id.no);
        gifView = findViewById(R.id.gif1);
        bannerImage = findViewById(R.id.banner);
        nativeImage = findViewById(R.id.nativeImg);
        layout = findViewById(R.id.adMobView1);
        linear = findViewById(R.id.linear);


        // The page layout is fixed here from the mode at creation time; a later change to isadd
        // affects only what the buttons do.
        if(ConstF.isadd.equalsIgnoreCase("qureka")){

            layout.setVisibility(View.GONE);
            bannerImage.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.VISIBLE);
            linear.setVisibility(View.GONE);
            nativeImage.setVisibility(View.VISIBLE);


            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    StartedApp.load_qureka(ExitYo.this);

                }
            });

            nativeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    StartedApp.load_qureka(ExitYo.this);
                }
            });
            gifView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    StartedApp.load_qureka(ExitYo.this);
                }
            });

        }else {

            gifView.setVisibility(View.GONE);
            nativeImage.setVisibility(View.GONE);
            bannerImage.setVisibility(View.GONE);
            linear.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);

            // The banner and native ad unit ids are read from ConstF as they stand when onCreate
            // runs.
            CallFirts.displayAMBanner(ExitYo.this, layout, ConstF.ad_banner1);
            CallFirts.displayAMNative(ExitYo.this, linear, ConstF.ad_native1);

        }

        // With the default empty isadd, neither ad branch matches and the panel opens at once.
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(ConstF.isadd.equalsIgnoreCase("admob")){

                    // Both callbacks open the panel, so the exit question appears whether the
                    // interstitial closed or failed to load.
                    CallFirts.call_First(ExitYo.this, ConstF.ad_inter1, new OnInterstitialAdLoaded() {
                        @Override
                        public void onAdClosed() {
                            showExitPanel();
                        }

                        @Override
                        public void onAdFailed() {
                            showExitPanel();
                        }
                    });

                }else if(ConstF.isadd.equalsIgnoreCase("qureka")){

                    customAdDialog(ExitYo.this);
                }else{

                    showExitPanel();
                }

            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts AfterSplash without finishing this activity, so ExitYo stays beneath it
                // in the back stack.
                Intent i = new Intent(ExitYo.this, AfterSplash.class);
                startActivity(i);

            }
        });

    }

    public void showExitPanel(){

        // Because of setCancelable(false), Back and taps outside do not dismiss this panel; only
        // its yes and no buttons do.
        final Dialog dailog_exit= new Dialog(ExitYo.this, R.style.MyDialog);

        dailog_exit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dailog_exit.setCancelable(false);
        dailog_exit.setContentView(R.layout.dailog_exit_panel);

        TextView yesbtn = dailog_exit.findViewById(R.id.yes);
        TextView nobtn = dailog_exit.findViewById(R.id.no);
        LinearLayout linear_ad = dailog_exit.findViewById(R.id.linear);
        ImageView nativeExit = dailog_exit.findViewById(R.id.nativeImg);

        // The panel repeats the mode check on its own views, showing either the clickable image or
        // a native ad in linear_ad.
        if(ConstF.isadd.equalsIgnoreCase("qureka")){

            linear_ad.setVisibility(View.GONE);
            nativeExit.setVisibility(View.VISIBLE);

            nativeExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    StartedApp.load_qureka(ExitYo.this);
                }
            });

        }else {

            nativeExit.setVisibility(View.GONE);
            linear_ad.setVisibility(View.VISIBLE);

            CallFirts.displayAMNative(ExitYo.this, linear_ad, ConstF.ad_native1);

        }


        // "Yes" opens this app's store page
        yesbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The panel is dismissed first, so returning from the store shows the ExitYo
                // screen rather than the panel.
                dailog_exit.dismiss();

                final String appPackageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

            }

        });

        nobtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dailog_exit.dismiss();
                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity, instead of closing only ExitYo.
                finishAffinity();

            }

        });

        dailog_exit.show();

    }




}
