/*
 * Hilt module that puts one app-wide WeakReferenceVideo and one WeakReferenceAudio in the
 * singleton graph, so every injection point receives the same holder instance.
 */
package com.caldarel.hdvideoplayer.di

import com.caldarel.hdvideoplayer.utils.WeakReferenceAudio
import com.caldarel.hdvideoplayer.utils.WeakReferenceVideo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DependencyModule {

    @Provides
    @Singleton
    fun providefolderweakrefrence(): WeakReferenceVideo = WeakReferenceVideo()

    @Provides
    @Singleton
    fun provideAudioweakrefrence(): WeakReferenceAudio = WeakReferenceAudio()

}
