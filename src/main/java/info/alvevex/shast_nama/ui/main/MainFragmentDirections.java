/*
 * Builds NavDirections objects for the three argument-carrying actions that leave the main screen.
 * Each static factory returns an action that keeps its arguments in a private map and exposes them
 * through typed getters and setters. On getArguments it copies them into a fresh Bundle under the
 * same key names. The action id from R.id tells the navigation controller which graph edge to
 * follow, and the Bundle is what the destination receives. equals and hashCode cover both the
 * argument and the action id, so two actions with the same edge and value compare equal.
 */
package info.alvevex.shast_nama.ui.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import info.alvevex.shast_nama.R;
import info.alvevex.shast_nama.data.models.TvCodeResponse;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions out of the main screen that carry an argument: detail, login and genre list.
 */
public class MainFragmentDirections {
  /**
   * No instances; the static factories are the only way in.
   */
  private MainFragmentDirections() {
  }

  /**
   * Each factory passes its value straight to the action's private constructor, where required
   * arguments are null-checked.
   */
  public static ActionMainFragmentToDetailFragment actionMainFragmentToDetailFragment(long itemId) {
    return new ActionMainFragmentToDetailFragment(itemId);
  }

  public static ActionMainFragmentToLoginFragment actionMainFragmentToLoginFragment(
      TvCodeResponse tvCode) {
    return new ActionMainFragmentToLoginFragment(tvCode);
  }

  public static ActionMainFragmentToGenreListFragment actionMainFragmentToGenreListFragment(
      String genre) {
    return new ActionMainFragmentToGenreListFragment(genre);
  }

  /**
   * Navigation action to the detail screen, carrying one long argument, itemId.
   */
  public static class ActionMainFragmentToDetailFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the key strings must match those read by
     * getArguments, the getters and equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToDetailFragment(long itemId) {
      // The long is autoboxed to Long here; getArguments and getItemId unbox it again.
      this.arguments.put("itemId", itemId);
    }

    public ActionMainFragmentToDetailFragment setItemId(long itemId) {
      this.arguments.put("itemId", itemId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for this class, since the constructor stores itemId and nothing removes it.
      if (arguments.containsKey("itemId")) {
        long itemId = (Long) arguments.get("itemId");
        __result.putLong("itemId", itemId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the graph action; the navigation controller uses it to pick the
      // destination.
      return R.id.action_mainFragment_to_detailFragment;
    }

    @SuppressWarnings("unchecked")
    public long getItemId() {
      return (long) arguments.get("itemId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToDetailFragment that = (ActionMainFragmentToDetailFragment) object;
      if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
        return false;
      }
      // Compares primitives after unboxing, so equal ids match whatever Long objects hold them.
      if (getItemId() != that.getItemId()) {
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
      // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode does:
      // itemId 4294967301 (2^32 + 5) gives 1 ^ 5 = 4.
      result = 31 * result + (int)(getItemId() ^ (getItemId() >>> 32));
      // With result starting at 1, the final hash is 31 * (31 + idHash) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToDetailFragment(actionId=" + getActionId() + "){"
          + "itemId=" + getItemId()
          + "}";
    }
  }

  /**
   * Navigation action to the login screen. The TV code is required and null is rejected.
   */
  public static class ActionMainFragmentToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToLoginFragment(TvCodeResponse tvCode) {
      // Rejects null at construction rather than later, when the Bundle is built or read.
      if (tvCode == null) {
        throw new IllegalArgumentException("Argument \"tvCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tvCode", tvCode);
    }

    @SuppressWarnings("unchecked")
    public ActionMainFragmentToLoginFragment setTvCode(TvCodeResponse tvCode) {
      if (tvCode == null) {
        throw new IllegalArgumentException("Argument \"tvCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tvCode", tvCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tvCode")) {
        TvCodeResponse tvCode = (TvCodeResponse) arguments.get("tvCode");
        // The branch depends on TvCodeResponse's declared type, not on the value: Parcelable is
        // tried first, then Serializable, and otherwise getArguments throws, so navigating with
        // this action would fail at that point.
        if (Parcelable.class.isAssignableFrom(TvCodeResponse.class) || tvCode == null) {
          __result.putParcelable("tvCode", (Parcelable) Parcelable.class.cast(tvCode));
        } else if (Serializable.class.isAssignableFrom(TvCodeResponse.class)) {
          __result.putSerializable("tvCode", (Serializable) Serializable.class.cast(tvCode));
        } else {
          throw new UnsupportedOperationException(TvCodeResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_loginFragment;
    }

    @SuppressWarnings("unchecked")
    public TvCodeResponse getTvCode() {
      return (TvCodeResponse) arguments.get("tvCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToLoginFragment that = (ActionMainFragmentToLoginFragment) object;
      if (arguments.containsKey("tvCode") != that.arguments.containsKey("tvCode")) {
        return false;
      }
      // Compares the codes with TvCodeResponse.equals, so equality of two actions depends on how
      // that class defines it.
      if (getTvCode() != null ? !getTvCode().equals(that.getTvCode()) : that.getTvCode() != null) {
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
      // A null code maps to 0, so hashCode is never called on a missing value.
      result = 31 * result + (getTvCode() != null ? getTvCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "tvCode=" + getTvCode()
          + "}";
    }
  }

  /**
   * Navigation action to the genre list. The genre slug is required and null is rejected.
   */
  public static class ActionMainFragmentToGenreListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToGenreListFragment(String genre) {
      if (genre == null) {
        throw new IllegalArgumentException("Argument \"genre\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genre", genre);
    }

    public ActionMainFragmentToGenreListFragment setGenre(String genre) {
      // Same null rule as the constructor, so a setter cannot clear a required argument.
      if (genre == null) {
        throw new IllegalArgumentException("Argument \"genre\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genre", genre);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("genre")) {
        String genre = (String) arguments.get("genre");
        // Stored with putString under the key "genre", the name the receiving screen must use to
        // read it.
        __result.putString("genre", genre);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_genreListFragment;
    }

    @SuppressWarnings("unchecked")
    public String getGenre() {
      return (String) arguments.get("genre");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToGenreListFragment that = (ActionMainFragmentToGenreListFragment) object;
      if (arguments.containsKey("genre") != that.arguments.containsKey("genre")) {
        return false;
      }
      // Strings compare by content, so two actions for the same genre slug are equal even when
      // built from different String objects.
      if (getGenre() != null ? !getGenre().equals(that.getGenre()) : that.getGenre() != null) {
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
      result = 31 * result + (getGenre() != null ? getGenre().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id so a logged action shows which edge it follows.
      return "ActionMainFragmentToGenreListFragment(actionId=" + getActionId() + "){"
          + "genre=" + getGenre()
          + "}";
    }
  }
}
