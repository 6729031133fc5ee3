/*
 * Offers the single navigation from the splash screen to the main screen as an argument-free
 * action identified only by its resource id.
 */
package info.alvevex.shast_nama.ui.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import info.alvevex.shast_nama.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  public static NavDirections actionSplashFragmentToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment);
  }
}
