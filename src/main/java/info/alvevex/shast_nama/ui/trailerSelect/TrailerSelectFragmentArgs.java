/*
 * Reads, holds and writes the four arguments of the trailer select screen. fromBundle checks each
 * key in turn and throws on the first one that is missing or null, so a built instance holds all
 * four. toBundle writes them back under the same keys. Builder checks every value as it is set and
 * copies its map into a new instance on build, so later builder changes do not reach that
 * instance. equals, hashCode and toString read through the getters.
 */
package info.alvevex.shast_nama.ui.trailerSelect;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import info.alvevex.shast_nama.data.models.Trailer;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments for the trailer select screen: the trailers, a cover bitmap, a title and a
 * description, all required and non-null, kept by key in a map.
 */
public class TrailerSelectFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name. Each getter casts back to the type that fromBundle or the
   * Builder stored, and returns null for a key never set.
   */
  private final HashMap arguments = new HashMap();

  private TrailerSelectFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TrailerSelectFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so the new instance and the builder do not share a map. The array
    // and bitmap objects themselves are shared.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TrailerSelectFragmentArgs fromBundle(Bundle bundle) {
    TrailerSelectFragmentArgs __result = new TrailerSelectFragmentArgs();
    // Without the app's class loader, the bundle could not rebuild the Trailer parcelables it
    // holds.
    bundle.setClassLoader(TrailerSelectFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("trailerList")) {
      Trailer[] trailerList;
      // A parcelled array comes back as Parcelable[], so it is copied into a Trailer[].
      Parcelable[] __array = bundle.getParcelableArray("trailerList");
      if (__array != null) {
        trailerList = new Trailer[__array.length];
        // arraycopy checks each element, so an entry that is not a Trailer throws
        // ArrayStoreException.
        System.arraycopy(__array, 0, trailerList, 0, __array.length);
      } else {
        trailerList = null;
      }
      // A key that is present but null gets its own message, distinct from the missing-key message
      // in the else branch.
      if (trailerList == null) {
        throw new IllegalArgumentException("Argument \"trailerList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("trailerList", trailerList);
    } else {
      throw new IllegalArgumentException("Required argument \"trailerList\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("coverImage")) {
      if (Parcelable.class.isAssignableFrom(Bitmap.class) || Serializable.class.isAssignableFrom(Bitmap.class)) {
        // bundle.get returns whatever was stored under the key, and a value of another type throws
        // ClassCastException at this cast.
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
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("description")) {
      String description;
      description = bundle.getString("description");
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("description", description);
    } else {
      throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
    }
    // Checks run in the order trailerList, coverImage, title, description. For example, if both
    // title and description are missing, the error names title.
    return __result;
  }

  /**
   * Returns the stored array itself, so changing its elements changes what this instance holds.
   */
  @SuppressWarnings("unchecked")
  public Trailer[] getTrailerList() {
    return (Trailer[]) arguments.get("trailerList");
  }

  @SuppressWarnings("unchecked")
  public Bitmap getCoverImage() {
    return (Bitmap) arguments.get("coverImage");
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public String getDescription() {
    return (String) arguments.get("description");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only when present. Instances from fromBundle or Builder hold all four,
    // so all four are written.
    if (arguments.containsKey("trailerList")) {
      Trailer[] trailerList = (Trailer[]) arguments.get("trailerList");
      __result.putParcelableArray("trailerList", trailerList);
    }
    if (arguments.containsKey("coverImage")) {
      Bitmap coverImage = (Bitmap) arguments.get("coverImage");
      // Bitmap is Parcelable, so the value goes in with putParcelable, which fromBundle reads back
      // with get.
      if (Parcelable.class.isAssignableFrom(Bitmap.class) || coverImage == null) {
        __result.putParcelable("coverImage", (Parcelable) Parcelable.class.cast(coverImage));
      } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
        __result.putSerializable("coverImage", (Serializable) Serializable.class.cast(coverImage));
      } else {
        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("description")) {
      String description = (String) arguments.get("description");
      __result.putString("description", description);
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
    TrailerSelectFragmentArgs that = (TrailerSelectFragmentArgs) object;
    if (arguments.containsKey("trailerList") != that.arguments.containsKey("trailerList")) {
      return false;
    }
    // Arrays use Object.equals, which compares identity. Two instances holding different arrays
    // with the same trailers are therefore not equal, for example after a toBundle and fromBundle
    // round trip, which copies the trailers into a new array.
    if (getTrailerList() != null ? !getTrailerList().equals(that.getTrailerList()) : that.getTrailerList() != null) {
      return false;
    }
    if (arguments.containsKey("coverImage") != that.arguments.containsKey("coverImage")) {
      return false;
    }
    if (getCoverImage() != null ? !getCoverImage().equals(that.getCoverImage()) : that.getCoverImage() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes by content and gives 0 for null. Each step multiplies the running
    // result by 31, so field order changes the hash.
    result = 31 * result + java.util.Arrays.hashCode(getTrailerList());
    result = 31 * result + (getCoverImage() != null ? getCoverImage().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The array prints as its type and identity hash, not as its trailers.
    return "TrailerSelectFragmentArgs{"
        + "trailerList=" + getTrailerList()
        + ", coverImage=" + getCoverImage()
        + ", title=" + getTitle()
        + ", description=" + getDescription()
        + "}";
  }

  /**
   * Holds the same four keys as the outer class, and both constructors leave it with all four set.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Values are checked and stored one at a time, so a null throws at the first bad one and no
     * builder is returned.
     */
    public Builder(Trailer[] trailerList, Bitmap coverImage, String title, String description) {
      if (trailerList == null) {
        throw new IllegalArgumentException("Argument \"trailerList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trailerList", trailerList);
      if (coverImage == null) {
        throw new IllegalArgumentException("Argument \"coverImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coverImage", coverImage);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("description", description);
    }

    public Builder(TrailerSelectFragmentArgs original) {
      // Copies the original's map, so setters here leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public TrailerSelectFragmentArgs build() {
      // The constructor copies the map, so calling setters after build does not change the
      // returned args.
      TrailerSelectFragmentArgs result = new TrailerSelectFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter rejects null and replaces the stored value, which keeps every key set and
     * non-null.
     */
    public Builder setTrailerList(Trailer[] trailerList) {
      if (trailerList == null) {
        throw new IllegalArgumentException("Argument \"trailerList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trailerList", trailerList);
      return this;
    }

    public Builder setCoverImage(Bitmap coverImage) {
      if (coverImage == null) {
        throw new IllegalArgumentException("Argument \"coverImage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coverImage", coverImage);
      return this;
    }

    public Builder setTitle(String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    public Builder setDescription(String description) {
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("description", description);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Trailer[] getTrailerList() {
      return (Trailer[]) arguments.get("trailerList");
    }

    @SuppressWarnings("unchecked")
    public Bitmap getCoverImage() {
      return (Bitmap) arguments.get("coverImage");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public String getDescription() {
      return (String) arguments.get("description");
    }
  }
}
