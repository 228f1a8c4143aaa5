/*
 * Shows one result picture picked at random, along with a single banner area whose kind depends on
 * ConstF.isadd. The "values1" extra picks the picture set: a case-insensitive match with
 * "Frant_side" uses the front images and anything else uses the back images. In "qureka" mode a
 * clickable image opens the link through StartedApp.load_qureka; in any other mode the ad
 * container is passed to CallFirts.displayAMBanner.
 */
package mivelio.bodynner.pss;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class ScannigResult extends AppCompatActivity {
    String values1,strSide;
    int randomIndex;
    ImageView resultImage;
    ImageView bannerImage;
    int[] frontImages = new int[]{
            R.drawable.scan1,
            R.drawable.scan2,
            R.drawable.scan3,
            R.drawable.scan4,
            R.drawable.scan1,
            R.drawable.scan2,


    };
    int[] backImages = new int[]{
            R.drawable.back0,
            R.drawable.back1,
            R.drawable.back2,
            R.drawable.back3,
            R.drawable.back4,
            R.drawable.back5,


    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanning_result);

        strSide = "Frant_side";



        // nextInt(5) gives 0 to 4, so the index runs from 1 to 5 and always stays inside both
        // six-entry arrays; for example, a draw of 4 shows the entry at index 5.
        randomIndex = new Random().nextInt(5) + 1;

        resultImage = findViewById(R.id.Img_result);

        values1 = getIntent().getStringExtra("values1");

        // getStringExtra returns null when the extra is absent, and equalsIgnoreCase(null) is
        // false, so that case shows the back images.
        if (strSide.equalsIgnoreCase(values1)){
            resultImage.setImageResource(frontImages[randomIndex]);
        }else {
            resultImage.setImageResource(backImages[randomIndex]);
        }

        bannerImage = findViewById(R.id.banner);
        RelativeLayout  adMobView = findViewById(R.id.rel);


        // Each branch makes exactly one of the two banner views visible and hides the other.
        if (ConstF.isadd.equalsIgnoreCase("qureka")){
            adMobView.setVisibility(View.GONE);
            bannerImage.setVisibility(View.VISIBLE);
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartedApp.load_qureka(ScannigResult.this);
                }
            });
        }else {
            adMobView.setVisibility(View.VISIBLE);
            bannerImage.setVisibility(View.GONE);
            CallFirts.displayAMBanner(ScannigResult.this, adMobView, ConstF.ad_banner1);
        }


    }

}
