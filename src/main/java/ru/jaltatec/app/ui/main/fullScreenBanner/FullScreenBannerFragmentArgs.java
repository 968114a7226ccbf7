/*
 * Carries the two navigation arguments of the full-screen banner screen: a required
 * FullScreenBannerInfo and an optional backPressEnabled flag, held in one map keyed by the
 * argument names. Instances come from fromBundle or fromSavedStateHandle when the screen is
 * opened, or from Builder when they are created in code. toBundle and toSavedStateHandle write the
 * values back out under the same keys. Both readers reject a missing or null banner info and fill
 * backPressEnabled with false when it is absent, so values that are read and then rewritten keep
 * the same meaning. Builder works on its own map, which is copied when build is called.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.core.networking.models.FullScreenBannerInfo;

public class FullScreenBannerFragmentArgs implements NavArgs {
  /**
   * A raw map shared by the getters and the writers. Its keys are the argument names, and its
   * values are the FullScreenBannerInfo object and a boxed Boolean.
   */
  private final HashMap arguments = new HashMap();

  private FullScreenBannerFragmentArgs() {
  }

  /**
   * Copies the given map, so a Builder that keeps being changed after build does not alter
   * instances already built.
   */
  private FullScreenBannerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FullScreenBannerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FullScreenBannerFragmentArgs __result = new FullScreenBannerFragmentArgs();
    // The class loader is set before any get, so the bundle can recreate the FullScreenBannerInfo
    // object with the app's classes when it unparcels.
    bundle.setClassLoader(FullScreenBannerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("FullScreenBannerInfo")) {
      // The type check is done on the class itself, not on the value. If it fails, reading stops
      // with UnsupportedOperationException before the bundle value is touched.
      if (Parcelable.class.isAssignableFrom(FullScreenBannerInfo.class) || Serializable.class.isAssignableFrom(FullScreenBannerInfo.class)) {
        FullScreenBannerInfo FullScreenBannerInfo = (FullScreenBannerInfo) bundle.get("FullScreenBannerInfo");
        if (FullScreenBannerInfo == null) {
          throw new IllegalArgumentException("Argument \"FullScreenBannerInfo\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("FullScreenBannerInfo", FullScreenBannerInfo);
      } else {
        throw new UnsupportedOperationException(FullScreenBannerInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"FullScreenBannerInfo\" is missing and does not have an android:defaultValue");
    }
    // backPressEnabled is optional: a missing key is stored as false, so after fromBundle the map
    // holds both keys.
    if (bundle.containsKey("backPressEnabled")) {
      boolean backPressEnabled = bundle.getBoolean("backPressEnabled");
      __result.arguments.put("backPressEnabled", backPressEnabled);
    } else {
      __result.arguments.put("backPressEnabled", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FullScreenBannerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FullScreenBannerFragmentArgs __result = new FullScreenBannerFragmentArgs();
    // Follows the same rules as fromBundle, but values are taken from the handle as stored,
    // without setting a class loader or checking the type.
    if (savedStateHandle.contains("FullScreenBannerInfo")) {
      FullScreenBannerInfo FullScreenBannerInfo = savedStateHandle.get("FullScreenBannerInfo");
      if (FullScreenBannerInfo == null) {
        throw new IllegalArgumentException("Argument \"FullScreenBannerInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("FullScreenBannerInfo", FullScreenBannerInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"FullScreenBannerInfo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("backPressEnabled")) {
      boolean backPressEnabled = savedStateHandle.get("backPressEnabled");
      __result.arguments.put("backPressEnabled", backPressEnabled);
    } else {
      __result.arguments.put("backPressEnabled", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public FullScreenBannerInfo getFullScreenBannerInfo() {
    return (FullScreenBannerInfo) arguments.get("FullScreenBannerInfo");
  }

  @SuppressWarnings("unchecked")
  public boolean getBackPressEnabled() {
    // Builder(FullScreenBannerInfo) does not add this key; an absent key reads as the default false.
    return Boolean.TRUE.equals(arguments.get("backPressEnabled"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("FullScreenBannerInfo")) {
      FullScreenBannerInfo FullScreenBannerInfo = (FullScreenBannerInfo) arguments.get("FullScreenBannerInfo");
      // Parcelable is preferred whenever the class implements it. A null value also takes the
      // putParcelable branch.
      if (Parcelable.class.isAssignableFrom(FullScreenBannerInfo.class) || FullScreenBannerInfo == null) {
        __result.putParcelable("FullScreenBannerInfo", Parcelable.class.cast(FullScreenBannerInfo));
      } else if (Serializable.class.isAssignableFrom(FullScreenBannerInfo.class)) {
        __result.putSerializable("FullScreenBannerInfo", Serializable.class.cast(FullScreenBannerInfo));
      } else {
        throw new UnsupportedOperationException(FullScreenBannerInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // The flag is always written. An instance built from Builder(FullScreenBannerInfo) alone has
    // no key, so false is written here, and fromBundle on the result reads false back.
    if (arguments.containsKey("backPressEnabled")) {
      boolean backPressEnabled = (boolean) arguments.get("backPressEnabled");
      __result.putBoolean("backPressEnabled", backPressEnabled);
    } else {
      __result.putBoolean("backPressEnabled", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, storing into a new SavedStateHandle under the same keys so that
    // fromSavedStateHandle can read it back.
    if (arguments.containsKey("FullScreenBannerInfo")) {
      FullScreenBannerInfo FullScreenBannerInfo = (FullScreenBannerInfo) arguments.get("FullScreenBannerInfo");
      if (Parcelable.class.isAssignableFrom(FullScreenBannerInfo.class) || FullScreenBannerInfo == null) {
        __result.set("FullScreenBannerInfo", Parcelable.class.cast(FullScreenBannerInfo));
      } else if (Serializable.class.isAssignableFrom(FullScreenBannerInfo.class)) {
        __result.set("FullScreenBannerInfo", Serializable.class.cast(FullScreenBannerInfo));
      } else {
        throw new UnsupportedOperationException(FullScreenBannerInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("backPressEnabled")) {
      boolean backPressEnabled = (boolean) arguments.get("backPressEnabled");
      __result.set("backPressEnabled", backPressEnabled);
    } else {
      __result.set("backPressEnabled", false);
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
    FullScreenBannerFragmentArgs that = (FullScreenBannerFragmentArgs) object;
    // Key presence is compared as well as the values. An instance whose backPressEnabled was never
    // set therefore differs from one that holds false, although both getters return false.
    if (arguments.containsKey("FullScreenBannerInfo") != that.arguments.containsKey("FullScreenBannerInfo")) {
      return false;
    }
    if (getFullScreenBannerInfo() != null ? !getFullScreenBannerInfo().equals(that.getFullScreenBannerInfo()) : that.getFullScreenBannerInfo() != null) {
      return false;
    }
    if (arguments.containsKey("backPressEnabled") != that.arguments.containsKey("backPressEnabled")) {
      return false;
    }
    if (getBackPressEnabled() != that.getBackPressEnabled()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // This is a 31-based combination of both values. With banner hash h and backPressEnabled true,
    // result goes 1, then 31 + h, then 31 * (31 + h) + 1 = 962 + 31h, wrapping on int overflow.
    result = 31 * result + (getFullScreenBannerInfo() != null ? getFullScreenBannerInfo().hashCode() : 0);
    result = 31 * result + (getBackPressEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullScreenBannerFragmentArgs{"
        + "FullScreenBannerInfo=" + getFullScreenBannerInfo()
        + ", backPressEnabled=" + getBackPressEnabled()
        + "}";
  }

  /**
   * A mutable builder for creating arguments in code. Its one-argument constructor makes the
   * banner info mandatory, while the flag stays unset until setBackPressEnabled is called.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(FullScreenBannerInfo FullScreenBannerInfo) {
      if (FullScreenBannerInfo == null) {
        throw new IllegalArgumentException("Argument \"FullScreenBannerInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FullScreenBannerInfo", FullScreenBannerInfo);
    }

    public Builder(@NonNull FullScreenBannerFragmentArgs original) {
      // Copies the original's entries, including whether backPressEnabled was set, so the new
      // builder can change them without touching the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FullScreenBannerFragmentArgs build() {
      FullScreenBannerFragmentArgs result = new FullScreenBannerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFullScreenBannerInfo(@NonNull FullScreenBannerInfo FullScreenBannerInfo) {
      // @NonNull is not enforced at run time, so null is rejected explicitly here, as in the
      // constructor.
      if (FullScreenBannerInfo == null) {
        throw new IllegalArgumentException("Argument \"FullScreenBannerInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FullScreenBannerInfo", FullScreenBannerInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setBackPressEnabled(boolean backPressEnabled) {
      this.arguments.put("backPressEnabled", backPressEnabled);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FullScreenBannerInfo getFullScreenBannerInfo() {
      return (FullScreenBannerInfo) arguments.get("FullScreenBannerInfo");
    }

    @SuppressWarnings("unchecked")
    public boolean getBackPressEnabled() {
      return Boolean.TRUE.equals(arguments.get("backPressEnabled"));
    }
  }
}
