/*
 * Routes navigation in the chat WebView and reports page state through ChatActivity's binding.
 * Loads on tawk.to hosts stay in the WebView, other http or https links go out as an ACTION_VIEW
 * intent, and every other link is dropped. A finished page hides the progress bar, and a
 * main-frame load error swaps the WebView for the error view.
 */
package app.tool;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenroro.app.ChatActivity;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Locale;

/**
 * Keeps {@code tawk.to} navigation inside the chat WebView.
 *
 * <p>Other http/https links are opened by the system; any other link is blocked.
 */
public final class ChatWebViewClient extends WebViewClient {

  public final ChatActivity activity;

  public ChatWebViewClient(@NonNull ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(@NonNull WebView view, @NonNull String url) {
    ((LinearProgressIndicator) activity.binding.progressIndicator).setVisibility(View.GONE);
  }

  @Override
  public void onReceivedError(
      @NonNull WebView view,
      @NonNull WebResourceRequest request,
      @NonNull WebResourceError error) {
    // Failed subresources such as images or scripts leave the page visible; only a main-frame
    // failure replaces it with the error view.
    if (!request.isForMainFrame()) {
      return;
    }

    ((LinearProgressIndicator) activity.binding.progressIndicator).setVisibility(View.GONE);
    ((WebView) activity.binding.webView).setVisibility(View.GONE);
    ((LinearLayout) activity.binding.placeholder).setVisibility(View.VISIBLE);
  }

  @Override
  public boolean shouldOverrideUrlLoading(
      @NonNull WebView view, @NonNull WebResourceRequest request) {
    Uri requestUrl = request.getUrl();
    String host = requestUrl.getHost();
    // Lowercasing with Locale.ROOT turns "Chat.Tawk.To" into "chat.tawk.to"; a null host becomes
    // empty and matches neither test below.
    host =
        host != null
            ? host.toLowerCase(Locale.ROOT)
            : "";

    // Returning false lets the WebView load the URL itself; because of the leading dot,
    // "x.tawk.to" matches but "xtawk.to" does not.
    if (host.equals("tawk.to")
        || host.endsWith(".tawk.to")) {
      return false;
    }

    String scheme = requestUrl.getScheme();
    if ("http".equals(scheme) || "https".equals(scheme)) {
      Intent chatIntent = new Intent(Intent.ACTION_VIEW, requestUrl);
      activity.startActivity(chatIntent);
    }

    // True is returned for every non-tawk.to URL, so the WebView never loads it; links with
    // another scheme, such as mailto, are simply ignored.
    return true;
  }
}
