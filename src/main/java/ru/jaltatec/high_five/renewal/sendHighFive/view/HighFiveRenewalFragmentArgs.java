/*
 * Holds the two navigation arguments of the send-renewal fragment, a person id and a group id,
 * both long and both required. fromBundle and fromSavedStateHandle read them from the Android
 * state containers and throw IllegalArgumentException if either key is absent. toBundle and
 * toSavedStateHandle write back whichever keys are present. The Builder collects values in its own
 * map, and build copies that map into a new instance.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HighFiveRenewalFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by the argument names and holding boxed Long values. Each getter casts the
   * stored value to long, so a key must be present before it is read.
   */
  private final HashMap arguments = new HashMap();

  private HighFiveRenewalFragmentArgs() {
  }

  private HighFiveRenewalFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HighFiveRenewalFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HighFiveRenewalFragmentArgs __result = new HighFiveRenewalFragmentArgs();
    // Sets this class's loader on the bundle before reading, so the bundle's contents are unpacked
    // with it.
    bundle.setClassLoader(HighFiveRenewalFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("personId")) {
      long personId;
      // Presence is tested with containsKey first because getLong returns 0 for a missing key,
      // which would make a missing id indistinguishable from an id of 0.
      personId = bundle.getLong("personId");
      __result.arguments.put("personId", personId);
    } else {
      // personId is checked first, so a bundle missing both keys reports personId.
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
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @SuppressWarnings("unchecked")
  public static HighFiveRenewalFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    HighFiveRenewalFragmentArgs __result = new HighFiveRenewalFragmentArgs();
    if (savedStateHandle.contains("personId")) {
      long personId;
      // The stored value is cast to Long and unboxed into a long; if the key exists but maps to
      // null, unboxing throws NullPointerException rather than IllegalArgumentException.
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
    // Keys are written only when present, so an empty map gives an empty bundle instead of
    // failing.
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

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    HighFiveRenewalFragmentArgs that = (HighFiveRenewalFragmentArgs) object;
    // Presence is compared before value for each key, so an instance holding a key never equals
    // one without it.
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
    // Folds each long into an int by XORing its high and low 32 bits. Example: personId 5 and
    // groupId 7 give 31*1+5 = 36, then 31*36+7 = 1123.
    result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
    result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "HighFiveRenewalFragmentArgs{"
        + "personId=" + getPersonId()
        + ", groupId=" + getGroupId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the other instance's map, so setters on this builder leave the original unchanged.
     */
    @SuppressWarnings("unchecked")
    public Builder(HighFiveRenewalFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both required values are taken here, so a builder made this way always builds an instance
     * with both keys.
     */
    public Builder(long personId, long groupId) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public HighFiveRenewalFragmentArgs build() {
      // The constructor copies the builder's map with putAll, so the built arguments are
      // unaffected by later builder calls.
      HighFiveRenewalFragmentArgs result = new HighFiveRenewalFragmentArgs(arguments);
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
