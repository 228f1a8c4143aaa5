package mivelio.bodynner.pss;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Loads the URL in ConstF.PrivacyPolicy, which stays empty until the remote settings arrive.
 */
public class PrivacyPoli extends AppCompatActivity {


    public AppCompatImageView appCompatImageView;
    public WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.privacy_pol);
        getWindow().setFlags(1024, 1024);
        this.appCompatImageView = (AppCompatImageView) findViewById(R.id.ibBack);
        this.webView = (WebView) findViewById(R.id.webViewPrivacy);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setWebViewClient(new ClienWeb(this, null));
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.loadUrl(ConstF.PrivacyPolicy);
        this.appCompatImageView.setOnClickListener(new BackCall());
    }


    public class BackCall implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            PrivacyPoli.this.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Keeps link navigation inside the WebView
    public class ClienWeb extends WebViewClient {

        /**
         * Both constructor arguments are ignored.
         */
        public ClienWeb(PrivacyPoli privacyPoli, BackCall backCall) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            return false;
        }
    }
}
