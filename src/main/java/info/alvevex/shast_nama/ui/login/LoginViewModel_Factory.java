/*
 * Creates LoginViewModel instances for Dagger from two providers, one for a LoginRepository and
 * one for SharedPreferences. Each get call asks both providers, the repository first, and passes
 * the results to the constructor through newInstance. Whether instances are shared therefore
 * depends on how those providers are scoped.
 */
package info.alvevex.shast_nama.ui.login;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(loginRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Builds directly from dependencies the caller already has, in the same argument order as the
   * constructor.
   */
  public static LoginViewModel newInstance(LoginRepository loginRepository,
      SharedPreferences sharedPreferences) {
    return new LoginViewModel(loginRepository, sharedPreferences);
  }
}
