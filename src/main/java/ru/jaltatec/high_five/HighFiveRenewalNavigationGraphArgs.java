/*
 * Carries the required long arguments personId and groupId for a navigation destination in a
 * private map keyed by those names. fromBundle and fromSavedStateHandle read both keys and throw
 * if either is missing, while the Builder's constructors always put both, so no instance lacks a
 * key. The to* methods write both back out, and equals, hashCode and toString go through the
 * getters.
 */
package ru.jaltatec.high_five;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HighFiveRenewalNavigationGraphArgs implements NavArgs {
  /**
   * Entries are boxed Long values; each getter unboxes with a (long) cast.
   */
  private final HashMap arguments = new HashMap();

  private HighFiveRenewalNavigationGraphArgs() {
  }

  /**
   * Takes a copy of the builder's map, so later setter calls on that builder leave this instance
   * unchanged.
   */
  private HighFiveRenewalNavigationGraphArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static HighFiveRenewalNavigationGraphArgs fromBundle(Bundle bundle) {
    HighFiveRenewalNavigationGraphArgs __result = new HighFiveRenewalNavigationGraphArgs();
    // Gives the bundle this class's loader before reading, so any unparcelling during the reads
    // uses it.
    bundle.setClassLoader(HighFiveRenewalNavigationGraphArgs.class.getClassLoader());
    // personId is checked first; the first absent key throws IllegalArgumentException and nothing
    // partial escapes.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static HighFiveRenewalNavigationGraphArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    HighFiveRenewalNavigationGraphArgs __result = new HighFiveRenewalNavigationGraphArgs();
    if (savedStateHandle.contains("personId")) {
      long personId;
      // The generic get is unboxed into a long, so a stored null throws NullPointerException and a
      // non-Long value throws ClassCastException.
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
    // These presence checks always pass for an instance of this class, so the bundle always
    // receives both ids.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HighFiveRenewalNavigationGraphArgs that = (HighFiveRenewalNavigationGraphArgs) object;
    // Key presence is compared before each value; with both keys always present, equality comes
    // down to the two long comparisons.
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
    // Folds each 64-bit id into 32 bits by XOR of its halves and combines with 31: personId 3 and
    // groupId 5 give 31+3 = 34, then 31*34+5 = 1059; an id of -1 contributes 0.
    result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
    result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "HighFiveRenewalNavigationGraphArgs{"
        + "personId=" + getPersonId()
        + ", groupId=" + getGroupId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Requires both ids up front, so a built instance always holds the keys fromBundle would
     * insist on.
     */
    public Builder(long personId, long groupId) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
    }

    /**
     * Starts from a copy of the original's entries, so setters here never touch the original.
     */
    public Builder(HighFiveRenewalNavigationGraphArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public HighFiveRenewalNavigationGraphArgs build() {
      HighFiveRenewalNavigationGraphArgs result = new HighFiveRenewalNavigationGraphArgs(arguments);
      return result;
    }

    public Builder setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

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
