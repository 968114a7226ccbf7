/*
 * Holds three optional arguments for a navigation destination (a data object, a rules object and a
 * text value) in an untyped map keyed by argument name. fromBundle and fromSavedStateHandle read
 * them and store null for any missing key. toBundle and toSavedStateHandle write all three keys
 * back, choosing between Parcelable and Serializable storage by checking the declared class at run
 * time. Builder starts empty or from a copy of an instance, and every getter, as well as equals,
 * hashCode and toString, reads the same map.
 */
package ru.jaltatec.app;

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

public class UserActivationGraphArgs implements NavArgs {
  /**
   * No key is required. Both factories put all three keys, using null where the source lacked one,
   * but an instance built from an empty Builder may have fewer keys.
   */
  private final HashMap arguments = new HashMap();

  private UserActivationGraphArgs() {
  }

  @SuppressWarnings("unchecked")
  private UserActivationGraphArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static UserActivationGraphArgs fromBundle(@NonNull Bundle bundle) {
    UserActivationGraphArgs __result = new UserActivationGraphArgs();
    // Sets the class loader before reading, so the bundle can resolve app classes such as
    // ActivationData when it unpacks stored objects.
    bundle.setClassLoader(UserActivationGraphArgs.class.getClassLoader());
    if (bundle.containsKey("activationData")) {
      ActivationData activationData;
      // Tests the declared class, not the stored value, so the result is the same on every call.
      // When the test passes, the value is read with the untyped get and then cast.
      if (Parcelable.class.isAssignableFrom(ActivationData.class) || Serializable.class.isAssignableFrom(ActivationData.class)) {
        activationData = (ActivationData) bundle.get("activationData");
      } else {
        throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("activationData", activationData);
    } else {
      // An absent key is stored as null, so the getter returns null whether the key was missing or
      // held null.
      __result.arguments.put("activationData", null);
    }
    if (bundle.containsKey("validationRules")) {
      LoginResponse.ValidationRules validationRules;
      // Applies the same declared-class test as for activationData, here to
      // LoginResponse.ValidationRules.
      if (Parcelable.class.isAssignableFrom(LoginResponse.ValidationRules.class) || Serializable.class.isAssignableFrom(LoginResponse.ValidationRules.class)) {
        validationRules = (LoginResponse.ValidationRules) bundle.get("validationRules");
      } else {
        throw new UnsupportedOperationException(LoginResponse.ValidationRules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("validationRules", validationRules);
    } else {
      __result.arguments.put("validationRules", null);
    }
    if (bundle.containsKey("esiaTicket")) {
      String esiaTicket;
      // getString returns whatever is stored, null included, with no non-null check.
      esiaTicket = bundle.getString("esiaTicket");
      __result.arguments.put("esiaTicket", esiaTicket);
    } else {
      __result.arguments.put("esiaTicket", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static UserActivationGraphArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UserActivationGraphArgs __result = new UserActivationGraphArgs();
    // Makes no Parcelable or Serializable check, unlike fromBundle. The handle's value is cast by
    // assignment, and a missing key again maps to null.
    if (savedStateHandle.contains("activationData")) {
      ActivationData activationData;
      activationData = savedStateHandle.get("activationData");
      __result.arguments.put("activationData", activationData);
    } else {
      __result.arguments.put("activationData", null);
    }
    if (savedStateHandle.contains("validationRules")) {
      LoginResponse.ValidationRules validationRules;
      validationRules = savedStateHandle.get("validationRules");
      __result.arguments.put("validationRules", validationRules);
    } else {
      __result.arguments.put("validationRules", null);
    }
    if (savedStateHandle.contains("esiaTicket")) {
      String esiaTicket;
      esiaTicket = savedStateHandle.get("esiaTicket");
      __result.arguments.put("esiaTicket", esiaTicket);
    } else {
      __result.arguments.put("esiaTicket", null);
    }
    return __result;
  }

  /**
   * Returns null both when the argument was never supplied and when it was supplied as null.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("activationData")) {
      ActivationData activationData = (ActivationData) arguments.get("activationData");
      // A null value takes the Parcelable branch whatever the class is. For example, if the class
      // is only Serializable, a null is written with putParcelable, while a non-null value goes to
      // putSerializable.
      if (Parcelable.class.isAssignableFrom(ActivationData.class) || activationData == null) {
        __result.putParcelable("activationData", (Parcelable) Parcelable.class.cast(activationData));
      } else if (Serializable.class.isAssignableFrom(ActivationData.class)) {
        __result.putSerializable("activationData", (Serializable) Serializable.class.cast(activationData));
      } else {
        throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is still written as an explicit null entry, so the bundle always holds all
      // three keys and fromBundle reads back null.
      __result.putSerializable("activationData", null);
    }
    if (arguments.containsKey("validationRules")) {
      LoginResponse.ValidationRules validationRules = (LoginResponse.ValidationRules) arguments.get("validationRules");
      // Uses the same branch order as for activationData: Parcelable class or null value first,
      // then Serializable, otherwise an exception.
      if (Parcelable.class.isAssignableFrom(LoginResponse.ValidationRules.class) || validationRules == null) {
        __result.putParcelable("validationRules", (Parcelable) Parcelable.class.cast(validationRules));
      } else if (Serializable.class.isAssignableFrom(LoginResponse.ValidationRules.class)) {
        __result.putSerializable("validationRules", (Serializable) Serializable.class.cast(validationRules));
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
      // A missing text value is written as a null string entry rather than omitted.
      __result.putString("esiaTicket", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same branch order as toBundle. set has a single generic signature, so each branch
    // stores the same object, only cast to a different type.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("activationData")) {
      ActivationData activationData = (ActivationData) arguments.get("activationData");
      if (Parcelable.class.isAssignableFrom(ActivationData.class) || activationData == null) {
        __result.set("activationData", (Parcelable) Parcelable.class.cast(activationData));
      } else if (Serializable.class.isAssignableFrom(ActivationData.class)) {
        __result.set("activationData", (Serializable) Serializable.class.cast(activationData));
      } else {
        throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Sets the key even when it is absent from the map, so the handle always contains all three
      // keys.
      __result.set("activationData", null);
    }
    if (arguments.containsKey("validationRules")) {
      LoginResponse.ValidationRules validationRules = (LoginResponse.ValidationRules) arguments.get("validationRules");
      if (Parcelable.class.isAssignableFrom(LoginResponse.ValidationRules.class) || validationRules == null) {
        __result.set("validationRules", (Parcelable) Parcelable.class.cast(validationRules));
      } else if (Serializable.class.isAssignableFrom(LoginResponse.ValidationRules.class)) {
        __result.set("validationRules", (Serializable) Serializable.class.cast(validationRules));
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
   * For each key, presence must match, and the values are compared null-safely with their own
   * equals. ActivationData and ValidationRules compare however their classes define equals.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    UserActivationGraphArgs that = (UserActivationGraphArgs) object;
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

  @Override
  public int hashCode() {
    int result = 1;
    // A null field adds 0. For example, with all three fields null, the result is 31, then 961,
    // then 29791.
    result = 31 * result + (getActivationData() != null ? getActivationData().hashCode() : 0);
    result = 31 * result + (getValidationRules() != null ? getValidationRules().hashCode() : 0);
    result = 31 * result + (getEsiaTicket() != null ? getEsiaTicket().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserActivationGraphArgs{"
        + "activationData=" + getActivationData()
        + ", validationRules=" + getValidationRules()
        + ", esiaTicket=" + getEsiaTicket()
        + "}";
  }

  /**
   * Mutable helper. Its no-argument constructor starts with no entries at all, unlike the
   * factories, which store all three keys.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts empty, and unset keys stay absent. toBundle and toSavedStateHandle still turn absent
     * keys into null entries.
     */
    public Builder() {
    }

    /**
     * Copies every entry, nulls included, so the copy keeps the same set of present keys.
     */
    public Builder(@NonNull UserActivationGraphArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public UserActivationGraphArgs build() {
      // The new instance copies the map, so later setter calls on this builder do not change it.
      UserActivationGraphArgs result = new UserActivationGraphArgs(arguments);
      return result;
    }

    /**
     * Stores null as a real entry, so the key counts as present. For example, an instance built
     * after setActivationData(null) is not equal to one built with no call, though both return
     * null from getActivationData.
     */
    @NonNull
    public Builder setActivationData(@Nullable ActivationData activationData) {
        arguments.put("activationData", activationData);
      return this;
    }

    @NonNull
    public Builder setValidationRules(@Nullable LoginResponse.ValidationRules validationRules) {
        arguments.put("validationRules", validationRules);
      return this;
    }

    @NonNull
    public Builder setEsiaTicket(@Nullable String esiaTicket) {
        arguments.put("esiaTicket", esiaTicket);
      return this;
    }

    /**
     * Reads the builder's current map and returns null whether the key is unset or set to null.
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
