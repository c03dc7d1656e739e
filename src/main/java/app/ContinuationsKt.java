/*
 * Forwards continuation resumption to helpers: failures go to ContinuationFailures, values to
 * CancellableContinuationImpl, whose result is returned.
 */
package app;

public final class ContinuationsKt {
    public static final void resumeWithException(Continuation<?> continuation, Throwable throwable) {
        ContinuationFailures.resumeWithException(continuation, throwable);
    }

    public static final <E> Object resumeWith(CancellableContinuation<? super E> cancellableContinuation, E e) {
        return CancellableContinuationImpl.resumeWith(cancellableContinuation, e);
    }
}
