/*
 * Function object that always returns the fixed double-tap timeout of 300.
 */
package com.caldarel.hdvideoplayer.ui.player

object DoubleTapTimeout : () -> Int {
    override fun invoke(): Int = 300
}
