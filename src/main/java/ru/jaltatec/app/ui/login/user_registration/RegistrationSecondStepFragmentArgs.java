/*
 * Holds the navigation arguments for the second registration step: activationData and
 * validationRules are required and non-null, while the "esiaTicket" string stays optional. Both
 * factories throw IllegalArgumentException when a required key is missing or holds null. Builder
 * takes both required values in its constructor and its setters reject null, so every instance
 * ends up with those two keys present and non-null. The optional ticket is stored as null when
 * absent. The holder converts back to a Bundle or SavedStateHandle with the same key names.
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

import kotlin.jvm.functions.Function0;
import ru.jaltatec.core.networking.LoginResponse.ValidationRules;
import ru.jaltatec.core.networking.models.ActivationData;

public class RegistrationSecondStepFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; the two required keys always hold non-null values, and the ticket
   * key may hold null or be absent.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private RegistrationSecondStepFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RegistrationSecondStepFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegistrationSecondStepFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RegistrationSecondStepFragmentArgs __result = new RegistrationSecondStepFragmentArgs();
    // Sets this class's loader on the bundle so the custom argument types stored in it can be
    // resolved when read.
    bundle.setClassLoader(RegistrationSecondStepFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("activationData")) {
      if (Parcelable.class.isAssignableFrom(ActivationData.class) || Serializable.class.isAssignableFrom(ActivationData.class)) {
        ActivationData activationData = (ActivationData) bundle.get("activationData");
        // A key that is present but null is rejected rather than stored; a bundle built with
        // putParcelable("activationData", null) makes this throw.
        if (activationData != null) {
          __result.arguments.put("activationData", activationData);
        } else {
          throw new IllegalArgumentException("Argument \"activationData\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing required key has no default. Because activationData is checked first, a bundle
      // lacking both keys reports activationData.
      throw new IllegalArgumentException("Required argument \"activationData\" is missing and does not have an android:defaultValue");
    }
    // Same required, non-null rule as activationData, checked only after activationData has
    // passed.
    if (bundle.containsKey("validationRules")) {
      if (Parcelable.class.isAssignableFrom(ValidationRules.class) || Serializable.class.isAssignableFrom(ValidationRules.class)) {
        ValidationRules validationRules = (ValidationRules) bundle.get("validationRules");
        if (validationRules != null) {
          __result.arguments.put("validationRules", validationRules);
        } else {
          throw new IllegalArgumentException("Argument \"validationRules\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new UnsupportedOperationException(ValidationRules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"validationRules\" is missing and does not have an android:defaultValue");
    }
    // The ticket is optional, so absence is stored as null instead of throwing.
    if (bundle.containsKey("esiaTicket")) {
      String esiaTicket = bundle.getString("esiaTicket");
      __result.arguments.put("esiaTicket", esiaTicket);
    } else {
      __result.arguments.put("esiaTicket", new Function0<String>() {
        @Nullable()
        @Override()
        public java.lang.String invoke() {
          return null;
        }
      }.invoke());
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegistrationSecondStepFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RegistrationSecondStepFragmentArgs __result = new RegistrationSecondStepFragmentArgs();
    // Applies the same required and non-null rules as fromBundle, but without a class loader,
    // since the handle holds objects directly.
    if (savedStateHandle.contains("activationData")) {
      ActivationData activationData = (ActivationData) savedStateHandle.get("activationData");
      if (activationData != null) {
        __result.arguments.put("activationData", activationData);
      } else {
        throw new IllegalArgumentException("Argument \"activationData\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"activationData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("validationRules")) {
      ValidationRules validationRules = (ValidationRules) savedStateHandle.get("validationRules");
      if (validationRules != null) {
        __result.arguments.put("validationRules", validationRules);
      } else {
        throw new IllegalArgumentException("Argument \"validationRules\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"validationRules\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("esiaTicket")) {
      String esiaTicket = (String) savedStateHandle.get("esiaTicket");
      __result.arguments.put("esiaTicket", esiaTicket);
    } else {
      __result.arguments.put("esiaTicket", new Function0<String>() {
        @Nullable()
        @Override()
        public java.lang.String invoke() {
          return null;
        }
      }.invoke());
    }
    return __result;
  }

  /**
   * The non-null promise holds because every construction path rejects a missing or null
   * activationData.
   */
  @SuppressWarnings("unchecked")
  @NonNull()
  public ActivationData getActivationData() {
    return (ActivationData) arguments.get("activationData");
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public ValidationRules getValidationRules() {
    return (ValidationRules) arguments.get("validationRules");
  }

  @SuppressWarnings("unchecked")
  @Nullable()
  public String getEsiaTicket() {
    return (String) arguments.get("esiaTicket");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // There is no else branch, so an absent key would leave it out of the bundle, and fromBundle
    // on the receiving side would throw; the construction checks keep the key present.
    if (arguments.containsKey("activationData")) {
      ActivationData activationData = (ActivationData) arguments.get("activationData");
      // The declared type decides the method: Parcelable types use putParcelable, otherwise
      // Serializable types use putSerializable, and a class implementing neither throws.
      if (Parcelable.class.isAssignableFrom(ActivationData.class) || activationData == null) {
        __result.putParcelable("activationData", (Parcelable) Parcelable.class.cast(activationData));
      } else if (Serializable.class.isAssignableFrom(ActivationData.class)) {
        __result.putSerializable("activationData", (Serializable) Serializable.class.cast(activationData));
      } else {
        throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("validationRules")) {
      ValidationRules validationRules = (ValidationRules) arguments.get("validationRules");
      if (Parcelable.class.isAssignableFrom(ValidationRules.class) || validationRules == null) {
        __result.putParcelable("validationRules", (Parcelable) Parcelable.class.cast(validationRules));
      } else if (Serializable.class.isAssignableFrom(ValidationRules.class)) {
        __result.putSerializable("validationRules", (Serializable) Serializable.class.cast(validationRules));
      } else {
        throw new UnsupportedOperationException(ValidationRules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // An absent or null ticket is written as a null string, so the receiver always finds the key.
    if (arguments.containsKey("esiaTicket")) {
      String esiaTicket = (String) arguments.get("esiaTicket");
      __result.putString("esiaTicket", (String) esiaTicket);
    } else {
      __result.putString("esiaTicket", new Function0<String>() {
        @Nullable()
        @Override()
        public java.lang.String invoke() {
          return null;
        }
      }.invoke());
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle on a new SavedStateHandle; required keys are set only when present, and the
    // ticket key is always set, possibly to null.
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
    }
    if (arguments.containsKey("validationRules")) {
      ValidationRules validationRules = (ValidationRules) arguments.get("validationRules");
      if (Parcelable.class.isAssignableFrom(ValidationRules.class) || validationRules == null) {
        __result.set("validationRules", (Parcelable) Parcelable.class.cast(validationRules));
      } else if (Serializable.class.isAssignableFrom(ValidationRules.class)) {
        __result.set("validationRules", (Serializable) Serializable.class.cast(validationRules));
      } else {
        throw new UnsupportedOperationException(ValidationRules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("esiaTicket")) {
      String esiaTicket = (String) arguments.get("esiaTicket");
      __result.set("esiaTicket", (String) esiaTicket);
    } else {
      __result.set("esiaTicket", new Function0<String>() {
        @Nullable()
        @Override()
        public java.lang.String invoke() {
          return null;
        }
      }.invoke());
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override()
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RegistrationSecondStepFragmentArgs that = (RegistrationSecondStepFragmentArgs)object;
    // The required keys are present in both instances, so those checks come down to comparing
    // values. The ticket can differ in presence: a Builder that never called setEsiaTicket yields
    // no key, while fromBundle stores it as null, so the two are unequal even with matching
    // getters.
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

  @Override()
  public int hashCode() {
    // The result is 29791 + 961·a + 31·v + t in wrapping int arithmetic, where a, v and t are the
    // activation, rules and ticket hashes, and a null ticket gives t = 0.
    int result = 1;
    result = 31 * result + (getActivationData() != null ? getActivationData().hashCode() : 0);
    result = 31 * result + (getValidationRules() != null ? getValidationRules().hashCode() : 0);
    result = 31 * result + (getEsiaTicket() != null ? getEsiaTicket().hashCode() : 0);
    return result;
  }

  @Override()
  public String toString() {
    // Required values always print as their own text; a null ticket prints as "null".
    return "RegistrationSecondStepFragmentArgs{" +
        "activationData=" + getActivationData() +
        ", validationRules=" + getValidationRules() +
        ", esiaTicket=" + getEsiaTicket() +
      "}";
  }

  /**
   * There is no no-argument constructor, so a new builder cannot exist without both required
   * values.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry of an existing instance, which already holds both required values, so the
     * non-null rule carries over.
     */
    public Builder(@NonNull RegistrationSecondStepFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The annotations are not enforced at run time, so these checks are what reject null.
     * activationData is checked and stored first, so a null in it throws before validationRules is
     * examined.
     */
    public Builder(@NonNull ActivationData activationData,
        @NonNull ValidationRules validationRules) {
      if (activationData == null) {
        throw new IllegalArgumentException("Argument \"activationData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activationData", activationData);
      if (validationRules == null) {
        throw new IllegalArgumentException("Argument \"validationRules\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("validationRules", validationRules);
    }

    @NonNull
    public RegistrationSecondStepFragmentArgs build() {
      // Passes the map to a constructor that copies it, so later setter calls do not reach the
      // built instance.
      RegistrationSecondStepFragmentArgs result = new RegistrationSecondStepFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setActivationData(@NonNull ActivationData activationData) {
      // Throws before touching the map, so a rejected null leaves the previous value in place.
      if (activationData == null) {
        throw new IllegalArgumentException("Argument \"activationData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activationData", activationData);
      return this;
    }

    @NonNull
    public Builder setValidationRules(@NonNull ValidationRules validationRules) {
      // Same rule as setActivationData: null throws and the stored rules stay unchanged.
      if (validationRules == null) {
        throw new IllegalArgumentException("Argument \"validationRules\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("validationRules", validationRules);
      return this;
    }

    @NonNull
    public Builder setEsiaTicket(@Nullable() String esiaTicket) {
      // Null is accepted and stores the ticket key as present with a null value.
      this.arguments.put("esiaTicket", esiaTicket);
      return this;
    }

    /**
     * Never null, since the constructors and setter refuse null activation data.
     */
    @SuppressWarnings("unchecked")
    @NonNull()
    public ActivationData getActivationData() {
      return (ActivationData) arguments.get("activationData");
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public ValidationRules getValidationRules() {
      return (ValidationRules) arguments.get("validationRules");
    }

    /**
     * Returns null when the ticket was never set or was set to null.
     */
    @SuppressWarnings("unchecked")
    @Nullable()
    public String getEsiaTicket() {
      return (String) arguments.get("esiaTicket");
    }
  }
}
