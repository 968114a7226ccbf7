/*
 * Holds the language-selection dialog's one required argument: a LanguagesWrapper stored under the
 * key "languagesWrapper" in a private map. The receiving side builds instances with fromBundle or
 * fromSavedStateHandle, and callers build them with Builder. toBundle and toSavedStateHandle turn
 * an instance back into an Android container. Each public way to set the value rejects null, so
 * instances obtained through the public methods hold a wrapper. Equality and hashing look only at
 * that wrapper.
 */
package ru.jaltatec.app.ui.main.sections.profile.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectLanguageDialogFragmentArgs implements NavArgs {
    /**
     * A one-entry map keyed by argument name; it is a raw HashMap, so each read casts the value
     * back to LanguagesWrapper.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Only the from* factories use this; they either put the value in the map before returning or
     * throw.
     */
    private SelectLanguageDialogFragmentArgs() {
    }

    /**
     * Copies the builder's map, so later builder changes do not reach this instance; the wrapper
     * object itself is shared by reference.
     */
    private SelectLanguageDialogFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * The checks run in order: the key is present, the wrapper type can live in a Bundle, and the
     * value is non-null. Each failure throws its own exception. A missing key gives the "is
     * missing" IllegalArgumentException, and a key mapped to null gives the "non-null" one.
     */
    @SuppressWarnings("unchecked")
    public static SelectLanguageDialogFragmentArgs fromBundle(Bundle bundle) {
        SelectLanguageDialogFragmentArgs selectLanguageDialogFragmentArgs = new SelectLanguageDialogFragmentArgs();
        // The app's class loader must be set before reading so that unparcelling the wrapper can
        // resolve its class.
        bundle.setClassLoader(SelectLanguageDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("languagesWrapper")) {
            // Both tests depend only on the wrapper's declared type, so on a given build they
            // always take the same branch.
            if (Parcelable.class.isAssignableFrom(SelectLanguageDialogFragment.LanguagesWrapper.class) || Serializable.class.isAssignableFrom(SelectLanguageDialogFragment.LanguagesWrapper.class)) {
                // A value of some other type under this key makes this cast throw
                // ClassCastException.
                SelectLanguageDialogFragment.LanguagesWrapper languagesWrapper = (SelectLanguageDialogFragment.LanguagesWrapper) bundle.get("languagesWrapper");
                if (languagesWrapper != null) {
                    selectLanguageDialogFragmentArgs.arguments.put("languagesWrapper", languagesWrapper);
                    return selectLanguageDialogFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"languagesWrapper\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(SelectLanguageDialogFragment.LanguagesWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"languagesWrapper\" is missing and does not have an android:defaultValue");
    }

    /**
     * Applies the same rules for a required, non-null value as fromBundle, but skips the
     * class-loader step and the Parcelable/Serializable check.
     */
    public static SelectLanguageDialogFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SelectLanguageDialogFragmentArgs selectLanguageDialogFragmentArgs = new SelectLanguageDialogFragmentArgs();
        if (savedStateHandle.contains("languagesWrapper")) {
            SelectLanguageDialogFragment.LanguagesWrapper languagesWrapper = (SelectLanguageDialogFragment.LanguagesWrapper) savedStateHandle.get("languagesWrapper");
            if (languagesWrapper != null) {
                selectLanguageDialogFragmentArgs.arguments.put("languagesWrapper", languagesWrapper);
                return selectLanguageDialogFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"languagesWrapper\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"languagesWrapper\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns null only if the map lacks the key, which the public construction paths prevent.
     */
    public SelectLanguageDialogFragment.LanguagesWrapper getLanguagesWrapper() {
        return (SelectLanguageDialogFragment.LanguagesWrapper) this.arguments.get("languagesWrapper");
    }

    /**
     * Writes under the same key that fromBundle reads. An instance without the key yields an empty
     * Bundle.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("languagesWrapper")) {
            SelectLanguageDialogFragment.LanguagesWrapper languagesWrapper = (SelectLanguageDialogFragment.LanguagesWrapper) this.arguments.get("languagesWrapper");
            // Parcelable wins when the type is both Parcelable and Serializable. A null value also
            // takes this branch, because casting null succeeds for any class.
            if (Parcelable.class.isAssignableFrom(SelectLanguageDialogFragment.LanguagesWrapper.class) || languagesWrapper == null) {
                bundle.putParcelable("languagesWrapper", (Parcelable) Parcelable.class.cast(languagesWrapper));
            } else if (Serializable.class.isAssignableFrom(SelectLanguageDialogFragment.LanguagesWrapper.class)) {
                bundle.putSerializable("languagesWrapper", (Serializable) Serializable.class.cast(languagesWrapper));
            } else {
                throw new UnsupportedOperationException(SelectLanguageDialogFragment.LanguagesWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Uses the same order as toBundle, Parcelable first and then Serializable, for the value put
     * into the handle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("languagesWrapper")) {
            SelectLanguageDialogFragment.LanguagesWrapper languagesWrapper = (SelectLanguageDialogFragment.LanguagesWrapper) this.arguments.get("languagesWrapper");
            if (Parcelable.class.isAssignableFrom(SelectLanguageDialogFragment.LanguagesWrapper.class) || languagesWrapper == null) {
                savedStateHandle.set("languagesWrapper", (Parcelable) Parcelable.class.cast(languagesWrapper));
            } else if (Serializable.class.isAssignableFrom(SelectLanguageDialogFragment.LanguagesWrapper.class)) {
                savedStateHandle.set("languagesWrapper", (Serializable) Serializable.class.cast(languagesWrapper));
            } else {
                throw new UnsupportedOperationException(SelectLanguageDialogFragment.LanguagesWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SelectLanguageDialogFragmentArgs selectLanguageDialogFragmentArgs = (SelectLanguageDialogFragmentArgs) obj;
        // Two instances are equal when both have the key or both lack it, and their wrappers match
        // by the wrapper's own equals; two nulls count as equal.
        if (this.arguments.containsKey("languagesWrapper") != selectLanguageDialogFragmentArgs.arguments.containsKey("languagesWrapper")) {
            return false;
        }
        if (getLanguagesWrapper() != null) {
            if (!getLanguagesWrapper().equals(selectLanguageDialogFragmentArgs.getLanguagesWrapper())) {
                return false;
            }
        } else if (selectLanguageDialogFragmentArgs.getLanguagesWrapper() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Matches equals: with no wrapper the hash is 31, and a wrapper hashing to 5 gives 36.
        return 31 + (getLanguagesWrapper() != null ? getLanguagesWrapper().hashCode() : 0);
    }

    public String toString() {
        return "SelectLanguageDialogFragmentArgs{languagesWrapper=" + getLanguagesWrapper() + "}";
    }

    /**
     * Mutable helper for callers: start from an existing args object or from a wrapper, optionally
     * replace the wrapper, then call build.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source map, so editing this builder leaves the source instance unchanged.
         */
        public Builder(SelectLanguageDialogFragmentArgs selectLanguageDialogFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(selectLanguageDialogFragmentArgs.arguments);
        }

        /**
         * Rejects null right away, so the map holds the key as soon as construction finishes.
         */
        public Builder(SelectLanguageDialogFragment.LanguagesWrapper languagesWrapper) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (languagesWrapper != null) {
                hashMap.put("languagesWrapper", languagesWrapper);
                return;
            }
            throw new IllegalArgumentException("Argument \"languagesWrapper\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call returns a new instance with its own copy of the current map.
         */
        public SelectLanguageDialogFragmentArgs build() {
            return new SelectLanguageDialogFragmentArgs(this.arguments);
        }

        /**
         * Returns this for chaining; on null it throws and keeps the previous wrapper.
         */
        public Builder setLanguagesWrapper(SelectLanguageDialogFragment.LanguagesWrapper languagesWrapper) {
            if (languagesWrapper != null) {
                this.arguments.put("languagesWrapper", languagesWrapper);
                return this;
            }
            throw new IllegalArgumentException("Argument \"languagesWrapper\" is marked as non-null but was passed a null value.");
        }

        public SelectLanguageDialogFragment.LanguagesWrapper getLanguagesWrapper() {
            return (SelectLanguageDialogFragment.LanguagesWrapper) this.arguments.get("languagesWrapper");
        }
    }
}
