/*
 * Hilt module in the app-wide singleton component that builds one shared InAppPurchases from the
 * plain Context binding that DatabaseModule exposes.
 */
package com.caldarel.hdvideoplayer.di

import android.content.Context
import com.caldarel.hdvideoplayer.utils.InAppPurchases
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    @Singleton
    fun getInAppPurchase(context: Context): InAppPurchases{
        return InAppPurchases(context)
    }

}
