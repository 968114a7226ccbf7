/*
 * Carries the two navigation arguments of the access-denied login dialog, a text string and a
 * showStoreLink flag, in one HashMap keyed by argument name. Instances come from reading a Bundle
 * or SavedStateHandle, where a missing key throws, or from the nested Builder. They can be written
 * back with toBundle and toSavedStateHandle. The getters, equals, hashCode and toString all read
 * that map, and every way of building an instance fills both keys before use.
 */
package ru.jaltatec.app.ui.login.view.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginAccessDeniedDialogFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; getShowStoreLink unboxes its entry, so a missing
   * showStoreLink key would throw NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  private LoginAccessDeniedDialogFragmentArgs() {
  }

  private LoginAccessDeniedDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginAccessDeniedDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginAccessDeniedDialogFragmentArgs __result = new LoginAccessDeniedDialogFragmentArgs();
    // Sets the class loader before any lookup, so that values unparcelled from the bundle resolve
    // classes through this class's loader.
    bundle.setClassLoader(LoginAccessDeniedDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("text")) {
      String text;
      // getString can still yield null when the key is present with a null value, so text may be
      // null despite the NonNull getter; equals and hashCode allow for that.
      text = bundle.getString("text");
      __result.arguments.put("text", text);
    } else {
      throw new IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("showStoreLink")) {
      boolean showStoreLink;
      showStoreLink = bundle.getBoolean("showStoreLink");
      __result.arguments.put("showStoreLink", showStoreLink);
    } else {
      throw new IllegalArgumentException("Required argument \"showStoreLink\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginAccessDeniedDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LoginAccessDeniedDialogFragmentArgs __result = new LoginAccessDeniedDialogFragmentArgs();
    if (savedStateHandle.contains("text")) {
      String text;
      text = savedStateHandle.get("text");
      __result.arguments.put("text", text);
    } else {
      throw new IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("showStoreLink")) {
      boolean showStoreLink;
      // Unboxes the stored Object into a boolean, so a key that is present with a null value
      // throws NullPointerException here rather than the IllegalArgumentException below.
      showStoreLink = savedStateHandle.get("showStoreLink");
      __result.arguments.put("showStoreLink", showStoreLink);
    } else {
      throw new IllegalArgumentException("Required argument \"showStoreLink\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getText() {
    return (String) arguments.get("text");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowStoreLink() {
    return (boolean) arguments.get("showStoreLink");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present; since every instance holds both keys,
    // fromBundle(toBundle()) yields an equal object.
    if (arguments.containsKey("text")) {
      String text = (String) arguments.get("text");
      __result.putString("text", text);
    }
    if (arguments.containsKey("showStoreLink")) {
      boolean showStoreLink = (boolean) arguments.get("showStoreLink");
      __result.putBoolean("showStoreLink", showStoreLink);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("text")) {
      String text = (String) arguments.get("text");
      __result.set("text", text);
    }
    if (arguments.containsKey("showStoreLink")) {
      boolean showStoreLink = (boolean) arguments.get("showStoreLink");
      __result.set("showStoreLink", showStoreLink);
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
    LoginAccessDeniedDialogFragmentArgs that = (LoginAccessDeniedDialogFragmentArgs) object;
    // Compares key presence before values, so an instance lacking text never equals one that holds
    // a null text.
    if (arguments.containsKey("text") != that.arguments.containsKey("text")) {
      return false;
    }
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (arguments.containsKey("showStoreLink") != that.arguments.containsKey("showStoreLink")) {
      return false;
    }
    if (getShowStoreLink() != that.getShowStoreLink()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31 multiplier: null text and showStoreLink true give 31*(31*1+0)+1 = 962.
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getShowStoreLink() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginAccessDeniedDialogFragmentArgs{"
        + "text=" + getText()
        + ", showStoreLink=" + getShowStoreLink()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull String text, boolean showStoreLink) {
      this.arguments.put("text", text);
      this.arguments.put("showStoreLink", showStoreLink);
    }

    public Builder(@NonNull LoginAccessDeniedDialogFragmentArgs original) {
      // Copies the entries of the given instance, so later setters on this builder leave that
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public LoginAccessDeniedDialogFragmentArgs build() {
      // The private constructor copies the builder's map with putAll, so args already built do not
      // change if the builder is modified and built again.
      LoginAccessDeniedDialogFragmentArgs result = new LoginAccessDeniedDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public LoginAccessDeniedDialogFragmentArgs.Builder setText(@NonNull String text) {
      this.arguments.put("text", text);
      return this;
    }

    @NonNull
    public LoginAccessDeniedDialogFragmentArgs.Builder setShowStoreLink(boolean showStoreLink) {
      this.arguments.put("showStoreLink", showStoreLink);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getText() {
      return (String) arguments.get("text");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowStoreLink() {
      return (boolean) arguments.get("showStoreLink");
    }
  }
}
