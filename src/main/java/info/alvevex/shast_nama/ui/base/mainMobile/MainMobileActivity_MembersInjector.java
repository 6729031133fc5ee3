/*
 * Fills the sharedPreferences field of a MainMobileActivity. injectMembers pulls a
 * SharedPreferences from the provider and hands it to the static injectSharedPreferences, which
 * writes the field directly. The field must therefore be visible from this package for the
 * assignment to compile.
 */
package info.alvevex.shast_nama.ui.base.mainMobile;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class MainMobileActivity_MembersInjector implements MembersInjector<MainMobileActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MainMobileActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MainMobileActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MainMobileActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MainMobileActivity instance) {
    // The provider is asked once per injectMembers call, so injecting two activities makes two
    // separate requests.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(MainMobileActivity instance,
      SharedPreferences sharedPreferences) {
    // The value is stored as given, with no null check of its own.
    instance.sharedPreferences = sharedPreferences;
  }
}
