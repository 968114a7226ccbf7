/*
 * Carries the values the mark details screen opens with: three long ids and a transition name,
 * stored in a map keyed by argument name. Instances come from a Bundle, from a SavedStateHandle,
 * or from the nested Builder. Both static readers throw IllegalArgumentException as soon as any of
 * the four keys is absent, and the Builder's first constructor demands all four, so every instance
 * a caller can get holds every key. toBundle and toSavedStateHandle write the same keys back, so
 * passing their output to the matching reader yields an equal object.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * No setters exist on this type, so an instance never changes after construction. Changed values
 * come from a Builder, which produces a new instance.
 */
public class MarkDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to a boxed Long or a String. The long getters unbox with a cast, so
   * an absent key would throw NullPointerException; the construction paths keep every key present.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill the map themselves before returning.
   */
  private MarkDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MarkDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MarkDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MarkDetailsFragmentArgs __result = new MarkDetailsFragmentArgs();
    // Set before any read so that any parcelled contents of the bundle are unmarshalled with this
    // app's class loader.
    bundle.setClassLoader(MarkDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("personId")) {
      long personId;
      // Bundle.getLong returns 0 when the key holds a value of another type, so a wrongly typed
      // entry yields 0 rather than an exception; only a missing key is rejected.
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
    if (bundle.containsKey("markId")) {
      long markId;
      markId = bundle.getLong("markId");
      __result.arguments.put("markId", markId);
    } else {
      throw new IllegalArgumentException("Required argument \"markId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("transitionName")) {
      String transitionName;
      // getString returns null when the key exists but maps to null or to a non-string value, and
      // that null is stored as is.
      transitionName = bundle.getString("transitionName");
      __result.arguments.put("transitionName", transitionName);
    } else {
      throw new IllegalArgumentException("Required argument \"transitionName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MarkDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MarkDetailsFragmentArgs __result = new MarkDetailsFragmentArgs();
    if (savedStateHandle.contains("personId")) {
      long personId;
      // Unboxing throws NullPointerException if the key maps to null, and ClassCastException if it
      // holds another type. The Bundle reader falls back to 0 in that second case instead.
      personId = ((long)savedStateHandle.<Long>get("personId"));
      __result.arguments.put("personId", personId);
    } else {
      throw new IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("groupId")) {
      long groupId;
      groupId = ((long)savedStateHandle.<Long>get("groupId"));
      __result.arguments.put("groupId", groupId);
    } else {
      throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("markId")) {
      long markId;
      markId = ((long)savedStateHandle.<Long>get("markId"));
      __result.arguments.put("markId", markId);
    } else {
      throw new IllegalArgumentException("Required argument \"markId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("transitionName")) {
      String transitionName;
      transitionName = savedStateHandle.get("transitionName");
      __result.arguments.put("transitionName", transitionName);
    } else {
      throw new IllegalArgumentException("Required argument \"transitionName\" is missing and does not have an android:defaultValue");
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
  public long getMarkId() {
    return (long) arguments.get("markId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTransitionName() {
    return (String) arguments.get("transitionName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // The keys and types written here are the ones fromBundle reads, so
    // fromBundle(args.toBundle()) equals args. The containsKey checks pass for every instance
    // built through the paths above.
    Bundle __result = new Bundle();
    if (arguments.containsKey("personId")) {
      long personId = (long) arguments.get("personId");
      __result.putLong("personId", personId);
    }
    if (arguments.containsKey("groupId")) {
      long groupId = (long) arguments.get("groupId");
      __result.putLong("groupId", groupId);
    }
    if (arguments.containsKey("markId")) {
      long markId = (long) arguments.get("markId");
      __result.putLong("markId", markId);
    }
    if (arguments.containsKey("transitionName")) {
      String transitionName = (String) arguments.get("transitionName");
      __result.putString("transitionName", transitionName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a new handle on each call, holding the same four keys that fromSavedStateHandle
    // reads, with the ids stored boxed.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("personId")) {
      long personId = (long) arguments.get("personId");
      __result.set("personId", personId);
    }
    if (arguments.containsKey("groupId")) {
      long groupId = (long) arguments.get("groupId");
      __result.set("groupId", groupId);
    }
    if (arguments.containsKey("markId")) {
      long markId = (long) arguments.get("markId");
      __result.set("markId", markId);
    }
    if (arguments.containsKey("transitionName")) {
      String transitionName = (String) arguments.get("transitionName");
      __result.set("transitionName", transitionName);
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
    MarkDetailsFragmentArgs that = (MarkDetailsFragmentArgs) object;
    // For each argument, presence is compared before value. The ids use !=, while the name uses
    // equals with a null check, so a stored null equals only another null.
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
    if (arguments.containsKey("markId") != that.arguments.containsKey("markId")) {
      return false;
    }
    if (getMarkId() != that.getMarkId()) {
      return false;
    }
    if (arguments.containsKey("transitionName") != that.arguments.containsKey("transitionName")) {
      return false;
    }
    if (getTransitionName() != null ? !getTransitionName().equals(that.getTransitionName()) : that.getTransitionName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds each 64-bit id into 32 bits by XOR of its high and low halves, then mixes it in with
    // the 31 multiplier. Example: personId 0x1_0000_0005 gives 0x1_0000_0005 ^ 0x1 =
    // 0x1_0000_0004, whose int cast is 4, so result becomes 31 * 1 + 4 = 35.
    result = 31 * result + ((int) (getPersonId() ^ (getPersonId() >>> 32)));
    result = 31 * result + ((int) (getGroupId() ^ (getGroupId() >>> 32)));
    result = 31 * result + ((int) (getMarkId() ^ (getMarkId() >>> 32)));
    // A null name contributes 0, in step with equals, which treats two null names as equal.
    result = 31 * result + (getTransitionName() != null ? getTransitionName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MarkDetailsFragmentArgs{"
        + "personId=" + getPersonId()
        + ", groupId=" + getGroupId()
        + ", markId=" + getMarkId()
        + ", transitionName=" + getTransitionName()
        + "}";
  }

  /**
   * Mutable counterpart used to make new instances. Its setters return the builder for chaining,
   * and nothing is validated before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Requires all four values up front, so build never produces an instance that lacks a key.
     */
    public Builder(long personId, long groupId, long markId, @NonNull String transitionName) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
      this.arguments.put("markId", markId);
      this.arguments.put("transitionName", transitionName);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MarkDetailsFragmentArgs original) {
      // Copies the original's entries, so later setter calls leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MarkDetailsFragmentArgs build() {
      // The constructor copies this map, so the builder stays reusable: later setter calls do not
      // alter an instance already built.
      MarkDetailsFragmentArgs result = new MarkDetailsFragmentArgs(arguments);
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

    @NonNull
    public Builder setMarkId(long markId) {
      this.arguments.put("markId", markId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTransitionName(@NonNull String transitionName) {
      this.arguments.put("transitionName", transitionName);
      return this;
    }

    /**
     * Reads pending values with the same unboxing casts as the outer class, and every key is
     * present from either constructor.
     */
    @SuppressWarnings("unchecked")
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    public long getMarkId() {
      return (long) arguments.get("markId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTransitionName() {
      return (String) arguments.get("transitionName");
    }
  }
}
