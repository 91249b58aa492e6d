/*
 * Answers the WebView's file-upload request by launching the chooser intent built from its params,
 * and keeps one pending callback in activity.valueCallback.
 */
package app.tool;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.zenroro.app.ChatActivity;

/** Opens the system file picker for uploads from the embedded chat. */
public final class ChatFileChooserClient extends WebChromeClient {

  public final ChatActivity activity;

  public ChatFileChooserClient(@NonNull ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onShowFileChooser(
      @NonNull WebView webView,
      @NonNull ValueCallback<Uri[]> filePathCallback,
      @NonNull FileChooserParams fileChooserParams) {
    ValueCallback<Uri[]> pendingCallback = activity.valueCallback;
    // An earlier unanswered callback gets null before it is replaced, so that older upload ends as
    // cancelled instead of staying open.
    if (pendingCallback != null) {
      pendingCallback.onReceiveValue(null);
    }
    activity.valueCallback = filePathCallback;

    try {
      Intent pickerIntent = fileChooserParams.createIntent();
      activity.filePickerLauncher.launch(pickerIntent);
      return true;
    } catch (Exception unusedException) {
      activity.valueCallback = null;
      return false;
    }
  }
}
