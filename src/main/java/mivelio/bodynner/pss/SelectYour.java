/*
 * Lets the user pick a front or back path, then passes through an interstitial step chosen by
 * ConstF.isadd before opening CamerapreView. "admob" goes on from both the closed and failed
 * callbacks of CallFirts.call_First, "qureka" shows a full-screen dialog that goes on when
 * declined, and any other mode goes on at once. The front path sends "values" as "Frant_side" and
 * keeps this screen, while the back path sends no extra and finishes this screen. The same mode
 * decides whether the lower area shows link-opening game views or banner and native ads.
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

public class SelectYour extends AppCompatActivity {
    TextView frontButton, backButton, gameText;
    ImageView gameImage, gameImage1;
    /**
     * Holds 0 until a button is tapped, then 1 for front or 2 for back; it keeps the last tap
     * after the dialog closes.
     */
    int adCount;
    RelativeLayout adMobView1;
    LinearLayout linearLayout;

    /**
     * Every back-path branch ends here; the intent carries no "values" extra, and finish() takes
     * this screen off the back stack, so Back from the camera screen does not return here.
     */
    public void callNextActivity() {
        startActivity(new Intent(SelectYour.this, CamerapreView.class));
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.select_your);
        this.frontButton = findViewById(R.id.font);
        this.backButton = findViewById(R.id.back);
        this.gameText = findViewById(R.id.game2);
        linearLayout = findViewById(R.id.linear);
        this.gameImage = findViewById(R.id.game);
        this.gameImage1 = findViewById(R.id.game1);
        this.adMobView1 = findViewById(R.id.adMobView1);
        this.frontButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Must be set before customAdDialog runs, because the decline handler reads it.
                SelectYour.this.adCount = 1;
                // Both callbacks build the same intent, so the front path goes on whether the ad
                // showed or failed; this screen is not finished and stays beneath the camera
                // screen.
                if (ConstF.isadd.equalsIgnoreCase("admob")) {
                    CallFirts.call_First(SelectYour.this, ConstF.ad_inter1, new OnInterstitialAdLoaded() {

                        public void onAdClosed() {

                            Intent intent = new Intent(SelectYour.this, CamerapreView.class);
                            intent.putExtra("values", "Frant_side");
                            SelectYour.this.startActivity(intent);
                        }

                        public void onAdFailed() {
                            Intent intent = new Intent(SelectYour.this, CamerapreView.class);
                            intent.putExtra("values", "Frant_side");
                            SelectYour.this.startActivity(intent);
                        }

                    });
                } else if (ConstF.isadd.equalsIgnoreCase("qureka")) {
                    // Navigation waits for the dialog's decline handler, which then sees adCount
                    // as 1.
                    customAdDialog(SelectYour.this);
                } else {
                    Intent intent = new Intent(SelectYour.this, CamerapreView.class);
                    intent.putExtra("values", "Frant_side");
                    SelectYour.this.startActivity(intent);
                }


            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Unlike the front path, this path finishes this activity through callNextActivity.
                SelectYour.this.adCount = 2;
                // Uses the same three-way mode branch as the front button, but every branch ends
                // in callNextActivity.
                if (ConstF.isadd.equalsIgnoreCase("admob")) {
                    CallFirts.call_First(SelectYour.this, ConstF.ad_inter1, new OnInterstitialAdLoaded() {

                        public void onAdClosed() {
                            SelectYour.this.callNextActivity();
                        }

                        public void onAdFailed() {
                            SelectYour.this.callNextActivity();
                        }
                    });
                } else if (ConstF.isadd.equalsIgnoreCase("qureka")) {
                    // Decline then sees adCount as 2 and calls callNextActivity.
                    customAdDialog(SelectYour.this);
                } else {

                    SelectYour.this.callNextActivity();
                }

            }
        });
        // In "qureka" mode the three game views replace both ad containers, and in any other mode
        // it is the reverse, so only one of the two sets is ever visible.
        if (ConstF.isadd.equalsIgnoreCase("qureka")) {
            gameText.setVisibility(View.VISIBLE);
            gameImage.setVisibility(View.VISIBLE);
            gameImage1.setVisibility(View.VISIBLE);
            adMobView1.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            // The image, the text and the second image all open the same link.
            this.gameImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    StartedApp.load_qureka(SelectYour.this);


                }

            });
            this.gameText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    StartedApp.load_qureka(SelectYour.this);


                }

            });
            this.gameImage1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    StartedApp.load_qureka(SelectYour.this);


                }

            });


        } else {
            gameText.setVisibility(View.GONE);
            gameImage.setVisibility(View.GONE);
            gameImage1.setVisibility(View.GONE);
            adMobView1.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            // The banner and native ads load into their own containers, each with its own id from
            // ConstF.
            CallFirts.displayAMBanner(SelectYour.this, adMobView1, ConstF.ad_banner1);
            CallFirts.displayAMNative(SelectYour.this, linearLayout, ConstF.ad_native1);


        }

    }

    /**
     * Full-screen dialog. The image opens the link, and decline dismisses and then resumes the
     * path stored in adCount. Any other adCount value only dismisses.
     */
    public void customAdDialog(final Context context) {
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

        // The dialog keeps the default cancelable setting, so Back closes it without running this
        // handler and leaves the user on this screen.
        ImageButton declinebutton = dialog.findViewById(R.id.declineButton);
        declinebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The two checks are separate ifs, but a single adCount value can match at most
                // one of them; a front tap (1) runs only the first.
                if (adCount == 1) {
                    Intent intent = new Intent(SelectYour.this, CamerapreView.class);
                    intent.putExtra("values", "Frant_side");
                    SelectYour.this.startActivity(intent);
                }
                if (adCount == 2) {
                    SelectYour.this.callNextActivity();
                }
            }
        });
        dialog.show();

    }
}
