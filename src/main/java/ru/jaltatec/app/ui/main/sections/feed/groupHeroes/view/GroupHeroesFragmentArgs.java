/*
 * Carries the single navigation argument of the group heroes fragment, a non-null pageUrl string,
 * in a map keyed by argument name. Instances come from fromBundle, fromSavedStateHandle or
 * Builder. Each of these rejects a missing or null pageUrl with an IllegalArgumentException.
 * toBundle and toSavedStateHandle write the value back under the same key, so a round trip yields
 * an equal object.
 */
package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GroupHeroesFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name, with values cast back to String on read. Whether a key is
     * present also counts in equals.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; only the static readers use it, and they fill the map before
     * returning.
     */
    private GroupHeroesFragmentArgs() {
    }

    private GroupHeroesFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so editing a Builder after build does not change the arguments
        // already built.
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static GroupHeroesFragmentArgs fromBundle(Bundle bundle) {
        GroupHeroesFragmentArgs __result = new GroupHeroesFragmentArgs();
        // Sets the bundle's class loader to the one that loaded this class before any value is
        // read, so parcelled entries are unpacked with that loader.
        bundle.setClassLoader(GroupHeroesFragmentArgs.class.getClassLoader());
        // A key that is present but mapped to null is a different failure from a missing key, so
        // presence is checked before the null check.
        if (bundle.containsKey("pageUrl")) {
            String pageUrl;
            pageUrl = bundle.getString("pageUrl");
            if (pageUrl == null) {
                throw new IllegalArgumentException("Argument \"pageUrl\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("pageUrl", pageUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"pageUrl\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static GroupHeroesFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        GroupHeroesFragmentArgs __result = new GroupHeroesFragmentArgs();
        // Same checks as fromBundle. The cast to String throws a ClassCastException if the handle
        // holds another type under pageUrl.
        if (savedStateHandle.contains("pageUrl")) {
            String pageUrl;
            pageUrl = (String) savedStateHandle.get("pageUrl");
            if (pageUrl == null) {
                throw new IllegalArgumentException("Argument \"pageUrl\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("pageUrl", pageUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"pageUrl\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getPageUrl() {
        return (String) arguments.get("pageUrl");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes pageUrl only when the map holds it; every object built by the readers or the
        // Builder does hold it.
        if (arguments.containsKey("pageUrl")) {
            String pageUrl = (String) arguments.get("pageUrl");
            __result.putString("pageUrl", pageUrl);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("pageUrl")) {
            String pageUrl = (String) arguments.get("pageUrl");
            __result.set("pageUrl", pageUrl);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GroupHeroesFragmentArgs that = (GroupHeroesFragmentArgs) object;
        // Two objects whose maps differ in whether they hold pageUrl are unequal before their
        // values are even compared.
        if (arguments.containsKey("pageUrl") != that.arguments.containsKey("pageUrl")) {
            return false;
        }
        if (getPageUrl() != null ? !getPageUrl().equals(that.getPageUrl()) : that.getPageUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1, so a null pageUrl gives 31, and a pageUrl whose hashCode is 5 gives 31 *
        // 1 + 5 = 36.
        result = 31 * result + (getPageUrl() != null ? getPageUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GroupHeroesFragmentArgs{"
                + "pageUrl=" + getPageUrl()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing object's arguments, so setPageUrl can change one value
         * without touching the original.
         */
        public Builder(GroupHeroesFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        public Builder(String pageUrl) {
            if (pageUrl == null) {
                throw new IllegalArgumentException("Argument \"pageUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pageUrl", pageUrl);
        }

        @NonNull
        public GroupHeroesFragmentArgs build() {
            GroupHeroesFragmentArgs result = new GroupHeroesFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setPageUrl(@NonNull String pageUrl) {
            if (pageUrl == null) {
                throw new IllegalArgumentException("Argument \"pageUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pageUrl", pageUrl);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPageUrl() {
            return (String) arguments.get("pageUrl");
        }
    }
}
