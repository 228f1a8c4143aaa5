/*
 * Shows a screen with two choice buttons that both lead to SelectYour, with ad content chosen by
 * the mode string ConstF.isadd. isadd is compared, ignoring case, with "admob" and with a second
 * name. In "admob" mode a tap goes through CallFirts.call_First, and both of its callbacks
 * continue to SelectYour. In the second mode a full-screen image dialog comes first, and its
 * decline button continues. Any other value goes straight on. The same mode decides in onCreate
 * whether the in-page image views or the banner and native containers are shown.
 */
package mivelio.bodynner.pss;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

public class ClueSelect extends AppCompatActivity {

    /**
     * The image views are visible only in the second mode, where a tap on any of them calls
     * StartedApp.load_qureka; in every other mode relativeLayout and linearLayout hold the ads
     * instead.
     */
    ImageView gameImage,bannerImage;
    TextView maleButton,femaleButton;
     LinearLayout linearLayout;
    RelativeLayout relativeLayout;

    /**
     * Both buttons and every ad path end here, so changing the destination here changes every
     * route. This activity is not finished, so Back from SelectYour returns here.
     */
    public void callNextActivity(){

        Intent intent = new Intent(ClueSelect.this,SelectYour.class);
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clue_select);

        maleButton = findViewById(R.id.male);
        femaleButton = findViewById(R.id.female);
        gameImage = findViewById(R.id.game);
        bannerImage = findViewById(R.id.banner);
        TextView txtDesc = findViewById(R.id.game2);
        relativeLayout = findViewById(R.id.adMobView1);
        linearLayout = findViewById(R.id.linear);

        // Same branching as femaleButton; the Intent carries nothing about which button was
        // tapped.
        maleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // equalsIgnoreCase lets "AdMob" or "ADMOB" match too. With the default empty
                // isadd, no branch matches and the tap goes straight to SelectYour.
                if(ConstF.isadd.equalsIgnoreCase("admob")){

                    // Both callbacks call callNextActivity, so the user moves on whether the
                    // interstitial closes or fails to load.
                    CallFirts.call_First(ClueSelect.this, ConstF.ad_inter1, new OnInterstitialAdLoaded() {
                        @Override
                        public void onAdClosed() {
                            callNextActivity();
                        }

                        @Override
                        public void onAdFailed() {
                            callNextActivity();
                        }
                    });
                } else if(ConstF.isadd.equalsIgnoreCase("qureka")) {
                    // Navigation waits for the dialog's decline button; tapping its image opens
                    // the link and leaves the dialog up.
                    customAdDialog(ClueSelect.this);

                }else{

                    callNextActivity();

                }






            }
        });

        femaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(ConstF.isadd.equalsIgnoreCase("admob")){

                    CallFirts.call_First(ClueSelect.this, ConstF.ad_inter1, new OnInterstitialAdLoaded() {
                        @Override
                        public void onAdClosed() {
                            callNextActivity();
                        }

                        @Override
                        public void onAdFailed() {
                            callNextActivity();
                        }
                    });
                } else if(ConstF.isadd.equalsIgnoreCase("qureka")) {
                    customAdDialog(ClueSelect.this);
                }else{

                    callNextActivity();

                }
            }
        });

        // Visibility is decided once, from isadd as it is at this moment. If the network reply
        // changes isadd later, this layout keeps the old mode while the button taps follow the new
        // one.
        if(ConstF.isadd.equalsIgnoreCase("qureka")){

            txtDesc.setVisibility(View.VISIBLE);
            gameImage.setVisibility(View.VISIBLE);
            bannerImage.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);

            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    StartedApp.load_qureka(ClueSelect.this);

                }
            });
            txtDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    StartedApp.load_qureka(ClueSelect.this);
                }
            });
            gameImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    StartedApp.load_qureka(ClueSelect.this);
                }
            });


        }else {

            txtDesc.setVisibility(View.GONE);
            gameImage.setVisibility(View.GONE);
            bannerImage.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);

            // The ad unit ids are read from ConstF, so they hold whatever the ad reply set, or
            // their defaults if that reply has not arrived.
            CallFirts.displayAMBanner(ClueSelect.this, relativeLayout, ConstF.ad_banner1);
            CallFirts.displayAMNative(ClueSelect.this, linearLayout, ConstF.ad_native1);

        }

    }

    /**
     * Builds and shows a new full-screen dialog on each call. Its image opens
     * StartedApp.load_qureka, and its decline button dismisses the dialog and then calls
     * callNextActivity.
     */
    public void customAdDialog(Context context){
        Dialog inter_ad = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        inter_ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
        inter_ad.setContentView(R.layout.custome_dailog);
        inter_ad.setTitle("Inter Ad Dialog");
        ImageView img_interAd = inter_ad.findViewById(R.id.img_interad);
        try {
            // Any exception from this load is only printed; the dialog is still shown and can
            // still be closed.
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
                callNextActivity();
            }
        });
        inter_ad.show();
    }

}
