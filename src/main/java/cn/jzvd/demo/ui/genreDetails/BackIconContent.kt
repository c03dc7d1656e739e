/*
 * Composable that passes an icon built from nested calls, plus the "Back" description, to one
 * app-bar call.
 */
package cn.jzvd.demo.ui.genreDetails

import androidx.compose.runtime.Composable
import app.ui.appbar.j0_2

@Suppress("ClassName", "unused")
object BackIconContent {
    @Composable
    fun Content() {
        j0_2.b(
            r0.a_2.a(q0.a_2.a_3.a.a()), "Back"
        )
    }
}
