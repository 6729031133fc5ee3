/*
 * Declares the single hook through which a MainMobileActivity instance receives its injected
 * members.
 */
package info.alvevex.shast_nama.ui.base.mainMobile;

public interface MainMobileActivity_GeneratedInjector {
  void injectMainMobileActivity(MainMobileActivity mainMobileActivity);
}
