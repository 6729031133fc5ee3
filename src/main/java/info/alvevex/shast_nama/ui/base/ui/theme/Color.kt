/*
 * Named colors that the theme's light and dark palettes are built from.
 */
package info.alvevex.shast_nama.ui.base.ui.theme

import androidx.compose.ui.graphics.Color

val Amber500 = Color(0xFFFFC107)
val Amber700 = Color(0xFFFFA000)
val Teal200 = Color(0xFF03DAC5)
val Gray900 = Color(0xFF212121)
val Gray100 = Color(0xFFF5F5F5)
