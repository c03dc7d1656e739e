/*
 * Stores every argument of an AlbumDetailsScreen call so the composable can be invoked again with
 * the same inputs. invoke receives a Composer and boxed flags and forwards the fourteen stored
 * fields, followed by the cast composer and the unboxed flags. Every field is final and set only
 * in the constructor, so each invocation passes the same references.
 */
package cn.jzvd.demo.ui.albumDetails;

import java.util.List;

import app.music.data.Album;
import functions.Function0;
import functions.Function1;
import functions.Function2;

import compose.Composer;

public final class AlbumDetailsScreenLambda implements Function2 {
    public final boolean firstFlag;
    public final String text;
    public final boolean secondFlag;
    public final List items;
    public final Album album;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Function0 fourthCallback;
    public final Function2 twoArgCallback;
    public final Function1 oneArgCallback;
    public final Function0 fifthCallback;
    /**
     * Both int fields are passed through unchanged, ahead of the composer argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public AlbumDetailsScreenLambda(boolean firstFlag, String text, boolean secondFlag, List items, Album album, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, Function2 twoArgCallback, Function1 oneArgCallback, Function0 fifthCallback, int changedFlags, int defaultFlags) {
        this.firstFlag = firstFlag;
        this.text = text;
        this.secondFlag = secondFlag;
        this.items = items;
        this.album = album;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.twoArgCallback = twoArgCallback;
        this.oneArgCallback = oneArgCallback;
        this.fifthCallback = fifthCallback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A non-Composer first argument or a non-Integer second argument throws
        // ClassCastException, and null flags throws NullPointerException during unboxing.
        return AlbumDetailsScreenKt.AlbumDetailsScreen(this.firstFlag, this.text, this.secondFlag, this.items, this.album, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.twoArgCallback, this.oneArgCallback, this.fifthCallback, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) flags).intValue());
    }
}
