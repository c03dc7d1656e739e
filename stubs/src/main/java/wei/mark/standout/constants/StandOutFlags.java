// Stand-in for StandOut (wei.mark.standout, not served by Maven Central): the window flags that the
// floating windows of this app return from getFlags.
package wei.mark.standout.constants;

public class StandOutFlags {
    /** Dragging the window's body moves the window. */
    public static final int FLAG_BODY_MOVE_ENABLE = 1 << 4;
    /** A moved window stays within the edges of the screen. */
    public static final int FLAG_WINDOW_EDGE_LIMITS_ENABLE = 1 << 8;
}
