/*
 * Holds the arguments of the gift-sending navigation graph: an optional Person receiver and an
 * upgradedFlow flag. The values live in one string-keyed map and move between that map, a Bundle
 * and a SavedStateHandle through the paired from and to methods, with the Builder used to create
 * instances in code. Reading from either source fills a missing receiver with null and a missing
 * flag with false, so both keys are present after fromBundle or fromSavedStateHandle.
 */
package ru.jaltatec.gifts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.gifts.data.Person;

public class GiftSendNavigationGraphArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, holding a Person or null under "receiver" and a boxed Boolean
   * under "upgradedFlow".
   */
  private final HashMap arguments = new HashMap();

  private GiftSendNavigationGraphArgs() {
  }

  private GiftSendNavigationGraphArgs(HashMap argumentsMap) {
    // Copies the entries so later Builder changes do not affect this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GiftSendNavigationGraphArgs fromBundle(@NonNull Bundle bundle) {
    GiftSendNavigationGraphArgs __result = new GiftSendNavigationGraphArgs();
    // Sets the class loader before any read so a Parcelable receiver can be unmarshalled with this
    // module's classes.
    bundle.setClassLoader(GiftSendNavigationGraphArgs.class.getClassLoader());
    if (bundle.containsKey("receiver")) {
      Person receiver;
      // Person's type is fixed, so this check either always passes, reading the value with the
      // generic Bundle get and casting it, or always throws.
      if (Parcelable.class.isAssignableFrom(Person.class) || Serializable.class.isAssignableFrom(Person.class)) {
        receiver = (Person) bundle.get("receiver");
      } else {
        throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("receiver", receiver);
    } else {
      // A missing receiver is recorded as an explicit null so getReceiver and equals see the key
      // as present.
      __result.arguments.put("receiver", null);
    }
    if (bundle.containsKey("upgradedFlow")) {
      boolean upgradedFlow;
      upgradedFlow = bundle.getBoolean("upgradedFlow");
      __result.arguments.put("upgradedFlow", upgradedFlow);
    } else {
      __result.arguments.put("upgradedFlow", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GiftSendNavigationGraphArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GiftSendNavigationGraphArgs __result = new GiftSendNavigationGraphArgs();
    if (savedStateHandle.contains("receiver")) {
      Person receiver;
      receiver = savedStateHandle.get("receiver");
      __result.arguments.put("receiver", receiver);
    } else {
      __result.arguments.put("receiver", null);
    }
    if (savedStateHandle.contains("upgradedFlow")) {
      boolean upgradedFlow;
      upgradedFlow = savedStateHandle.get("upgradedFlow");
      __result.arguments.put("upgradedFlow", upgradedFlow);
    } else {
      __result.arguments.put("upgradedFlow", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Person getReceiver() {
    return (Person) arguments.get("receiver");
  }

  @SuppressWarnings("unchecked")
  public boolean getUpgradedFlow() {
    return (boolean) arguments.get("upgradedFlow");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiver")) {
      Person receiver = (Person) arguments.get("receiver");
      // A null receiver always goes through putParcelable, so absence is written the same way
      // whatever interface Person implements. A non-null receiver uses putParcelable or
      // putSerializable, depending on Person's type.
      if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
        __result.putParcelable("receiver", Parcelable.class.cast(receiver));
      } else if (Serializable.class.isAssignableFrom(Person.class)) {
        __result.putSerializable("receiver", Serializable.class.cast(receiver));
      } else {
        throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Even with no receiver key, a null is written so the key exists in the Bundle; fromBundle
      // then reads null instead of taking the missing-key path, and both paths yield null.
      __result.putSerializable("receiver", null);
    }
    if (arguments.containsKey("upgradedFlow")) {
      boolean upgradedFlow = (boolean) arguments.get("upgradedFlow");
      __result.putBoolean("upgradedFlow", upgradedFlow);
    } else {
      __result.putBoolean("upgradedFlow", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("receiver")) {
      Person receiver = (Person) arguments.get("receiver");
      // Mirrors toBundle but stores into a new SavedStateHandle with set, so fromSavedStateHandle
      // can read the same keys back.
      if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
        __result.set("receiver", Parcelable.class.cast(receiver));
      } else if (Serializable.class.isAssignableFrom(Person.class)) {
        __result.set("receiver", Serializable.class.cast(receiver));
      } else {
        throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("receiver", null);
    }
    if (arguments.containsKey("upgradedFlow")) {
      boolean upgradedFlow = (boolean) arguments.get("upgradedFlow");
      __result.set("upgradedFlow", upgradedFlow);
    } else {
      __result.set("upgradedFlow", false);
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
    GiftSendNavigationGraphArgs that = (GiftSendNavigationGraphArgs) object;
    // Key presence is compared as well as value, so an instance built without a receiver differs
    // from one holding an explicit null receiver.
    if (arguments.containsKey("receiver") != that.arguments.containsKey("receiver")) {
      return false;
    }
    if (getReceiver() != null ? !getReceiver().equals(that.getReceiver()) : that.getReceiver() != null) {
      return false;
    }
    if (arguments.containsKey("upgradedFlow") != that.arguments.containsKey("upgradedFlow")) {
      return false;
    }
    if (getUpgradedFlow() != that.getUpgradedFlow()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getReceiver() != null ? getReceiver().hashCode() : 0);
    // Example: a null receiver and upgradedFlow true give 31 * (31 * 1 + 0) + 1 = 962.
    result = 31 * result + (getUpgradedFlow() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GiftSendNavigationGraphArgs{"
        + "receiver=" + getReceiver()
        + ", upgradedFlow=" + getUpgradedFlow()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from a copy of an existing instance's map so single arguments can be changed and
     * rebuilt without altering the original.
     */
    public Builder(@NonNull GiftSendNavigationGraphArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public GiftSendNavigationGraphArgs build() {
      GiftSendNavigationGraphArgs result = new GiftSendNavigationGraphArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReceiver(@Nullable Person receiver) {
      this.arguments.put("receiver", receiver);
      return this;
    }

    @NonNull
    public Builder setUpgradedFlow(boolean upgradedFlow) {
      // build copies the map, so the Builder can be reused after build.
      this.arguments.put("upgradedFlow", upgradedFlow);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Person getReceiver() {
      return (Person) arguments.get("receiver");
    }

    @SuppressWarnings("unchecked")
    public boolean getUpgradedFlow() {
      return (boolean) arguments.get("upgradedFlow");
    }
  }
}
