/*
 * Builds the navigation request from the genre list screen to the detail screen, carrying a long
 * "itemId". The static factory creates the action object, which stores the id boxed in a HashMap.
 * getActionId reports the navigation action resource id, and each getArguments call writes the id
 * into a new Bundle. Equality and hashing combine the item id with the action id.
 */
package info.alvevex.shast_nama.ui.genreList;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import info.alvevex.shast_nama.R;

import java.util.HashMap;

public class GenreListFragmentDirections {

    private GenreListFragmentDirections() {
    }

    @NonNull
    public static ActionGenreListFragmentToDetailFragment actionGenreListFragmentToDetailFragment(long itemId) {
        return new ActionGenreListFragmentToDetailFragment(itemId);
    }

    public static class ActionGenreListFragmentToDetailFragment implements NavDirections {

        /**
         * Holds "itemId" as a boxed Long; the constructor always puts it, so the unboxing cast in
         * getItemId always finds a value.
         */
        private final HashMap arguments = new HashMap();

        private ActionGenreListFragmentToDetailFragment(long itemId) {
            this.arguments.put("itemId", itemId);
        }

        @NonNull
        public ActionGenreListFragmentToDetailFragment setItemId(long itemId) {
            this.arguments.put("itemId", itemId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("itemId")) {
                long itemId = (Long) arguments.get("itemId");
                __result.putLong("itemId", itemId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_genreListFragment_to_detailFragment;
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
            ActionGenreListFragmentToDetailFragment that = (ActionGenreListFragmentToDetailFragment) object;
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
            // Folds the 64-bit id into 32 bits by XORing its high and low halves. For itemId 1
            // this gives 1, so result becomes 31 * 32 + actionId, that is 992 + actionId.
            result = 31 * result + ((int) (getItemId() ^ (getItemId() >>> 32)));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGenreListFragmentToDetailFragment(actionId=" + getActionId() + "){"
                    + "itemId=" + getItemId()
                    + "}";
        }
    }
}
