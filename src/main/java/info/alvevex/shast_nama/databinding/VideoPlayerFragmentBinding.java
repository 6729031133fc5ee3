package info.alvevex.shast_nama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.alvevex.shast_nama.R;

import ir.galraren.myExoplayerlib.MyExoPlayerManager;

/**
 * A view binding for the {@code video_player_fragment.xml} layout file.
 */
public final class VideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyExoPlayerManager myExoPlayer;

  @NonNull
  public final FrameLayout videoFragment;

  /**
   * videoFragment is the same FrameLayout as rootView. Only myExoPlayer is a child view.
   */
  private VideoPlayerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MyExoPlayerManager myExoPlayer, @NonNull FrameLayout videoFragment) {
    this.rootView = rootView;
    this.myExoPlayer = myExoPlayer;
    this.videoFragment = videoFragment;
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
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates an instance of this binding, adding its root to {@code parent} when
   * {@code attachToRoot} is set.
   */
  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is inflated detached and attached by hand, so a null parent with attachToRoot
    // true fails at addView.
    View root = layoutInflater.inflate(R.layout.video_player_fragment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of this binding to an inflated root view.
   */
  @NonNull
  public static VideoPlayerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // myExoPlayer must sit beneath the root, because the root itself is not searched.
      id = R.id.myExoPlayer;
      MyExoPlayerManager myExoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (myExoPlayer == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so id still names myExoPlayer if an error
      // follows.
      FrameLayout videoFragment = (FrameLayout) rootView;

      return new VideoPlayerFragmentBinding((FrameLayout) rootView, myExoPlayer, videoFragment);
    }
    // This is reached only when myExoPlayer is missing. Its id becomes a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
