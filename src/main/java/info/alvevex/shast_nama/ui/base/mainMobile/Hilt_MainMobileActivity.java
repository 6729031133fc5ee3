/*
 * Connects MainMobileActivity to its activity-level dependency component on a plain
 * ComponentActivity base. Construction registers a listener that calls inject when the activity
 * gains its context, and the injected flag turns any later call into a no-op. componentManager
 * builds the ActivityComponentManager on first access: it checks the field, locks, then checks
 * again, so two threads cannot each build one. generatedComponent goes through it.
 * getDefaultViewModelProviderFactory wraps the platform factory so injected view models can be
 * created.
 */
package info.alvevex.shast_nama.ui.base.mainMobile;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class for Hilt-injected activities. Injection runs as soon as the activity has
 * a context, before onCreate.
 */
public abstract class Hilt_MainMobileActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the unlocked first check in componentManager reads a fully published
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MainMobileActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainMobileActivity_GeneratedInjector) this.generatedComponent()).injectMainMobileActivity(UnsafeCasts.<MainMobileActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
