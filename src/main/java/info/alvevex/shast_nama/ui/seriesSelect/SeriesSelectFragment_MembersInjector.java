/*
 * Fills the appDatabase field of a SeriesSelectFragment. injectMembers takes an AppDatabase from
 * the stored Provider on each call and passes it to the static injectAppDatabase, which assigns
 * the field directly. create simply wraps a provider in a new injector.
 */
package info.alvevex.shast_nama.ui.seriesSelect;

import dagger.MembersInjector;

import info.alvevex.shast_nama.data.db.AppDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeriesSelectFragment_MembersInjector implements MembersInjector<SeriesSelectFragment> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public SeriesSelectFragment_MembersInjector(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<SeriesSelectFragment> create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new SeriesSelectFragment_MembersInjector(appDatabaseProvider);
  }

  @Override
  public void injectMembers(SeriesSelectFragment instance) {
    // The provider is queried on every injection; whether the same database object comes back each
    // time depends on how AppDatabase is bound.
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  // This writes the field directly, so appDatabase must stay visible to this package and must not
  // be private.
  public static void injectAppDatabase(SeriesSelectFragment instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
