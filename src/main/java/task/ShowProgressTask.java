/*
 * Posted after a result is shown: scrolls the tool screen so that the result panel is in view.
 */
package task;

import com.zenroro.app.ToolActivity;

public final class ShowProgressTask implements Runnable {
    public final int kind;
    public final ToolActivity activity;

    public ShowProgressTask(int kind, ToolActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.scrollView.smoothScrollTo(0, activity.binding.resultCard.getTop());
    }
}
