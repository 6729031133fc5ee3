/*
 * Declares the one method through which Hilt injects dependencies into a SplashFragment.
 */
package info.alvevex.shast_nama.ui.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
