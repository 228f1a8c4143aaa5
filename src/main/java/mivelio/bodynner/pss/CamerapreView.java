/*
 * Scan screen. A live camera preview fills a frame, an ad area follows ConstF.isadd, and a long
 * press on the scan button runs a scan-line sweep. The side read from the "values" extra is shown
 * in a toast and carried on as "values1" to ScannigResult. ScannigResult opens when the sweep
 * ends, through an AdMob interstitial, the qureka dialog or directly. A short tap only asks the
 * user to hold.
 */
package mivelio.bodynner.pss;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class CamerapreView extends AppCompatActivity implements Animation.AnimationListener {

    ImageView scanImageView;
    CamPreview camPreview;
    private ImageView scanLine;
    private TranslateAnimation animation;
    String side;
    private Animation togetherAnimation;
    int height;
    ImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cam_preview);

        RelativeLayout relativeLayout = findViewById(R.id.rel);

        imageView = findViewById(R.id.banner);

        // In qureka mode the static image replaces the AdMob banner, and a tap on it calls
        // StartedApp.load_qureka. Every other value shows the banner in the layout.
        if (ConstF.isadd.equalsIgnoreCase("qureka")) {
            relativeLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartedApp.load_qureka(CamerapreView.this);
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            CallFirts.displayAMBanner(CamerapreView.this, relativeLayout, ConstF.ad_banner1);
        }

        Intent i=getIntent();
        // Null when the starting intent has no "values" extra; the passed-on extra then carries
        // null and the toast reads "null", since a toast with no text throws.
        side=i.getStringExtra("values");
        Toast.makeText(CamerapreView.this, String.valueOf(side), Toast.LENGTH_SHORT).show();

        scanImageView=findViewById(R.id.btn_scan);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;

        scanLine = findViewById(R.id.img_prank);

        // Returning true consumes the long press, so the short-tap listener below doesn't also
        // fire for it.
        scanImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showScanLine();
                return true;
            }
        });

        scanImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Toast.makeText(CamerapreView.this, "Please Press Long Time", Toast.LENGTH_LONG).show();
            }
        });

        // CamPreview opens the camera only once its surface is created, which happens after it is
        // attached here and laid out.
        camPreview = new CamPreview(this);
        FrameLayout previewTable = findViewById(R.id.preview);
        previewTable.addView(camPreview);

    }



    /**
     * Each call starts a new sweep. The line moves 1100 pixels down in 1000 ms. With 3 repeats in
     * reverse mode it runs four legs (down, up, down, up), so the end arrives after about 4000 ms
     * with the line back at its start.
     */
    public void showScanLine() {

        scanLine.setVisibility(View.VISIBLE);
        scanLine.setVisibility(View.INVISIBLE);
        animation = new TranslateAnimation(0, 0, 0, 1100);
        animation.setAnimationListener(this);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        // setAnimation starts the animation on the view's next draw, which setting the line
        // visible right after brings about.
        scanLine.setAnimation(this.animation);
        scanLine.setVisibility(View.VISIBLE);
        togetherAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.together);
        togetherAnimation.setAnimationListener(this);
    }


    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Only the end of the newest sweep leads on. Any other animation reporting to this
        // listener, or an older sweep replaced by a later long press, fails this identity check.
        if (animation == this.animation) {


            if (ConstF.isadd.equalsIgnoreCase("admob")) {
                // Both callbacks open ScannigResult with the same extra, so a failed ad still
                // leads to the result.
                CallFirts.call_First(CamerapreView.this, ConstF.ad_inter1, new OnInterstitialAdLoaded() {
                    @Override
                    public void onAdClosed() {
                        Intent  i1 = new Intent(CamerapreView.this, ScannigResult.class);
                        i1.putExtra("values1", side);
                        startActivity(i1);
                    }

                    @Override
                    public void onAdFailed() {
                        Intent  i1 = new Intent(CamerapreView.this, ScannigResult.class);
                        i1.putExtra("values1", side);
                        startActivity(i1);
                    }
                });
            } else if (ConstF.isadd.equalsIgnoreCase("qureka")) {
            // Calls the instance dialog below, not the static one in AfterSplash, so decline goes
            // to ScannigResult with side.
            customAdDialog(this);
        }else{
                Intent i1 = new Intent(this, ScannigResult.class);
                i1.putExtra("values1", side);
                startActivity(i1);
            }
        }
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
    }




    /**
     * Instance variant of the ad dialog without a count. Decline always opens ScannigResult with
     * the side; tapping the image keeps the dialog open.
     */
    public void customAdDialog(Context context) {
        Dialog dialog = new Dialog(context,android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custome_dailog);
        dialog.setTitle("Inter Ad Dialog");

        ImageView img_interad = dialog.findViewById(R.id.img_interad);

        try {
            // A failed image load is only logged; the dialog still shows and decline still works.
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
                // The dialog is dismissed before the result screen starts so it doesn't stay over
                // it. The intent uses this activity rather than context; the only caller passes
                // this activity, so both are the same.
                dialog.dismiss();
                Intent i1 = new Intent(CamerapreView.this, ScannigResult.class);
                i1.putExtra("values1", side);
                startActivity(i1);
            }
        });
        dialog.show();
    }


}
