/*
 * Holds the arguments that the third registration step receives: a required ActivationData, a
 * required ValidationRules and an optional esiaTicket string. Instances come from fromBundle or
 * fromSavedStateHandle, which read the same three keys, reject a missing or null required value
 * with IllegalArgumentException, and store an absent ticket as an explicit null. toBundle and
 * toSavedStateHandle write the map back out under those keys, so a value read in can be written
 * again unchanged. The nested Builder fills its own map with the same checks, and build copies
 * that map into a new args object.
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

import ru.jaltatec.core.networking.LoginResponse.ValidationRules;
import ru.jaltatec.core.networking.models.ActivationData;

public class RegistrationThirdStepFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; getters cast on read. After either factory runs, all three
   * keys are present, with esiaTicket possibly mapped to null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factories, which fill the map themselves right after creating the object.
   */
  private RegistrationThirdStepFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RegistrationThirdStepFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RegistrationThirdStepFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RegistrationThirdStepFragmentArgs __result = new RegistrationThirdStepFragmentArgs();
    // A Bundle needs the app's class loader to unmarshal the app's own Parcelable classes. Without
    // this call, reading activationData could fail to find the class.
    bundle.setClassLoader(RegistrationThirdStepFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("activationData")) {
      ActivationData activationData;
      // Both Parcelable and Serializable values are read through the untyped get. A type that is
      // neither fails with UnsupportedOperationException before anything is read.
      if (Parcelable.class.isAssignableFrom(ActivationData.class) || Serializable.class.isAssignableFrom(ActivationData.class)) {
        activationData = (ActivationData) bundle.get("activationData");
      } else {
        throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The key may be present yet hold null. This is rejected too, so getActivationData never
      // returns null on a parsed object.
      if (activationData == null) {
        throw new IllegalArgumentException("Argument \"activationData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("activationData", activationData);
    } else {
      // No default exists for this argument, so a Bundle without the key cannot produce an args
      // object at all.
      throw new IllegalArgumentException("Required argument \"activationData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("validationRules")) {
      ValidationRules validationRules;
      if (Parcelable.class.isAssignableFrom(ValidationRules.class) || Serializable.class.isAssignableFrom(ValidationRules.class)) {
        validationRules = (ValidationRules) bundle.get("validationRules");
      } else {
        throw new UnsupportedOperationException(ValidationRules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (validationRules == null) {
        throw new IllegalArgumentException("Argument \"validationRules\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("validationRules", validationRules);
    } else {
      throw new IllegalArgumentException("Required argument \"validationRules\" is missing and does not have an android:defaultValue");
    }
    // Unlike the required arguments, a missing ticket is not an error; the else branch still
    // stores a null entry, so the key set matches the Bundle-built case.
    if (bundle.containsKey("esiaTicket")) {
      String esiaTicket;
      esiaTicket = bundle.getString("esiaTicket");
      __result.arguments.put("esiaTicket", esiaTicket);
    } else {
      __result.arguments.put("esiaTicket", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RegistrationThirdStepFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RegistrationThirdStepFragmentArgs __result = new RegistrationThirdStepFragmentArgs();
    if (savedStateHandle.contains("activationData")) {
      ActivationData activationData;
      // SavedStateHandle.get is generic and unchecked, so a value of another type stored under
      // this key fails with ClassCastException on this assignment rather than with the
      // IllegalArgumentException below.
      activationData = savedStateHandle.get("activationData");
      if (activationData == null) {
        throw new IllegalArgumentException("Argument \"activationData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("activationData", activationData);
    } else {
      throw new IllegalArgumentException("Required argument \"activationData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("validationRules")) {
      ValidationRules validationRules;
      validationRules = savedStateHandle.get("validationRules");
      if (validationRules == null) {
        throw new IllegalArgumentException("Argument \"validationRules\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("validationRules", validationRules);
    } else {
      throw new IllegalArgumentException("Required argument \"validationRules\" is missing and does not have an android:defaultValue");
    }
    // Same rule as fromBundle: a missing ticket becomes an explicit null entry.
    if (savedStateHandle.contains("esiaTicket")) {
      String esiaTicket;
      esiaTicket = savedStateHandle.get("esiaTicket");
      __result.arguments.put("esiaTicket", esiaTicket);
    } else {
      __result.arguments.put("esiaTicket", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ActivationData getActivationData() {
    return (ActivationData) arguments.get("activationData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ValidationRules getValidationRules() {
    return (ValidationRules) arguments.get("validationRules");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getEsiaTicket() {
    // Returns null both when the ticket was absent from the source and when it was stored as null.
    return (String) arguments.get("esiaTicket");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("activationData")) {
      ActivationData activationData = (ActivationData) arguments.get("activationData");
      // Same type-based choice as the Directions class. Parcelable wins, Serializable is the
      // fallback, and any other type throws while writing.
      if (Parcelable.class.isAssignableFrom(ActivationData.class) || activationData == null) {
        __result.putParcelable("activationData", Parcelable.class.cast(activationData));
      } else if (Serializable.class.isAssignableFrom(ActivationData.class)) {
        __result.putSerializable("activationData", Serializable.class.cast(activationData));
      } else {
        throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("validationRules")) {
      ValidationRules validationRules = (ValidationRules) arguments.get("validationRules");
      if (Parcelable.class.isAssignableFrom(ValidationRules.class) || validationRules == null) {
        __result.putParcelable("validationRules", Parcelable.class.cast(validationRules));
      } else if (Serializable.class.isAssignableFrom(ValidationRules.class)) {
        __result.putSerializable("validationRules", Serializable.class.cast(validationRules));
      } else {
        throw new UnsupportedOperationException(ValidationRules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("esiaTicket")) {
      String esiaTicket = (String) arguments.get("esiaTicket");
      __result.putString("esiaTicket", esiaTicket);
    } else {
      // An unset ticket is still written as a null string, so fromBundle on the result takes the
      // containsKey branch.
      __result.putString("esiaTicket", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same keys as toBundle so that fromSavedStateHandle can read the result back; set
    // takes the object without any Bundle-specific method.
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
    }
    if (arguments.containsKey("validationRules")) {
      ValidationRules validationRules = (ValidationRules) arguments.get("validationRules");
      if (Parcelable.class.isAssignableFrom(ValidationRules.class) || validationRules == null) {
        __result.set("validationRules", Parcelable.class.cast(validationRules));
      } else if (Serializable.class.isAssignableFrom(ValidationRules.class)) {
        __result.set("validationRules", Serializable.class.cast(validationRules));
      } else {
        throw new UnsupportedOperationException(ValidationRules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("esiaTicket")) {
      String esiaTicket = (String) arguments.get("esiaTicket");
      __result.set("esiaTicket", esiaTicket);
    } else {
      // Writing null keeps the key present, so fromSavedStateHandle on this handle finds
      // esiaTicket.
      __result.set("esiaTicket", null);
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
    RegistrationThirdStepFragmentArgs that = (RegistrationThirdStepFragmentArgs) object;
    // Key presence is compared first. A Builder-made object with no setEsiaTicket call has no
    // ticket key and is not equal to a parsed one holding an explicit null.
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
    // Folds the three values with multiplier 31, using 0 for nulls. For example, null
    // ActivationData, null ValidationRules and null ticket give 31·(31·(31·1+0)+0)+0 = 29791.
    result = 31 * result + (getActivationData() != null ? getActivationData().hashCode() : 0);
    result = 31 * result + (getValidationRules() != null ? getValidationRules().hashCode() : 0);
    result = 31 * result + (getEsiaTicket() != null ? getEsiaTicket().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RegistrationThirdStepFragmentArgs{"
        + "activationData=" + getActivationData()
        + ", validationRules=" + getValidationRules()
        + ", esiaTicket=" + getEsiaTicket()
        + "}";
  }

  /**
   * Builds args in code, for example when creating a fragment directly, with the same null rules
   * as the parsing factories.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RegistrationThirdStepFragmentArgs original) {
      // Copies the original's entries into a new map, so setters on this Builder leave the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both required values are checked here, so any Builder made this way can build without
     * further calls; esiaTicket stays unset until setEsiaTicket is called.
     */
    @SuppressWarnings("unchecked")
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
    public RegistrationThirdStepFragmentArgs build() {
      // The constructor copies the map, so one Builder can build several independent args objects.
      RegistrationThirdStepFragmentArgs result = new RegistrationThirdStepFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setActivationData(@NonNull ActivationData activationData) {
      if (activationData == null) {
        throw new IllegalArgumentException("Argument \"activationData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activationData", activationData);
      return this;
    }

    @NonNull
    public Builder setValidationRules(@NonNull ValidationRules validationRules) {
      if (validationRules == null) {
        throw new IllegalArgumentException("Argument \"validationRules\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("validationRules", validationRules);
      return this;
    }

    @NonNull
    public Builder setEsiaTicket(@Nullable String esiaTicket) {
      // Null is allowed and stored as a real entry, which turns the ticket from unset into an
      // explicit null.
      this.arguments.put("esiaTicket", esiaTicket);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActivationData getActivationData() {
      return (ActivationData) arguments.get("activationData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ValidationRules getValidationRules() {
      return (ValidationRules) arguments.get("validationRules");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEsiaTicket() {
      // Returns null both when the ticket was never set and when null was set explicitly.
      return (String) arguments.get("esiaTicket");
    }
  }
}
