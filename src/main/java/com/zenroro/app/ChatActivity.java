/*
 * Shows a chat web page in a WebView with a toolbar, an action button, a progress indicator and a
 * placeholder. onCreate builds the layout and checks that every required child view exists. It
 * then wires the click listeners, configures the WebView and its clients, and either loads the
 * page or restores saved WebView state. valueCallback holds a pending file-chooser callback, and
 * onDestroy settles it before tearing the WebView down.
 */
package com.zenroro.app;

import binding.CardBinding;

import handler.ActivityHandler;

import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.google.android.material.color.MaterialColors;

import app.tool.BackCallback;
import app.tool.ChatClickListener;
import app.tool.ChatWebViewClient;
import app.tool.ChatFileChooserClient;
import androidx.activity.result.contract.ActivityResultContracts;

public final class ChatActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public CardBinding binding;
    public ValueCallback valueCallback;

    /**
     * The launcher is registered as a field initializer, so registration happens before the
     * activity starts, as the Activity Result API requires. Results go to ActivityHandler, which
     * is given this activity.
     */
    public final ActivityResultLauncher filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityHandler(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and inflation, so the inflated views resolve
        // their attributes against it.
        setTheme(R.style.Theme_Avro);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_chat, null, false);
        // Each lookup is nested inside the previous one, so the first null skips everything else
        // and reaches the throw at the end.
        int i = R.id.error_view;
        LinearLayout placeholder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.error_view);
        if (placeholder != null) {
            i = R.id.progress_indicator;
            LinearProgressIndicator progressIndicator =
                    (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress_indicator);
            if (progressIndicator != null) {
                i = R.id.retry_button;
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.retry_button);
                if (actionButton != null) {
                    i = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        i = R.id.web_view;
                        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                        if (webView != null) {
                            LinearLayout root = (LinearLayout) view;
                            this.binding = new CardBinding(root, placeholder, progressIndicator, actionButton,
                                    toolbar, webView);
                            setContentView(root);
                            ((MaterialToolbar) this.binding.toolbar)
                                    .setNavigationOnClickListener(new ChatClickListener(this, 0));
                            ((MaterialButton) this.binding.actionButton)
                                    .setOnClickListener(new ChatClickListener(this, 1));

                            WebView web = (WebView) this.binding.webView;
                            web.setBackgroundColor(MaterialColors.getColor(this, R.attr.colorSurface, 0));
                            WebSettings s = web.getSettings();
                            // Scripts, DOM storage and the database API are enabled so the page
                            // can run its own code and keep data between loads.
                            s.setJavaScriptEnabled(true);
                            s.setDomStorageEnabled(true);
                            s.setDatabaseEnabled(true);
                            s.setLoadWithOverviewMode(true);
                            // A wide viewport combined with overview mode fits the page's layout
                            // width to the screen.
                            s.setUseWideViewPort(true);
                            s.setCacheMode(WebSettings.LOAD_DEFAULT);
                            s.setAllowFileAccess(false);
                            s.setAllowContentAccess(false);
                            web.setWebViewClient(new ChatWebViewClient(this));
                            web.setWebChromeClient(new ChatFileChooserClient(this));

                            // The callback is registered with this activity as its lifecycle
                            // owner, so it is removed automatically when the activity is
                            // destroyed.
                            getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, 1));
                            // A fresh start loads the page. After recreation, restoreState brings
                            // back the history that onSaveInstanceState stored, instead of loading
                            // again.
                            if (savedInstanceState == null) {
                                loadChatPage();
                            } else {
                                ((WebView) this.binding.webView).restoreState(savedInstanceState);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that could not be found
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The WebView's back/forward list goes into the same bundle that onCreate later passes to
        // restoreState.
        super.onSaveInstanceState(outState);
        ((WebView) this.binding.webView).saveState(outState);
    }

    @Override
    public final void onDestroy() {
        // Release a pending file chooser request before the page goes away
        ValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
        this.valueCallback = null;
        // Loading stops and both clients are detached before destroy, so no page callbacks reach
        // this activity afterwards. A plain WebViewClient replaces the one that is bound to this
        // activity.
        WebView webView = (WebView) this.binding.webView;
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(new WebViewClient());
        webView.destroy();
        super.onDestroy();
    }

    /**
     * The placeholder is hidden and the WebView and progress indicator are shown before loadUrl,
     * so the indicator is already visible when loading starts.
     */
    public final void loadChatPage() {
        ((LinearLayout) this.binding.placeholder).setVisibility(View.GONE);
        ((WebView) this.binding.webView).setVisibility(View.VISIBLE);
        ((LinearProgressIndicator) this.binding.progressIndicator).setVisibility(View.VISIBLE);
        ((WebView) this.binding.webView).loadUrl("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID");
    }
}
