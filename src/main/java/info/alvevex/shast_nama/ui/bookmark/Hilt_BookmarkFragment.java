/*
 * Gives BookmarkFragment its fragment-level dependency component and a context that can reach it.
 * onAttach calls super, then initializeComponentContext, then inject, so the wrapped context
 * exists before field injection, and injected limits injection to the first attach. getContext
 * hands out that wrapper. onGetLayoutInflater clones the inflater around a fresh wrapper, so views
 * the fragment inflates also resolve through the component. The FragmentComponentManager is built
 * lazily under a double-checked lock, and the ViewModel factory is wrapped for injected view
 * models such as the bookmark one.
 */
package info.alvevex.shast_nama.ui.bookmark;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import info.alvevex.shast_nama.ui.base.BasePagingGridFragment;

/**
 * A generated base class for Hilt-injected fragments. Leaves out the FragmentGetContextFix lookup,
 * whose entry point SingletonC does not implement.
 */
public abstract class Hilt_BookmarkFragment extends BasePagingGridFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BookmarkFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // It is built once and reused, so every getContext call after attach returns the same wrapper
    // object.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach the base context is null, so callers get null rather than a
    // wrapper around no context.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BookmarkFragment_GeneratedInjector) this.generatedComponent()).injectBookmarkFragment(UnsafeCasts.<BookmarkFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
