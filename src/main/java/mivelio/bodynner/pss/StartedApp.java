/*
 * Start screen that lists ConstF.modelShows in a three-column grid and sends the start button and
 * Back through the ad step chosen by ConstF.isadd. Start leads to AfterSplash and Back leads to
 * ExitYo. "admob" goes through the CallFirts.call_First callbacks, "qureka" through the static
 * full-screen dialog, and other modes go straight on. The static adcount tells the dialog which of
 * the two was pressed. load_qureka is the shared helper that the other screens call to open the
 * link.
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
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class StartedApp extends AppCompatActivity {
    TextView Btnstart;
    ImageView imgBnn;

    private DataAdapter dataAdapter;
    RecyclerView recyclerView;
    /**
     * Static and shared with customAdDialog: 1 means start was tapped, 2 means back. The decline
     * path uses whichever value was set last, so it must be set before the dialog is shown.
     */
    static int adcount;

    /**
     * Static, so any Context can use it, but it reads this class's static adcount; while adcount
     * is still 0, decline only dismisses.
     */
    public static void customAdDialog(final Context context) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custome_dailog);
        dialog.setTitle("Inter Ad Dialog");

        final ImageView mainImageView = dialog.findViewById(R.id.img_interad);
        try {
            Glide.with(context)
                    .load(context.getResources().getDrawable(R.drawable.largebanner5))
                    .into(mainImageView);
        } catch (Exception e) {
            // A failed image load is printed and the dialog is still shown.
            e.printStackTrace();
        }

        mainImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartedApp.load_qureka(context);
            }
        });

        // The dialog is cancelable by default, so Back closes it without running this handler and
        // leaves the user on the current screen.
        ImageButton declinebutton = dialog.findViewById(R.id.declineButton);
        declinebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (adcount == 1) {
                    Intent intent = new Intent(context, AfterSplash.class);
                    context.startActivity(intent);
                } else if (adcount == 2) {
                    context.startActivity(new Intent(context, ExitYo.class));
                }
            }
        });
        dialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.started_aap);

        Btnstart = findViewById(R.id.start);
        recyclerView = findViewById(R.id.recycle_view_exit);
        imgBnn = findViewById(R.id.banner);
        LinearLayout adMobView = findViewById(R.id.bannerad);
        // binding data in array to data adapter
        dataAdapter = new DataAdapter(StartedApp.this, ConstF.modelShows);

        // With three columns, seven entries, for example, fill rows of 3, 3 and 1.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(dataAdapter);

        Btnstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adcount = 1;
                // No branch finishes this screen, so Back from AfterSplash returns here.
                if (ConstF.isadd.equalsIgnoreCase("admob")) {
                    CallFirts.call_First(StartedApp.this, ConstF.ad_inter1, new OnInterstitialAdLoaded() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(StartedApp.this, AfterSplash.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailed() {
                            Intent intent = new Intent(StartedApp.this, AfterSplash.class);
                            startActivity(intent);
                        }
                    });
                } else if (ConstF.isadd.equalsIgnoreCase("qureka")) {
                    StartedApp.customAdDialog(StartedApp.this);
                } else {
                    Intent intent = new Intent(StartedApp.this, AfterSplash.class);
                    startActivity(intent);
                }

            }
        });
        // The same mode check decides whether the clickable image or the ad container is shown.
        if (ConstF.isadd.equalsIgnoreCase("qureka")) {
            imgBnn.setVisibility(View.VISIBLE);
            adMobView.setVisibility(View.GONE);
            imgBnn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartedApp.load_qureka(StartedApp.this);
                }
            });
        } else {
            imgBnn.setVisibility(View.GONE);
            adMobView.setVisibility(View.VISIBLE);
            CallFirts.displayAMBanner(this, adMobView, ConstF.ad_banner1);
        }


    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back does not close this screen; it always goes
        // through the ad step toward ExitYo, and the value 2 makes the dialog open ExitYo.
        adcount = 2;
        if (ConstF.isadd.equalsIgnoreCase("admob")) {
            CallFirts.call_First(StartedApp.this, ConstF.ad_inter1, new OnInterstitialAdLoaded() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(StartedApp.this, ExitYo.class));
                }

                @Override
                public void onAdFailed() {
                    startActivity(new Intent(StartedApp.this, ExitYo.class));
                }
            });
        } else if (ConstF.isadd.equalsIgnoreCase("qureka")) {
            customAdDialog(StartedApp.this);
        } else {
            startActivity(new Intent(StartedApp.this, ExitYo.class));
        }

    }

    /**
     * Opens ConstF.qurekaLink in a Custom Tab with the default share menu item; since it takes any
     * Context, the dialogs and the other screens call it directly.
     */
    public static void load_qureka(Context context) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(context, Uri.parse(ConstF.qurekaLink));
    }
}
