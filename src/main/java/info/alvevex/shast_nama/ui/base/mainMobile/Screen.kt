/*
 * Sealed route names for the two destinations in the navigation graph.
 */
package info.alvevex.shast_nama.ui.base.mainMobile

sealed class Screen(val route: String) {
    object SplashScreen : Screen("splash_screen")
    object MainScreen : Screen("main_screen")
}
