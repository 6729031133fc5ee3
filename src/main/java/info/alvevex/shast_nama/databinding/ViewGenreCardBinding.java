/*
 * Binds the view_genre_card layout, a FrameLayout card holding an image and a title, to typed
 * fields. inflate builds the view tree without attaching it, optionally adds it to the given
 * parent, and then hands it to bind. bind looks up the image first and then the title. It throws a
 * NullPointerException naming the first one missing, so a binding is only ever built with both
 * present. layoutOptionCard is the root itself, so it and getRoot refer to one view.
 */
package info.alvevex.shast_nama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.alvevex.shast_nama.R;

/**
 * A view binding for the {@code view_genre_card.xml} layout file.
 */
public final class ViewGenreCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageOption;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a search.
   */
  @NonNull
  public final FrameLayout layoutOptionCard;

  @NonNull
  public final TextView textOptionTitle;

  private ViewGenreCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageOption,
      @NonNull FrameLayout layoutOptionCard, @NonNull TextView textOptionTitle) {
    this.rootView = rootView;
    this.imageOption = imageOption;
    this.layoutOptionCard = layoutOptionCard;
    this.textOptionTitle = textOptionTitle;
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
  public static ViewGenreCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates an instance of this binding, adding its root to {@code parent} when
   * {@code attachToRoot} is set.
   */
  @NonNull
  public static ViewGenreCardBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Not attached here, so adding to the parent happens at most once, in the next step, and only
    // when attachToRoot is set; parent must then be non-null.
    View root = layoutInflater.inflate(R.layout.view_genre_card, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of this binding to an inflated root view.
   */
  @NonNull
  public static ViewGenreCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the message after a break names the failing view. For
    // example, a missing title leaves id at R.id.text_option_title.
    int id;
    missingId: {
      id = R.id.image_option;
      ImageView imageOption = ViewBindings.findChildViewById(rootView, id);
      if (imageOption == null) {
        break missingId;
      }

      // The root is taken directly, because the child search does not examine the root itself; id
      // is left unchanged.
      FrameLayout layoutOptionCard = (FrameLayout) rootView;

      id = R.id.text_option_title;
      TextView textOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOptionTitle == null) {
        break missingId;
      }

      // Only reached after both image_option and text_option_title were found.
      return new ViewGenreCardBinding((FrameLayout) rootView, imageOption, layoutOptionCard,
          textOptionTitle);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
