package info.alvevex.shast_nama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.alvevex.shast_nama.R;

/**
 * A view binding for the {@code dialog_progress.xml} layout file.
 */
public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final AppCompatTextView loadingMsg;

  /**
   * Both child views are required; bind() throws instead of building a binding with a missing
   * view.
   */
  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loader,
      @NonNull AppCompatTextView loadingMsg) {
    this.rootView = rootView;
    this.loader = loader;
    this.loadingMsg = loadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of this binding from a {@code LayoutInflater}.
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates an instance of this binding, adding its root to {@code parent} when
   * {@code attachToRoot} is set.
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is inflated detached and attached by hand below, so a null parent with
    // attachToRoot true fails at addView.
    View root = layoutInflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of this binding to an inflated root view.
   */
  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks out. The error therefore names the first
    // missing view in this order: loader, then loading_msg.
    missingId: {
      id = R.id.loader;
      // Only views beneath rootView are searched, not rootView itself.
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loading_msg;
      AppCompatTextView loadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsg == null) {
        break missingId;
      }

      return new DialogProgressBinding((LinearLayout) rootView, loader, loadingMsg);
    }
    // This is reached only through a break. The id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
