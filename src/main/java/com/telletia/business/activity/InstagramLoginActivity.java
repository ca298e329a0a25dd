package com.telletia.business.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telletia.business.R;
import com.telletia.business.databinding.ActivityInstagramLoginBinding;
import com.telletia.business.instagram.InstagramConstants;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.LogUtils;

/**
 * Instagram sign-in in a WebView, started by LoginActivity for request 108. When Instagram sends
 * the browser back to REDIRECT_URI with "#access_token=...", the screen returns RESULT_OK with the
 * "user_id" and "access_token" extras; an error in the redirect, back or the toolbar arrow return
 * RESULT_CANCELED.
 */
public class InstagramLoginActivity extends BaseActivity implements InstagramConstants {

    private ActivityInstagramLoginBinding binding;
    /**
     * Set once a result is chosen, so a redirect seen by both WebView callbacks is handled once.
     */
    private boolean isDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_instagram_login);
        context = this;

        init();
    }

    @Override
    public void init() {
        setToolBar();
        setWebView();
    }

    private void setToolBar() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);

        binding.toolbar.tvTitle.setText(getString(R.string.instagram_login));
        binding.toolbar.ivLeft.setOnClickListener(this);
    }

    /**
     * Loads the implicit-grant sign-in page; the token comes back in the redirect's fragment.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleRedirect(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Some WebViews load the redirect without asking shouldOverrideUrlLoading.
                if (!handleRedirect(url)) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        String authUrl = Uri.parse(AUTH_URL).buildUpon()
                .appendQueryParameter("client_id", CLIENT_ID)
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .appendQueryParameter("response_type", "token")
                .build().toString();
        binding.webView.loadUrl(authUrl);
    }

    /**
     * Returns false for any page but REDIRECT_URI, which the WebView then loads. The redirect
     * ends the screen: with a token in the fragment as RESULT_OK, otherwise (for example
     * "?error=access_denied") as RESULT_CANCELED.
     */
    private boolean handleRedirect(String url) {
        if (url == null || !url.startsWith(REDIRECT_URI)) {
            return false;
        }
        if (isDone) {
            return true;
        }
        isDone = true;
        String accessToken = null;
        String fragment = Uri.parse(url).getFragment();
        if (fragment != null) {
            for (String pair : fragment.split("&")) {
                if (pair.startsWith("access_token=")) {
                    accessToken = pair.substring("access_token=".length());
                }
            }
        }
        if (accessToken == null || accessToken.isEmpty()) {
            LogUtils.infoLog(getTAG(), ">>>instagramLogin<<<no token>>>" + url);
            setResult(RESULT_CANCELED);
        } else {
            // Instagram's tokens start with the user's id ("<user id>.<rest>"). A token without
            // that form is asked about as "self", which the users API reads as the token's owner.
            int dot = accessToken.indexOf('.');
            String userId = dot > 0 ? accessToken.substring(0, dot) : "self";
            setResult(RESULT_OK, new Intent().putExtra("user_id", userId).putExtra("access_token", accessToken));
        }
        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public String getTAG() {
        return InstagramLoginActivity.class.getSimpleName();
    }
}
