/*
 * Wraps composable content in a MaterialTheme whose palette follows the system dark-mode setting
 * unless the caller passes darkTheme. Both palettes share the amber primaries and the teal
 * secondary. Of the colors set here, only surface differs: near-black when dark, near-white when
 * light.
 */
package info.alvevex.shast_nama.ui.base.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val DarkColorPalette = darkColors(
    primary = Amber500,
    primaryVariant = Amber700,
    secondary = Teal200,
    surface = Gray900
)

private val LightColorPalette = lightColors(
    primary = Amber500,
    primaryVariant = Amber700,
    secondary = Teal200,
    surface = Gray100
)

@Composable
fun cnamaTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colors = if (darkTheme) DarkColorPalette else LightColorPalette

    MaterialTheme(
        colors = colors,
        shapes = shapes,
        content = content
    )
}
