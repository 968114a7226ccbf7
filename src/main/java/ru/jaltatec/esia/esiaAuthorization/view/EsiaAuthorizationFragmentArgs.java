/*
 * Carries the one required EsiaRegion navigation argument, stored under the key "region" in a
 * private map. fromBundle and fromSavedStateHandle read the value back and reject a missing or
 * null value with IllegalArgumentException. toBundle and toSavedStateHandle write it out as
 * Parcelable or Serializable, whichever EsiaRegion implements. The Builder creates new instances
 * or copies existing ones, so an args object is not changed after it is returned; equals, hashCode
 * and toString look only at the region.
 */
package ru.jaltatec.esia.esiaAuthorization.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.core.networking.regions.EsiaRegion;

public class EsiaAuthorizationFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; every path that puts "region" rejects null first, so a
   * stored region is never null.
   */
  private final HashMap arguments = new HashMap();

  private EsiaAuthorizationFragmentArgs() {
  }

  /**
   * putAll copies the entries instead of keeping the Builder's map, so later Builder changes don't
   * reach an args object that is already built.
   */
  private EsiaAuthorizationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static EsiaAuthorizationFragmentArgs fromBundle(Bundle bundle) {
    EsiaAuthorizationFragmentArgs __result = new EsiaAuthorizationFragmentArgs();
    // Sets this class's loader on the Bundle before reading, so that unparcelling EsiaRegion
    // resolves through it.
    bundle.setClassLoader(EsiaAuthorizationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("region")) {
      // This tests the class, not the value: if EsiaRegion were neither Parcelable nor
      // Serializable, any bundle holding the key would fail here. A value of another type under
      // "region" makes the cast below throw ClassCastException.
      if (Parcelable.class.isAssignableFrom(EsiaRegion.class) || Serializable.class.isAssignableFrom(EsiaRegion.class)) {
        EsiaRegion region = (EsiaRegion) bundle.get("region");
        if (region == null) {
          throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("region", region);
      } else {
        throw new UnsupportedOperationException(EsiaRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static EsiaAuthorizationFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    EsiaAuthorizationFragmentArgs __result = new EsiaAuthorizationFragmentArgs();
    // Unlike fromBundle, this sets no class loader and makes no type check; the stored value is
    // cast as it is.
    if (savedStateHandle.contains("region")) {
      EsiaRegion region = (EsiaRegion) savedStateHandle.get("region");
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("region", region);
    } else {
      throw new IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null only if the map lacks the key, and instances from the factories or the Builder
   * always hold a non-null region.
   */
  public EsiaRegion getRegion() {
    return (EsiaRegion) arguments.get("region");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("region")) {
      EsiaRegion region = (EsiaRegion) arguments.get("region");
      // Parcelable is tried first. The null test only sends a null value to putParcelable, where
      // Parcelable.class.cast(null) yields null instead of throwing. A region that is both
      // Parcelable and Serializable is written with putParcelable.
      if (Parcelable.class.isAssignableFrom(EsiaRegion.class) || region == null) {
        __result.putParcelable("region", Parcelable.class.cast(region));
      } else if (Serializable.class.isAssignableFrom(EsiaRegion.class)) {
        __result.putSerializable("region", Serializable.class.cast(region));
      } else {
        throw new UnsupportedOperationException(EsiaRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Makes the same type choice as toBundle, so passing the resulting handle to
    // fromSavedStateHandle gives back an args object equal to this one.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("region")) {
      EsiaRegion region = (EsiaRegion) arguments.get("region");
      if (Parcelable.class.isAssignableFrom(EsiaRegion.class) || region == null) {
        __result.set("region", Parcelable.class.cast(region));
      } else if (Serializable.class.isAssignableFrom(EsiaRegion.class)) {
        __result.set("region", Serializable.class.cast(region));
      } else {
        throw new UnsupportedOperationException(EsiaRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    EsiaAuthorizationFragmentArgs that = (EsiaAuthorizationFragmentArgs) object;
    // Key presence is compared separately because getRegion returns null both for an absent key
    // and for a key mapped to null.
    if (arguments.containsKey("region") != that.arguments.containsKey("region")) {
      return false;
    }
    if (getRegion() != null ? !getRegion().equals(that.getRegion()) : that.getRegion() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Mixes only the region hash into 1 with factor 31, matching equals; a null region adds 0,
    // which gives 31.
    result = 31 * result + (getRegion() != null ? getRegion().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EsiaAuthorizationFragmentArgs{"
        + "region=" + getRegion()
        + "}";
  }

  /**
   * Mutable helper for building args. The first constructor rejects a null region, and the second
   * copies whatever another args object holds.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(EsiaRegion region) {
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("region", region);
    }

    @SuppressWarnings("unchecked")
    public Builder(EsiaAuthorizationFragmentArgs original) {
      // Copies the entries, so edits through setRegion leave the original args object untouched.
      this.arguments.putAll(original.arguments);
    }

    /**
     * The args constructor copies the map again, so build can be called more than once and later
     * setRegion calls don't alter earlier results.
     */
    public EsiaAuthorizationFragmentArgs build() {
      EsiaAuthorizationFragmentArgs result = new EsiaAuthorizationFragmentArgs(arguments);
      return result;
    }

    public Builder setRegion(EsiaRegion region) {
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("region", region);
      return this;
    }

    @SuppressWarnings("unchecked")
    public EsiaRegion getRegion() {
      return (EsiaRegion) arguments.get("region");
    }
  }
}
