/*
 * Declares the single hook through which a MainActivity instance receives its injected members.
 */
package info.alvevex.shast_nama.ui.base;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
