/*
 * Binds the view_icon_card layout, a RelativeLayout card with an image, a detail container and
 * title and value texts, to typed fields. inflate creates the tree unattached, adds it to the
 * parent only when asked, and then passes it to bind. bind checks four required children in a
 * fixed order and stops at the first one missing, throwing a NullPointerException that names its
 * resource. The binding therefore exists only when all four were found. layoutOptionCard is the
 * root view itself, so it and getRoot return the same RelativeLayout.
 */
package info.alvevex.shast_nama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.alvevex.shast_nama.R;

/**
 * A view binding for the {@code view_icon_card.xml} layout file.
 */
public final class ViewIconCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOption;

  @NonNull
  public final LinearLayout layoutDetail;

  /**
   * Same object as rootView: bind assigns it by casting the root, with no child lookup.
   */
  @NonNull
  public final RelativeLayout layoutOptionCard;

  @NonNull
  public final TextView textOptionTitle;

  @NonNull
  public final TextView textOptionValue;

  /**
   * Private; bind is the only caller, and it supplies every argument only after its null checks
   * passed.
   */
  private ViewIconCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageOption,
      @NonNull LinearLayout layoutDetail, @NonNull RelativeLayout layoutOptionCard,
      @NonNull TextView textOptionTitle, @NonNull TextView textOptionValue) {
    this.rootView = rootView;
    this.imageOption = imageOption;
    this.layoutDetail = layoutDetail;
    this.layoutOptionCard = layoutOptionCard;
    this.textOptionTitle = textOptionTitle;
    this.textOptionValue = textOptionValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of this binding from a {@code LayoutInflater}.
   */
  @NonNull
  public static ViewIconCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates an instance of this binding, adding its root to {@code parent} when
   * {@code attachToRoot} is set.
   */
  @NonNull
  public static ViewIconCardBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent lets the inflater size the root for that container, while attaching is done
    // separately just below; when attachToRoot is true, parent must not be null.
    View root = layoutInflater.inflate(R.layout.view_icon_card, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of this binding to an inflated root view.
   */
  @NonNull
  public static ViewIconCardBinding bind(@NonNull View rootView) {
    // Remembers which ID is being searched, so the failure message points at the right view.
    // Example: if image_option and layout_detail are found but text_option_title is not, the loop
    // of checks stops there, text_option_value is never looked up, and the message names
    // text_option_title.
    int id;
    missingId: {
      id = R.id.image_option;
      ImageView imageOption = ViewBindings.findChildViewById(rootView, id);
      if (imageOption == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      // The root needs no search and cannot be missing once cast; id stays at the last lookup,
      // layout_detail, and the next lookup overwrites it.
      RelativeLayout layoutOptionCard = (RelativeLayout) rootView;

      id = R.id.text_option_title;
      TextView textOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOptionTitle == null) {
        break missingId;
      }

      id = R.id.text_option_value;
      TextView textOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (textOptionValue == null) {
        break missingId;
      }

      // Reached only when all four child lookups returned views.
      return new ViewIconCardBinding((RelativeLayout) rootView, imageOption, layoutDetail,
          layoutOptionCard, textOptionTitle, textOptionValue);
    }
    // getResourceName gives the readable package:type/entry form of the ID; it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
