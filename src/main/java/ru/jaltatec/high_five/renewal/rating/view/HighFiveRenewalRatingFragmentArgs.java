/*
 * Holds the screen's two required long arguments, personId and groupId, in a map keyed by name,
 * and converts them to and from a Bundle or a SavedStateHandle. Both readers throw an
 * IllegalArgumentException when a key is absent, checking personId first. Every shown way of
 * building an instance, the readers and Builder alike, sets both keys, so the getters can unbox
 * without a null check.
 */
package ru.jaltatec.high_five.renewal.rating.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HighFiveRenewalRatingFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed Long. The (long) casts in the getters depend on only Long
   * values being stored under these keys.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private HighFiveRenewalRatingFragmentArgs() {

  }

  @SuppressWarnings("unchecked")
  private HighFiveRenewalRatingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static HighFiveRenewalRatingFragmentArgs fromBundle(Bundle bundle) {
    HighFiveRenewalRatingFragmentArgs __result = new HighFiveRenewalRatingFragmentArgs();
    // Sets the loader the bundle uses if it must unparcel its contents before the key lookups.
    bundle.setClassLoader(HighFiveRenewalRatingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("personId")) {
      long personId;
      // getLong returns 0 instead of throwing when the key holds a value that is not a long, so
      // only a missing key is rejected.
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
  public static HighFiveRenewalRatingFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    HighFiveRenewalRatingFragmentArgs __result = new HighFiveRenewalRatingFragmentArgs();
    if (savedStateHandle.contains("personId")) {
      long personId;
      // The stored value is unboxed into a long, so a null or non-Long value under the key fails
      // with an exception instead of reading as 0.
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
    // The unboxing cast relies on the key being present, which every construction path guarantees.
    return (long) arguments.get("personId");
  }

  @SuppressWarnings("unchecked")
  public long getGroupId() {
    return (long) arguments.get("groupId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if it is in the map. With the shown construction paths, both keys
    // always are.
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
    HighFiveRenewalRatingFragmentArgs that = (HighFiveRenewalRatingFragmentArgs) object;
    // Compares key presence and then value, first for personId and then for groupId, so two
    // instances are equal exactly when both ids match.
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
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Folds each 64-bit id into 32 bits by XOR of its high and low halves, then combines them with
    // 31. For personId 1 and groupId 2, the result is 31*1+1 = 32, then 31*32+2 = 994.
    result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
    result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "HighFiveRenewalRatingFragmentArgs{"
        + "personId=" + getPersonId()
        + ", groupId=" + getGroupId()
        + "}";
  }

  /**
   * Mutable counterpart used to derive argument sets. Its map is a copy of the original's, so
   * setters never alter that original instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(HighFiveRenewalRatingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long personId, long groupId) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public HighFiveRenewalRatingFragmentArgs build() {
      // Each build produces a new instance with its own copy of the current entries, so later
      // setter calls do not affect it.
      HighFiveRenewalRatingFragmentArgs result = new HighFiveRenewalRatingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
