/*
 * The main screen's chat button: opens the support chat screen.
 */
package listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenroro.app.ChatActivity;

/**
 * Every click starts the chat screen, whatever the kind or the clicked view. The held activity is
 * both the intent's context and the one that starts it.
 */
public final class FabClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public FabClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An explicit intent naming ChatActivity, with no extras.
        activity.startActivity(new Intent(activity, ChatActivity.class));
    }
}
