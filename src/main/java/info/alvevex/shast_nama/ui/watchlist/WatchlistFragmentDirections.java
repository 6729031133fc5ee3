/*
 * Builds the navigation action from the watchlist screen to the detail screen, carrying one long
 * itemId. The static factory method creates the action, setItemId replaces the value, and
 * getArguments copies it into a Bundle. getActionId supplies the destination action's resource id.
 */
package info.alvevex.shast_nama.ui.watchlist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import info.alvevex.shast_nama.R;

import java.util.HashMap;

public class WatchlistFragmentDirections {
  private WatchlistFragmentDirections() {
  }

  public static ActionWatchlistFragmentToDetailFragment actionWatchlistFragmentToDetailFragment(
      long itemId) {
    return new ActionWatchlistFragmentToDetailFragment(itemId);
  }

  public static class ActionWatchlistFragmentToDetailFragment implements NavDirections {
    /**
     * Raw map holding the boxed itemId; the constructor always puts it, so getItemId always finds
     * the key.
     */
    private final HashMap arguments = new HashMap();

    private ActionWatchlistFragmentToDetailFragment(long itemId) {
      this.arguments.put("itemId", itemId);
    }

    @SuppressWarnings("unchecked")
    public ActionWatchlistFragmentToDetailFragment setItemId(long itemId) {
      this.arguments.put("itemId", itemId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("itemId")) {
        // Unboxes the stored Long; the containsKey check above guards the cast.
        long itemId = (long) arguments.get("itemId");
        __result.putLong("itemId", itemId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_watchlistFragment_to_detailFragment;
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
      ActionWatchlistFragmentToDetailFragment that = (ActionWatchlistFragmentToDetailFragment) object;
      if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
        return false;
      }
      // Compares primitive longs, so no boxing or null handling is involved.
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
      // Folds the 64-bit id into an int by xoring its upper and lower halves. For itemId 5 the
      // upper half is 0, so the fold gives 5 and result becomes 31*1+5 = 36. The next line then
      // adds the action id as 31*36 + actionId.
      result = 31 * result + (int)(getItemId() ^ (getItemId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWatchlistFragmentToDetailFragment(actionId=" + getActionId() + "){"
          + "itemId=" + getItemId()
          + "}";
    }
  }
}
