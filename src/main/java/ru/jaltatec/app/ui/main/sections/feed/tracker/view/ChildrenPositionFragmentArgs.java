/*
 * Carries an optional boolean, showTrackerProblemsDialog, that falls back to false whenever the
 * source container lacks the key. Both readers always store a value, and both writers always emit
 * one, writing false when the map has no entry, so the argument is never dropped on the way out. A
 * Builder can start empty, start from a copy of an instance, or have the flag set before build.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.view;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChildrenPositionFragmentArgs implements NavArgs {
  /**
   * Map from argument name to boxed value. The getters unbox the entry by cast.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ChildrenPositionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChildrenPositionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ChildrenPositionFragmentArgs fromBundle(Bundle bundle) {
    ChildrenPositionFragmentArgs __result = new ChildrenPositionFragmentArgs();
    // The class loader is attached before the bundle is read, so its contents unparcel with this
    // app's classes.
    bundle.setClassLoader(ChildrenPositionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog;
      showTrackerProblemsDialog = bundle.getBoolean("showTrackerProblemsDialog");
      __result.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      // A missing key means false, so navigating here without the argument still produces an
      // instance instead of throwing.
      __result.arguments.put("showTrackerProblemsDialog", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.M)
  @NonNull
  public static ChildrenPositionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChildrenPositionFragmentArgs __result = new ChildrenPositionFragmentArgs();
    if (savedStateHandle.contains("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog;
      showTrackerProblemsDialog = savedStateHandle.get("showTrackerProblemsDialog");
      __result.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      // Uses the same default as fromBundle, so both entry paths give the same result for the same
      // missing key.
      __result.arguments.put("showTrackerProblemsDialog", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShowTrackerProblemsDialog() {
    // Unboxing cast on the stored Boolean. Both readers always put this key.
    return (boolean) arguments.get("showTrackerProblemsDialog");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog = (boolean) arguments.get("showTrackerProblemsDialog");
      __result.putBoolean("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      // Falls back to false when the map has no entry, for example after building from an empty
      // Builder, so the bundle always holds the argument.
      __result.putBoolean("showTrackerProblemsDialog", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.M)
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog = (boolean) arguments.get("showTrackerProblemsDialog");
      __result.set("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      // Mirrors the bundle writer: the handle gets false whenever the map lacks the key.
      __result.set("showTrackerProblemsDialog", false);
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
    ChildrenPositionFragmentArgs that = (ChildrenPositionFragmentArgs) object;
    // Key presence is compared before values, so an instance built with no entry differs from one
    // that explicitly holds false.
    if (arguments.containsKey("showTrackerProblemsDialog") != that.arguments.containsKey("showTrackerProblemsDialog")) {
      return false;
    }
    if (getShowTrackerProblemsDialog() != that.getShowTrackerProblemsDialog()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Worked example: true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getShowTrackerProblemsDialog() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChildrenPositionFragmentArgs{"
        + "showTrackerProblemsDialog=" + getShowTrackerProblemsDialog()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ChildrenPositionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Leaves the map empty. Unless setShowTrackerProblemsDialog is called, the built instance has
     * no entry, and the writers then emit false.
     */
    public Builder() {
    }

    @NonNull
    public ChildrenPositionFragmentArgs build() {
      ChildrenPositionFragmentArgs result = new ChildrenPositionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setShowTrackerProblemsDialog(boolean showTrackerProblemsDialog) {
      // Overwrites any earlier value and returns the same Builder, so calls can be chained before
      // build.
      this.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowTrackerProblemsDialog() {
      return (boolean) arguments.get("showTrackerProblemsDialog");
    }
  }
}
