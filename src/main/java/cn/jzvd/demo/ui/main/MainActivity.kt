/*
 * Builds the home screen in Compose: a modal navigation drawer wraps a scaffold that has a top
 * bar, a bottom navigation bar and an empty padded body. Premium status is read once in onCreate.
 * That value is passed to the drawer menu and the bottom bar, which hide or show entries from it.
 * The drawer state and a coroutine scope are remembered inside the composition and shared by two
 * controls: the toolbar's menu button opens the drawer and the menu's dismiss request closes it.
 * Navigation entries start their activities through the private open helper.
 */
package cn.jzvd.demo.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.media2.PremiumSetup
import app.statuses.StatusActivity
import app.toolbar.ToolbarContent
import app.ui.BottomNavigationBar
import app.ui.menu.menuContent
import cn.jzvd.demo.themes.ThemeActivity
import cn.jzvd.demo.ui.favorites.FavoritesActivity
import cn.jzvd.demo.ui.musicList.MusicListActivity
import cn.jzvd.demo.ui.videoList.VideoListActivity
import cn.jzvd.demo.vault.VaultActivity
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The other version's start: the toolbar, the drawer menu and the bottom bar. Each entry opens its
 * screen; the premium, support, rate, share, privacy and terms entries go through PremiumSetup.
 */
class MainActivity : AppCompatActivity() {

    /**
     * TopAppBar is an experimental Material3 API, so onCreate must opt in for the composition to
     * compile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once, before composition, and captured by every lambda below. A change in premium
        // status is not seen by this screen until onCreate runs again.
        val isPremium = PremiumSetup.isPremium()
        setContent {
            AppTheme {
                // The drawer starts closed. Remembering the state keeps it open or closed across
                // recompositions.
                val drawerState = rememberDrawerState(DrawerValue.Closed)
                // drawerState.open() and close() are suspend functions, so the click handlers
                // launch them in this scope. The scope is cancelled when the content leaves
                // composition.
                val scope = rememberCoroutineScope()
                // The drawer wraps the whole scaffold, so when open it covers the top and bottom
                // bars too.
                ModalNavigationDrawer(
                    drawerState = drawerState,
                    drawerContent = {
                        menuContent(
                            isVip = isPremium,
                            // ads, and so their personalisation, concern only a user without premium
                            showPersonalizedAds = !isPremium,
                            onRemoveAdsClicked = { PremiumSetup.showOfferScreen(this) },
                            onVideosClicked = { open(VideoListActivity::class.java) },
                            onMusicClicked = { open(MusicListActivity::class.java) },
                            onStatusClicked = { open(StatusActivity::class.java) },
                            onPremiumEditorClicked = { PremiumSetup.openPremiumFromSource(this, "premium_editor") },
                            onFavoritesClicked = { open(FavoritesActivity::class.java) },
                            onThemeClicked = { open(ThemeActivity::class.java) },
                            onSecretFolderClicked = { open(VaultActivity::class.java) },
                            onSupportClicked = { PremiumSetup.sendSupportEmail(this) },
                            onRateClicked = { PremiumSetup.showPremiumDialog(supportFragmentManager) },
                            onShareClicked = { PremiumSetup.requestReview(this) },
                            onPrivacyClicked = { PremiumSetup.showPremiumPrompt(this) },
                            onTermsClicked = { PremiumSetup.showRewardedAd(this) },
                            onConsentClicked = { PremiumSetup.showPremiumPrompt(this) },
                            onDismissRequest = { scope.launch { drawerState.close() } },
                        )
                    },
                ) {
                    // The scaffold's inner padding goes to the body box so it sits between the
                    // bars. In the actions slot the lambda's receiver is a RowScope, which is why
                    // the premium button passes this@MainActivity rather than this.
                    Scaffold(
                        topBar = {
                            TopAppBar(
                                title = ToolbarContent.titleContent,
                                navigationIcon = {
                                    IconButton(onClick = { scope.launch { drawerState.open() } }, content = ToolbarContent.menuTextContent)
                                },
                                actions = {
                                    IconButton(onClick = { PremiumSetup.showOfferScreen(this@MainActivity) }, content = ToolbarContent.premiumIconContent)
                                },
                            )
                        },
                        bottomBar = {
                            BottomNavigationBar(
                                isPremium = isPremium,
                                onFavoritesClicked = { open(FavoritesActivity::class.java) },
                                onThemeClicked = { open(ThemeActivity::class.java) },
                                onSecretFolderClicked = { open(VaultActivity::class.java) },
                            )
                        },
                    ) { Box(Modifier.padding(it).fillMaxSize()) }
                }
            }
        }
    }

    /**
     * Starts the given activity with an explicit intent that carries no extras or flags. The new
     * screen stacks on top of this one.
     */
    private fun open(screen: Class<*>) = startActivity(Intent(this, screen))
}
