/*
 * Describes the single navigation from the series-select screen to the video player. The static
 * factory returns an action object that carries one required AppMediaInfo under "mediaInfo". The
 * Navigation library reads getActionId and getArguments from it when NavController.navigate is
 * given that object. The argument is checked for null both in the constructor and in the setter,
 * is kept in a HashMap and is turned into a Bundle only when getArguments is called.
 */
package info.alvevex.shast_nama.ui.seriesSelect;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import info.alvevex.shast_nama.R;
import info.alvevex.shast_nama.data.models.AppMediaInfo;

import java.io.Serializable;
import java.util.HashMap;

public class SeriesSelectFragmentDirections {
  /**
   * There is no instance state; the class serves only as a holder for the static factory method.
   */
  private SeriesSelectFragmentDirections() {
  }

  /**
   * This is the only way to create the action from outside, because its constructor is private, so
   * a null mediaInfo is rejected before the object exists.
   */
  public static ActionSeriesSelectFragmentToVideoPlayerFragment actionSeriesSelectFragmentToVideoPlayerFragment(
      AppMediaInfo mediaInfo) {
    return new ActionSeriesSelectFragmentToVideoPlayerFragment(mediaInfo);
  }

  public static class ActionSeriesSelectFragmentToVideoPlayerFragment implements NavDirections {
    /**
     * Holds the current argument by name, so the setter can replace the value after construction.
     */
    private final HashMap arguments = new HashMap();

    private ActionSeriesSelectFragmentToVideoPlayerFragment(AppMediaInfo mediaInfo) {
      if (mediaInfo == null) {
        throw new IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaInfo", mediaInfo);
    }

    /**
     * The setter returns this so that it can be chained onto the factory call.
     */
    @SuppressWarnings("unchecked")
    public ActionSeriesSelectFragmentToVideoPlayerFragment setMediaInfo(
        AppMediaInfo mediaInfo) {
      if (mediaInfo == null) {
        throw new IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaInfo", mediaInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present, since the constructor puts it, so the Bundle always carries
      // mediaInfo.
      if (arguments.containsKey("mediaInfo")) {
        AppMediaInfo mediaInfo = (AppMediaInfo) arguments.get("mediaInfo");
        // The decision rests on the class, not the value: if AppMediaInfo implements Parcelable it
        // is parcelled, otherwise it is serialized if Serializable.
        if (Parcelable.class.isAssignableFrom(AppMediaInfo.class) || mediaInfo == null) {
          __result.putParcelable("mediaInfo", (Parcelable) Parcelable.class.cast(mediaInfo));
        } else if (Serializable.class.isAssignableFrom(AppMediaInfo.class)) {
          __result.putSerializable("mediaInfo", (Serializable) Serializable.class.cast(mediaInfo));
        } else {
          // This failure would occur only when the arguments are read, not when the action is
          // created.
          throw new UnsupportedOperationException(AppMediaInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The resource id names the navigation action, which is defined in the navigation resources
      // together with its destination.
      return R.id.action_seriesSelectFragment_to_videoPlayerFragment;
    }

    @SuppressWarnings("unchecked")
    public AppMediaInfo getMediaInfo() {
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
      ActionSeriesSelectFragmentToVideoPlayerFragment that = (ActionSeriesSelectFragmentToVideoPlayerFragment) object;
      if (arguments.containsKey("mediaInfo") != that.arguments.containsKey("mediaInfo")) {
        return false;
      }
      if (getMediaInfo() != null ? !getMediaInfo().equals(that.getMediaInfo()) : that.getMediaInfo() != null) {
        return false;
      }
      // The action id is compared too, so two actions carrying equal media info but bound to
      // different actions are not equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMediaInfo() != null ? getMediaInfo().hashCode() : 0);
      // For example, a mediaInfo hash of 5 gives 31 * (31 * 1 + 5) + actionId, that is 1116 plus
      // the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSeriesSelectFragmentToVideoPlayerFragment(actionId=" + getActionId() + "){"
          + "mediaInfo=" + getMediaInfo()
          + "}";
    }
  }
}
