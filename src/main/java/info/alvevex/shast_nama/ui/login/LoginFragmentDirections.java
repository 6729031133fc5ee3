/*
 * Offers the single navigation action from the login screen to the splash screen; it carries no
 * arguments, so only the action resource id is wrapped.
 */
package info.alvevex.shast_nama.ui.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import info.alvevex.shast_nama.R;

public class LoginFragmentDirections {

    private LoginFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionLoginFragmentToSplashFragment() {
        return new ActionOnlyNavDirections(R.id.action_loginFragment_to_splashFragment);
    }
}
