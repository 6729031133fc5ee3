/*
 * Registers BookmarkViewModel with Hilt's view-model map through two Dagger modules. KeyModule
 * adds the class name to the key set, and BindsModule binds the view model into the map under an
 * identical string key. This pairs each key in the set with its map entry, so both strings must
 * change together if the class is moved or renamed.
 */
package info.alvevex.shast_nama.ui.bookmark;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookmarkViewModel_HiltModules {
  private BookmarkViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("unchecked")
    public static String provide() {
      // The string must stay identical to the StringKey on binds below.
      return "info.alvevex.shast_nama.ui.bookmark.BookmarkViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("info.alvevex.shast_nama.ui.bookmark.BookmarkViewModel")
    @HiltViewModelMap
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public abstract ViewModel binds(BookmarkViewModel vm);
  }
}
