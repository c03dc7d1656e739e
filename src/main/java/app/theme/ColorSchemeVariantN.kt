package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// Slots left out keep the library defaults.
val ColorSchemeVariantN: ColorScheme =
    lightColorScheme(
        primary = Color(0xFF2A62FF),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFFDCE1FF),
        onPrimaryContainer = Color(0xFF191B25),
        inversePrimary = Color(0xFFB7C4FF),
        secondaryContainer = Color(0xFFE0E4FF),
        tertiaryContainer = Color(0xFFB13AD5),
        background = Color.White,
        surface = Color.White,
        onSurface = Color(0xFF181C20),
        surfaceVariant = Color(0xFFDFE1F6),
        onSurfaceVariant = Color(0xFF45464F),
        inverseSurface = Color(0xFF2D3135),
        inverseOnSurface = Color(0xFFF2F2F2),
        error = Color(0xFFBA1A1A),
        onErrorContainer = Color(0xFF93000A),
        outline = Color(0xFF767680),
        outlineVariant = Color(0xFFC6C5D0),
        surfaceContainer = Color(0xFFECEEF4),
        surfaceContainerHigh = Color(0xFFE6E8EE),
        surfaceContainerHighest = Color(0xFFE1E1EF),
        surfaceContainerLow = Color.White,
        surfaceContainerLowest = Color.White,
        surfaceDim = Color(0xFFD8DAE0),
    )
