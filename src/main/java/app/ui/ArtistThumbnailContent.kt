/*
 * Draws a fixed artist icon in a box scope, cropped to fill its bounds and clipped to 8dp rounded
 * corners over the theme surface colour.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R

object ArtistThumbnailContent {
  @Composable
  fun drawArtistThumbnail(scope: BoxScope) {
    scope.apply {
      run {
        val modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp))
        // The background follows the clip, so the surface colour is also cut to the rounded
        // corners.
        val imageModifier = modifier.size(44.dp, 44.dp).background(MaterialTheme.colorScheme.surface)
        // A null content description leaves the image decorative, so accessibility services skip
        // it.
        Image(painterResource(R.drawable.ic_artist), null,
          modifier = imageModifier, contentScale = ContentScale.Crop)
      }
    }
  }
}
