/*
 * Declares a final subclass of AbstractContinuation with no members of its own.
 */
package app.media;

public final class ContinuationResumer extends AbstractContinuation {
}
