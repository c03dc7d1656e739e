package com.caldarel.hdvideoplayer.repository

import com.caldarel.hdvideoplayer.data.local.AppDatabase

/**
 * The one way into the app's database for the view models.
 */
class Repository(val localRepo: AppDatabase) {

    /** Whether the watch history holds a video of this name. */
    suspend fun isObjectExists(name: String): Boolean = localRepo.dao().existsByName(name)
}
