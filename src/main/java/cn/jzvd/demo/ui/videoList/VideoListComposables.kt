/*
 * Holds each piece of the screen as a composable lambda value that calls its object's Content, so
 * callers can pass them as slot parameters.
 */
package cn.jzvd.demo.ui.videoList

import androidx.compose.runtime.Composable

object VideoListComposables {
    val backIcon = @Composable {
        BackIconComposable.Content()
    }

    val premiumIcon = @Composable {
        PremiumIconComposable.Content()
    }

    val searchIcon = @Composable {
        SearchIconComposable.Content()
    }

    val sortIcon = @Composable {
        SortIconComposable.Content()
    }

    val previewContent = @Composable {
        VideoListPreviewComposable.Content()
    }

    /**
     * Calling this draws TopAppBarComposable, whose Surface holds previewContent, so it draws the
     * whole preview list.
     */
    val topAppBar = @Composable {
        TopAppBarComposable.Content()
    }
}
