/*
 * Back handling: kind 1 goes back in ChatActivity's page history while it can, else closes the
 * screen; kind 2 cancels ToolActivity's running job, else closes the screen.
 */
package app.tool;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.zenroro.app.ChatActivity;
import com.zenroro.app.ToolActivity;

public final class BackCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 1) {
            ChatActivity chat = (ChatActivity) activity;
            if (chat.binding.webView.canGoBack()) {
                chat.binding.webView.goBack();
                return;
            }
        } else {
            ToolActivity tool = (ToolActivity) activity;
            if (tool.currentJob != null && tool.currentJob.isActive()) {
                tool.cancelProcessing();
                return;
            }
        }
        activity.finish();
    }
}
