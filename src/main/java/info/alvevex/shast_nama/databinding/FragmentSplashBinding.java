package info.alvevex.shast_nama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.alvevex.shast_nama.R;

/**
 * A view binding for the {@code fragment_splash.xml} layout file.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Both children must exist; a missing one makes bind() throw instead of returning a partial
   * binding.
   */
  private FragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView logo,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.logo = logo;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of this binding from a {@code LayoutInflater}.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates an instance of this binding, adding its root to {@code parent} when
   * {@code attachToRoot} is set.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is inflated detached and attached by hand, so a null parent with attachToRoot
    // true fails at addView.
    View root = layoutInflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of this binding to an inflated root view.
   */
  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // On failure id keeps the id that missed, so logo is reported before tv_version.
    missingId: {
      id = R.id.logo;
      // Only views beneath rootView are searched.
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentSplashBinding((FrameLayout) rootView, logo, tvVersion);
    }
    // This is reached only through a break. The failing id becomes its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
