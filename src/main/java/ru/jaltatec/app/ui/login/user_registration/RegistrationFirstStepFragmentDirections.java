/*
 * Describes a navigation action from the first registration step to the second. The static factory
 * takes the two required arguments. The returned `ActionSecondStep` keeps them, plus an optional
 * ticket, in a map that `getArguments` turns into a `Bundle`, while `getActionId` supplies the
 * action's resource id. Null checks in the constructor and setters keep both required values
 * non-null for the object's whole life.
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
import ru.jaltatec.core.networking.LoginResponse;
import ru.jaltatec.core.networking.models.ActivationData;

public class RegistrationFirstStepFragmentDirections {
  /**
   * Not instantiable; the action is only obtained through the static factory.
   */
  private RegistrationFirstStepFragmentDirections() {
  }

  /**
   * Throws `IllegalArgumentException` if either argument is null. The ticket can only be added
   * afterwards with `setEsiaTicket`.
   */
  @NonNull
  public static ActionSecondStep actionSecondStep(@NonNull ActivationData activationData,
      @NonNull LoginResponse.ValidationRules validationRules) {
    return new ActionSecondStep(activationData, validationRules);
  }

  public static class ActionSecondStep implements NavDirections {
    /**
     * After construction this map always holds "activationData" and "validationRules";
     * "esiaTicket" is present only once its setter has been called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSecondStep(@NonNull ActivationData activationData,
        @NonNull LoginResponse.ValidationRules validationRules) {
      // `@NonNull` is not enforced at runtime, so null is rejected explicitly here. Throwing from
      // the constructor means no partially filled action ever escapes.
      if (activationData == null) {
        throw new IllegalArgumentException("Argument \"activationData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activationData", activationData);
      if (validationRules == null) {
        throw new IllegalArgumentException("Argument \"validationRules\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("validationRules", validationRules);
    }

    /**
     * Mutates and returns this same action rather than a copy, so every reference to it sees the
     * change.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSecondStep setActivationData(@NonNull ActivationData activationData) {
      if (activationData == null) {
        throw new IllegalArgumentException("Argument \"activationData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activationData", activationData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSecondStep setValidationRules(
        @NonNull LoginResponse.ValidationRules validationRules) {
      if (validationRules == null) {
        throw new IllegalArgumentException("Argument \"validationRules\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("validationRules", validationRules);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSecondStep setEsiaTicket(@Nullable String esiaTicket) {
      // Null is accepted and still adds the key, which affects `equals`.
      this.arguments.put("esiaTicket", esiaTicket);
      return this;
    }

    /**
     * Unlike `toBundle` in the args class, required keys are written only if present; the
     * constructor guarantees they are. An unset ticket is still written as null.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("activationData")) {
        ActivationData activationData = (ActivationData) arguments.get("activationData");
        // A null value goes down the `Parcelable` branch regardless of class. A non-null value
        // uses `Parcelable` if the class implements it, otherwise `Serializable`, otherwise the
        // method throws.
        if (Parcelable.class.isAssignableFrom(ActivationData.class) || activationData == null) {
          __result.putParcelable("activationData", Parcelable.class.cast(activationData));
        } else if (Serializable.class.isAssignableFrom(ActivationData.class)) {
          __result.putSerializable("activationData", Serializable.class.cast(activationData));
        } else {
          throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
      }
      if (arguments.containsKey("esiaTicket")) {
        String esiaTicket = (String) arguments.get("esiaTicket");
        __result.putString("esiaTicket", esiaTicket);
      } else {
        __result.putString("esiaTicket", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action. It is also compared in `equals` and folded into
      // `hashCode`.
      return R.id.action_second_step;
    }

    /**
     * Never null, because the constructor and `setActivationData` reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActivationData getActivationData() {
      return (ActivationData) arguments.get("activationData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LoginResponse.ValidationRules getValidationRules() {
      return (LoginResponse.ValidationRules) arguments.get("validationRules");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEsiaTicket() {
      return (String) arguments.get("esiaTicket");
    }

    /**
     * Compares key presence, values and action id. An action after `setEsiaTicket(null)` is not
     * equal to one whose ticket was never set, even though `getEsiaTicket` returns null on both.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSecondStep that = (ActionSecondStep) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the three values, then the action id, each step as `31 * result + part`, starting
     * from 1.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getActivationData() != null ? getActivationData().hashCode() : 0);
      result = 31 * result + (getValidationRules() != null ? getValidationRules().hashCode() : 0);
      result = 31 * result + (getEsiaTicket() != null ? getEsiaTicket().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSecondStep(actionId=" + getActionId() + "){"
          + "activationData=" + getActivationData()
          + ", validationRules=" + getValidationRules()
          + ", esiaTicket=" + getEsiaTicket()
          + "}";
    }
  }
}
