/*
 * Builds the navigation action from the trailer select screen to the video player. The action
 * keeps its one argument, mediaInfo, in a map, and both the constructor and setMediaInfo reject
 * null. getArguments turns the map into a Bundle for navigation, and equals and hashCode cover
 * both the argument and the action id.
 */
package info.alvevex.shast_nama.ui.trailerSelect;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import info.alvevex.shast_nama.R;
import info.alvevex.shast_nama.data.models.AppMediaInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions that lead out of the trailer select screen.
 */
public class TrailerSelectFragmentDirections {
  private TrailerSelectFragmentDirections() {
  }

  /**
   * The only action goes to the video player and needs a non-null media info.
   */
  public static ActionTrailerSelectFragmentToVideoPlayerFragment actionTrailerSelectFragmentToVideoPlayerFragment(
      AppMediaInfo mediaInfo) {
    return new ActionTrailerSelectFragmentToVideoPlayerFragment(mediaInfo);
  }

  public static class ActionTrailerSelectFragmentToVideoPlayerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTrailerSelectFragmentToVideoPlayerFragment(AppMediaInfo mediaInfo) {
      if (mediaInfo == null) {
        throw new IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaInfo", mediaInfo);
    }

    @SuppressWarnings("unchecked")
    public ActionTrailerSelectFragmentToVideoPlayerFragment setMediaInfo(
        AppMediaInfo mediaInfo) {
      if (mediaInfo == null) {
        throw new IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaInfo", mediaInfo);
      // Returns this so calls can chain; the new value replaces the old one under the same key.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mediaInfo")) {
        AppMediaInfo mediaInfo = (AppMediaInfo) arguments.get("mediaInfo");
        // The branch depends on what AppMediaInfo implements. A Parcelable value goes in with
        // putParcelable and a Serializable one with putSerializable. A type with neither throws
        // when the arguments are read, not when the action is built.
        if (Parcelable.class.isAssignableFrom(AppMediaInfo.class) || mediaInfo == null) {
          __result.putParcelable("mediaInfo", (Parcelable) Parcelable.class.cast(mediaInfo));
        } else if (Serializable.class.isAssignableFrom(AppMediaInfo.class)) {
          __result.putSerializable("mediaInfo", (Serializable) Serializable.class.cast(mediaInfo));
        } else {
          throw new UnsupportedOperationException(AppMediaInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_trailerSelectFragment_to_videoPlayerFragment;
    }

    @SuppressWarnings("unchecked")
    public AppMediaInfo getMediaInfo() {
      // Returns null only if the key was never stored, which the null checks in the constructor
      // and setter rule out.
      return (AppMediaInfo) arguments.get("mediaInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrailerSelectFragmentToVideoPlayerFragment that = (ActionTrailerSelectFragmentToVideoPlayerFragment) object;
      if (arguments.containsKey("mediaInfo") != that.arguments.containsKey("mediaInfo")) {
        return false;
      }
      // Compares with AppMediaInfo's own equals, so two actions holding distinct but equal media
      // infos are equal.
      if (getMediaInfo() != null ? !getMediaInfo().equals(that.getMediaInfo()) : that.getMediaInfo() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a media info whose hashCode is h, the result is 31 × (31 + h) + actionId. With h = 0,
      // that is 961 + actionId.
      result = 31 * result + (getMediaInfo() != null ? getMediaInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrailerSelectFragmentToVideoPlayerFragment(actionId=" + getActionId() + "){"
          + "mediaInfo=" + getMediaInfo()
          + "}";
    }
  }
}
