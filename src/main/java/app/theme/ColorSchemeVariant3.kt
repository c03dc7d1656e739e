package app.theme

import app.ui.appbar.Palette
import app.ui.appbar.PaletteFactory
import graphics.Color
import graphics.ColorFactory

object ColorSchemeVariant3 {
    /**
     * Created once, on first access to this object. Literals are AARRGGBB, so 0xFF2A62FF is alpha
     * 255, red 42, green 98, blue 255, fully opaque.
     */
    private val palette: Palette = PaletteFactory.create(
        primary = ColorFactory.argb(0xFF2A62FF),
        onPrimary = ColorFactory.argb(0xFFFFFFFF),
        primaryContainer = ColorFactory.argb(0xFFDCE1FF),
        onPrimaryContainer = ColorFactory.argb(0xFF191B25),
        inversePrimary = ColorFactory.argb(0xFFB7C4FF),
        background = Color.value(),
        surface = Color.value(),
        surfaceVariant = ColorFactory.argb(0xFFDFE1F6),
        onSurface = ColorFactory.argb(0xFF181C20),
        onSurfaceVariant = ColorFactory.argb(0xFF45464F),
        surfaceContainer = ColorFactory.argb(0xFFECEEF4),
        surfaceContainerLow = Color.value(),
        surfaceContainerLowest = Color.value(),
        surfaceContainerHigh = ColorFactory.argb(0xFFE6E8EE),
        surfaceContainerHighest = ColorFactory.argb(0xFFE1E1EF),
        inverseSurface = ColorFactory.argb(0xFF2D3135),
        inverseOnSurface = ColorFactory.argb(0xFFF2F2F2),
        secondaryContainer = ColorFactory.argb(0xFFE0E4FF),
        tertiaryContainer = ColorFactory.argb(0xFFB13AD5),
        outline = ColorFactory.argb(0xFF767680),
        outlineVariant = ColorFactory.argb(0xFFC6C5D0),
        surfaceDim = ColorFactory.argb(0xFFD8DAE0),
        error = ColorFactory.argb(0xFFBA1A1A),
        onErrorContainer = ColorFactory.argb(0xFF93000A)
    )

    /**
     * Lets Java code call ColorSchemeVariant3.getPalette() statically instead of going through
     * INSTANCE.
     */
    @JvmStatic
    fun getPalette(): Palette {
        // Every call returns this same instance, so all callers share one palette.
        return palette
    }
}
