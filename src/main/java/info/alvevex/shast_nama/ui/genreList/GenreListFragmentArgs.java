/*
 * Carries the single required string argument "genre" for the genre list screen and converts it
 * between an Android Bundle and a typed object. fromBundle checks and reads the bundle, toBundle
 * writes the value back, and Builder makes instances from a genre value or from an existing
 * instance. Each object keeps its value in a private HashMap keyed by the argument name. equals,
 * hashCode and toString all read through getGenre, so two instances with the same genre compare
 * equal.
 */
package info.alvevex.shast_nama.ui.genreList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GenreListFragmentArgs implements NavArgs {

    /**
     * Holds only the key "genre"; fromBundle and both Builder paths refuse a missing or null value
     * before anything is stored.
     */
    private final HashMap arguments = new HashMap();

    private GenreListFragmentArgs() {
    }

    private GenreListFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later setGenre calls on the Builder that supplied this map leave
        // the built instance unchanged.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static GenreListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GenreListFragmentArgs __result = new GenreListFragmentArgs();
        bundle.setClassLoader(GenreListFragmentArgs.class.getClassLoader());
        // A missing key and a key whose value is null both end in IllegalArgumentException, since
        // there is no default to fall back on.
        if (bundle.containsKey("genre")) {
            String genre;
            genre = bundle.getString("genre");
            if (genre == null) {
                throw new IllegalArgumentException("Argument \"genre\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("genre", genre);
        } else {
            throw new IllegalArgumentException("Required argument \"genre\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getGenre() {
        return (String) arguments.get("genre");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("genre")) {
            String genre = (String) arguments.get("genre");
            __result.putString("genre", genre);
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
        GenreListFragmentArgs that = (GenreListFragmentArgs) object;
        if (arguments.containsKey("genre") != that.arguments.containsKey("genre")) {
            return false;
        }
        return getGenre() != null ? getGenre().equals(that.getGenre()) : that.getGenre() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a null genre gives 31, and any other genre gives 31 + genre.hashCode(), which
        // keeps it consistent with equals, since equals compares only the genre.
        result = 31 * result + (getGenre() != null ? getGenre().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GenreListFragmentArgs{"
                + "genre=" + getGenre()
                + "}";
    }

    public static class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so changes made through this builder never reach the
         * original.
         */
        public Builder(@NonNull GenreListFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String genre) {
            if (genre == null) {
                throw new IllegalArgumentException("Argument \"genre\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("genre", genre);
        }

        @NonNull
        public GenreListFragmentArgs build() {
            GenreListFragmentArgs result = new GenreListFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setGenre(@NonNull String genre) {
            if (genre == null) {
                throw new IllegalArgumentException("Argument \"genre\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("genre", genre);
            return this;
        }

        @NonNull
        public String getGenre() {
            return (String) arguments.get("genre");
        }
    }
}
