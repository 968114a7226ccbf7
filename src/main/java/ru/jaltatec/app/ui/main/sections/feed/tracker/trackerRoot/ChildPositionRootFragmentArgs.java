/*
 * Holds one boolean navigation argument, showTrackerProblemsDialog, in a map keyed by that exact
 * string, and converts it to and from a Bundle or a SavedStateHandle. The two from methods always
 * store the key, using false when the source lacks it, and the two to methods write false when the
 * map lacks it. Builder starts empty or from an existing instance and copies its map into the new
 * args on build. Every reader and writer must use the same key literal, or the value silently
 * falls back to false.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerRoot;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChildPositionRootFragmentArgs implements NavArgs {
  /**
   * Raw map from key to boxed value; the key is present after fromBundle or fromSavedStateHandle
   * but can be absent after Builder.build.
   */
  private final HashMap arguments = new HashMap();

  private ChildPositionRootFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChildPositionRootFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so changing the Builder after build does not alter this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChildPositionRootFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChildPositionRootFragmentArgs __result = new ChildPositionRootFragmentArgs();
    // Sets the Bundle's class loader before the first read, so unparcelling uses the app's
    // classes.
    bundle.setClassLoader(ChildPositionRootFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog;
      showTrackerProblemsDialog = bundle.getBoolean("showTrackerProblemsDialog");
      __result.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      // A missing key is stored as false, so an absent argument and an explicit false look the
      // same to callers.
      __result.arguments.put("showTrackerProblemsDialog", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChildPositionRootFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChildPositionRootFragmentArgs __result = new ChildPositionRootFragmentArgs();
    if (savedStateHandle.contains("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog;
      // SavedStateHandle.get returns the stored object, and the assignment unboxes it to a
      // primitive boolean.
      showTrackerProblemsDialog = savedStateHandle.get("showTrackerProblemsDialog");
      __result.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      __result.arguments.put("showTrackerProblemsDialog", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShowTrackerProblemsDialog() {
    // Unboxes the map value; the key must be present, and an args built from an unset Builder
    // would throw NullPointerException here.
    return (boolean) arguments.get("showTrackerProblemsDialog");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog = (boolean) arguments.get("showTrackerProblemsDialog");
      __result.putBoolean("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      // Writes false when the key is absent, so the Bundle always carries the key.
      __result.putBoolean("showTrackerProblemsDialog", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog = (boolean) arguments.get("showTrackerProblemsDialog");
      __result.set("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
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
    ChildPositionRootFragmentArgs that = (ChildPositionRootFragmentArgs) object;
    // Presence is compared before value, so that the value comparison on the next line only runs
    // when both sides have or both lack the key.
    if (arguments.containsKey("showTrackerProblemsDialog") != that.arguments.containsKey("showTrackerProblemsDialog")) {
      return false;
    }
    if (getShowTrackerProblemsDialog() != that.getShowTrackerProblemsDialog()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value counts: true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getShowTrackerProblemsDialog() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChildPositionRootFragmentArgs{"
        + "showTrackerProblemsDialog=" + getShowTrackerProblemsDialog()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChildPositionRootFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ChildPositionRootFragmentArgs build() {
      ChildPositionRootFragmentArgs result = new ChildPositionRootFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setShowTrackerProblemsDialog(boolean showTrackerProblemsDialog) {
      // Stores the value boxed under the same key that the args class reads.
      this.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getShowTrackerProblemsDialog() {
      // Like the args getter, this unboxes the stored value and needs setShowTrackerProblemsDialog
      // or a copied original first.
      return (boolean) arguments.get("showTrackerProblemsDialog");
    }
  }
}
