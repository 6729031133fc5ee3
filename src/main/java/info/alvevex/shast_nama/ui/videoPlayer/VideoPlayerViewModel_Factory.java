/*
 * Builds VideoPlayerViewModel instances from two Providers, one for AppDatabase and one for
 * SharedPreferences. create only wraps the providers in a factory. Each get call asks the database
 * provider first and then the preferences provider, and passes both values to newInstance, which
 * calls the constructor.
 */
package info.alvevex.shast_nama.ui.videoPlayer;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import info.alvevex.shast_nama.data.db.AppDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoPlayerViewModel_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    return newInstance(appDatabaseProvider.get(), sharedPreferencesProvider.get());
  }

  public static VideoPlayerViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoPlayerViewModel_Factory(appDatabaseProvider, sharedPreferencesProvider);
  }

  // This method is static, so code that already holds both dependencies can build the view model
  // without any Provider.
  public static VideoPlayerViewModel newInstance(AppDatabase appDatabase,
      SharedPreferences sharedPreferences) {
    return new VideoPlayerViewModel(appDatabase, sharedPreferences);
  }
}
