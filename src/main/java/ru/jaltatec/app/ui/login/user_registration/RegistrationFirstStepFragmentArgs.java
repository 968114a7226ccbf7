/*
 * Holds three optional navigation arguments for a registration screen in a map keyed by name, and
 * converts them to and from a `Bundle` or a `SavedStateHandle`. `fromBundle` and
 * `fromSavedStateHandle` read each key and store an explicit null when it is absent, so instances
 * built that way always hold all three keys. `toBundle` and `toSavedStateHandle` write every key
 * back out. The nested `Builder` starts empty or from another instance's entries, and `build`
 * hands its map to the private copying constructor. `equals` compares both key presence and
 * values, while `hashCode` uses values only.
 */
package ru.jaltatec.app.ui.login.user_registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.core.networking.LoginResponse;
import ru.jaltatec.core.networking.models.ActivationData;

public class RegistrationFirstStepFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name ("activationData", "validationRules", "esiaTicket") to value.
   * Values may be null, and whether a key is present at all is observed by `equals`.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static factories, which fill the map themselves.
   */
  private RegistrationFirstStepFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later `Builder` setter calls do not change
   * an already built instance; the values themselves are shared.
   */
  private RegistrationFirstStepFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegistrationFirstStepFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RegistrationFirstStepFragmentArgs __result = new RegistrationFirstStepFragmentArgs();
    // `Bundle.get` must be able to unmarshal app classes such as `ActivationData`; without this
    // class loader, reading a custom `Parcelable` can fail with `ClassNotFoundException`.
    bundle.setClassLoader(RegistrationFirstStepFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("activationData")) {
      // The check depends only on the class, so it gives the same answer on every call. If
      // `ActivationData` were neither `Parcelable` nor `Serializable`, any bundle holding this key
      // would throw. The cast below throws `ClassCastException` if the stored value has another
      // type.
      if (Parcelable.class.isAssignableFrom(ActivationData.class) || Serializable.class.isAssignableFrom(ActivationData.class)) {
        ActivationData activationData = (ActivationData) bundle.get("activationData");
        __result.arguments.put("activationData", activationData);
      } else {
        throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key becomes an explicit null entry: the getter returns null, yet the key still
      // counts as present in `equals`.
      __result.arguments.put("activationData", null);
    }
    if (bundle.containsKey("validationRules")) {
      if (Parcelable.class.isAssignableFrom(LoginResponse.ValidationRules.class) || Serializable.class.isAssignableFrom(LoginResponse.ValidationRules.class)) {
        LoginResponse.ValidationRules validationRules = (LoginResponse.ValidationRules) bundle.get("validationRules");
        __result.arguments.put("validationRules", validationRules);
      } else {
        throw new UnsupportedOperationException(LoginResponse.ValidationRules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("validationRules", null);
    }
    if (bundle.containsKey("esiaTicket")) {
      // `Bundle.getString` returns null when the value stored under the key is not a `String`,
      // instead of throwing.
      String esiaTicket = bundle.getString("esiaTicket");
      __result.arguments.put("esiaTicket", esiaTicket);
    } else {
      __result.arguments.put("esiaTicket", null);
    }
    return __result;
  }

  /**
   * Unlike `fromBundle`, no `Parcelable`/`Serializable` check is made and no class loader is set.
   * A wrongly typed stored value fails on the cast with `ClassCastException`.
   */
  @SuppressWarnings("unchecked")
  public static RegistrationFirstStepFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RegistrationFirstStepFragmentArgs __result = new RegistrationFirstStepFragmentArgs();
    if (savedStateHandle.contains("activationData")) {
      ActivationData activationData = (ActivationData) savedStateHandle.get("activationData");
      __result.arguments.put("activationData", activationData);
    } else {
      __result.arguments.put("activationData", null);
    }
    if (savedStateHandle.contains("validationRules")) {
      LoginResponse.ValidationRules validationRules = (LoginResponse.ValidationRules) savedStateHandle.get("validationRules");
      __result.arguments.put("validationRules", validationRules);
    } else {
      __result.arguments.put("validationRules", null);
    }
    if (savedStateHandle.contains("esiaTicket")) {
      String esiaTicket = (String) savedStateHandle.get("esiaTicket");
      __result.arguments.put("esiaTicket", esiaTicket);
    } else {
      __result.arguments.put("esiaTicket", null);
    }
    return __result;
  }

  /**
   * Returns null both for an explicit null and for a key that was never put, such as a `Builder`
   * that never called the setter.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public ActivationData getActivationData() {
    return (ActivationData) arguments.get("activationData");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public LoginResponse.ValidationRules getValidationRules() {
    return (LoginResponse.ValidationRules) arguments.get("validationRules");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getEsiaTicket() {
    return (String) arguments.get("esiaTicket");
  }

  /**
   * Every argument key is written, with absent ones written as null, so the receiving side always
   * finds all three keys.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("activationData")) {
      ActivationData activationData = (ActivationData) arguments.get("activationData");
      // A null value takes the `Parcelable` branch whatever the class is, since casting null
      // always succeeds. A non-null value is stored as `Parcelable` if the class implements it,
      // otherwise as `Serializable`, otherwise the method throws.
      if (Parcelable.class.isAssignableFrom(ActivationData.class) || activationData == null) {
        __result.putParcelable("activationData", Parcelable.class.cast(activationData));
      } else if (Serializable.class.isAssignableFrom(ActivationData.class)) {
        __result.putSerializable("activationData", Serializable.class.cast(activationData));
      } else {
        throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Even an absent argument yields a null entry under its key.
      __result.putSerializable("activationData", null);
    }
    if (arguments.containsKey("validationRules")) {
      LoginResponse.ValidationRules validationRules = (LoginResponse.ValidationRules) arguments.get("validationRules");
      if (Parcelable.class.isAssignableFrom(LoginResponse.ValidationRules.class) || validationRules == null) {
        __result.putParcelable("validationRules", Parcelable.class.cast(validationRules));
      } else if (Serializable.class.isAssignableFrom(LoginResponse.ValidationRules.class)) {
        __result.putSerializable("validationRules", Serializable.class.cast(validationRules));
      } else {
        throw new UnsupportedOperationException(LoginResponse.ValidationRules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("validationRules", null);
    }
    if (arguments.containsKey("esiaTicket")) {
      String esiaTicket = (String) arguments.get("esiaTicket");
      __result.putString("esiaTicket", esiaTicket);
    } else {
      __result.putString("esiaTicket", null);
    }
    return __result;
  }

  /**
   * Mirrors `toBundle` with the same per-key branching, but stores into a fresh `SavedStateHandle`
   * via `set`.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("activationData")) {
      ActivationData activationData = (ActivationData) arguments.get("activationData");
      if (Parcelable.class.isAssignableFrom(ActivationData.class) || activationData == null) {
        __result.set("activationData", Parcelable.class.cast(activationData));
      } else if (Serializable.class.isAssignableFrom(ActivationData.class)) {
        __result.set("activationData", Serializable.class.cast(activationData));
      } else {
        throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("activationData", null);
    }
    if (arguments.containsKey("validationRules")) {
      LoginResponse.ValidationRules validationRules = (LoginResponse.ValidationRules) arguments.get("validationRules");
      if (Parcelable.class.isAssignableFrom(LoginResponse.ValidationRules.class) || validationRules == null) {
        __result.set("validationRules", Parcelable.class.cast(validationRules));
      } else if (Serializable.class.isAssignableFrom(LoginResponse.ValidationRules.class)) {
        __result.set("validationRules", Serializable.class.cast(validationRules));
      } else {
        throw new UnsupportedOperationException(LoginResponse.ValidationRules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("validationRules", null);
    }
    if (arguments.containsKey("esiaTicket")) {
      String esiaTicket = (String) arguments.get("esiaTicket");
      __result.set("esiaTicket", esiaTicket);
    } else {
      __result.set("esiaTicket", null);
    }
    return __result;
  }

  /**
   * For each argument, both key presence and value must match. Example: `new Builder().build()`
   * holds no keys, while `fromBundle(new Bundle())` holds three null entries. Every getter returns
   * null on both, yet `equals` returns false.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RegistrationFirstStepFragmentArgs that = (RegistrationFirstStepFragmentArgs) object;
    if (arguments.containsKey("activationData") != that.arguments.containsKey("activationData")) {
      return false;
    }
    if (getActivationData() != null ? !getActivationData().equals(that.getActivationData()) : that.getActivationData() != null) {
      return false;
    }
    if (arguments.containsKey("validationRules") != that.arguments.containsKey("validationRules")) {
      return false;
    }
    if (getValidationRules() != null ? !getValidationRules().equals(that.getValidationRules()) : that.getValidationRules() != null) {
      return false;
    }
    if (arguments.containsKey("esiaTicket") != that.arguments.containsKey("esiaTicket")) {
      return false;
    }
    if (getEsiaTicket() != null ? !getEsiaTicket().equals(that.getEsiaTicket()) : that.getEsiaTicket() != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses values only, so the two instances in the `equals` example hash alike. With all values
   * null, the result goes 1 → 31 → 961 → 29791. That stays consistent with `equals`, since equal
   * objects have equal values.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getActivationData() != null ? getActivationData().hashCode() : 0);
    result = 31 * result + (getValidationRules() != null ? getValidationRules().hashCode() : 0);
    result = 31 * result + (getEsiaTicket() != null ? getEsiaTicket().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RegistrationFirstStepFragmentArgs{"
        + "activationData=" + getActivationData()
        + ", validationRules=" + getValidationRules()
        + ", esiaTicket=" + getEsiaTicket()
        + "}";
  }

  /**
   * Mutable builder. Each setter adds its key even when given null and returns this same builder,
   * so calls can be chained.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(RegistrationFirstStepFragmentArgs original) {
      // Copies the other instance's entries, so edits here leave that instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public RegistrationFirstStepFragmentArgs build() {
      // Each `build` copies the current map, so the builder can be changed and built again without
      // affecting earlier results.
      RegistrationFirstStepFragmentArgs result = new RegistrationFirstStepFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setActivationData(@Nullable ActivationData activationData) {
      this.arguments.put("activationData", activationData);
      return this;
    }

    @NonNull
    public Builder setValidationRules(@Nullable LoginResponse.ValidationRules validationRules) {
      this.arguments.put("validationRules", validationRules);
      return this;
    }

    @NonNull
    public Builder setEsiaTicket(@Nullable String esiaTicket) {
      this.arguments.put("esiaTicket", esiaTicket);
      return this;
    }

    /**
     * Returns null for an argument that was never set as well as for one set to null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public ActivationData getActivationData() {
      return (ActivationData) arguments.get("activationData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LoginResponse.ValidationRules getValidationRules() {
      return (LoginResponse.ValidationRules) arguments.get("validationRules");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEsiaTicket() {
      return (String) arguments.get("esiaTicket");
    }
  }
}
