/*
 * Lets the dependency graph obtain the AppDatabase from AppModule.provideAppDatabase, pulling the
 * Context from its provider only when get is called. create and the constructor just keep the
 * provider. The static provideAppDatabase passes the call through to the AppModule object and
 * throws if it returns null.
 */
package info.alvevex.shast_nama.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.alvevex.shast_nama.data.db.AppDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(context));
  }
}
