/*
 * Holds the three optional navigation arguments for a reset-password registration screen
 * (activation data, validation rules and a string under the key "esiaTicket") in one raw HashMap
 * keyed by argument name. On the receiving side, instances come from fromBundle or
 * fromSavedStateHandle; on the sending side they come from Builder. toBundle and
 * toSavedStateHandle turn an instance back into a container. Any argument may be null, and both
 * factories store a missing key as null, so after either factory the map holds all three keys. The
 * map is filled before an instance is returned and is not changed afterwards, so getters, equals
 * and hashCode read fixed state.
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

public class RegistrationResetPasswordFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value. A key stored with a null value and an absent key both make a
   * getter return null, but equals treats them as different.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty because the static factories fill the map themselves, key by key.
   */
  private RegistrationResetPasswordFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RegistrationResetPasswordFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries so that later setter calls on that builder do not change this
    // instance; the argument objects themselves are shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegistrationResetPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RegistrationResetPasswordFragmentArgs __result = new RegistrationResetPasswordFragmentArgs();
    // Points the bundle at this class's loader so that ActivationData and ValidationRules values
    // stored in it can be resolved when they are read back.
    bundle.setClassLoader(RegistrationResetPasswordFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("activationData")) {
      // The test is on the declared class, not the stored value, so it has the same outcome on
      // every call; the cast below throws ClassCastException if the key holds an object of another
      // type.
      if (Parcelable.class.isAssignableFrom(ActivationData.class) || Serializable.class.isAssignableFrom(ActivationData.class)) {
        ActivationData activationData = (ActivationData) bundle.get("activationData");
        __result.arguments.put("activationData", activationData);
      } else {
        throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is stored as null via a Function0 that returns null, so the key still counts
      // as present in equals and toBundle.
      __result.arguments.put("activationData", new Function0<ActivationData>() {
        @Nullable()
        @Override()
        public ru.jaltatec.core.networking.models.ActivationData invoke() {
          return null;
        }
      }.invoke());
    }
    // Same handling as activationData: read with a class check if present, otherwise stored as
    // null.
    if (bundle.containsKey("validationRules")) {
      if (Parcelable.class.isAssignableFrom(ValidationRules.class) || Serializable.class.isAssignableFrom(ValidationRules.class)) {
        ValidationRules validationRules = (ValidationRules) bundle.get("validationRules");
        __result.arguments.put("validationRules", validationRules);
      } else {
        throw new UnsupportedOperationException(ValidationRules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("validationRules", new Function0<ValidationRules>() {
        @Nullable()
        @Override()
        public ru.jaltatec.core.networking.LoginResponse.ValidationRules invoke() {
          return null;
        }
      }.invoke());
    }
    // getString returns null when the key holds a non-String value, so a wrongly typed entry
    // becomes a null ticket rather than an exception.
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
  public static RegistrationResetPasswordFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RegistrationResetPasswordFragmentArgs __result = new RegistrationResetPasswordFragmentArgs();
    // No class loader or interface check is needed here because the handle already holds live
    // objects; only the cast can fail, if a value of another type was stored.
    if (savedStateHandle.contains("activationData")) {
      ActivationData activationData = (ActivationData) savedStateHandle.get("activationData");
      __result.arguments.put("activationData", activationData);
    } else {
      __result.arguments.put("activationData", new Function0<ActivationData>() {
        @Nullable()
        @Override()
        public ru.jaltatec.core.networking.models.ActivationData invoke() {
          return null;
        }
      }.invoke());
    }
    if (savedStateHandle.contains("validationRules")) {
      ValidationRules validationRules = (ValidationRules) savedStateHandle.get("validationRules");
      __result.arguments.put("validationRules", validationRules);
    } else {
      __result.arguments.put("validationRules", new Function0<ValidationRules>() {
        @Nullable()
        @Override()
        public ru.jaltatec.core.networking.LoginResponse.ValidationRules invoke() {
          return null;
        }
      }.invoke());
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
   * Returns null both when activation data was never supplied and when it was passed as null.
   */
  @SuppressWarnings("unchecked")
  @Nullable()
  public ActivationData getActivationData() {
    return (ActivationData) arguments.get("activationData");
  }

  @SuppressWarnings("unchecked")
  @Nullable()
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
    // Builds a fresh bundle on each call, so changing the returned bundle does not affect this
    // instance.
    Bundle __result = new Bundle();
    if (arguments.containsKey("activationData")) {
      ActivationData activationData = (ActivationData) arguments.get("activationData");
      // A null value goes through putParcelable whatever the declared type, and
      // Parcelable.class.cast(null) returns null without throwing; for example, a null
      // activationData is written as putParcelable("activationData", null), and fromBundle later
      // reads the key back as null.
      if (Parcelable.class.isAssignableFrom(ActivationData.class) || activationData == null) {
        __result.putParcelable("activationData", (Parcelable) Parcelable.class.cast(activationData));
      } else if (Serializable.class.isAssignableFrom(ActivationData.class)) {
        __result.putSerializable("activationData", (Serializable) Serializable.class.cast(activationData));
      } else {
        throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for an instance built by a Builder whose setActivationData was never called;
      // the key is still written, holding null, so the receiver sees it as present.
      __result.putSerializable("activationData", null);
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
    } else {
      __result.putSerializable("validationRules", null);
    }
    // The ticket is a plain String, so no interface check is needed before putString.
    if (arguments.containsKey("esiaTicket")) {
      String esiaTicket = (String) arguments.get("esiaTicket");
      __result.putString("esiaTicket", (String) esiaTicket);
    } else {
      // An absent ticket is written as a null string under its key rather than being left out.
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
    // Mirrors toBundle, but values are set on a new SavedStateHandle; absent keys are set to null,
    // so the handle always contains all three keys and fromSavedStateHandle reads them back as
    // null.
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
      __result.set("activationData", new Function0<ActivationData>() {
        @Nullable()
        @Override()
        public ru.jaltatec.core.networking.models.ActivationData invoke() {
          return null;
        }
      }.invoke());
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
    } else {
      __result.set("validationRules", new Function0<ValidationRules>() {
        @Nullable()
        @Override()
        public ru.jaltatec.core.networking.LoginResponse.ValidationRules invoke() {
          return null;
        }
      }.invoke());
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
    // Compares key presence and then value for each argument. An instance built from an empty
    // Builder has no keys, while fromBundle on an empty bundle stores three null keys; their
    // getters agree, but equals returns false at the first presence check.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RegistrationResetPasswordFragmentArgs that = (RegistrationResetPasswordFragmentArgs)object;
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
    // Folds the three values with factor 31, counting null as 0, so equal instances give equal
    // hashes. With all three null: 1 becomes 31, then 961, then 29791; the two instances from the
    // equals example share this hash while not being equal.
    int result = 1;
    result = 31 * result + (getActivationData() != null ? getActivationData().hashCode() : 0);
    result = 31 * result + (getValidationRules() != null ? getValidationRules().hashCode() : 0);
    result = 31 * result + (getEsiaTicket() != null ? getEsiaTicket().hashCode() : 0);
    return result;
  }

  @Override()
  public String toString() {
    // Null arguments print as the text "null".
    return "RegistrationResetPasswordFragmentArgs{" +
        "activationData=" + getActivationData() +
        ", validationRules=" + getValidationRules() +
        ", esiaTicket=" + getEsiaTicket() +
      "}";
  }

  /**
   * A mutable collector of argument values; build copies the collected map, so the builder can go
   * on being changed or reused without affecting instances already built.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Starts with no keys; calling build right away gives an instance whose toBundle takes the
     * absent-key branches.
     */
    public Builder() {
    }

    public Builder(@NonNull RegistrationResetPasswordFragmentArgs original) {
      // Copies the original's entries, including which keys are present, so a rebuilt instance
      // compares equal to the original until a setter is called.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RegistrationResetPasswordFragmentArgs build() {
      RegistrationResetPasswordFragmentArgs result = new RegistrationResetPasswordFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setActivationData(@Nullable() ActivationData activationData) {
      // Null is accepted and stored as a present key with a null value.
      this.arguments.put("activationData", activationData);
      return this;
    }

    @NonNull
    public Builder setValidationRules(@Nullable() ValidationRules validationRules) {
      this.arguments.put("validationRules", validationRules);
      return this;
    }

    @NonNull
    public Builder setEsiaTicket(@Nullable() String esiaTicket) {
      this.arguments.put("esiaTicket", esiaTicket);
      return this;
    }

    /**
     * Reads the builder's current map and returns null for an argument that is unset or set to
     * null.
     */
    @SuppressWarnings("unchecked")
    @Nullable()
    public ActivationData getActivationData() {
      return (ActivationData) arguments.get("activationData");
    }

    @SuppressWarnings("unchecked")
    @Nullable()
    public ValidationRules getValidationRules() {
      return (ValidationRules) arguments.get("validationRules");
    }

    @SuppressWarnings("unchecked")
    @Nullable()
    public String getEsiaTicket() {
      return (String) arguments.get("esiaTicket");
    }
  }
}
