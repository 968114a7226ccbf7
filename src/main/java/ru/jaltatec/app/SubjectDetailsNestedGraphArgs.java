/*
 * Carries four required numeric identifiers and one optional text value for a navigation
 * destination, keeping them in one untyped map keyed by argument name. Instances come from
 * fromBundle or fromSavedStateHandle, which check that each identifier is present and fill in the
 * "NotSet" default, or from Builder, whose constructor takes the four identifiers. Typed getters
 * unbox values from that map, and toBundle and toSavedStateHandle write the same keys back out, so
 * the key strings must match across every method. equals, hashCode and toString all read through
 * the getters.
 */
package ru.jaltatec.app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubjectDetailsNestedGraphArgs implements NavArgs {
  /**
   * Holds each argument boxed: a Long for each identifier and a String for subjectMood. Getters
   * cast back on read, so a value of another type under a key would fail there with a
   * ClassCastException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two static factories, which then fill arguments themselves.
   */
  private SubjectDetailsNestedGraphArgs() {
  }

  @SuppressWarnings("unchecked")
  private SubjectDetailsNestedGraphArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SubjectDetailsNestedGraphArgs fromBundle(@NonNull Bundle bundle) {
    SubjectDetailsNestedGraphArgs __result = new SubjectDetailsNestedGraphArgs();
    // Sets the class loader before any read, so the bundle can resolve this app's classes when it
    // unpacks its contents.
    bundle.setClassLoader(SubjectDetailsNestedGraphArgs.class.getClassLoader());
    // The identifiers are checked in a fixed order, so a bundle missing several of them reports
    // only the first. For example, a bundle missing both groupId and periodId throws an error
    // naming groupId.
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
    if (bundle.containsKey("subjectId")) {
      long subjectId;
      subjectId = bundle.getLong("subjectId");
      __result.arguments.put("subjectId", subjectId);
    } else {
      throw new IllegalArgumentException("Required argument \"subjectId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("periodId")) {
      long periodId;
      periodId = bundle.getLong("periodId");
      __result.arguments.put("periodId", periodId);
    } else {
      throw new IllegalArgumentException("Required argument \"periodId\" is missing and does not have an android:defaultValue");
    }
    // subjectMood is the only optional argument. An absent key gets the default "NotSet", but a
    // key that is present with a null value is rejected rather than defaulted.
    if (bundle.containsKey("subjectMood")) {
      String subjectMood;
      subjectMood = bundle.getString("subjectMood");
      if (subjectMood == null) {
        throw new IllegalArgumentException("Argument \"subjectMood\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("subjectMood", subjectMood);
    } else {
      __result.arguments.put("subjectMood", "NotSet");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SubjectDetailsNestedGraphArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SubjectDetailsNestedGraphArgs __result = new SubjectDetailsNestedGraphArgs();
    // Applies the same required-then-optional checks as fromBundle, but takes values from the
    // handle with no class loader step and casts them to the local types by assignment.
    if (savedStateHandle.contains("personId")) {
      long personId;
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
    if (savedStateHandle.contains("subjectId")) {
      long subjectId;
      subjectId = savedStateHandle.get("subjectId");
      __result.arguments.put("subjectId", subjectId);
    } else {
      throw new IllegalArgumentException("Required argument \"subjectId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("periodId")) {
      long periodId;
      periodId = savedStateHandle.get("periodId");
      __result.arguments.put("periodId", periodId);
    } else {
      throw new IllegalArgumentException("Required argument \"periodId\" is missing and does not have an android:defaultValue");
    }
    // Follows the same subjectMood rule as fromBundle: a missing key gives "NotSet", and a key
    // present with a null value throws.
    if (savedStateHandle.contains("subjectMood")) {
      String subjectMood;
      subjectMood = savedStateHandle.get("subjectMood");
      if (subjectMood == null) {
        throw new IllegalArgumentException("Argument \"subjectMood\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("subjectMood", subjectMood);
    } else {
      __result.arguments.put("subjectMood", "NotSet");
    }
    return __result;
  }

  /**
   * Unboxes the stored Long, which depends on the key having been filled by a factory or by the
   * Builder's identifier constructor.
   */
  public long getPersonId() {
    return (long) arguments.get("personId");
  }

  public long getGroupId() {
    return (long) arguments.get("groupId");
  }

  public long getSubjectId() {
    return (long) arguments.get("subjectId");
  }

  public long getPeriodId() {
    return (long) arguments.get("periodId");
  }

  @NonNull
  public String getSubjectMood() {
    return (String) arguments.get("subjectMood");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Each identifier is written only if its key is in the map. Instances from either factory or
    // from either Builder constructor have all four.
    Bundle __result = new Bundle();
    if (arguments.containsKey("personId")) {
      long personId = (long) arguments.get("personId");
      __result.putLong("personId", personId);
    }
    if (arguments.containsKey("groupId")) {
      long groupId = (long) arguments.get("groupId");
      __result.putLong("groupId", groupId);
    }
    if (arguments.containsKey("subjectId")) {
      long subjectId = (long) arguments.get("subjectId");
      __result.putLong("subjectId", subjectId);
    }
    if (arguments.containsKey("periodId")) {
      long periodId = (long) arguments.get("periodId");
      __result.putLong("periodId", periodId);
    }
    // subjectMood is always written: the stored value if present, otherwise "NotSet". The fallback
    // applies to a Builder-made instance whose setSubjectMood was never called.
    if (arguments.containsKey("subjectMood")) {
      String subjectMood = (String) arguments.get("subjectMood");
      __result.putString("subjectMood", subjectMood);
    } else {
      __result.putString("subjectMood", "NotSet");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Produces the same key-by-key output as toBundle, into a fresh handle via set, with the same
    // "NotSet" fallback for subjectMood.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("personId")) {
      long personId = (long) arguments.get("personId");
      __result.set("personId", personId);
    }
    if (arguments.containsKey("groupId")) {
      long groupId = (long) arguments.get("groupId");
      __result.set("groupId", groupId);
    }
    if (arguments.containsKey("subjectId")) {
      long subjectId = (long) arguments.get("subjectId");
      __result.set("subjectId", subjectId);
    }
    if (arguments.containsKey("periodId")) {
      long periodId = (long) arguments.get("periodId");
      __result.set("periodId", periodId);
    }
    if (arguments.containsKey("subjectMood")) {
      String subjectMood = (String) arguments.get("subjectMood");
      __result.set("subjectMood", subjectMood);
    } else {
      __result.set("subjectMood", "NotSet");
    }
    return __result;
  }

  /**
   * Equal means that, key by key, both instances have or both lack the entry and the values match.
   * Identifiers compare as primitives, and subjectMood compares with String.equals, where null
   * matches only null.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SubjectDetailsNestedGraphArgs that = (SubjectDetailsNestedGraphArgs) object;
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
    if (arguments.containsKey("subjectId") != that.arguments.containsKey("subjectId")) {
      return false;
    }
    if (getSubjectId() != that.getSubjectId()) {
      return false;
    }
    if (arguments.containsKey("periodId") != that.arguments.containsKey("periodId")) {
      return false;
    }
    if (getPeriodId() != that.getPeriodId()) {
      return false;
    }
    if (arguments.containsKey("subjectMood") != that.arguments.containsKey("subjectMood")) {
      return false;
    }
    if (getSubjectMood() != null ? !getSubjectMood().equals(that.getSubjectMood()) : that.getSubjectMood() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields with the usual multiply-by-31 scheme, so instances that are equal
    // produce the same hash.
    int result = 1;
    // Folds each 64-bit identifier into 32 bits by XOR-ing its high and low halves. For example,
    // 4294967297 (high half 1, low half 1) folds to 0.
    result = 31 * result + (int) (getPersonId() ^ (getPersonId() >>> 32));
    result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
    result = 31 * result + (int) (getSubjectId() ^ (getSubjectId() >>> 32));
    result = 31 * result + (int) (getPeriodId() ^ (getPeriodId() >>> 32));
    result = 31 * result + (getSubjectMood() != null ? getSubjectMood().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubjectDetailsNestedGraphArgs{"
        + "personId=" + getPersonId()
        + ", groupId=" + getGroupId()
        + ", subjectId=" + getSubjectId()
        + ", periodId=" + getPeriodId()
        + ", subjectMood=" + getSubjectMood()
        + "}";
  }

  /**
   * Mutable helper for assembling arguments. Start from the four identifiers or from a copy of an
   * existing instance, adjust with the chained setters, then call build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Sets only the four identifiers. subjectMood stays absent until setSubjectMood is called, and
     * toBundle then writes "NotSet" for it.
     */
    public Builder(long personId, long groupId, long subjectId, long periodId) {
      arguments.put("personId", personId);
      arguments.put("groupId", groupId);
      arguments.put("subjectId", subjectId);
      arguments.put("periodId", periodId);
    }

    /**
     * Copies every entry, including subjectMood when present, so the builder starts equal to
     * original.
     */
    public Builder(@NonNull SubjectDetailsNestedGraphArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SubjectDetailsNestedGraphArgs build() {
      // The new instance copies the map, so this builder can be changed and reused afterward
      // without affecting it.
      SubjectDetailsNestedGraphArgs result = new SubjectDetailsNestedGraphArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPersonId(long personId) {
        arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public Builder setGroupId(long groupId) {
        arguments.put("groupId", groupId);
      return this;
    }

    @NonNull
    public Builder setSubjectId(long subjectId) {
        arguments.put("subjectId", subjectId);
      return this;
    }

    @NonNull
    public Builder setPeriodId(long periodId) {
        arguments.put("periodId", periodId);
      return this;
    }

    /**
     * Checks for null at run time, because the annotation alone does not stop a caller from
     * passing null.
     */
    @NonNull
    public Builder setSubjectMood(@NonNull String subjectMood) {
      if (subjectMood == null) {
        throw new IllegalArgumentException("Argument \"subjectMood\" is marked as non-null but was passed a null value.");
      }
      arguments.put("subjectMood", subjectMood);
      return this;
    }

    /**
     * Builder getters read the builder's current map, so they reflect setter calls made before
     * build.
     */
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    public long getSubjectId() {
      return (long) arguments.get("subjectId");
    }

    public long getPeriodId() {
      return (long) arguments.get("periodId");
    }

    @NonNull
    public String getSubjectMood() {
      return (String) arguments.get("subjectMood");
    }
  }
}
