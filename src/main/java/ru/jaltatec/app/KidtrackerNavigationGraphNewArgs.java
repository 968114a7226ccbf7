/*
 * Carries the single mandatory boolean showTrackerProblemsDialog inside a private map and moves it
 * between this object, a Bundle and a SavedStateHandle. Construction goes only through the two
 * static readers or through Builder.build. The readers reject input that lacks the key by throwing
 * IllegalArgumentException, and each Builder constructor sets or copies the key, so no instance is
 * missing it. The two writers put the value back under the same key, so reading what they produce
 * yields an equal object.
 */
package ru.jaltatec.app;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class KidtrackerNavigationGraphNewArgs implements NavArgs {
  /**
   * Untyped map from argument name to value. The flag is kept as a boxed Boolean and is unboxed by
   * cast wherever it is read.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private KidtrackerNavigationGraphNewArgs() {
  }

  @SuppressWarnings("unchecked")
  private KidtrackerNavigationGraphNewArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the caller's map, so a Builder reused after build
    // cannot change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static KidtrackerNavigationGraphNewArgs fromBundle(Bundle bundle) {
    KidtrackerNavigationGraphNewArgs __result = new KidtrackerNavigationGraphNewArgs();
    // The bundle's class loader is set before any lookup, so the contents unparcel with this
    // application's classes.
    bundle.setClassLoader(KidtrackerNavigationGraphNewArgs.class.getClassLoader());
    if (bundle.containsKey("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog;
      showTrackerProblemsDialog = bundle.getBoolean("showTrackerProblemsDialog");
      __result.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      // The argument is required and has no fallback, so missing input stops construction here.
      throw new IllegalArgumentException("Required argument \"showTrackerProblemsDialog\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.M)
  @NonNull
  public static KidtrackerNavigationGraphNewArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    KidtrackerNavigationGraphNewArgs __result = new KidtrackerNavigationGraphNewArgs();
    if (savedStateHandle.contains("showTrackerProblemsDialog")) {
      boolean showTrackerProblemsDialog;
      // The handle returns a Boolean object, which is unboxed when it is assigned to the primitive
      // local.
      showTrackerProblemsDialog = savedStateHandle.get("showTrackerProblemsDialog");
      __result.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    } else {
      throw new IllegalArgumentException("Required argument \"showTrackerProblemsDialog\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShowTrackerProblemsDialog() {
    // Unboxing cast. The key is present in every instance built by the readers or the Builder, so
    // the map returns a value.
    return (boolean) arguments.get("showTrackerProblemsDialog");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // This condition holds for every instance, so the output bundle always contains the flag.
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
    KidtrackerNavigationGraphNewArgs that = (KidtrackerNavigationGraphNewArgs) object;
    // Instances differ if only one of them holds the key. The values are compared only after that
    // check.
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
    // Worked example: a true flag hashes to 31 * 1 + 1 = 32, and a false flag hashes to 31.
    result = 31 * result + (getShowTrackerProblemsDialog() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "KidtrackerNavigationGraphNewArgs{"
        + "showTrackerProblemsDialog=" + getShowTrackerProblemsDialog()
        + "}";
  }

  /**
   * Collects the flag before build passes it to the private constructor, which copies it into the
   * new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(KidtrackerNavigationGraphNewArgs original) {
      // Starts from another instance's entries, so one value can be changed and a new instance
      // built while the original stays as it is.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean showTrackerProblemsDialog) {
      // Requiring the flag here means a Builder holds the key from its creation onward.
      this.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    }

    @NonNull
    public KidtrackerNavigationGraphNewArgs build() {
      KidtrackerNavigationGraphNewArgs result = new KidtrackerNavigationGraphNewArgs(arguments);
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
