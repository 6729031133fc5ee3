/*
 * Registers VideoPlayerViewModel with Hilt's view model lookup under its fully qualified class
 * name. BindsModule adds the view model to a map keyed by that string, and KeyModule adds the same
 * string to a key set. The two literals are identical, which ties the map entry to its key.
 */
package info.alvevex.shast_nama.ui.videoPlayer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoPlayerViewModel_HiltModules {
  private VideoPlayerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("info.alvevex.shast_nama.ui.videoPlayer.VideoPlayerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VideoPlayerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "info.alvevex.shast_nama.ui.videoPlayer.VideoPlayerViewModel";
    }
  }
}
