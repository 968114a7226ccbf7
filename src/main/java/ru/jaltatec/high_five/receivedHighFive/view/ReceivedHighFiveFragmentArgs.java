/*
 * Holds the screen's three navigation arguments, personId, groupId and showSharing, in a raw
 * HashMap keyed by argument name. Instances come from fromBundle or fromSavedStateHandle, which
 * require all three keys and throw IllegalArgumentException on the first one missing, or from the
 * Builder, whose constructors fill every key. The getters, toBundle, toSavedStateHandle, equals
 * and hashCode all read that one map, so key names and boxed value types must match across every
 * method.
 */
package ru.jaltatec.high_five.receivedHighFive.view;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public class ReceivedHighFiveFragmentArgs implements NavArgs {
    // Values sit here boxed as Long and Boolean; the getters unbox them with casts, so a missing
    // key would make a getter throw NullPointerException.
    private final HashMap arguments = new HashMap();

    private ReceivedHighFiveFragmentArgs() {
    }

    // Copies the builder's map, so later setter calls on the builder do not change an instance
    // already built.
    private ReceivedHighFiveFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("MissingJavadoc")
    public static ReceivedHighFiveFragmentArgs fromBundle(Bundle bundle) {
        ReceivedHighFiveFragmentArgs __result = new ReceivedHighFiveFragmentArgs();
        bundle.setClassLoader(ReceivedHighFiveFragmentArgs.class.getClassLoader());
        // containsKey is needed because getLong returns 0 for an absent key, which would otherwise
        // pass as a real id. Keys are checked in the order personId, groupId, showSharing, so only
        // the first absent one is reported.
        if (bundle.containsKey("personId")) {
            long personId;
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
        if (bundle.containsKey("showSharing")) {
            boolean showSharing;
            showSharing = bundle.getBoolean("showSharing");
            __result.arguments.put("showSharing", showSharing);
        } else {
            throw new IllegalArgumentException("Required argument \"showSharing\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("MissingJavadoc")
    public static ReceivedHighFiveFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        ReceivedHighFiveFragmentArgs __result = new ReceivedHighFiveFragmentArgs();
        if (savedStateHandle.contains("personId")) {
            Long personId;
            // The generic get is unchecked; a stored value of another type, such as an Integer,
            // fails with ClassCastException at this assignment.
            personId = savedStateHandle.get("personId");
            // unboxing check: a stored null fails here
            personId.longValue();
            __result.arguments.put("personId", personId);
        } else {
            throw new IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("groupId")) {
            Long groupId;
            groupId = savedStateHandle.get("groupId");
            groupId.longValue();
            __result.arguments.put("groupId", groupId);
        } else {
            throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("showSharing")) {
            Boolean showSharing;
            showSharing = savedStateHandle.get("showSharing");
            // A stored null Boolean fails here just as the ids do above.
            showSharing.booleanValue();
            __result.arguments.put("showSharing", showSharing);
        } else {
            throw new IllegalArgumentException("Required argument \"showSharing\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("MissingJavadoc")
    public long getPersonId() {
        // Every instance made by the two factory methods or by the Builder contains all three
        // keys, so this cast always finds a value.
        return (long) arguments.get("personId");
    }

    @SuppressWarnings("MissingJavadoc")
    public long getGroupId() {
        return (long) arguments.get("groupId");
    }

    @SuppressWarnings("MissingJavadoc")
    public boolean getShowSharing() {
        return (boolean) arguments.get("showSharing");
    }

    @SuppressWarnings("MissingJavadoc")
    public Bundle toBundle() {
        // Keys absent from the map are left out of the bundle; fromBundle would then reject that
        // bundle.
        Bundle __result = new Bundle();
        if (arguments.containsKey("personId")) {
            long personId = (long) arguments.get("personId");
            __result.putLong("personId", personId);
        }
        if (arguments.containsKey("groupId")) {
            long groupId = (long) arguments.get("groupId");
            __result.putLong("groupId", groupId);
        }
        if (arguments.containsKey("showSharing")) {
            boolean showSharing = (boolean) arguments.get("showSharing");
            __result.putBoolean("showSharing", showSharing);
        }
        return __result;
    }

    @SuppressWarnings("GetterOnBuilder")
    public SavedStateHandle toSavedStateHandle() {
        // Uses the same key names as fromSavedStateHandle, so that method can rebuild an equal
        // instance from the result.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("personId")) {
            long personId = (long) arguments.get("personId");
            __result.set("personId", personId);
        }
        if (arguments.containsKey("groupId")) {
            long groupId = (long) arguments.get("groupId");
            __result.set("groupId", groupId);
        }
        if (arguments.containsKey("showSharing")) {
            boolean showSharing = (boolean) arguments.get("showSharing");
            __result.set("showSharing", showSharing);
        }
        return __result;
    }

    @SuppressWarnings("MissingJavadoc")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReceivedHighFiveFragmentArgs that = (ReceivedHighFiveFragmentArgs) object;
        // For each key, presence is compared first and then the value; the first difference found
        // returns false.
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
        if (arguments.containsKey("showSharing") != that.arguments.containsKey("showSharing")) {
            return false;
        }
        return getShowSharing() == that.getShowSharing();
    }

    @SuppressWarnings("MissingJavadoc")
    @Override
    public int hashCode() {
        int result = 1;
        // Folds each 64-bit id into 32 bits by XOR of its high and low halves. Example: personId
        // 5, groupId 7, showSharing true gives 31*1+5=36, then 31*36+7=1123, then 31*1123+1=34814.
        result = 31 * result + (int) (getPersonId() ^ (getPersonId() >>> 32));
        result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
        result = 31 * result + (getShowSharing() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("MissingJavadoc")
    @Override
    public String toString() {
        // For example personId 5, groupId 7, showSharing true prints
        // ReceivedHighFiveFragmentArgs{personId=5, groupId=7, showSharing=true}.
        return "ReceivedHighFiveFragmentArgs{" +
                "personId=" + getPersonId() +
                ", groupId=" + getGroupId() +
                ", showSharing=" + getShowSharing() +
                "}";
    }

    @SuppressWarnings("MissingJavadoc")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("deprecation")
        public Builder(long personId, long groupId, boolean showSharing) {
            arguments.put("personId", personId);
            arguments.put("groupId", groupId);
            arguments.put("showSharing", showSharing);
        }

        @SuppressWarnings("deprecation")
        public Builder(ReceivedHighFiveFragmentArgs original) {
            // Copies the original's entries; setters then change only this builder's map, never
            // the original's.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("MissingJavadoc")
        public ReceivedHighFiveFragmentArgs build() {
            // Each build copies the current map into a new instance, so one builder can produce
            // several independent args.
            ReceivedHighFiveFragmentArgs result = new ReceivedHighFiveFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("MissingJavadoc")
        public Builder setPersonId(long personId) {
            arguments.put("personId", personId);
            return this;
        }

        @SuppressWarnings("MissingJavadoc")
        public Builder setGroupId(long groupId) {
            arguments.put("groupId", groupId);
            return this;
        }

        @SuppressWarnings("MissingJavadoc")
        public Builder setShowSharing(boolean showSharing) {
            arguments.put("showSharing", showSharing);
            return this;
        }

        @SuppressWarnings("MissingJavadoc")
        public long getPersonId() {
            // Returns the latest value given to the constructor or to setPersonId.
            return (long) arguments.get("personId");
        }

        @SuppressWarnings("MissingJavadoc")
        public long getGroupId() {
            return (long) arguments.get("groupId");
        }

        @SuppressWarnings("MissingJavadoc")
        public boolean getShowSharing() {
            return (boolean) arguments.get("showSharing");
        }
    }
}
