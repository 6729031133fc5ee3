/*
 * Corner radii for the Material theme: small components round by 4dp, medium by 8dp, and large
 * stay square.
 */
package info.alvevex.shast_nama.ui.base.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(0.dp)
)
