/*
 * Forwards a delete request for the given video URI to the fragment's view model.
 */
package com.caldarel.hdvideoplayer.ui.videos

import android.content.Context
import android.net.Uri

internal suspend fun requestVideoDelete(
    fragment: VideosFragment,
    uri: Uri,
    context: Context
) {
    fragment.mViewmodel.performDeleteImage(uri, context)
}
