/*
 * Exposes KeyModule.provide() as a Factory<String> and checks the result for null. create()
 * returns one shared instance kept in a holder class, because the factory has no state.
 */
package info.alvevex.shast_nama.ui.bookmark;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class BookmarkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookmarkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookmarkViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM creates INSTANCE once, when create() first touches this class, and class
  // initialization serializes concurrent first calls.
  private static final class InstanceHolder {
    private static final BookmarkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
