/*
 * Registers DetailViewModel with Hilt in two parts. BindsModule, installed in the
 * ViewModelComponent, puts the injected DetailViewModel into the ViewModel map. KeyModule,
 * installed in the ActivityRetainedComponent, contributes the key set entry. Both use the same
 * string, the fully qualified class name, so the map entry and the key name the same ViewModel.
 */
package info.alvevex.shast_nama.ui.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailViewModel_HiltModules {
  /**
   * Only the nested modules are used, so the outer class is never instantiated.
   */
  private DetailViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("info.alvevex.shast_nama.ui.detail.DetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds the same key to the activity-retained set. This lists DetailViewModel among the
     * ViewModels Hilt can create.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "info.alvevex.shast_nama.ui.detail.DetailViewModel";
    }
  }
}
