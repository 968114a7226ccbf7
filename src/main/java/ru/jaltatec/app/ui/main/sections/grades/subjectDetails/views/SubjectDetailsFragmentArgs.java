/*
 * Holds the five navigation arguments of the subject details screen in one untyped map and
 * converts them to and from a Bundle or SavedStateHandle. personId, groupId, subjectId and
 * periodId are required longs, while subjectMood is an optional non-null string that falls back to
 * "NotSet". The two from methods validate input and throw IllegalArgumentException when a required
 * key is missing; the Builder fills the same map directly for callers that create arguments.
 * Getters cast map entries back to their types, so every read depends on the key having been
 * stored with the matching boxed type.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubjectDetailsFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names and values are boxed Long or String; instances from fromBundle or
   * fromSavedStateHandle always hold all five keys.
   */
  private final HashMap arguments = new HashMap();

  private SubjectDetailsFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later Builder changes do not alter an args object already built.
   */
  private SubjectDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SubjectDetailsFragmentArgs fromBundle(Bundle bundle) {
    SubjectDetailsFragmentArgs __result = new SubjectDetailsFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its contents with this
    // app's classes available.
    bundle.setClassLoader(SubjectDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("personId")) {
      long personId;
      // getLong returns 0 when the value stored under the key is not a long, so a present key of
      // another type yields 0 rather than an error.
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
    // subjectMood is the only optional argument: absent means "NotSet", but a key present with a
    // null value is rejected. For example, a bundle with the four ids and no subjectMood yields
    // getSubjectMood() == "NotSet".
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
  public static SubjectDetailsFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    SubjectDetailsFragmentArgs __result = new SubjectDetailsFragmentArgs();
    // Mirrors fromBundle with the same required keys, null check and default, reading from the
    // saved state map instead.
    if (savedStateHandle.contains("personId")) {
      long personId;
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
    if (savedStateHandle.contains("subjectId")) {
      long subjectId;
      subjectId = savedStateHandle.<Long>get("subjectId");
      __result.arguments.put("subjectId", subjectId);
    } else {
      throw new IllegalArgumentException("Required argument \"subjectId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("periodId")) {
      long periodId;
      periodId = savedStateHandle.<Long>get("periodId");
      __result.arguments.put("periodId", periodId);
    } else {
      throw new IllegalArgumentException("Required argument \"periodId\" is missing and does not have an android:defaultValue");
    }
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

  public long getPersonId() {
    // The cast unboxes the stored Long, which needs the key to be present; every shown
    // construction path stores the four ids.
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

  /**
   * Returns null only for Builder-made args whose subjectMood was never set, because the from
   * methods always store a value.
   */
  public String getSubjectMood() {
    return (String) arguments.get("subjectMood");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The four id checks always pass for objects made by the shown factory methods or Builder;
    // they would only skip keys that were never stored.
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
    if (arguments.containsKey("subjectMood")) {
      String subjectMood = (String) arguments.get("subjectMood");
      __result.putString("subjectMood", subjectMood);
    } else {
      __result.putString("subjectMood", "NotSet");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Same layout as toBundle, including the "NotSet" fallback, for passing the arguments through
    // a SavedStateHandle.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SubjectDetailsFragmentArgs that = (SubjectDetailsFragmentArgs) object;
    // Key presence is compared before values, so args whose subjectMood was never set differ from
    // args holding "NotSet", even though both produce the same bundle.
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
    // Null-safe comparison: two unset moods are equal, while an unset mood and a set mood are not.
    if (getSubjectMood() != null ? !getSubjectMood().equals(that.getSubjectMood()) : that.getSubjectMood() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each long is folded into an int by XORing its high and low halves, then combined with
    // multiplier 31. For personId 5 the term is (int)(5 ^ 0) = 5, giving 31 * 1 + 5 = 36 after the
    // first step.
    result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
    result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
    result = 31 * result + (int)(getSubjectId() ^ (getSubjectId() >>> 32));
    result = 31 * result + (int)(getPeriodId() ^ (getPeriodId() >>> 32));
    // An unset subjectMood contributes 0, which keeps hashCode consistent with the null-safe check
    // in equals.
    result = 31 * result + (getSubjectMood() != null ? getSubjectMood().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubjectDetailsFragmentArgs{"
        + "personId=" + getPersonId()
        + ", groupId=" + getGroupId()
        + ", subjectId=" + getSubjectId()
        + ", periodId=" + getPeriodId()
        + ", subjectMood=" + getSubjectMood()
        + "}";
  }

  /**
   * Mutable companion that fills its own map and copies it into a new args object on build, so one
   * builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Only the four required ids are set; subjectMood stays absent until setSubjectMood is called.
     */
    public Builder(long personId, long groupId, long subjectId, long periodId) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
      this.arguments.put("subjectId", subjectId);
      this.arguments.put("periodId", periodId);
    }

    /**
     * Copies the original's entries, so setters on this builder leave the original unchanged.
     */
    public Builder(SubjectDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public SubjectDetailsFragmentArgs build() {
      SubjectDetailsFragmentArgs result = new SubjectDetailsFragmentArgs(arguments);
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

    public Builder setSubjectId(long subjectId) {
      this.arguments.put("subjectId", subjectId);
      return this;
    }

    public Builder setPeriodId(long periodId) {
      this.arguments.put("periodId", periodId);
      return this;
    }

    /**
     * Null is rejected here as in the from methods, so a mood is either absent or a non-null
     * string.
     */
    public Builder setSubjectMood(String subjectMood) {
      if (subjectMood == null) {
        throw new IllegalArgumentException("Argument \"subjectMood\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subjectMood", subjectMood);
      return this;
    }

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

    public String getSubjectMood() {
      return (String) arguments.get("subjectMood");
    }
  }
}
