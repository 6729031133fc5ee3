/*
 * Supplies an OkHttpClient: each get() pulls SharedPreferences from its provider and passes it to
 * AppModule.INSTANCE.provideOkHttp, and the result is checked for null before it is returned.
 */
package info.alvevex.shast_nama.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideOkHttpFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so every get() asks the provider again and calls the module method
    // again.
    return provideOkHttp(sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideOkHttpFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideOkHttpFactory(sharedPreferencesProvider);
  }

  public static OkHttpClient provideOkHttp(SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttp(sharedPreferences));
  }
}
