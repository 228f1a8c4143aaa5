/*
 * Menu screen shown after the splash. It shows either image ads that call StartedApp.load_qureka
 * or AdMob banner and native ads, chosen by ConstF.isadd, and wires the start, privacy, more and
 * rate buttons. Start and back pass through the same ad gate. With "admob" an interstitial runs
 * and its close or failure opens the next screen; with "qureka" a full-screen dialog is shown
 * instead; with any other value the screen opens at once. The dialog is static and gets only a
 * Context, so the static count, set just before the dialog is shown, picks where its decline
 * button leads.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class AfterSplash extends AppCompatActivity {


    TextView start_tex;
    TextView privay_tex;
    TextView more_tex;
    TextView rate_tex;
    ImageView img_bann, native_Img;
    LinearLayout nativeLayout;


    /**
     * Static because customAdDialog is static and only gets a Context. It tells the decline
     * button where to go: 1 opens ClueSelect, 2 opens ExitYo, any other value only dismisses. It
     * must be set before the dialog is shown.
     */
    static int count;

    /**
     * When ConstF.first_page is set, back opens StartedApp and skips the ad gate. Otherwise count
     * 2 makes the qureka dialog's decline open ExitYo. super is not called, so back never finishes
     * this activity itself; it only starts another screen.
     */
    @Override
    public void onBackPressed() {
        if (ConstF.first_page) {
            startActivity(new Intent(AfterSplash.this, StartedApp.class));
        } else {
            count = 2;
            // equalsIgnoreCase means "AdMob" or "ADMOB" also match. Both callbacks open ExitYo, so
            // a failed ad leads to the same screen as a closed one.
            if (ConstF.isadd.equalsIgnoreCase("admob")) {
                CallFirts.call_First(AfterSplash.this, ConstF.ad_inter1, new OnInterstitialAdLoaded() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(AfterSplash.this, ExitYo.class));
                    }

                    @Override
                    public void onAdFailed() {
                        startActivity(new Intent(AfterSplash.this, ExitYo.class));
                    }
                });
            } else if (ConstF.isadd.equalsIgnoreCase("qureka")) {
                customAdDialog(AfterSplash.this);
            } else {
                startActivity(new Intent(AfterSplash.this, ExitYo.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.after_splash);

        start_tex = findViewById(R.id.start);
        privay_tex = findViewById(R.id.privacy);
        more_tex = findViewById(R.id.more);
        rate_tex = findViewById(R.id.rate);

        img_bann = findViewById(R.id.banner);
        native_Img = findViewById(R.id.nativeImg);

        LinearLayout bannerLayout = findViewById(R.id.bannerad);
        nativeLayout = findViewById(R.id.linear);

        // The two modes are exclusive. Qureka shows the two static images and hides the AdMob
        // containers. Any other value, not only "admob", hides the images and fills the containers
        // with a banner and a native ad.
        if (ConstF.isadd.equalsIgnoreCase("qureka")) {
            img_bann.setVisibility(View.VISIBLE);
            native_Img.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.GONE);
            nativeLayout.setVisibility(View.GONE);
            img_bann.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartedApp.load_qureka(AfterSplash.this);
                }
            });
            native_Img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartedApp.load_qureka(AfterSplash.this);
                }
            });
        } else {
            img_bann.setVisibility(View.GONE);
            native_Img.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.VISIBLE);
            nativeLayout.setVisibility(View.VISIBLE);
            CallFirts.displayAMBanner(AfterSplash.this, bannerLayout, ConstF.ad_banner1);
            CallFirts.displayAMNative(AfterSplash.this, nativeLayout, ConstF.ad_native1);
        }

        start_tex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the start path for the qureka dialog, whose decline then opens ClueSelect
                // instead of ExitYo.
                count = 1;
                if (ConstF.isadd.equalsIgnoreCase("admob")) {
                    CallFirts.call_First(AfterSplash.this, ConstF.ad_inter1, new OnInterstitialAdLoaded() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(AfterSplash.this, ClueSelect.class));
                        }

                        @Override
                        public void onAdFailed() {
                            startActivity(new Intent(AfterSplash.this, ClueSelect.class));
                        }
                    });
                } else if (ConstF.isadd.equalsIgnoreCase("qureka")) {
                    customAdDialog(AfterSplash.this);
                } else {
                    startActivity(new Intent(AfterSplash.this, ClueSelect.class));
                }
            }
        });

        privay_tex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent privayintent = new Intent(AfterSplash.this, PrivacyPoli.class);
                startActivity(privayintent);
            }
        });

        more_tex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure to open ConstF.ismoread, such as no app able to view the URI, is
                // caught and ignored, and the user stays on this screen.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConstF.ismoread)));
                } catch (Exception e) {

                }
            }
        });

        rate_tex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the store details page from this app's own package name, so the link
                // follows the installed package without a hard-coded id.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
            }
        });
    }

    /**
     * Shows a full-screen dialog with a large banner image. Tapping the image calls
     * StartedApp.load_qureka and keeps the dialog open, while decline dismisses it and then routes
     * by count.
     */
    public static void customAdDialog(Context context) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custome_dailog);
        dialog.setTitle("Inter Ad Dialog");

        ImageView img_interad = dialog.findViewById(R.id.img_interad);

        try {
            // If Glide fails, the error is only logged: the image stays empty while the dialog
            // still shows and decline still works.
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.largebanner5)).into(img_interad);
        } catch (Exception e) {
            e.printStackTrace();
        }

        img_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartedApp.load_qureka(context);
            }
        });

        ImageButton declineButton = dialog.findViewById(R.id.declineButton);

        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first so the dialog doesn't stay over the next screen. The two ifs
                // match at most one value, and count 0 (its default) or any other value only
                // closes the dialog.
                dialog.dismiss();
                if (count == 1) {
                    Intent intent = new Intent(context, ClueSelect.class);
                    context.startActivity(intent);
                }
                if (count == 2) {
                    context.startActivity(new Intent(context, ExitYo.class));
                }
            }
        });
        dialog.show();
    }
}
