/*
 * Creates a BookmarkViewModel from an AppDatabase: get() resolves the database from its provider
 * and passes it to newInstance, which calls the constructor directly.
 */
package info.alvevex.shast_nama.ui.bookmark;

import dagger.internal.Factory;

import info.alvevex.shast_nama.data.db.AppDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public BookmarkViewModel_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BookmarkViewModel get() {
    // Each call builds a new view model around whatever database the provider returns.
    return newInstance(appDatabaseProvider.get());
  }

  public static BookmarkViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new BookmarkViewModel_Factory(appDatabaseProvider);
  }

  // Being static, this can build a view model from an AppDatabase already in hand, without any
  // provider.
  public static BookmarkViewModel newInstance(AppDatabase appDatabase) {
    return new BookmarkViewModel(appDatabase);
  }
}
