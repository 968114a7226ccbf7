/*
 * Builds the navigation actions that leave the login screen, each pairing an action id with the
 * arguments it carries. The two argument-free destinations use ActionOnlyNavDirections. The others
 * are small classes that hold an untyped map, filled by chained setters and turned into a Bundle
 * by getArguments when the arguments are read. The access-denied action takes its text and
 * store-link flag up front, while the reset-password and activation actions start empty and write
 * null for anything not set. equals and hashCode include the action id, so equal arguments bound
 * for different targets still differ.
 */
package ru.jaltatec.app.ui.login.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.R;
import ru.jaltatec.core.networking.LoginResponse;
import ru.jaltatec.core.networking.models.ActivationData;

/**
 * The navigation actions leaving the login screen (login_navigation_graph).
 */
public class LoginFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static factory methods.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginFragmentToEsiaLogin() {
    // The bundle is empty; the action id alone decides where navigation goes.
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_esiaLogin);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToForgetPasswordDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_forgetPasswordDialogFragment);
  }

  /**
   * Both arguments are required here, so both are always present in the bundle. text may be null,
   * but showStoreLink is a primitive and cannot be.
   */
  @NonNull
  public static ActionLoginFragmentToLoginAccessDeniedDialogFragment actionLoginFragmentToLoginAccessDeniedDialogFragment(
      @Nullable String text, boolean showStoreLink) {
    return new ActionLoginFragmentToLoginAccessDeniedDialogFragment(text, showStoreLink);
  }

  /**
   * activationData, validationRules and esiaTicket are optional and null unless set.
   */
  @NonNull
  public static ActionLoginFragmentToRegistrationResetPasswordFragment actionLoginFragmentToRegistrationResetPasswordFragment() {
    return new ActionLoginFragmentToRegistrationResetPasswordFragment();
  }

  /**
   * Opens the activation steps (user_activation_graph); its arguments are optional and null unless
   * set.
   */
  @NonNull
  public static ActionLoginFragmentToUserActivationGraph actionLoginFragmentToUserActivationGraph() {
    return new ActionLoginFragmentToUserActivationGraph();
  }

  public static class ActionLoginFragmentToLoginAccessDeniedDialogFragment implements NavDirections {
    /**
     * Both keys are put by the constructor and setters only overwrite them. The containsKey checks
     * in getArguments and equals therefore always succeed.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToLoginAccessDeniedDialogFragment(@Nullable String text,
        boolean showStoreLink) {
      this.arguments.put("text", text);
      this.arguments.put("showStoreLink", showStoreLink);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginFragmentToLoginAccessDeniedDialogFragment setText(@Nullable String text) {
      this.arguments.put("text", text);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginFragmentToLoginAccessDeniedDialogFragment setShowStoreLink(
        boolean showStoreLink) {
      this.arguments.put("showStoreLink", showStoreLink);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unlike the other two action classes, there is no else branch that writes null. None is
      // needed, because the constructor guarantees both keys.
      if (arguments.containsKey("text")) {
        String text = (String) arguments.get("text");
        __result.putString("text", text);
      }
      if (arguments.containsKey("showStoreLink")) {
        // The map stores showStoreLink as a Boolean, autoboxed by the constructor or setter, and
        // this cast unboxes it.
        boolean showStoreLink = (boolean) arguments.get("showStoreLink");
        __result.putBoolean("showStoreLink", showStoreLink);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_loginAccessDeniedDialogFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getText() {
      return (String) arguments.get("text");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowStoreLink() {
      // The constructor always stores a Boolean under this key, so the unboxing here never meets
      // null.
      return (boolean) arguments.get("showStoreLink");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToLoginAccessDeniedDialogFragment that = (ActionLoginFragmentToLoginAccessDeniedDialogFragment) object;
      if (arguments.containsKey("text") != that.arguments.containsKey("text")) {
        return false;
      }
      if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
        return false;
      }
      if (arguments.containsKey("showStoreLink") != that.arguments.containsKey("showStoreLink")) {
        return false;
      }
      // Both sides are primitives after unboxing, so no null check is needed, unlike for text.
      if (getShowStoreLink() != that.getShowStoreLink()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: with text null, showStoreLink true and action id A, the steps give 31,
      // then 31*31+1 = 962, then 31*962+A = 29822+A. A large text hash can make the sum wrap,
      // since int arithmetic overflows silently.
      result = 31 * result + (getText() != null ? getText().hashCode() : 0);
      result = 31 * result + (getShowStoreLink() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToLoginAccessDeniedDialogFragment(actionId=" + getActionId() + "){"
          + "text=" + getText()
          + ", showStoreLink=" + getShowStoreLink()
          + "}";
    }
  }

  /**
   * Arguments start absent and are added only by the setters. getArguments still writes all three
   * keys, so the receiving screen always finds every entry in the bundle.
   */
  public static class ActionLoginFragmentToRegistrationResetPasswordFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToRegistrationResetPasswordFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginFragmentToRegistrationResetPasswordFragment setActivationData(@Nullable ActivationData activationData) {
      this.arguments.put("activationData", activationData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginFragmentToRegistrationResetPasswordFragment setValidationRules(@Nullable LoginResponse.ValidationRules validationRules) {
      this.arguments.put("validationRules", validationRules);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginFragmentToRegistrationResetPasswordFragment setEsiaTicket(@Nullable String esiaTicket) {
      this.arguments.put("esiaTicket", esiaTicket);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Arguments that were never set are written as null, their default.
      if (arguments.containsKey("activationData")) {
        ActivationData activationData = (ActivationData) arguments.get("activationData");
        // The checks test the declared class, not the value. A null value always goes through
        // putParcelable. A non-null value uses putParcelable if ActivationData is Parcelable,
        // otherwise putSerializable if it is Serializable, and otherwise the method throws.
        if (Parcelable.class.isAssignableFrom(ActivationData.class) || activationData == null) {
          __result.putParcelable("activationData", Parcelable.class.cast(activationData));
        } else if (Serializable.class.isAssignableFrom(ActivationData.class)) {
          __result.putSerializable("activationData", Serializable.class.cast(activationData));
        } else {
          // The exception comes from getArguments. A type that fits neither branch therefore fails
          // only when the arguments are read, not when setActivationData stores the value.
          throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is written with a null value, so the bundle contains it even though it reads
        // back as null.
        __result.putSerializable("activationData", null);
      }
      if (arguments.containsKey("validationRules")) {
        LoginResponse.ValidationRules validationRules = (LoginResponse.ValidationRules) arguments.get("validationRules");
        if (Parcelable.class.isAssignableFrom(LoginResponse.ValidationRules.class) || validationRules == null) {
          // Same rule as for activationData: a null value or a Parcelable type takes this branch.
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
        // esiaTicket is a plain string, so no type check is needed; an unset ticket is written as
        // a null string.
        __result.putString("esiaTicket", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // equals and hashCode include this id, so identical arguments aimed at another destination
      // compare unequal.
      return R.id.action_loginFragment_to_registrationResetPasswordFragment;
    }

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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToRegistrationResetPasswordFragment that = (ActionLoginFragmentToRegistrationResetPasswordFragment) object;
      // An argument set explicitly to null and one never set compare unequal here, although both
      // getters return null and hashCode treats them alike.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Each argument adds its hash, or 0 for null, and the action id is folded in last. Int
      // arithmetic wraps on overflow without error.
      result = 31 * result + (getActivationData() != null ? getActivationData().hashCode() : 0);
      result = 31 * result + (getValidationRules() != null ? getValidationRules().hashCode() : 0);
      result = 31 * result + (getEsiaTicket() != null ? getEsiaTicket().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToRegistrationResetPasswordFragment(actionId=" + getActionId() + "){"
          + "activationData=" + getActivationData()
          + ", validationRules=" + getValidationRules()
          + ", esiaTicket=" + getEsiaTicket()
          + "}";
    }
  }

  /**
   * Same three arguments, bundle layout and equality rules as the reset-password action. The only
   * difference is the action id, which targets the user activation graph instead.
   */
  public static class ActionLoginFragmentToUserActivationGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToUserActivationGraph() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginFragmentToUserActivationGraph setActivationData(@Nullable ActivationData activationData) {
      this.arguments.put("activationData", activationData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginFragmentToUserActivationGraph setValidationRules(@Nullable LoginResponse.ValidationRules validationRules) {
      this.arguments.put("validationRules", validationRules);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginFragmentToUserActivationGraph setEsiaTicket(@Nullable String esiaTicket) {
      this.arguments.put("esiaTicket", esiaTicket);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Arguments that were never set are written as null, their default.
      if (arguments.containsKey("activationData")) {
        ActivationData activationData = (ActivationData) arguments.get("activationData");
        // The same choice of Bundle method as in the reset-password action applies: the declared
        // type decides, and a null value always goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(ActivationData.class) || activationData == null) {
          __result.putParcelable("activationData", Parcelable.class.cast(activationData));
        } else if (Serializable.class.isAssignableFrom(ActivationData.class)) {
          __result.putSerializable("activationData", Serializable.class.cast(activationData));
        } else {
          throw new UnsupportedOperationException(ActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Unset arguments become null entries, so the activation graph can read every key without
        // checking for its presence.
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

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_userActivationGraph;
    }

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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToUserActivationGraph that = (ActionLoginFragmentToUserActivationGraph) object;
      // Each of the three arguments is checked for presence and then for value, in that order; the
      // action id is compared last.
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

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getActivationData() != null ? getActivationData().hashCode() : 0);
      result = 31 * result + (getValidationRules() != null ? getValidationRules().hashCode() : 0);
      result = 31 * result + (getEsiaTicket() != null ? getEsiaTicket().hashCode() : 0);
      // The action id is part of the hash, which keeps this class's hashes apart from the
      // reset-password action even when the arguments match.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToUserActivationGraph(actionId=" + getActionId() + "){"
          + "activationData=" + getActivationData()
          + ", validationRules=" + getValidationRules()
          + ", esiaTicket=" + getEsiaTicket()
          + "}";
    }
  }
}
