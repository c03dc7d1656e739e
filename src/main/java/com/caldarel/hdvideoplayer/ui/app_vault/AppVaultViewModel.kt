/*
 * Exposes the vault's stored video and audio lists as state flows fed by database flows, and runs
 * copy, restore, insert and delete work in coroutines on the IO dispatcher. Construction starts
 * two collectors that run for the ViewModel's lifetime. Each emission replaces its list and
 * recomputes the matching empty flag. Insert and delete methods write to the DAO and return at
 * once, so the UI sees their effect only when the collected flows emit again.
 */
package com.caldarel.hdvideoplayer.ui.app_vault

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldarel.hdvideoplayer.data.local.AudioEntity
import com.caldarel.hdvideoplayer.data.local.PrivateFolderDAO
import com.caldarel.hdvideoplayer.data.local.VideoEntity
import com.caldarel.hdvideoplayer.utils.VaultFileManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AppVaultViewModel @Inject constructor(
    private val vaultFileManager: VaultFileManager,
    private val database: PrivateFolderDAO
) : ViewModel(){
    private val _videos = MutableStateFlow<List<VideoEntity>>(emptyList())
    val videos: StateFlow<List<VideoEntity>> = _videos.asStateFlow()

    private val _audioFiles = MutableStateFlow<List<AudioEntity>>(emptyList())
    val audioFiles: StateFlow<List<AudioEntity>> = _audioFiles.asStateFlow()

    /**
     * Starts as true, so the UI treats the list as empty until the first database emission
     * arrives.
     */
    private val _isVideosEmpty = MutableStateFlow(true) // Initially loading
    val isVideosEmpty = _isVideosEmpty.asStateFlow()

    // Single state that reflects if audio data exists
    private val _isAudiFilesEmpty = MutableStateFlow(true)
    val isAudiFilesEmpty = _isAudiFilesEmpty.asStateFlow()

    init {
        loadVideos()
        loadAudios()
    }

    private fun loadVideos() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The collect call keeps suspending while the DAO flow emits, so this coroutine
                // lives until viewModelScope is cancelled and each table change is pushed into the
                // state flows.
                database.getAllVideos().collect { videoList ->
                    _videos.value = videoList
                    // The flag comes from the same list just published, so a 0-item emission sets
                    // true and a 3-item emission sets false.
                    updateVideosEmptyState(videoList)
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
    private fun updateVideosEmptyState(videoList: List<VideoEntity>) {
        _isVideosEmpty.value = videoList.isEmpty()
    }

    private fun updateAudioEmptyState(audioList: List<AudioEntity>) {
        _isAudiFilesEmpty.value = audioList.isEmpty()
    }

    /**
     * Fire-and-forget: no result or error reaches the caller; the new row shows up through the
     * videos flow.
     */
    fun insertVideoDataIntoDB(videoData: VideoEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            database.insertVideo(videoData)
        }
    }

    private fun loadAudios() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                database.getAllAudioFiles().collect { audioList ->
                    _audioFiles.value = audioList
                    updateAudioEmptyState(audioList)
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
    fun insertAudioDataIntoDB(audioEntity: AudioEntity){
        viewModelScope.launch(Dispatchers.IO) {
            database.insertAudio(audioEntity)
        }
    }

    /**
     * Only launches the file manager's copy; the callback is handed over unchanged, so it runs
     * wherever the manager invokes it, from an IO-dispatcher coroutine.
     */
    fun moveFile(
        path: Uri,
        sourceUri: Uri,
        destinationFile: File,
        callback: (Boolean) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            vaultFileManager.copyFile(path, sourceUri, destinationFile, callback)
        }
    }

    fun moveAudioFile(
        path: Uri,
        sourceUri: Uri,
        destinationFile: File,
        callback: (Boolean) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            vaultFileManager.copyAudioFile(path, sourceUri, destinationFile, callback)
        }
    }

    /**
     * The entity and URI go to the file manager, which decides the restore's outcome and reports
     * it through the callback.
     */
    fun restoreVideo(entity: VideoEntity, sourceUri: Uri, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            vaultFileManager.restoreFile(entity, sourceUri, callback)
        }
    }

    fun restoreAudioFile(entity: AudioEntity, sourceUri: Uri, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            vaultFileManager.restoreAudioFile(entity, sourceUri, callback)
        }
    }

    /**
     * Deletes for good: the vault copy and its database row.
     */
    fun deleteVideoPermanently(entity: VideoEntity){
        viewModelScope.launch(Dispatchers.IO) {
            // When newPath is null there is no vault file to remove, but the database row is still
            // deleted.
            entity.newPath?.let { File(it).delete() }
            database.deleteRow(entity)
        }
    }

    fun deleteAudioFilePermanently(entity: AudioEntity){
        viewModelScope.launch(Dispatchers.IO) {
            // Same order as for videos: the vault file goes first, then the audio row is removed.
            entity.newPath?.let { File(it).delete() }
            database.deleteAudioRow(entity)
        }
    }


}
