/*
 * Acts as a consent gate before SplashB. On first launch it shows a non-cancelable dialog with the
 * policy text. Only an accept tap with the checkbox ticked stores "accept" as "1" in the "pref"
 * preferences and moves on. On later launches the stored flag sends the user straight to SplashB,
 * and finish keeps this activity out of the back stack. The underlined link opens PrivacyPoli for
 * the full policy page while the dialog stays open underneath.
 */
package mivelio.bodynner.pss;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class PrivacyPolicy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_first);

        // Any stored value other than "1", including the "0" default on a fresh install, shows the
        // dialog.
        if (getpreferences("accept").equalsIgnoreCase("1")) {
            Intent i = new Intent(PrivacyPolicy.this, SplashB.class);
            startActivity(i);
            finish();
        } else {

            offlinePrivacy();

        }

    }


    private void SavePreferences(String key, String value) {
        SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously before returning, so the flag is stored before SplashB
        // starts.
        editor.commit();
    }
    private String getpreferences(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
        // A missing key reads as "0", which is the not-accepted state.
        String value = sharedPreferences.getString(key, "0");
        return value;
    }


    public void offlinePrivacy() {

        final Dialog dialog = new Dialog(PrivacyPolicy.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // As a non-cancelable dialog, it ignores Back and taps outside, so the cancel button is
        // the only way out other than accepting.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.privacy_poli);
        // The views are looked up after show; this works because everything here runs on the main
        // thread before any tap is handled.
        dialog.show();

        TextView txt_per = dialog.findViewById(R.id.termsOfServiceTextView);
        TextView txt_fullpre = dialog.findViewById(R.id.txt_start_privacy);

        RelativeLayout cancel = dialog.findViewById(R.id.cancelButton);
        RelativeLayout accept = dialog.findViewById(R.id.acceptButton);
        final CheckBox checkbox = dialog.findViewById(R.id.checkbox);

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without the tick, nothing is stored and the dialog stays open; only a toast
                // appears.
                if (checkbox.isChecked()) {

                    SavePreferences("accept", "1");

                    dialog.dismiss();
                    Intent i = new Intent(PrivacyPolicy.this, SplashB.class);
                    startActivity(i);
                    finish();

                } else {
                    Toast.makeText(getApplicationContext(), "Please Check the Checkbox and agree policy then continue", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel only dismisses the dialog. This activity stays on its own layout and no
                // flag is saved, so the dialog appears again on the next launch.
                dialog.dismiss();
            }
        });

        txt_per.setText(Html.fromHtml("<ol>\n" +
                "\t<li> We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:</li> \n" +
                "\t<li> Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)\"</li>\n" +
                "\t<li> Your prior permission.</li>\n" +
                "\t<li> By the applicable law within or outside your country of residence, legal process, litigation requests.</li>\n" +
                "\t<li> By requests from public and governmental authorities.</li>\n" +
                "\t<li> Ad Networks and Cross Promotion Ads\\n\\nWe welcome the third parties permission_dialog networks for accepting advertisements (banners, interstitials and video ads etc\\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\\n\\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a different games or apps of ours.\\n\\nWe display ads to cross promote apps and games of third parties.\\n\\nWe do not gather or share any of your personal identification information to display ads.</li>\n" +
                "\t<li> Privacy Policy Changes.</li>\n" +
                "\t<li> Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, ActivitySo please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.</li>\n" +
                "</ol>"));

        // ORing UNDERLINE_TEXT_FLAG into the current flags adds the underline without clearing the
        // flags already set.
        txt_fullpre.setPaintFlags(txt_fullpre.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

        txt_fullpre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), PrivacyPoli.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a PrivacyPoli already in the task by finishing
                // the activities above it; when none exists, a new one starts on top of this
                // activity.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

    }



}
