/*
 * Holds five composable lambdas, each forwarding to one content object's Content(), so callers can
 * share one instance instead of building a new lambda each time.
 */
package cn.jzvd.demo.ui.genreDetails

import androidx.compose.runtime.Composable

@Suppress("ClassName")
object ComposableSingletons {
    var `placeholderLambda-1`: @Composable () -> Unit = {
        PlaceholderContent.Content()
    }

    var `backIconLambda-2`: @Composable () -> Unit = {
        BackIconContent.Content()
    }

    var `premiumIconLambda-3`: @Composable () -> Unit = {
        PremiumIconContent.Content()
    }

    /**
     * TopBarContent reads this var as its content slot, so reassigning it changes the top bar too.
     */
    var `contentLambda-4`: @Composable () -> Unit = {
        GenreDetailsContent.Content()
    }

    var `topBarLambda-5`: @Composable () -> Unit = {
        TopBarContent.Content()
    }
}
