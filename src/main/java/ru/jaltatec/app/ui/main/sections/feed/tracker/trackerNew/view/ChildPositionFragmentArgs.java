/*
 * Holds the one optional boolean argument, showTrackerProblemsDialog, that the child position
 * screen receives, and converts it between a Bundle, a SavedStateHandle and this object. Both
 * readers store false when the key is absent, so an instance they return always carries the flag.
 * The Builder copies an existing instance's map, lets the flag change and builds a new instance
 * from the copy. equals, hashCode and toString all read the value through the getter.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChildPositionFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. The no-arg constructor leaves it empty, and
   * getShowTrackerProblemsDialog unboxes the stored value, so the key must be present before the
   * getter is used.
   */
  private final HashMap arguments = new HashMap();

  private ChildPositionFragmentArgs() {
  }

  private ChildPositionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ChildPositionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChildPositionFragmentArgs __result = new ChildPositionFragmentArgs();
    // Sets the class loader before any reads so that values unpacked from the Bundle resolve
    // against this app's classes.
    bundle.setClassLoader(ChildPositionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog;
      showTrackerProblemsDialog = bundle.getBoolean("showTrackerProblemsDialog");
      __result.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      // A missing key falls back to false.
      __result.arguments.put("showTrackerProblemsDialog", false);
    }
    return __result;
  }

  @NonNull
  public static ChildPositionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChildPositionFragmentArgs __result = new ChildPositionFragmentArgs();
    if (savedStateHandle.contains("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog;
      // get returns a boxed value that is unboxed here. The contains check above keeps absent keys
      // out of this branch.
      showTrackerProblemsDialog = savedStateHandle.get("showTrackerProblemsDialog");
      __result.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      __result.arguments.put("showTrackerProblemsDialog", false);
    }
    return __result;
  }

  public boolean getShowTrackerProblemsDialog() {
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
      // Mirrors toBundle: the handle always receives the flag, with false as the fallback.
      __result.set("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      __result.set("showTrackerProblemsDialog", false);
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
    ChildPositionFragmentArgs that = (ChildPositionFragmentArgs) object;
    // Compares whether the key is present before comparing values, so both sides must hold the
    // flag for the getter calls below.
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
    // One field feeds the hash: true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getShowTrackerProblemsDialog() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChildPositionFragmentArgs{"
        + "showTrackerProblemsDialog=" + getShowTrackerProblemsDialog()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull ChildPositionFragmentArgs original) {
      // Copies the original's entries, so setting the flag here never changes the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ChildPositionFragmentArgs build() {
      // The private constructor copies this map, so later setter calls on the Builder do not
      // change instances already built.
      ChildPositionFragmentArgs result = new ChildPositionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setShowTrackerProblemsDialog(boolean showTrackerProblemsDialog) {
      this.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
      return this;
    }

    public boolean getShowTrackerProblemsDialog() {
      return (boolean) arguments.get("showTrackerProblemsDialog");
    }
  }
}
