/*
 * Keeps the resume point of ConvertClient.convertText; label and result carry its state from one
 * suspension to the next.
 */
package app.tool;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** SuspendContinuation holds the suspended state of {@link ConvertClient#convertText}. */
public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConvertClient owner;

    /**
     * Stores the client instance that started the enclosing suspending operation.
     *
     * @param client client running the suspending operation
     * @param continuation source continuation resumed by the suspending operation
     */
    public SuspendContinuation(ConvertClient client, Continuation continuation) {
        super(continuation);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Stores the resumed value, sets the sign bit of label, and re-enters convertText with
        // this object and null for the other two arguments. Because the bit is applied with |=, it
        // stays set on repeated resumes.
        return this.owner.convertText(null, null, this);
    }
}
