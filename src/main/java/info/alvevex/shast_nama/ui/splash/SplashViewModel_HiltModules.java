/*
 * Registers SplashViewModel with Hilt's view-model lookup. BindsModule puts it into a map keyed by
 * its fully qualified class name, and KeyModule adds the same name to the key set Hilt checks.
 */
package info.alvevex.shast_nama.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key string must match the one returned in KeyModule character for character;
     * renaming the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("info.alvevex.shast_nama.ui.splash.SplashViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must be the same string as the StringKey on BindsModule.binds, or the key set and the
      // map will disagree.
      return "info.alvevex.shast_nama.ui.splash.SplashViewModel";
    }
  }
}
