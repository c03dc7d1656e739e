package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme.AppTypography
import app.theme.ColorSchemeVariantG

/** The app's Material 3 theme: its one light colour scheme and its typography. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = ColorSchemeVariantG, typography = AppTypography, content = content)
}
