/*
 * Hands permanent deletion of the video at uri to the view model.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import android.content.Context
import android.net.Uri

suspend fun AllVideoFragment.deleteVideoPermanently(
    uri: Uri, context: Context
){
    mViewmodel.performDeleteImage(uri, context)
}
