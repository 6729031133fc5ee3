/*
 * Carries the single required argument "tvCode", a TvCodeResponse object, for the login screen and
 * converts it between an Android Bundle and a typed object. fromBundle checks at run time that the
 * type is Parcelable or Serializable before reading it, and toBundle picks the matching Bundle
 * writer. Builder makes instances from a value or copies an existing one, and build copies its map
 * so the result stays separate from the builder. Equality and hashing defer to the equals and
 * hashCode of TvCodeResponse.
 */
package info.alvevex.shast_nama.ui.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import info.alvevex.shast_nama.data.models.TvCodeResponse;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap();

    private LoginFragmentArgs() {
    }

    private LoginFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LoginFragmentArgs __result = new LoginFragmentArgs();
        // Set before reading so that a Parcelable or Serializable TvCodeResponse is unmarshalled
        // with this app's class loader.
        bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tvCode")) {
            TvCodeResponse tvCode;
            // The check is on the class, not on the value, so an unsupported type fails with
            // UnsupportedOperationException before anything is read.
            if (Parcelable.class.isAssignableFrom(TvCodeResponse.class) || Serializable.class.isAssignableFrom(TvCodeResponse.class)) {
                // Bundle.get returns Object, and the cast assumes that the entry under "tvCode" is
                // a TvCodeResponse.
                tvCode = (TvCodeResponse) bundle.get("tvCode");
            } else {
                throw new UnsupportedOperationException(TvCodeResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (tvCode == null) {
                throw new IllegalArgumentException("Argument \"tvCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tvCode", tvCode);
        } else {
            throw new IllegalArgumentException("Required argument \"tvCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public TvCodeResponse getTvCode() {
        return (TvCodeResponse) arguments.get("tvCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("tvCode")) {
            TvCodeResponse tvCode = (TvCodeResponse) arguments.get("tvCode");
            // Parcelable is tried first. A null value also takes this branch and is written as a
            // null Parcelable, while a value that is not Parcelable falls through to the
            // Serializable writer.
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
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoginFragmentArgs that = (LoginFragmentArgs) object;
        // Two instances differ if only one of them holds the key, before their values are
        // compared.
        if (arguments.containsKey("tvCode") != that.arguments.containsKey("tvCode")) {
            return false;
        }
        return getTvCode() != null ? getTvCode().equals(that.getTvCode()) : that.getTvCode() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTvCode() != null ? getTvCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LoginFragmentArgs{"
                + "tvCode=" + getTvCode()
                + "}";
    }

    public static class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Rejects null at run time, because the annotation alone does not stop a caller from
         * passing null.
         */
        public Builder(@NonNull TvCodeResponse tvCode) {
            if (tvCode == null) {
                throw new IllegalArgumentException("Argument \"tvCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tvCode", tvCode);
        }

        /**
         * Copies the entries, so edits made through this builder leave the original unchanged.
         */
        public Builder(@NonNull LoginFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public LoginFragmentArgs build() {
            LoginFragmentArgs result = new LoginFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTvCode(@NonNull TvCodeResponse tvCode) {
            if (tvCode == null) {
                throw new IllegalArgumentException("Argument \"tvCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tvCode", tvCode);
            return this;
        }

        @NonNull
        public TvCodeResponse getTvCode() {
            return (TvCodeResponse) arguments.get("tvCode");
        }
    }
}
