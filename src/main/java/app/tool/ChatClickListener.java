/*
 * Click handler bound to one ChatActivity whose action code decides what a tap does: 0 finishes
 * the activity, and any other value calls loadChatPage.
 */
package app.tool;

import android.view.View;

import com.zenroro.app.ChatActivity;

/** ChatClickListener either closes the chat screen or asks it to load the chat page. */
public final class ChatClickListener implements View.OnClickListener {
    public final int action;
    public final ChatActivity activity;

    /**
     * Stores the chat activity and action routed by the click listener.
     *
     * @param activity chat screen receiving the click
     * @param action 0 closes the screen, any other value loads the chat page
     */
    public ChatClickListener(ChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ChatActivity activity = this.activity;
        int defaultValue = ChatActivity.DEFAULT_VALUE;
        // Only 0 is special, so negative or unexpected codes also load the chat page.
        switch (i) {
            case 0:
                activity.finish();
                return;
            default:
                activity.loadChatPage();
                return;
        }
    }
}
