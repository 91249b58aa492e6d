/*
 * One class serves several unrelated callers, and every method casts delegate to the type it
 * needs, so each caller must build it with the matching constructor. The int constructor makes a
 * name/value list for 3, a LinkedHashSet for 7, else a ConnectionPool; addHeader, removeHeader and
 * buildHeaders need the list form; the thread-factory constructor makes a thread pool. perform,
 * onApplyWindowInsets and the report methods expect a SwipeDismissBehavior, a CoordinatorLayout
 * and a CancellableContinuation respectively. A mismatch surfaces as a ClassCastException.
 */
package app.tool;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.text.StringsKt;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

/**
 * Shared holder whose delegate depends on the constructor: a header list, a set, a connection
 * pool, a thread pool, a swipe-dismiss behavior, a coordinator layout or a continuation.
 */
public final class ViewHelper implements AccessibilityViewCommand, OnApplyWindowInsetsListener {
    /**
     * Its runtime class decides which methods may be called on this instance.
     */
    public final Object delegate;

    public ViewHelper(Object delegate) {
        this.delegate = delegate;
    }

    public ViewHelper(int capacity) {
        switch (capacity) {
            case 3:
                // Initial capacity 20 fits ten name/value pairs before the list grows.
                delegate = new ArrayList<String>(20);
                break;
            case 7:
                delegate = new LinkedHashSet();
                break;
            // Any value other than 3 or 7, including 0, takes this branch.
            default:
                TimeUnit timeoutUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(timeoutUnit, "timeUnit");
                this.delegate = new okhttp3.ConnectionPool(5, 5L, timeoutUnit);
        }
    }

    public ViewHelper(java.util.concurrent.ThreadFactory threadFactory) {
        // Zero core threads, no thread limit and a SynchronousQueue mean each task goes straight
        // to an idle thread or a new one. Threads idle for 60 seconds end, so an unused pool holds
        // no threads.
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
            TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    @Override
    public boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.delegate;
        // When the view cannot be dismissed, nothing moves and false is returned.
        boolean canDismiss = behavior.canSwipeDismissView(v);
        if (canDismiss) {
            boolean isRtl = v.getLayoutDirection() == 1;
            // Layout direction 1 is right-to-left. Example: in a left-to-right layout with
            // direction 1, a 300 px wide view moves 300 px left; with direction 0 it moves 300 px
            // right. Alpha 0 then hides it without removing it.
            int direction = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
            // Slide out to the left for start-to-end in RTL or end-to-start in LTR.
            v.offsetLeftAndRight(direction == 0 && isRtl || direction == 1 && !isRtl ? -v.getWidth() : v.getWidth());
            v.setAlpha(0.0f);
            // The listener is notified only when one is set.
            SwipeDismissBehavior.OnDismissListener dismissListener = behavior.getListener();
            if (dismissListener != null) {
                dismissListener.onDismiss(v);
            }
            return true;
        }
        return false;
    }

    /**
     * Adds one header as a name/value pair, trimming the value.
     *
     * @param name raw header name
     * @param value raw header value
     */
    public void addHeader(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        // Names sit at even indices with their value at the next odd index; only the value is
        // trimmed, so " x " is stored as "x".
        List<String> namesAndValues = (List<String>) this.delegate;
        namesAndValues.add(name);
        namesAndValues.add(StringsKt.trim((CharSequence) value).toString());
    }

    /**
     * Builds headers from the collected name/value pairs.
     *
     * @return headers holding every added pair
     */
    public okhttp3.Headers buildHeaders() {
        List<String> list = (List<String>) this.delegate;
        // Pairs are passed in insertion order, name then value, including repeated names.
        return okhttp3.Headers.of(list.toArray(new String[0]));
    }

    /**
     * Resumes the waiting continuation with the failure while it is still active.
     *
     * @param call failed request call
     * @param failure IOException reported for the call
     */
    public void reportFailure(RealCall call, IOException failure) {
        CancellableContinuationImpl continuation = (CancellableContinuationImpl) (CancellableContinuation) this.delegate;
        // The failure is passed on only when this state check passes; otherwise it is dropped.
        if (continuation.isActive()) {
            continuation.resumeWith(ResultKt.createFailure(failure));
        }
    }

    /**
     * Resumes the waiting continuation with the response, or closes the response if the
     * continuation is no longer active.
     *
     * @param call completed request call
     * @param response response with an open body
     */
    public void reportResponse(RealCall call, Response response) {
        CancellableContinuationImpl continuation = (CancellableContinuationImpl) (CancellableContinuation) this.delegate;
        // The response is either passed on or closed here, never both, so it is never left open
        // without a receiver.
        if (continuation.isActive()) {
            continuation.resumeWith(response);
        } else {
            response.close();
        }
    }

    /**
     * Removes every previously configured header with the supplied name.
     *
     * @param name raw header name
     */
    public void removeHeader(String name) {
        int i = 0;
        while (true) {
            List<String> namesAndValues = (List<String>) this.delegate;
            if (i >= namesAndValues.size()) {
                return;
            }
            // Names match ignoring case.
            if (name.equalsIgnoreCase((String) namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                // Removing a pair shifts the next pair into index i; stepping back 2 before the +2
                // re-checks that same index. Example: [A,1,a,2,B,3] with "a" removes both the A
                // and a pairs and leaves [B,3].
                i -= 2;
            }
            i += 2;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view,
                                                  WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) delegate;
        boolean nextDrawStatusBar;
        int childCount;
        int i;
        View child;
        // Work runs only when the insets differ from the stored ones, so repeated identical insets
        // cost nothing; the insets are returned as any child behaviors that ran left them.
        if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
            nextDrawStatusBar = insets.getSystemWindowInsetTop() > 0;
            // Drawing stays on when there is a top inset or a background; a layout with neither
            // skips drawing.
            coordinatorLayout.setWillNotDraw(!nextDrawStatusBar && coordinatorLayout.getBackground() == null);
            if (!insets.isConsumed()) {
                childCount = coordinatorLayout.getChildCount();
                for (i = 0; i < childCount; i++) {
                    child = coordinatorLayout.getChildAt(i);
                    if (child.getFitsSystemWindows()) {
                        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
                        if (behavior != null
                            && (insets = behavior.onApplyWindowInsets(coordinatorLayout, child, insets)).isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }
}
