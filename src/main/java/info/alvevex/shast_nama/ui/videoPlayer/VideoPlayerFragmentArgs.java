/*
 * Carries the one required mediaInfo argument for the video player screen between a navigation
 * Bundle and a typed object. fromBundle reads and checks a Bundle, and toBundle writes the value
 * back. Builder creates a new instance or copies an existing one. All of them store the value in a
 * raw HashMap under the key "mediaInfo", so the key string has to be the same everywhere. Equality
 * and hashing depend only on that value.
 */
package info.alvevex.shast_nama.ui.videoPlayer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import info.alvevex.shast_nama.data.models.AppMediaInfo;

import java.io.Serializable;
import java.util.HashMap;

public class VideoPlayerFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value, holding at most the single "mediaInfo" entry.
   */
  private final HashMap arguments = new HashMap();

  private VideoPlayerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VideoPlayerFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later calls on the Builder do not change an instance that is already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static VideoPlayerFragmentArgs fromBundle(Bundle bundle) {
    VideoPlayerFragmentArgs __result = new VideoPlayerFragmentArgs();
    // Sets the class loader before any read, so the Bundle can unparcel the app's own AppMediaInfo
    // class.
    bundle.setClassLoader(VideoPlayerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mediaInfo")) {
      // Checks the declared class, not the value; if AppMediaInfo is neither Parcelable nor
      // Serializable, the method throws instead of casting.
      if (Parcelable.class.isAssignableFrom(AppMediaInfo.class) || Serializable.class.isAssignableFrom(AppMediaInfo.class)) {
        // bundle.get returns the stored object whether it was put with putParcelable or
        // putSerializable, so one cast covers both forms.
        AppMediaInfo mediaInfo = (AppMediaInfo) bundle.get("mediaInfo");
        if (mediaInfo == null) {
          throw new IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("mediaInfo", mediaInfo);
      } else {
        throw new UnsupportedOperationException(AppMediaInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"mediaInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AppMediaInfo getMediaInfo() {
    // Returns null only when the map has no entry for the key.
    return (AppMediaInfo) arguments.get("mediaInfo");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mediaInfo")) {
      AppMediaInfo mediaInfo = (AppMediaInfo) arguments.get("mediaInfo");
      // A null value also takes this branch, because Class.cast(null) returns null, so the Bundle
      // still gets a "mediaInfo" key.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoPlayerFragmentArgs that = (VideoPlayerFragmentArgs) object;
    // Compares whether the key is present before comparing values, so an absent key and a key
    // mapped to null count as different even though both getters return null.
    if (arguments.containsKey("mediaInfo") != that.arguments.containsKey("mediaInfo")) {
      return false;
    }
    if (getMediaInfo() != null ? !getMediaInfo().equals(that.getMediaInfo()) : that.getMediaInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the value's hash with 31, so an absent or null value gives 31.
    result = 31 * result + (getMediaInfo() != null ? getMediaInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoPlayerFragmentArgs{"
        + "mediaInfo=" + getMediaInfo()
        + "}";
  }

  public static class Builder {
    /**
     * This map belongs to the Builder alone; build copies it, so one Builder can produce several
     * independent instances.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(VideoPlayerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null here and in setMediaInfo, so a Builder made from a value always holds a
     * non-null mediaInfo.
     */
    public Builder(AppMediaInfo mediaInfo) {
      if (mediaInfo == null) {
        throw new IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaInfo", mediaInfo);
    }

    public VideoPlayerFragmentArgs build() {
      VideoPlayerFragmentArgs result = new VideoPlayerFragmentArgs(arguments);
      return result;
    }

    public Builder setMediaInfo(AppMediaInfo mediaInfo) {
      if (mediaInfo == null) {
        throw new IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mediaInfo", mediaInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    public AppMediaInfo getMediaInfo() {
      return (AppMediaInfo) arguments.get("mediaInfo");
    }
  }
}
