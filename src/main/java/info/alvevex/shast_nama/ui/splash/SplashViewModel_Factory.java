/*
 * Builds SplashViewModel objects for Dagger. It keeps providers for an OkHttpClient, a Gson and a
 * SharedPreferences. get() pulls one value from each provider and passes them to the view model's
 * constructor in that order. create wraps three providers in a new factory, and newInstance
 * constructs the view model from values that are already resolved.
 */
package info.alvevex.shast_nama.ui.splash;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // Providers are stored rather than values, so each dependency is looked up only when a view
  // model is actually requested.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SplashViewModel_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call asks all three providers again and returns a new SplashViewModel; the providers
    // are queried in argument order.
    return newInstance(okHttpClientProvider.get(), gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplashViewModel_Factory(okHttpClientProvider, gsonProvider, sharedPreferencesProvider);
  }

  // The argument order must match SplashViewModel's constructor exactly, since the values are
  // forwarded positionally.
  public static SplashViewModel newInstance(OkHttpClient okHttpClient, Gson gson,
      SharedPreferences sharedPreferences) {
    return new SplashViewModel(okHttpClient, gson, sharedPreferences);
  }
}
