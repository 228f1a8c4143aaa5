/*
 * Shows the page at ConstF.PrivacyPolicy full-screen in a WebView, with a back image that acts
 * like the system Back key. The URL comes from the data reply, so if that reply has not arrived
 * when onCreate runs, the WebView is given the field's default value.
 */
package mivelio.bodynner.pss;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

public class PrivacyPoli extends AppCompatActivity {


    public AppCompatImageView appCompatImageView;
    public WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.privacy_pol);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.appCompatImageView = findViewById(R.id.ibBack);
        this.webView = findViewById(R.id.webViewPrivacy);
        // Overview mode together with a wide viewport scales the page out to fit the screen width.
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setWebViewClient(new InsideWebClient());
        this.webView.getSettings().setBuiltInZoomControls(false);
        // The URL is read once here, so a later change to ConstF.PrivacyPolicy does not reload
        // this page.
        this.webView.loadUrl(ConstF.PrivacyPolicy);
        this.appCompatImageView.setOnClickListener(new BackCall());
    }


    public class BackCall implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            PrivacyPoli.this.onBackPressed();
        }
    }

    // Keeps link navigation inside the WebView
    public class InsideWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            return false;
        }
    }
}
