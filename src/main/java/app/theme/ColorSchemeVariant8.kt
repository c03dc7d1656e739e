/*
 * Defines one fixed light Material 3 ColorScheme and hands it out through a getter. The scheme is
 * built a single time, when the object is first used, and all callers receive that same instance.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

object ColorSchemeVariant8 {
    /**
     * Roles left out of this call, such as secondary and onBackground, fall back to the defaults
     * of lightColorScheme. Four surface-related roles are white, so those layers look the same.
     */
    private val palette: ColorScheme = lightColorScheme(
        primary = Color(0xFF2A62FF),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFFDCE1FF),
        onPrimaryContainer = Color(0xFF191B25),
        inversePrimary = Color(0xFFB7C4FF),
        background = Color.White,
        surface = Color.White,
        surfaceVariant = Color(0xFFDFE1F6),
        onSurface = Color(0xFF181C20),
        onSurfaceVariant = Color(0xFF45464F),
        surfaceContainer = Color(0xFFECEEF4),
        surfaceContainerLow = Color.White,
        surfaceContainerLowest = Color.White,
        surfaceContainerHigh = Color(0xFFE6E8EE),
        surfaceContainerHighest = Color(0xFFE1E1EF),
        inverseSurface = Color(0xFF2D3135),
        inverseOnSurface = Color(0xFFF2F2F2),
        secondaryContainer = Color(0xFFE0E4FF),
        tertiaryContainer = Color(0xFFB13AD5),
        outline = Color(0xFF767680),
        outlineVariant = Color(0xFFC6C5D0),
        surfaceDim = Color(0xFFD8DAE0),
        error = Color(0xFFBA1A1A),
        onErrorContainer = Color(0xFF93000A)
    )

    /**
     * JvmStatic lets Java call this getter statically on the class rather than through INSTANCE.
     */
    @JvmStatic
    fun getPalette(): ColorScheme {
        return palette
    }
}
