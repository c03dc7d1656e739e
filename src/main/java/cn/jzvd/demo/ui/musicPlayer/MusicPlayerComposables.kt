/*
 * Holds prebuilt composable lambdas for the music player screen, each forwarding to the render
 * function of a private holder object. The artwork lambda runs with an e_2 receiver and stacks two
 * images in a Box. The preview pair feeds fixed sample values into MusicPlayerScreenContent and
 * then wraps that call inside i2_2.a, so previewSurface depends on controlsPreview.
 */
package cn.jzvd.demo.ui.musicPlayer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import b0.e_2
import com.bpva.video.player.free.R
import playback.PlaybackSpeed
import playback.RepeatMode
import i2.j_2
import s1.z1_2
import app.ui.appbar.i2_2
import app.ui.appbar.j0_2
import n2.c_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.o_2
import p1.k_2

internal object MusicPlayerComposables {

    /**
     * Stored once in the object, so every read returns the same no-op lambda instead of building a
     * new one.
     */
    val emptyContent: @Composable () -> Unit = { EmptyContent.render() }

    val backButton: @Composable () -> Unit = { BackButton.render() }

    val searchButton: @Composable () -> Unit = { SearchButton.render() }

    val artwork: @Composable e_2.() -> Unit = { PlayerArtwork.render(this) }

    val controlsPreview: @Composable () -> Unit = { ControlsPreview.render() }

    val previewSurface: @Composable () -> Unit = { PreviewSurface.render() }

    private object EmptyContent {
        // Intentionally draws nothing
        @Composable
        fun render() {
        }
    }

    private object BackButton {
        @Composable
        fun render() {
            j0_2.b(
                r0.a_2.a(
                    q0.a_2.a_3.a.a()
                ),
                "Back"
            )
        }
    }

    private object SearchButton {
        @Composable
        fun render() {
            j0_2.a(
                c_2.c(R.drawable.ic_player_playlist),
                "Search"
            )
        }
    }

    private object PlayerArtwork {
        @Composable
        fun render(boxScope: e_2) {
            // Box draws its children in declaration order, so the default artwork image is painted
            // over the background image declared before it.
            Box(
                modifier = o_2.f(Modifier, 0.0f, 1, null),
                contentAlignment = l1.c_2.a.e()
            ) {
                // Background layer, with the same fill modifier and content scale as the image
                // above it but passed through k_2.a with 270f.
                Image(
                    modifier = k_2.a(
                        o_2.f(Modifier, 0.0f, 1, null),
                        270f,
                    ),
                    painter = c_2.c(R.drawable.ic_album_thumbnail_background),
                    contentDescription = "Fallback artwork",
                    contentScale = j_2.a.b()
                )
                Image(
                    modifier = l_2.i(
                        o_2.f(Modifier, 0.0f, 1, null),
                        27.dp,
                    ),
                    painter = c_2.c(R.drawable.ic_player_default_artwork),
                    contentDescription = "Fallback artwork",
                    contentScale = j_2.a.b()
                )
            }
        }
    }

    private object ControlsPreview {
        @Composable
        fun render() {
            // The arguments are positional, so they must follow MusicPlayerScreenContent's
            // parameter order exactly. The call passes the fixed sample values 500L and 200L and
            // thirteen empty callbacks, so any interaction in the preview does nothing.
            MusicPlayerScreenContent(
                true,
                null,
                "Title",
                "Album",
                "Artist",
                true,
                500L,
                200L,
                true,
                true,
                true,
                RepeatMode.ONE,
                PlaybackSpeed.SPEED_0_25,
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
            )
        }
    }

    private object PreviewSurface {
        @Composable
        fun render() {
            // Passes the controlsPreview lambda as its content, so this surface always shows the
            // same fixed sample controls.
            i2_2.a(
                color = z1_2.b.c(),
                content = controlsPreview
            )
        }
    }
}
