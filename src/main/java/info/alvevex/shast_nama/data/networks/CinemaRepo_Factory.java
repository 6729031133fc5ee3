/*
 * Supplies CinemaRepo instances through Dagger's Factory interface. The factory object is a single
 * shared instance, while every get call builds a new repository.
 */
package info.alvevex.shast_nama.data.networks;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CinemaRepo_Factory implements Factory<CinemaRepo> {
  @Override
  public CinemaRepo get() {
    return newInstance();
  }

  public static CinemaRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CinemaRepo newInstance() {
    return new CinemaRepo();
  }

  // Holder idiom: the JVM creates INSTANCE the first time create reads it, with no locking code
  // needed.
  private static final class InstanceHolder {
    private static final CinemaRepo_Factory INSTANCE = new CinemaRepo_Factory();
  }
}
