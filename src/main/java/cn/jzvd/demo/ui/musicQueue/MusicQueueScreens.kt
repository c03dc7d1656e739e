/*
 * Exposes the music queue screen's title, back icon, premium icon, list and scaffold as composable
 * lambdas that callers can pass as slot content. Each lambda only calls the Content function of a
 * matching nested object. The scaffold draws the list lambda inside a surface. The list feeds a
 * one-item sample queue to MusicQueueScreen and routes its shuffle, repeat, click, move and remove
 * callbacks to private handlers.
 */
package cn.jzvd.demo.ui.musicQueue

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bpva.video.player.free.R
import y4.a0_2

object MusicQueueScreens {
	val titleContent = @Composable { MusicQueueTitle.Content() }
	val backIconContent = @Composable { BackButton.Content() }
	val premiumIconContent = @Composable { PremiumButton.Content() }
	val listContent = @Composable { MusicQueueList.Content() }
	val scaffoldContent = @Composable { MusicQueueScaffold.Content() }

	object MusicQueueTitle {
		@Composable
		fun Content() {
			Text(stringResource(R.string.music_queue))
		}
	}

	object BackButton {
		@Composable
		fun Content() {
			// The content descriptions here are fixed English strings, while the title text comes
			// from a string resource.
			Icon(
				imageVector = r0.a_2.a(q0.a_2.a_3.a.a()),
				contentDescription = "Back"
			)
		}
	}

	object PremiumButton {
		@Composable
		fun Content() {
			Icon(
				painter = painterResource(R.drawable.ic_menu_premium),
				contentDescription = "Premium",
				tint = s1.z1_2.b.g()
			)
		}
	}

	object MusicQueueList {
		// Queue with a single sample item and no-op callbacks
		@Composable
		fun Content() {
			val sampleItems = listOf(f9.c0_2.f(f9.y_2.a(), 0L, 1, null))
			// Shuffle goes to onFirstAction and repeat to onSecondAction.
			MusicQueueScreen(
				isMusicApp = true,
				isRepeatOn = true,
				repeatStatus = 2,
				mediaItems = sampleItems,
				currentPlayingPosition = 1,
				onShuffleClick = { onFirstAction() },
				onRepeatClick = { onSecondAction() },
				onItemClick = { position, item -> onItemAction(position, item) },
				onMoveItem = { from, to -> onReorder(from, to) },
				onRemoveItem = { onItemRemove(it) }
			)
		}

		private fun onReorder(from: Int, to: Int) {

		}

		private fun onItemRemove(to: Int) {

		}

		private fun onItemAction(position: Int, item: a0_2) {

		}

		private fun onFirstAction() {

		}

		private fun onSecondAction() {

		}
	}

	object MusicQueueScaffold {
		@Composable
		fun Content() {
			// The surface takes the listContent lambda as its content slot rather than calling
			// MusicQueueList directly.
			Surface(
				color = s1.z1_2.b.c(),
				content = listContent
			)
		}
	}
}
