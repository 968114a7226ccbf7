/*
 * Holds the two required long arguments, personId and groupId, for a navigation destination, keyed
 * by those names in a private map. Instances come from fromBundle or fromSavedStateHandle, which
 * throw if either key is absent, or from the nested Builder, whose constructors always supply
 * both, so every instance holds both keys. toBundle and toSavedStateHandle write the same keys
 * back out, and equals, hashCode and toString read them through the getters.
 */
package ru.jaltatec.high_five;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HighFiveRatingNavigationGraphArgs implements NavArgs {
  /**
   * Values are stored boxed as Long under their string keys; the getters unbox them with a (long)
   * cast.
   */
  private final HashMap arguments = new HashMap();

  private HighFiveRatingNavigationGraphArgs() {
  }

  /**
   * Copies the entries instead of keeping the passed map, so a Builder that keeps changing its own
   * map after build() does not alter an instance it already built.
   */
  private HighFiveRatingNavigationGraphArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static HighFiveRatingNavigationGraphArgs fromBundle(Bundle bundle) {
    HighFiveRatingNavigationGraphArgs __result = new HighFiveRatingNavigationGraphArgs();
    // Sets this class's loader on the bundle before any read, so anything unparcelled from it
    // resolves classes through that loader.
    bundle.setClassLoader(HighFiveRatingNavigationGraphArgs.class.getClassLoader());
    // Keys are checked in order, personId first; the first missing one aborts with
    // IllegalArgumentException and no partial object is returned.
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
  public static HighFiveRatingNavigationGraphArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    HighFiveRatingNavigationGraphArgs __result = new HighFiveRatingNavigationGraphArgs();
    if (savedStateHandle.contains("personId")) {
      long personId;
      // get is generic, so assigning to long unboxes the stored value: a stored null fails with
      // NullPointerException and a value that is not a Long with ClassCastException.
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
    // Both keys are present in every instance, so each branch runs and the bundle carries both
    // longs.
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
    HighFiveRatingNavigationGraphArgs that = (HighFiveRatingNavigationGraphArgs) object;
    // Presence is compared before value for each key; since both keys are always present, the
    // result rests on the two long comparisons.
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
    // Each long is folded to an int by XORing its high and low 32 bits, then mixed with the factor
    // 31: for personId 1 and groupId 2 this gives 31*1+1 = 32, then 31*32+2 = 994, and an id of -1
    // folds to 0.
    result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
    result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "HighFiveRatingNavigationGraphArgs{"
        + "personId=" + getPersonId()
        + ", groupId=" + getGroupId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(long personId, long groupId) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
    }

    /**
     * Copies the original's entries, so a caller can change one id and build a new instance while
     * the original stays as it was.
     */
    public Builder(HighFiveRatingNavigationGraphArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public HighFiveRatingNavigationGraphArgs build() {
      HighFiveRatingNavigationGraphArgs result = new HighFiveRatingNavigationGraphArgs(arguments);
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
