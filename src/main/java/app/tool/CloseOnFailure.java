/*
 * Callback that cancels the held call whenever it is invoked.
 */
package app.tool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.internal.connection.RealCall;

/** Cancels the call when invoked. */
public final class CloseOnFailure implements Function1 {
    public final RealCall job;

    public CloseOnFailure(RealCall job) {
        this.job = job;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a Throwable or this cast throws; otherwise its value is ignored and
        // Unit is returned.
        Throwable it = (Throwable) arg;
        this.job.cancel();
        return Unit.INSTANCE;
    }
}
