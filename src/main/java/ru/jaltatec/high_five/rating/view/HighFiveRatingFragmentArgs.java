/*
 * Holds the rating screen's two navigation arguments, personId and groupId, in a string-keyed map
 * and converts them to and from a Bundle or SavedStateHandle. fromBundle and fromSavedStateHandle
 * throw if either key is absent. toBundle and toSavedStateHandle write back only the keys present
 * in the map. The Builder either copies an existing args map or starts from two ids, and build
 * copies that map again into a new args object. Equality, hashing and toString all read both
 * values through the getters.
 */
package ru.jaltatec.high_five.rating.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HighFiveRatingFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names and values are boxed Long; only the constructors and the two
   * static readers write to it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two static readers, which then fill the map themselves.
   */
  private HighFiveRatingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private HighFiveRatingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HighFiveRatingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HighFiveRatingFragmentArgs __result = new HighFiveRatingFragmentArgs();
    bundle.setClassLoader(HighFiveRatingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("personId")) {
      long personId;
      // Bundle.getLong returns 0 when the stored value is not a long, so a key that is present
      // with the wrong type gives 0 instead of an error.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public static HighFiveRatingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    HighFiveRatingFragmentArgs __result = new HighFiveRatingFragmentArgs();
    if (savedStateHandle.contains("personId")) {
      long personId;
      // The Long is unboxed into a primitive here, so a key that is present but holds null throws
      // NullPointerException rather than the missing-argument error.
      personId = savedStateHandle.<Long>get("personId");
      __result.arguments.put("personId", personId);
    } else {
      throw new IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("groupId")) {
      long groupId;
      groupId = savedStateHandle.<Long>get("groupId");
      __result.arguments.put("groupId", groupId);
    } else {
      throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getPersonId() {
    // The cast unboxes the stored Long; args built by either reader or by the two-id Builder
    // always hold both keys.
    return (long) arguments.get("personId");
  }

  @SuppressWarnings("unchecked")
  public long getGroupId() {
    return (long) arguments.get("groupId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys absent from the map are left out of the bundle instead of being written as 0.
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
  @NonNull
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HighFiveRatingFragmentArgs that = (HighFiveRatingFragmentArgs) object;
    // Requires both sides to agree on whether the key is present before the unboxed values are
    // compared.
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
    // Folds each 64-bit id into 32 bits by XORing its high and low halves; for example, personId 5
    // and groupId 7 give 31*(31*1+5)+7 = 1123.
    result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
    result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "HighFiveRatingFragmentArgs{"
        + "personId=" + getPersonId()
        + ", groupId=" + getGroupId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setters on this builder leave the original args unchanged.
     */
    public Builder(HighFiveRatingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(long personId, long groupId) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public HighFiveRatingFragmentArgs build() {
      // The private constructor copies this map, so args that were already built stay fixed if the
      // builder is changed and built again.
      HighFiveRatingFragmentArgs result = new HighFiveRatingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public Builder setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }
  }
}
