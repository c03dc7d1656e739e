/*
 * Composable that calls i2_2.a with a color from z1_2.b.c() and the shared genre-details content
 * lambda.
 */
package cn.jzvd.demo.ui.genreDetails

import androidx.compose.runtime.Composable
import s1.z1_2
import app.ui.appbar.i2_2

object TopBarContent {
    @Composable
    fun Content() {
        i2_2.a(
            color = z1_2.b.c(),
            content = ComposableSingletons.`contentLambda-4`
        )
    }
}
