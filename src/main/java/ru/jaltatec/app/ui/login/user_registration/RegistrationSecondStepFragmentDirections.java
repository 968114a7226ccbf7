/*
 * Builds the navigation request that moves from the second registration step to the third,
 * carrying an ActivationData, a ValidationRules and an optional esiaTicket string. An
 * ActionThirdStep can only be created through the static actionThirdStep factory, because its
 * constructor is private. The setters then replace values in the object's argument map and return
 * the same object for chaining. When navigation runs, getArguments turns that map into a Bundle
 * under the same key names and getActionId names the action. equals and hashCode compare the
 * stored values together with the action id.
 */
package ru.jaltatec.app.ui.login.user_registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.R;
import ru.jaltatec.core.networking.LoginResponse.ValidationRules;
import ru.jaltatec.core.networking.models.ActivationData;

public class RegistrationSecondStepFragmentDirections {
  /**
   * The private constructor means the outer class is never instantiated; it only holds the static
   * factory.
   */
  private RegistrationSecondStepFragmentDirections() {
  }

  @NonNull
  public static ActionThirdStep actionThirdStep(@NonNull ActivationData activationData,
      @NonNull ValidationRules validationRules) {
    // Both required values are null-checked in the ActionThirdStep constructor, so passing null
    // here throws IllegalArgumentException before any object is returned.
    return new ActionThirdStep(activationData, validationRules);
  }

  public static class ActionThirdStep implements NavDirections {
    /**
     * Raw map keyed by argument name, so every getter casts on read. Both required keys are
     * present from construction on, while esiaTicket has no entry until setEsiaTicket is called.
     */
    private final HashMap arguments = new HashMap();

    private ActionThirdStep(@NonNull ActivationData activationData,
        @NonNull ValidationRules validationRules) {
      // The checks run in declaration order, so a call with both values null reports
      // activationData.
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
    public ActionThirdStep setActivationData(@NonNull ActivationData activationData) {
      if (activationData == null) {
        throw new IllegalArgumentException("Argument \"activationData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activationData", activationData);
      return this;
    }

    @NonNull
    public ActionThirdStep setValidationRules(@NonNull ValidationRules validationRules) {
      if (validationRules == null) {
        throw new IllegalArgumentException("Argument \"validationRules\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("validationRules", validationRules);
      return this;
    }

    @NonNull
    public ActionThirdStep setEsiaTicket(@Nullable String esiaTicket) {
      // Null is stored as a real entry. containsKey then becomes true, which matters to equals
      // even though the Bundle ends up with the same null string either way.
      this.arguments.put("esiaTicket", esiaTicket);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("activationData")) {
        ActivationData activationData = (ActivationData) arguments.get("activationData");
        // The Bundle method is chosen by type. If ActivationData implements Parcelable,
        // putParcelable is used; otherwise Serializable is the fallback. Any other type fails only
        // here, when the Bundle is built, not when the action is created.
        if (Parcelable.class.isAssignableFrom(ActivationData.class) || activationData == null) {
          __outBundle.putParcelable("activationData", Parcelable.class.cast(activationData));
        } else if (Serializable.class.isAssignableFrom(ActivationData.class)) {
          __outBundle.putSerializable("activationData", Serializable.class.cast(activationData));
        } else {
          throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("validationRules")) {
        ValidationRules validationRules = (ValidationRules) arguments.get("validationRules");
        if (Parcelable.class.isAssignableFrom(ValidationRules.class) || validationRules == null) {
          __outBundle.putParcelable("validationRules", Parcelable.class.cast(validationRules));
        } else if (Serializable.class.isAssignableFrom(ValidationRules.class)) {
          __outBundle.putSerializable("validationRules", Serializable.class.cast(validationRules));
        } else {
          throw new UnsupportedOperationException(ValidationRules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("esiaTicket")) {
        __outBundle.putString("esiaTicket", (String) arguments.get("esiaTicket"));
      } else {
        __outBundle.putString("esiaTicket", null);
      }
      return __outBundle;
    }

    @NonNull
    public ActivationData getActivationData() {
      return (ActivationData) arguments.get("activationData");
    }

    @NonNull
    public ValidationRules getValidationRules() {
      return (ValidationRules) arguments.get("validationRules");
    }

    @Nullable
    public String getEsiaTicket() {
      // Returns null both when no ticket was set and when null was set explicitly.
      return (String) arguments.get("esiaTicket");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionThirdStep that = (ActionThirdStep) object;
      // Key presence is compared before the values. An action with setEsiaTicket(null) is
      // therefore not equal to one where the ticket was never set, although both hash alike.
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
      // getActionId returns the same constant for every ActionThirdStep, so this check passes for
      // any two objects of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the three values and the action id with multiplier 31, using 0 for a null value; key
      // presence is not part of the hash.
      result = 31 * result + (getActivationData() != null ? getActivationData().hashCode() : 0);
      result = 31 * result + (getValidationRules() != null ? getValidationRules().hashCode() : 0);
      result = 31 * result + (getEsiaTicket() != null ? getEsiaTicket().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionThirdStep(actionId=" + getActionId() + "){"
          + "activationData=" + getActivationData()
          + ", validationRules=" + getValidationRules()
          + ", esiaTicket=" + getEsiaTicket()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action that the navigation library resolves to the
      // destination.
      return R.id.action_third_step;
    }
  }
}
