/*
 * Holds and converts the navigation argument for the gift-picking screen: one required Person
 * stored under the key "receiver". Instances come from fromBundle, fromSavedStateHandle or
 * Builder, and each of these either stores a non-null receiver or throws, so every instance
 * carries a receiver. toBundle and toSavedStateHandle write it back under the same key, and equals
 * and hashCode compare only that receiver.
 */
package ru.jaltatec.gifts.giftSending.giftPick.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.gifts.data.Person;

public class PickGiftFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; values are cast to Person when read.
   */
  private final HashMap arguments = new HashMap();

  private PickGiftFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PickGiftFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to a Builder do not alter args that were already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PickGiftFragmentArgs fromBundle(Bundle bundle) {
    PickGiftFragmentArgs __result = new PickGiftFragmentArgs();
    // The class loader is set before reading so the bundle can rebuild the Person from this app's
    // classes; without it, reading a Person could fail.
    bundle.setClassLoader(PickGiftFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("receiver")) {
      // Checked at runtime: if Person is neither Parcelable nor Serializable, an
      // UnsupportedOperationException is thrown before any value is read.
      if (!Parcelable.class.isAssignableFrom(Person.class) && !Serializable.class.isAssignableFrom(Person.class)) {
        throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Person receiver = (Person) bundle.get("receiver");
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiver", receiver);
    } else {
      // A missing key throws IllegalArgumentException here, and a present but null value throws
      // the same exception above, so both cases fail.
      throw new IllegalArgumentException("Required argument \"receiver\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PickGiftFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    PickGiftFragmentArgs __result = new PickGiftFragmentArgs();
    // Follows the same missing and null rules as fromBundle, but skips the class-loader setup and
    // the type check.
    if (savedStateHandle.contains("receiver")) {
      Person receiver = (Person) savedStateHandle.get("receiver");
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiver", receiver);
    } else {
      throw new IllegalArgumentException("Required argument \"receiver\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Person getReceiver() {
    return (Person) arguments.get("receiver");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiver")) {
      Person receiver = (Person) arguments.get("receiver");
      // The Parcelable form is preferred; Serializable is used only when Person does not implement
      // Parcelable. If neither applies, an exception is thrown.
      if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
        __result.putParcelable("receiver", (Parcelable) Parcelable.class.cast(receiver));
      } else if (Serializable.class.isAssignableFrom(Person.class)) {
        __result.putSerializable("receiver", (Serializable) Serializable.class.cast(receiver));
      } else {
        throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("receiver")) {
      Person receiver = (Person) arguments.get("receiver");
      if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
        __result.set("receiver", (Parcelable) Parcelable.class.cast(receiver));
      } else if (Serializable.class.isAssignableFrom(Person.class)) {
        __result.set("receiver", (Serializable) Serializable.class.cast(receiver));
      } else {
        throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PickGiftFragmentArgs that = (PickGiftFragmentArgs) object;
    // Presence is compared first, so an instance with a receiver never equals one without.
    if (arguments.containsKey("receiver") != that.arguments.containsKey("receiver")) {
      return false;
    }
    if (getReceiver() != null ? !getReceiver().equals(that.getReceiver()) : that.getReceiver() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a receiver whose hashCode is 7 gives 31 * 1 + 7 = 38, and a null receiver would
    // give 31.
    result = 31 * result + (getReceiver() != null ? getReceiver().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PickGiftFragmentArgs{"
        + "receiver=" + getReceiver()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(Person receiver) {
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiver", receiver);
    }

    public Builder(PickGiftFragmentArgs original) {
      // Copies the map entries; the Person object itself is shared, not cloned.
      this.arguments.putAll(original.arguments);
    }

    public PickGiftFragmentArgs build() {
      PickGiftFragmentArgs result = new PickGiftFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null just like the constructor, so args built from a Builder always hold a non-null
     * receiver.
     */
    public Builder setReceiver(Person receiver) {
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiver", receiver);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Person getReceiver() {
      return (Person) arguments.get("receiver");
    }
  }
}
