/*
 * Holds the two required long navigation arguments, personId and groupId, in a name-keyed map and
 * converts them to and from a Bundle and a SavedStateHandle. Both from methods throw
 * IllegalArgumentException when either key is absent. The Builder's two-argument constructor sets
 * both keys. The to methods write only the keys that are present. equals, hashCode and toString
 * read values through the getters.
 */
package ru.jaltatec.high_five.sendHighFive.view;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HighFiveFragmentArgs implements NavArgs {
    /**
     * Values are stored as boxed Long. The getters unbox them with a cast, so reading a key that
     * is not in the map would throw NullPointerException.
     */
    private final HashMap arguments = new HashMap();

    private HighFiveFragmentArgs() {
    }

    private HighFiveFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static HighFiveFragmentArgs fromBundle(Bundle bundle) {
        HighFiveFragmentArgs __result = new HighFiveFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(HighFiveFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("personId")) {
            long personId;
            // Presence is checked before getLong, so a missing key throws instead of silently
            // becoming the default value 0.
            personId = bundle.getLong("personId");
            __result.arguments.put("personId", personId);
        } else {
            throw new IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("groupId")) {
            long groupId;
            groupId = bundle.getLong("groupId");
            __result.arguments.put("groupId", groupId);
        } else {
            throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static HighFiveFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        HighFiveFragmentArgs __result = new HighFiveFragmentArgs();
        if (savedStateHandle.contains("personId")) {
            long personId;
            // get returns a Long that is unboxed into a long, so a null stored under this key
            // throws NullPointerException here.
            personId = savedStateHandle.get("personId");
            __result.arguments.put("personId", personId);
        } else {
            throw new IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("groupId")) {
            long groupId;
            groupId = savedStateHandle.get("groupId");
            __result.arguments.put("groupId", groupId);
        } else {
            throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getPersonId() {
        return (long) arguments.get("personId");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
        return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The containsKey guards mean an absent argument is left out of the bundle rather than
        // written as a value.
        if (arguments.containsKey("personId")) {
            long personId = (long) arguments.get("personId");
            __result.putLong("personId", personId);
        }
        if (arguments.containsKey("groupId")) {
            long groupId = (long) arguments.get("groupId");
            __result.putLong("groupId", groupId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("personId")) {
            long personId = (long) arguments.get("personId");
            __result.set("personId", personId);
        }
        if (arguments.containsKey("groupId")) {
            long groupId = (long) arguments.get("groupId");
            __result.set("groupId", groupId);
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
        HighFiveFragmentArgs that = (HighFiveFragmentArgs) object;
        // For each key, presence is compared first and then the value, personId before groupId.
        // The first mismatch returns false.
        if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
            return false;
        }
        if (getPersonId() != that.getPersonId()) {
            return false;
        }
        if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
            return false;
        }
        if (getGroupId() != that.getGroupId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each long is folded into an int by XOR-ing its high 32 bits into its low bits. For
        // example, personId 1 and groupId 2 give 31*1+1=32, then 31*32+2=994.
        result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
        result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "HighFiveFragmentArgs{"
                + "personId=" + getPersonId()
                + ", groupId=" + getGroupId()
                + "}";
    }

    /**
     * The Builder keeps its own map. build copies that map into a new args object with putAll, so
     * setters called after build do not change args that were already built.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(long personId, long groupId) {
            this.arguments.put("personId", personId);
            this.arguments.put("groupId", groupId);
        }

        public Builder(HighFiveFragmentArgs original) {
            // Copies the original's entries, so changing the builder leaves the original args
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public HighFiveFragmentArgs build() {
            HighFiveFragmentArgs result = new HighFiveFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setPersonId(long personId) {
            // put replaces any existing personId, and returning this allows calls to be chained.
            this.arguments.put("personId", personId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setGroupId(long groupId) {
            this.arguments.put("groupId", groupId);
            return this;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        public long getPersonId() {
            return (long) arguments.get("personId");
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        public long getGroupId() {
            return (long) arguments.get("groupId");
        }
    }
}
