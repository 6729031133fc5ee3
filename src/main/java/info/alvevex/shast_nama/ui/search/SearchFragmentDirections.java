/*
 * Describes the navigation from the search screen to the detail screen, carrying one long argument
 * named itemId. The argument is kept in a HashMap by name. getArguments copies it into a Bundle
 * under the same key, and getActionId names the action
 * R.id.action_searchFragment_to_detailFragment. Instances come only from
 * actionSearchFragmentToDetailFragment, whose constructor always stores itemId, so getItemId
 * always finds a value to unbox.
 */
package info.alvevex.shast_nama.ui.search;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import info.alvevex.shast_nama.R;

import java.util.HashMap;

public class SearchFragmentDirections {
  private SearchFragmentDirections() {
  }

  public static ActionSearchFragmentToDetailFragment actionSearchFragmentToDetailFragment(
      long itemId) {
    return new ActionSearchFragmentToDetailFragment(itemId);
  }

  public static class ActionSearchFragmentToDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToDetailFragment(long itemId) {
      this.arguments.put("itemId", itemId);
    }

    /**
     * Overwrites the stored id and returns the same object, so calls can be chained.
     */
    public ActionSearchFragmentToDetailFragment setItemId(long itemId) {
      this.arguments.put("itemId", itemId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("itemId")) {
        long itemId = (Long) arguments.get("itemId");
        __result.putLong("itemId", itemId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_detailFragment;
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
      ActionSearchFragmentToDetailFragment that = (ActionSearchFragmentToDetailFragment) object;
      // Equality checks whether itemId is present, then the id value, then the action id; the maps
      // themselves are not compared.
      if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
        return false;
      }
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
      // Folds the 64-bit id into an int by XORing its high and low halves; for itemId 5 this gives
      // 5, so result becomes 31 + 5 = 36 and then 1116 + actionId.
      result = 31 * result + ((int) (getItemId() ^ (getItemId() >>> 32)));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToDetailFragment(actionId=" + getActionId() + "){"
          + "itemId=" + getItemId()
          + "}";
    }
  }
}
