/*
 * Holds the detail screen's navigation arguments, a single required long itemId, and converts them
 * to and from a Bundle. fromBundle reads them and throws if itemId is missing. toBundle writes the
 * value back under the same key. Builder creates an instance or copies one so that itemId can be
 * changed before build().
 */
package info.alvevex.shast_nama.ui.detail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DetailFragmentArgs implements NavArgs {
  /**
   * The raw map holds itemId boxed as a Long, and getItemId unboxes it with a cast.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only fromBundle uses this constructor, and it fills the map itself.
   */
  private DetailFragmentArgs() {
  }

  private DetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DetailFragmentArgs fromBundle(Bundle bundle) {
    DetailFragmentArgs __result = new DetailFragmentArgs();
    // The class loader is set before any key is read, so the bundle can unparcel its contents with
    // this app's classes.
    bundle.setClassLoader(DetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("itemId")) {
      long itemId;
      itemId = bundle.getLong("itemId");
      __result.arguments.put("itemId", itemId);
    } else {
      // There is no default value, so a missing itemId is an error rather than being read as the
      // zero that getLong would return.
      throw new IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getItemId() {
    return (long) arguments.get("itemId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("itemId")) {
      long itemId = (Long) arguments.get("itemId");
      __result.putLong("itemId", itemId);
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
    DetailFragmentArgs that = (DetailFragmentArgs) object;
    // Args are equal only when both hold the key and the same itemId.
    if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
      return false;
    }
    if (getItemId() != that.getItemId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the id as Long.hashCode does: itemId 5 gives 31*1+5=36.
    result = 31 * result + ((int) (getItemId() ^ (getItemId() >>> 32)));
    return result;
  }

  @Override
  public String toString() {
    return "DetailFragmentArgs{"
        + "itemId=" + getItemId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(DetailFragmentArgs original) {
      // The map is copied, so setItemId on the builder does not change the original args.
      this.arguments.putAll(original.arguments);
    }

    public Builder(long itemId) {
      this.arguments.put("itemId", itemId);
    }

    public DetailFragmentArgs build() {
      // The private constructor copies the builder's map, so calling setItemId after build leaves
      // the built args unchanged.
      DetailFragmentArgs result = new DetailFragmentArgs(arguments);
      return result;
    }

    public Builder setItemId(long itemId) {
      this.arguments.put("itemId", itemId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getItemId() {
      return (long) arguments.get("itemId");
    }
  }
}
