/*
 * Holds one required boolean argument, showTrackerProblemsDialog, in a private map and converts it
 * to and from a Bundle or a SavedStateHandle. Instances come only from fromBundle,
 * fromSavedStateHandle or Builder.build. Both readers throw IllegalArgumentException when the key
 * is absent, and each Builder constructor puts or copies the key, so every instance carries it.
 * toBundle and toSavedStateHandle write the value back under the same key string, so a round trip
 * through either container gives an object equal to the one it started from.
 */
package ru.jaltatec.app;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class KidtrackerNavigationGraphArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The boolean is stored autoboxed, and every reader unboxes it
   * with a (boolean) cast.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private KidtrackerNavigationGraphArgs() {
  }

  @SuppressWarnings("unchecked")
  private KidtrackerNavigationGraphArgs(HashMap argumentsMap) {
    // Copies the Builder's entries into this object's own map, so later setter calls on that
    // Builder do not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static KidtrackerNavigationGraphArgs fromBundle(Bundle bundle) {
    KidtrackerNavigationGraphArgs __result = new KidtrackerNavigationGraphArgs();
    // The class loader is set before the first key lookup, so the bundle can unparcel its contents
    // with this app's classes.
    bundle.setClassLoader(KidtrackerNavigationGraphArgs.class.getClassLoader());
    if (bundle.containsKey("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog;
      showTrackerProblemsDialog = bundle.getBoolean("showTrackerProblemsDialog");
      __result.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      // This argument has no default, so a caller that leaves it out fails here rather than
      // getting a guessed value.
      throw new IllegalArgumentException("Required argument \"showTrackerProblemsDialog\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.M)
  @NonNull
  public static KidtrackerNavigationGraphArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    KidtrackerNavigationGraphArgs __result = new KidtrackerNavigationGraphArgs();
    if (savedStateHandle.contains("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog;
      // SavedStateHandle.get returns the stored Boolean, and the assignment unboxes it into the
      // primitive.
      showTrackerProblemsDialog = savedStateHandle.get("showTrackerProblemsDialog");
      __result.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      throw new IllegalArgumentException("Required argument \"showTrackerProblemsDialog\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShowTrackerProblemsDialog() {
    // The cast unboxes the stored Boolean. Each way of building an instance puts this key, so the
    // lookup finds a value.
    return (boolean) arguments.get("showTrackerProblemsDialog");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is present in every instance, so this branch always runs and the bundle always
    // receives the flag.
    if (arguments.containsKey("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog = (boolean) arguments.get("showTrackerProblemsDialog");
      __result.putBoolean("showTrackerProblemsDialog", showTrackerProblemsDialog);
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
    KidtrackerNavigationGraphArgs that = (KidtrackerNavigationGraphArgs) object;
    // Presence of the key is compared first, so a map with the key and one without it are unequal
    // before any values are read.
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
    // Worked example: true gives 31 * 1 + 1 = 32, and false gives 31 * 1 + 0 = 31.
    result = 31 * result + (getShowTrackerProblemsDialog() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "KidtrackerNavigationGraphArgs{"
        + "showTrackerProblemsDialog=" + getShowTrackerProblemsDialog()
        + "}";
  }

  /**
   * Mutable staging area for an instance. build hands this map to the private constructor, which
   * copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(KidtrackerNavigationGraphArgs original) {
      // Copies an existing instance's entries, so a caller can change the flag and build a second
      // instance without touching the first.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean showTrackerProblemsDialog) {
      // The only other constructor requires the flag, so a Builder created either way already
      // holds the key before build.
      this.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    }

    @NonNull
    public KidtrackerNavigationGraphArgs build() {
      KidtrackerNavigationGraphArgs result = new KidtrackerNavigationGraphArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setShowTrackerProblemsDialog(boolean showTrackerProblemsDialog) {
      this.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowTrackerProblemsDialog() {
      return (boolean) arguments.get("showTrackerProblemsDialog");
    }
  }
}
