package com.caldarel.hdvideoplayer.ui.searchvideo

import androidx.lifecycle.ViewModel
import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class SearchVideoViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Records a played video in the watch history: a known url only gets its time refreshed, a new
     * one is inserted.
     */
    suspend fun addToRecents(video: Video) {
        withContext(Dispatchers.IO) {
            val url = video.contentUri.toString()
            val now = System.currentTimeMillis()
            val dao = repository.localRepo.dao()
            // The DAO returns null for an unknown url although its type says otherwise.
            val known: Entities? = dao.getEntitiesWithUrl(url)
            if (known != null) {
                dao.updateByTimeStump(url, now)
            } else {
                dao.insertEntities(
                    Entities(name = video.title, duration = video.duration, url = url, timeStump = now, updatedTimeStump = now)
                )
            }
        }
    }
}
