/*
 * Holds the two required navigation arguments for the series-select screen: a SeriesStreamResponse
 * under "streamInfo" and a Bitmap under "coverImage", kept in a raw HashMap keyed by argument
 * name. fromBundle reads both values from a Bundle and throws if either is missing or null.
 * toBundle writes them back under the same keys, so fromBundle(toBundle()) gives back equal
 * values. Builder enforces the same non-null rule when values are set and hands its map to the
 * private constructor, which copies it. equals, hashCode and toString all go through the two
 * getters.
 */
package info.alvevex.shast_nama.ui.seriesSelect;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import info.alvevex.shast_nama.data.models.SeriesStreamResponse;

import java.io.Serializable;
import java.util.HashMap;

public class SeriesSelectFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names used in the Bundle, and the getters cast whatever is stored under
   * them, so putting a value of the wrong type under a key would fail only later, with a
   * ClassCastException in the getter.
   */
  private final HashMap arguments = new HashMap();

  private SeriesSelectFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SeriesSelectFragmentArgs(HashMap argumentsMap) {
    // The map is copied rather than shared, so setter calls on the Builder after build() do not
    // change an instance it already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SeriesSelectFragmentArgs fromBundle(Bundle bundle) {
    SeriesSelectFragmentArgs __result = new SeriesSelectFragmentArgs();
    // The class loader is set before any get so that the Bundle can find the app's own classes,
    // such as SeriesStreamResponse, when it unpacks stored values.
    bundle.setClassLoader(SeriesSelectFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("streamInfo")) {
      // The check looks at the class, not the value, so if SeriesStreamResponse implemented
      // neither interface this would throw UnsupportedOperationException even though the key is
      // present.
      if (Parcelable.class.isAssignableFrom(SeriesStreamResponse.class) || Serializable.class.isAssignableFrom(SeriesStreamResponse.class)) {
        SeriesStreamResponse streamInfo = (SeriesStreamResponse) bundle.get("streamInfo");
        if (streamInfo == null) {
          throw new IllegalArgumentException("Argument \"streamInfo\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("streamInfo", streamInfo);
      } else {
        throw new UnsupportedOperationException(SeriesStreamResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Neither argument has a default, so a Bundle lacking either key is rejected outright rather
      // than producing a partly filled instance.
      throw new IllegalArgumentException("Required argument \"streamInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("coverImage")) {
      if (Parcelable.class.isAssignableFrom(Bitmap.class) || Serializable.class.isAssignableFrom(Bitmap.class)) {
        Bitmap coverImage = (Bitmap) bundle.get("coverImage");
        if (coverImage == null) {
          throw new IllegalArgumentException("Argument \"coverImage\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("coverImage", coverImage);
      } else {
        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"coverImage\" is missing and does not have an android:defaultValue");
    }
    // A returned instance always holds both keys with non-null values; every other path through
    // this method throws.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SeriesStreamResponse getStreamInfo() {
    return (SeriesStreamResponse) arguments.get("streamInfo");
  }

  @SuppressWarnings("unchecked")
  public Bitmap getCoverImage() {
    return (Bitmap) arguments.get("coverImage");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written under the same name that fromBundle reads.
    if (arguments.containsKey("streamInfo")) {
      SeriesStreamResponse streamInfo = (SeriesStreamResponse) arguments.get("streamInfo");
      // Parcelable is tested first, so a type implementing both interfaces is stored with
      // putParcelable.
      if (Parcelable.class.isAssignableFrom(SeriesStreamResponse.class) || streamInfo == null) {
        __result.putParcelable("streamInfo", (Parcelable) Parcelable.class.cast(streamInfo));
      } else if (Serializable.class.isAssignableFrom(SeriesStreamResponse.class)) {
        __result.putSerializable("streamInfo", (Serializable) Serializable.class.cast(streamInfo));
      } else {
        throw new UnsupportedOperationException(SeriesStreamResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("coverImage")) {
      Bitmap coverImage = (Bitmap) arguments.get("coverImage");
      // Bitmap implements Parcelable, so the cover image always takes the putParcelable branch.
      if (Parcelable.class.isAssignableFrom(Bitmap.class) || coverImage == null) {
        __result.putParcelable("coverImage", (Parcelable) Parcelable.class.cast(coverImage));
      } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
        __result.putSerializable("coverImage", (Serializable) Serializable.class.cast(coverImage));
      } else {
        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SeriesSelectFragmentArgs that = (SeriesSelectFragmentArgs) object;
    // Key presence is compared before the values because a missing key and a key mapped to null
    // both make the getter return null.
    if (arguments.containsKey("streamInfo") != that.arguments.containsKey("streamInfo")) {
      return false;
    }
    if (getStreamInfo() != null ? !getStreamInfo().equals(that.getStreamInfo()) : that.getStreamInfo() != null) {
      return false;
    }
    if (arguments.containsKey("coverImage") != that.arguments.containsKey("coverImage")) {
      return false;
    }
    if (getCoverImage() != null ? !getCoverImage().equals(that.getCoverImage()) : that.getCoverImage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hashes combine with the usual 31 multiplier; for example, a streamInfo hash of 7 and a
    // coverImage hash of 3 give 31 * (31 * 1 + 7) + 3 = 1181. This stays consistent with equals,
    // which compares the same two values.
    result = 31 * result + (getStreamInfo() != null ? getStreamInfo().hashCode() : 0);
    result = 31 * result + (getCoverImage() != null ? getCoverImage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SeriesSelectFragmentArgs{"
        + "streamInfo=" + getStreamInfo()
        + ", coverImage=" + getCoverImage()
        + "}";
  }

  /**
   * Collects the same two keyed values in its own map, and build() turns them into an immutable
   * SeriesSelectFragmentArgs.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Both values are required up front, so a Builder made this way can never build an instance
     * with a missing argument.
     */
    public Builder(SeriesStreamResponse streamInfo, Bitmap coverImage) {
      if (streamInfo == null) {
        throw new IllegalArgumentException("Argument \"streamInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("streamInfo", streamInfo);
      if (coverImage == null) {
        throw new IllegalArgumentException("Argument \"coverImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coverImage", coverImage);
    }

    /**
     * No null checks are repeated here, because the original's map already passed them in
     * fromBundle or in another Builder.
     */
    public Builder(SeriesSelectFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public SeriesSelectFragmentArgs build() {
      SeriesSelectFragmentArgs result = new SeriesSelectFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null just as the constructor does and returns this so that setter calls can be
     * chained.
     */
    public Builder setStreamInfo(SeriesStreamResponse streamInfo) {
      if (streamInfo == null) {
        throw new IllegalArgumentException("Argument \"streamInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("streamInfo", streamInfo);
      return this;
    }

    public Builder setCoverImage(Bitmap coverImage) {
      if (coverImage == null) {
        throw new IllegalArgumentException("Argument \"coverImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coverImage", coverImage);
      return this;
    }

    @SuppressWarnings("unchecked")
    public SeriesStreamResponse getStreamInfo() {
      return (SeriesStreamResponse) arguments.get("streamInfo");
    }

    @SuppressWarnings("unchecked")
    public Bitmap getCoverImage() {
      return (Bitmap) arguments.get("coverImage");
    }
  }
}
