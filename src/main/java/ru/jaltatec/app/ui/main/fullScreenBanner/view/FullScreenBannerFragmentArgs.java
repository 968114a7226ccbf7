/*
 * Carries the two navigation arguments of the full-screen banner screen, a required
 * FullScreenBannerInfo and an optional backPressEnabled flag, in one untyped map. Instances come
 * from a Bundle or SavedStateHandle, or from the nested Builder, and can be written back to either
 * container with toBundle and toSavedStateHandle. Both read paths reject a missing or null banner
 * info and store false for an absent flag, and the getters also treat an absent flag as false.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.core.networking.models.FullScreenBannerInfo;

public class FullScreenBannerFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names as strings, and values are the FullScreenBannerInfo object and a
   * boxed Boolean; the raw type is why every getter casts on read.
   */
  @SuppressWarnings("serial")
  private final HashMap arguments = new HashMap();

  private FullScreenBannerFragmentArgs() {
  }

  private FullScreenBannerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FullScreenBannerFragmentArgs fromBundle(Bundle bundle) {
    FullScreenBannerFragmentArgs __result = new FullScreenBannerFragmentArgs();
    // Sets the app's class loader before any read so that a parcelled FullScreenBannerInfo can be
    // unmarshalled; without it the bundle may not find the model class.
    bundle.setClassLoader(FullScreenBannerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("FullScreenBannerInfo")) {
      FullScreenBannerInfo FullScreenBannerInfo;
      // Checks the declared class, not the stored value, so either every call passes this test or
      // every call throws; a key present with a null value passes it and is then rejected below.
      if (Parcelable.class.isAssignableFrom(FullScreenBannerInfo.class) || Serializable.class.isAssignableFrom(FullScreenBannerInfo.class)) {
        FullScreenBannerInfo = (FullScreenBannerInfo) bundle.get("FullScreenBannerInfo");
      } else {
        throw new UnsupportedOperationException(FullScreenBannerInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (FullScreenBannerInfo == null) {
        throw new IllegalArgumentException("Argument \"FullScreenBannerInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("FullScreenBannerInfo", FullScreenBannerInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"FullScreenBannerInfo\" is missing and does not have an android:defaultValue");
    }
    // The flag is optional: a bundle without the key yields false, the same as an explicit false,
    // so after fromBundle the map always holds both keys.
    if (bundle.containsKey("backPressEnabled")) {
      boolean backPressEnabled;
      backPressEnabled = bundle.getBoolean("backPressEnabled");
      __result.arguments.put("backPressEnabled", backPressEnabled);
    } else {
      __result.arguments.put("backPressEnabled", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FullScreenBannerFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    FullScreenBannerFragmentArgs __result = new FullScreenBannerFragmentArgs();
    if (savedStateHandle.contains("FullScreenBannerInfo")) {
      FullScreenBannerInfo FullScreenBannerInfo;
      // Unlike fromBundle there is no Parcelable or Serializable check here; the cast fails with
      // ClassCastException if another type was stored under this key.
      FullScreenBannerInfo = (FullScreenBannerInfo) savedStateHandle.get("FullScreenBannerInfo");
      if (FullScreenBannerInfo == null) {
        throw new IllegalArgumentException("Argument \"FullScreenBannerInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("FullScreenBannerInfo", FullScreenBannerInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"FullScreenBannerInfo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("backPressEnabled")) {
      boolean backPressEnabled;
      backPressEnabled = savedStateHandle.get("backPressEnabled");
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

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public boolean getBackPressEnabled() {
    // Boolean.TRUE.equals turns an absent key, as after Builder(FullScreenBannerInfo) without
    // setBackPressEnabled, into false instead of an unboxing NullPointerException.
    return Boolean.TRUE.equals(arguments.get("backPressEnabled"));
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("FullScreenBannerInfo")) {
      FullScreenBannerInfo FullScreenBannerInfo = (FullScreenBannerInfo) arguments.get("FullScreenBannerInfo");
      // A null value in the map takes the Parcelable branch and is written as a null Parcelable;
      // otherwise the branch depends only on which interface the model class implements.
      if (Parcelable.class.isAssignableFrom(FullScreenBannerInfo.class) || FullScreenBannerInfo == null) {
        __result.putParcelable("FullScreenBannerInfo", Parcelable.class.cast(FullScreenBannerInfo));
      } else if (Serializable.class.isAssignableFrom(FullScreenBannerInfo.class)) {
        __result.putSerializable("FullScreenBannerInfo", Serializable.class.cast(FullScreenBannerInfo));
      } else {
        throw new UnsupportedOperationException(FullScreenBannerInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("backPressEnabled")) {
      boolean backPressEnabled = (boolean) arguments.get("backPressEnabled");
      __result.putBoolean("backPressEnabled", backPressEnabled);
    } else {
      // Writes false when the flag was never set, so fromBundle on the result finds the key and
      // reads the same value getBackPressEnabled reports.
      __result.putBoolean("backPressEnabled", false);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FullScreenBannerFragmentArgs that = (FullScreenBannerFragmentArgs) object;
    // Equality needs the same key presence as well as equal values, so args whose map lacks
    // backPressEnabled differ from args holding an explicit false, even though both getters return
    // false.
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
    // Folds both values with the multiplier 31: for banner info hash h and backPressEnabled true
    // the result is 31 * (31 + h) + 1 = 962 + 31h, wrapping on int overflow.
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

  public static final class Builder {
    @SuppressWarnings("serial")
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of original into a new map, so later setters on this builder leave
     * original unchanged; the FullScreenBannerInfo object itself is shared, not copied.
     */
    public Builder(FullScreenBannerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Demands a non-null banner info up front, so args built from this constructor always hold
     * one, while backPressEnabled stays absent until set.
     */
    public Builder(@NonNull FullScreenBannerInfo FullScreenBannerInfo) {
      if (FullScreenBannerInfo == null) {
        throw new IllegalArgumentException("Argument \"FullScreenBannerInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FullScreenBannerInfo", FullScreenBannerInfo);
    }

    @NonNull
    @SuppressWarnings({"unchecked", "ReferenceEquality"})
    public FullScreenBannerFragmentArgs build() {
      // The private constructor copies the builder's map, so further setter calls on this builder
      // do not change args already built.
      FullScreenBannerFragmentArgs result = new FullScreenBannerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFullScreenBannerInfo(@NonNull FullScreenBannerInfo FullScreenBannerInfo) {
      if (FullScreenBannerInfo == null) {
        throw new IllegalArgumentException("Argument \"FullScreenBannerInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FullScreenBannerInfo", FullScreenBannerInfo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBackPressEnabled(boolean backPressEnabled) {
      this.arguments.put("backPressEnabled", backPressEnabled);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public FullScreenBannerInfo getFullScreenBannerInfo() {
      return (FullScreenBannerInfo) arguments.get("FullScreenBannerInfo");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public boolean getBackPressEnabled() {
      return Boolean.TRUE.equals(arguments.get("backPressEnabled"));
    }
  }
}
