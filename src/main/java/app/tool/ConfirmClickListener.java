/*
 * Dialog button handler that retries work, chosen by kind: 0 reruns convert() on a
 * ConverterFragment, and any other kind restarts processing on a ToolActivity. The which argument
 * is ignored.
 */
package app.tool;

import android.content.DialogInterface;

import com.zenroro.app.ToolActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

  public final int kind;
  public final Object target;

  public ConfirmClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    switch (kind) {
      case 0:
        ((ConverterFragment) target).convert();
        return;
      default:
        {
          ToolActivity activity = (ToolActivity) target;
          // An empty runningSlug means there is nothing to restart, so the click does nothing.
          if (activity.runningSlug.length() > 0) {
            activity.startProcessing(activity.runningSlug);
          }
          return;
        }
    }
  }
}
