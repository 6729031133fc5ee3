/*
 * Declares one method through which the root component fills in a BaseApp's members.
 */
package info.alvevex.shast_nama;

public interface BaseApp_GeneratedInjector {
  void injectBaseApp(BaseApp baseApp);
}
