/*
 * Maps the fragment_exo_player layout onto typed fields so callers can reach the player, the
 * control panel and its buttons without their own ID lookups. The path is inflate, then bind, then
 * the private constructor. Inflation alone never yields a binding, because bind runs every
 * required lookup first. The lookups happen in a fixed order and stop at the first view that is
 * absent. That view's resource name is then reported in a NullPointerException. detailsFragment is
 * not looked up at all; it is the root view itself, so it and getRoot return the same FrameLayout.
 */
package info.alvevex.shast_nama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import info.alvevex.shast_nama.R;

/**
 * A view binding for the {@code fragment_exo_player.xml} layout file.
 */
public final class FragmentExoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button audioSelection;

  @NonNull
  public final LinearLayout controllPanel;

  /**
   * Same object as rootView: bind casts the root into this field rather than searching for a
   * child.
   */
  @NonNull
  public final FrameLayout detailsFragment;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final Button subtitleCinemaDownload;

  @NonNull
  public final Button subtitleSelection;

  @NonNull
  public final Button videoSelection;

  /**
   * Private, so bind is the only way in; by the time this runs, bind has already proved that every
   * argument is non-null.
   */
  private FragmentExoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull Button audioSelection, @NonNull LinearLayout controllPanel,
      @NonNull FrameLayout detailsFragment, @NonNull ImageButton menuButton,
      @NonNull PlayerView player, @NonNull Button subtitleCinemaDownload,
      @NonNull Button subtitleSelection, @NonNull Button videoSelection) {
    this.rootView = rootView;
    this.audioSelection = audioSelection;
    this.controllPanel = controllPanel;
    this.detailsFragment = detailsFragment;
    this.menuButton = menuButton;
    this.player = player;
    this.subtitleCinemaDownload = subtitleCinemaDownload;
    this.subtitleSelection = subtitleSelection;
    this.videoSelection = videoSelection;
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
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates an instance of this binding, adding its root to {@code parent} when
   * {@code attachToRoot} is set.
   */
  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step. If attachToRoot is true, parent must be non-null, because addView is
    // called on it.
    View root = layoutInflater.inflate(R.layout.fragment_exo_player, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // Running bind here means a layout lacking any required child fails at inflation time rather
    // than on first use of a field.
    return bind(root);
  }

  /**
   * Binds an instance of this binding to an inflated root view.
   */
  @NonNull
  public static FragmentExoPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. After a break leaves the labelled block, the
    // exception below can then name exactly the view that was missing. Example: if audio_selection
    // and controllPanel are found but menu_button is not, id still equals R.id.menu_button when
    // control reaches the throw.
    int id;
    missingId: {
      // findChildViewById searches beneath the root, not the root itself, which is why the
      // root-level field further down is cast instead.
      id = R.id.audio_selection;
      Button audioSelection = ViewBindings.findChildViewById(rootView, id);
      if (audioSelection == null) {
        break missingId;
      }

      id = R.id.controllPanel;
      LinearLayout controllPanel = ViewBindings.findChildViewById(rootView, id);
      if (controllPanel == null) {
        break missingId;
      }

      // No lookup and no change to id, so any later failing lookup still reports its own ID.
      FrameLayout detailsFragment = (FrameLayout) rootView;

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.subtitle_cinema_download;
      Button subtitleCinemaDownload = ViewBindings.findChildViewById(rootView, id);
      if (subtitleCinemaDownload == null) {
        break missingId;
      }

      id = R.id.subtitle_selection;
      Button subtitleSelection = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSelection == null) {
        break missingId;
      }

      id = R.id.video_selection;
      Button videoSelection = ViewBindings.findChildViewById(rootView, id);
      if (videoSelection == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned non-null views.
      return new FragmentExoPlayerBinding((FrameLayout) rootView, audioSelection, controllPanel,
          detailsFragment, menuButton, player, subtitleCinemaDownload, subtitleSelection,
          videoSelection);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
