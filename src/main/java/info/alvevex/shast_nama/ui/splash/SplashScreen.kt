/*
 * A Compose splash screen that draws the app logo, 160 dp, centred on the surface colour, and
 * navigates to the main route once ipLiveData has a value. The logo draws on every recomposition,
 * while navigation starts only after the value arrives.
 */
package info.alvevex.shast_nama.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.ui.base.mainMobile.Screen

@Composable
fun SplashScreen(navController: NavController, splashViewModel: SplashViewModel) {
    // Stays null until the server address is set up.
    val state = splashViewModel.ipLiveData.observeAsState().value
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.app_logo),
            contentDescription = stringResource(id = R.string.app_name),
            modifier = Modifier.size(160.dp)
        )
    }
    // LaunchedEffect is keyed on the value, so it launches once per distinct value rather than on
    // every recomposition. A new value cancels the old effect and starts another.
    if (state != null) {
        LaunchedEffect(state) {
            // The splash is popped, so back from the main screen leaves the app.
            navController.navigate(Screen.MainScreen.route) {
                popUpTo(Screen.SplashScreen.route) { inclusive = true }
            }
        }
    }
}
