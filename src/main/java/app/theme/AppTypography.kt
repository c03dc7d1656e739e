package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Styles left out keep the library defaults.
val AppTypography: Typography =
    Typography(
        headlineLarge = TextStyle(
            fontSize = 32.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Default, lineHeight = 40.sp,
        ),
        headlineSmall = TextStyle(
            fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Default, lineHeight = 32.sp,
        ),
        titleLarge = TextStyle(
            fontSize = 22.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Default, lineHeight = 28.sp,
        ),
        titleMedium = TextStyle(
            fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Default, letterSpacing = 0.15.sp, lineHeight = 24.sp,
        ),
        titleSmall = TextStyle(
            fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default, letterSpacing = 0.1.sp, lineHeight = 20.sp,
        ),
        bodyLarge = TextStyle(
            fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default, letterSpacing = 0.5.sp, lineHeight = 24.sp,
        ),
        bodyMedium = TextStyle(
            fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default, letterSpacing = 0.25.sp, lineHeight = 20.sp,
        ),
        labelLarge = TextStyle(
            fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default, letterSpacing = 0.1.sp, lineHeight = 20.sp,
        ),
        labelMedium = TextStyle(
            fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default, letterSpacing = 0.5.sp, lineHeight = 16.sp,
        ),
    )
