/*
 * Carries the two navigation arguments of the report bottom sheet, reportsPlot and
 * groupReportsPlot, both ReportDetailsResponse values, in a private map keyed by argument name.
 * Instances come from fromBundle, fromSavedStateHandle or Builder.build. They go back out through
 * toBundle or toSavedStateHandle under the same two string keys, so a key renamed in one method
 * must be renamed in all of them. Both factory methods throw IllegalArgumentException when a key
 * is absent. equals, hashCode and toString read the values through the getters.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse;

public class ReportBottomSheetDialogFragmentArgs implements NavArgs {
  /**
   * The map is filled only while a factory method or the builder creates the instance and is never
   * written afterwards, so a finished instance does not change.
   */
  private final HashMap arguments = new HashMap();

  private ReportBottomSheetDialogFragmentArgs() {
  }

  private ReportBottomSheetDialogFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so setter calls on the builder after build do not reach this
    // instance. The ReportDetailsResponse objects themselves are shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReportBottomSheetDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReportBottomSheetDialogFragmentArgs __result = new ReportBottomSheetDialogFragmentArgs();
    // Sets the class loader before any read, so the bundle can rebuild app-defined Parcelable
    // classes when it unparcels them.
    bundle.setClassLoader(ReportBottomSheetDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("reportsPlot")) {
      // The test depends only on the ReportDetailsResponse class, not on the stored value, so for
      // a given build it either always passes or always throws.
      if (Parcelable.class.isAssignableFrom(ReportDetailsResponse.class) || Serializable.class.isAssignableFrom(ReportDetailsResponse.class)) {
        // A key that is present with a null value gives null here, and that null is stored.
        ReportDetailsResponse reportsPlot = (ReportDetailsResponse) bundle.get("reportsPlot");
        __result.arguments.put("reportsPlot", reportsPlot);
      } else {
        throw new UnsupportedOperationException(ReportDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default, so a bundle lacking either key fails the whole parse. reportsPlot is
      // checked first, so when both keys are missing the message names reportsPlot.
      throw new IllegalArgumentException("Required argument \"reportsPlot\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("groupReportsPlot")) {
      if (Parcelable.class.isAssignableFrom(ReportDetailsResponse.class) || Serializable.class.isAssignableFrom(ReportDetailsResponse.class)) {
        ReportDetailsResponse groupReportsPlot = (ReportDetailsResponse) bundle.get("groupReportsPlot");
        __result.arguments.put("groupReportsPlot", groupReportsPlot);
      } else {
        throw new UnsupportedOperationException(ReportDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"groupReportsPlot\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReportBottomSheetDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ReportBottomSheetDialogFragmentArgs __result = new ReportBottomSheetDialogFragmentArgs();
    // Unlike fromBundle, no Parcelable or Serializable check runs here. The handle's value is only
    // cast, so a non-null value of another type fails with ClassCastException.
    if (savedStateHandle.contains("reportsPlot")) {
      ReportDetailsResponse reportsPlot = (ReportDetailsResponse) savedStateHandle.get("reportsPlot");
      __result.arguments.put("reportsPlot", reportsPlot);
    } else {
      throw new IllegalArgumentException("Required argument \"reportsPlot\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("groupReportsPlot")) {
      ReportDetailsResponse groupReportsPlot = (ReportDetailsResponse) savedStateHandle.get("groupReportsPlot");
      __result.arguments.put("groupReportsPlot", groupReportsPlot);
    } else {
      throw new IllegalArgumentException("Required argument \"groupReportsPlot\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReportDetailsResponse getReportsPlot() {
    // Returns the mapped value as stored. Every factory path stores both keys before returning:
    // fromBundle and fromSavedStateHandle throw otherwise, and both Builder constructors fill both
    // keys.
    return (ReportDetailsResponse) arguments.get("reportsPlot");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReportDetailsResponse getGroupReportsPlot() {
    return (ReportDetailsResponse) arguments.get("groupReportsPlot");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("reportsPlot")) {
      ReportDetailsResponse reportsPlot = (ReportDetailsResponse) arguments.get("reportsPlot");
      // A null value takes the Parcelable branch even when the class is only Serializable, because
      // casting null succeeds for either target and putParcelable accepts null.
      if (Parcelable.class.isAssignableFrom(ReportDetailsResponse.class) || reportsPlot == null) {
        __result.putParcelable("reportsPlot", (Parcelable) Parcelable.class.cast(reportsPlot));
      } else if (Serializable.class.isAssignableFrom(ReportDetailsResponse.class)) {
        __result.putSerializable("reportsPlot", Serializable.class.cast(reportsPlot));
      } else {
        throw new UnsupportedOperationException(ReportDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("groupReportsPlot")) {
      ReportDetailsResponse groupReportsPlot = (ReportDetailsResponse) arguments.get("groupReportsPlot");
      if (Parcelable.class.isAssignableFrom(ReportDetailsResponse.class) || groupReportsPlot == null) {
        __result.putParcelable("groupReportsPlot", (Parcelable) Parcelable.class.cast(groupReportsPlot));
      } else if (Serializable.class.isAssignableFrom(ReportDetailsResponse.class)) {
        __result.putSerializable("groupReportsPlot", Serializable.class.cast(groupReportsPlot));
      } else {
        throw new UnsupportedOperationException(ReportDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("reportsPlot")) {
      ReportDetailsResponse reportsPlot = (ReportDetailsResponse) arguments.get("reportsPlot");
      if (Parcelable.class.isAssignableFrom(ReportDetailsResponse.class) || reportsPlot == null) {
        // SavedStateHandle.set takes any object, yet the value is still cast to Parcelable or
        // Serializable first, which keeps the branch logic identical to toBundle.
        __result.set("reportsPlot", (Parcelable) Parcelable.class.cast(reportsPlot));
      } else if (Serializable.class.isAssignableFrom(ReportDetailsResponse.class)) {
        __result.set("reportsPlot", Serializable.class.cast(reportsPlot));
      } else {
        throw new UnsupportedOperationException(ReportDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("groupReportsPlot")) {
      ReportDetailsResponse groupReportsPlot = (ReportDetailsResponse) arguments.get("groupReportsPlot");
      if (Parcelable.class.isAssignableFrom(ReportDetailsResponse.class) || groupReportsPlot == null) {
        __result.set("groupReportsPlot", (Parcelable) Parcelable.class.cast(groupReportsPlot));
      } else if (Serializable.class.isAssignableFrom(ReportDetailsResponse.class)) {
        __result.set("groupReportsPlot", Serializable.class.cast(groupReportsPlot));
      } else {
        throw new UnsupportedOperationException(ReportDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReportBottomSheetDialogFragmentArgs that = (ReportBottomSheetDialogFragmentArgs) object;
    // Key presence is compared before values, so an absent key and a key mapped to null count as
    // different.
    if (arguments.containsKey("reportsPlot") != that.arguments.containsKey("reportsPlot")) {
      return false;
    }
    // Null-safe comparison: two nulls match, and a single null never matches. Otherwise
    // ReportDetailsResponse.equals decides.
    if (getReportsPlot() != null ? !getReportsPlot().equals(that.getReportsPlot()) : that.getReportsPlot() != null) {
      return false;
    }
    if (arguments.containsKey("groupReportsPlot") != that.arguments.containsKey("groupReportsPlot")) {
      return false;
    }
    if (getGroupReportsPlot() != null ? !getGroupReportsPlot().equals(that.getGroupReportsPlot()) : that.getGroupReportsPlot() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31-multiplier pattern over both values with null as 0. With both values null the
    // result is 31 * (31 * 1 + 0) + 0 = 961. Key presence is left out, which stays consistent with
    // equals because equal instances also have equal values.
    result = 31 * result + (getReportsPlot() != null ? getReportsPlot().hashCode() : 0);
    result = 31 * result + (getGroupReportsPlot() != null ? getGroupReportsPlot().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReportBottomSheetDialogFragmentArgs{"
        + "reportsPlot=" + getReportsPlot()
        + ", groupReportsPlot=" + getGroupReportsPlot()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Both arguments are required, so this constructor puts both keys at once. A null passed here
     * is stored as is.
     */
    public Builder(ReportDetailsResponse reportsPlot, ReportDetailsResponse groupReportsPlot) {
      this.arguments.put("reportsPlot", reportsPlot);
      this.arguments.put("groupReportsPlot", groupReportsPlot);
    }

    public Builder(ReportBottomSheetDialogFragmentArgs original) {
      // Starts from a copy of another instance's entries, so a caller can change one plot and keep
      // the other.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ReportBottomSheetDialogFragmentArgs build() {
      ReportBottomSheetDialogFragmentArgs result = new ReportBottomSheetDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReportsPlot(ReportDetailsResponse reportsPlot) {
      this.arguments.put("reportsPlot", reportsPlot);
      return this;
    }

    @NonNull
    public Builder setGroupReportsPlot(ReportDetailsResponse groupReportsPlot) {
      this.arguments.put("groupReportsPlot", groupReportsPlot);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReportDetailsResponse getReportsPlot() {
      return (ReportDetailsResponse) arguments.get("reportsPlot");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReportDetailsResponse getGroupReportsPlot() {
      return (ReportDetailsResponse) arguments.get("groupReportsPlot");
    }
  }
}
