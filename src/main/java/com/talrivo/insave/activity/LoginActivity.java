/*
 * Hosts a web login page in a WebView and hands the session cookie back to the caller once it
 * appears. Page starts begin a polling timer and page finishes trigger an immediate check, and
 * both paths call checkSessionCookie. When the instagram.com cookie contains sessionid and
 * ds_user_id, checkSessionCookie URL-decodes it and finishes with it as the cookie extra under
 * result code 101. A request to the Facebook OAuth dialog still loads, but also schedules a reload
 * of the Instagram home page 500 ms later.
 */
package com.talrivo.insave.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.talrivo.insave.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.binding.WebProgressBaseBinding;

public class LoginActivity extends DisposableActivity {

    /**
     * Callers may pass a start URL under this key; otherwise loginUrl's default is loaded.
     */
    public static String BASE_URL_EXTRA = "EXTRA_BASE_URL";

    private WebProgressBaseBinding binding;

    private final String facebookOauthUrl = "https://m.facebook.com/v2.2/dialog/oauth?channel=";
    /**
     * Overwritten in onCreate when BASE_URL_EXTRA is supplied.
     */
    private String loginUrl = "https://www.instagram.com/";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.progressBar.setVisibility(View.VISIBLE);

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookie acceptance is set per WebView, so it is enabled for this one
        // specifically.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        binding.webView.setWebChromeClient(new WebChromeClient());

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                // Checks right away when a page finishes, without waiting for the next poll.
                checkSessionCookie();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs on every page start, but startCookiePolling subscribes only while no
                // disposable is held, so only one timer runs.
                startCookiePolling();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();

                if (url.contains(facebookOauthUrl)) {
                    scheduleReload();
                    // Returning false lets the WebView load the OAuth page itself; the scheduled
                    // reload still follows.
                    return false;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        String baseUrl = getIntent().getStringExtra(BASE_URL_EXTRA);

        if ((getIntent() != null) && (baseUrl != null)) {
            // Only the literal locale=it_IT is rewritten, e.g. to locale=en on an English device;
            // other URLs load unchanged.
            loginUrl = baseUrl.replace("locale=it_IT", "locale=" + Locale.getDefault().getLanguage());
        }

        binding.webView.loadUrl(loginUrl);
    }

    private void scheduleReload() {
        // postDelayed on the view runs reloadInstagram on the main thread after 500 ms.
        binding.webView.postDelayed(this::reloadInstagram, 500);
    }

    private void reloadInstagram() {
        String instagramUrl = "https://www.instagram.com/";
        binding.webView.loadUrl(instagramUrl);
    }

    // Returns the decoded cookie once the session cookies are present
    private void checkSessionCookie() {
        String cookie = CookieManager.getInstance().getCookie("https://www.instagram.com/");

        // Both names must be present; a cookie that has only sessionid keeps the polling going.
        if (cookie != null && cookie.contains("sessionid") && cookie.contains("ds_user_id")) {
            String result = "";

            try {
                result = URLDecoder.decode(cookie, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // An empty result, which follows from the caught decoding exception, closes the screen
            // without setting a result.
            if (result.equals("")) {
                finish();
            } else {
                Intent i = new Intent();
                i.putExtra("cookie", result);
                setResult(101, i);
                // Clears the disposables, which hold the polling timer, before the activity
                // finishes.
                clearDisposables();
                finish();
            }
        }
    }

    private void onPoll(Long l) {
        checkSessionCookie();
    }

    // Polls the cookie store until the session cookie appears
    private void startCookiePolling() {
        // A count of zero means no timer yet; any other held disposable also prevents starting
        // one.
        if (getDisposableCount() == 0) {
            addDisposable(
                    Observable.interval(500, 300, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((Long l) -> onPoll(l))
            );
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly instead of stepping through the WebView's history, and
        // sets no result.
        finish();
    }
}
