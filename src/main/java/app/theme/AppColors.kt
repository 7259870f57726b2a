package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's text and border colours. */
data class AppColors(val primaryText: Color, val secondaryText: Color, val border: Color, val selectedBorder: Color)

val LocalAppColors = staticCompositionLocalOf { AppColors(Color(0xFF1A1A1A), Color(0xFF6B7280), Color(0xFFD1D5DB), Color(0xFF1E88E5)) }

@Composable
fun appColors() = LocalAppColors.current

/** A card's border colour, highlighted when [selected]. */
@Composable
fun cardColors(selected: Boolean) = if (selected) appColors().selectedBorder else appColors().border
