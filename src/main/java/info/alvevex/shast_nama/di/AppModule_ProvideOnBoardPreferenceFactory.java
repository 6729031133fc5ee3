/*
 * Supplies SharedPreferences: each get() resolves a Context from its provider and passes it to
 * AppModule.INSTANCE.provideOnBoardPreference, rejecting a null result.
 */
package info.alvevex.shast_nama.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideOnBoardPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideOnBoardPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideOnBoardPreference(contextProvider.get());
  }

  // create does not call the provider, so the Context is only resolved later, when get() runs.
  public static AppModule_ProvideOnBoardPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideOnBoardPreferenceFactory(contextProvider);
  }

  public static SharedPreferences provideOnBoardPreference(Context context) {
    // A null return from the module throws a NullPointerException here instead of being handed on
    // to whoever asked for the preferences.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOnBoardPreference(context));
  }
}
