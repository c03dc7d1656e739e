package com.caldarel.hdvideoplayer.ui.folder

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import com.caldarel.hdvideoplayer.ui.folder.model.Folder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class FolderViewModel @Inject constructor() : ViewModel() {

    /**
     * The device's video folders (MediaStore buckets) by name, each with its video count; emitted
     * once.
     */
    fun getFolders(context: Context): Flow<List<Folder>> = flow {
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        )
        val folders = LinkedHashMap<String, Folder>()
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            "${MediaStore.Video.Media.DISPLAY_NAME} ASC"
        )?.use { c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val bucketColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID)
            val nameColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            while (c.moveToNext()) {
                val bucketId = c.getString(bucketColumn) ?: continue
                val folder = folders[bucketId]
                folders[bucketId] = folder?.copy(count = folder.count + 1) ?: Folder(
                    bucketId,
                    c.getString(nameColumn) ?: "",
                    1,
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, c.getLong(idColumn))
                )
            }
        }
        emit(folders.values.sortedBy { it.name.lowercase() })
    }.flowOn(Dispatchers.IO)
}
