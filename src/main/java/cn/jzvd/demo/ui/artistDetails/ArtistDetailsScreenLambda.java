/*
 * Stores every argument of an ArtistDetailsScreen call so the composable can be invoked again with
 * the same inputs. The call takes two lists and two one-argument callbacks. invoke receives a
 * Composer and boxed flags and forwards the fifteen stored fields, followed by the cast composer
 * and the unboxed flags. Every field is final and set only in the constructor, so each invocation
 * passes the same references.
 */
package cn.jzvd.demo.ui.artistDetails;

import java.util.List;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import compose.Composer;

public final class ArtistDetailsScreenLambda implements Function2 {
    public final boolean firstFlag;
    public final String text;
    public final boolean secondFlag;
    public final List firstItems;
    public final List secondItems;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Function0 fourthCallback;
    public final Function2 twoArgCallback;
    public final Function1 firstOneArgCallback;
    public final Function1 secondOneArgCallback;
    public final Function0 fifthCallback;
    /**
     * Both int fields are passed through unchanged, ahead of the composer argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ArtistDetailsScreenLambda(boolean firstFlag, String text, boolean secondFlag, List firstItems, List secondItems, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, Function2 twoArgCallback, Function1 firstOneArgCallback, Function1 secondOneArgCallback, Function0 fifthCallback, int changedFlags, int defaultFlags) {
        this.firstFlag = firstFlag;
        this.text = text;
        this.secondFlag = secondFlag;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.twoArgCallback = twoArgCallback;
        this.firstOneArgCallback = firstOneArgCallback;
        this.secondOneArgCallback = secondOneArgCallback;
        this.fifthCallback = fifthCallback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A non-Composer first argument or a non-Integer second argument throws
        // ClassCastException, and null flags throws NullPointerException during unboxing.
        return ArtistDetailsScreenKt.ArtistDetailsScreen(this.firstFlag, this.text, this.secondFlag, this.firstItems, this.secondItems, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.twoArgCallback, this.firstOneArgCallback, this.secondOneArgCallback, this.fifthCallback, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) flags).intValue());
    }
}
