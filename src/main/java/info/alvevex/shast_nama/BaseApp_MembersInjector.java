/*
 * Fills in a BaseApp's gson and okHttpClient fields from two providers, one per field.
 */
package info.alvevex.shast_nama;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseApp_MembersInjector implements MembersInjector<BaseApp> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public BaseApp_MembersInjector(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<BaseApp> create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new BaseApp_MembersInjector(gsonProvider, okHttpClientProvider);
  }

  /**
   * Calls get() on each provider on every injection, Gson first and then OkHttpClient. Whether
   * repeated calls share one instance depends on the providers' scope.
   */
  @Override
  public void injectMembers(BaseApp instance) {
    injectGson(instance, gsonProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  /**
   * Writes the field directly, so gson and okHttpClient in BaseApp must not be private.
   */
  public static void injectGson(BaseApp instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectOkHttpClient(BaseApp instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
