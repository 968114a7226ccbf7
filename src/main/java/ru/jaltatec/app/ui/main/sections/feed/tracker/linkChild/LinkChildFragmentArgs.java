/*
 * Carries the one required navigation argument "person", a ContextPerson, in a raw map under that
 * key. Instances come from a Bundle, from a SavedStateHandle or from the Builder, and can be
 * written back to either container. Both read paths reject a missing key or a null value with
 * IllegalArgumentException. equals, hashCode and toString all read the person through getPerson,
 * so two instances holding equal persons are equal.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.core.networking.responses.ContextPerson;

public class LinkChildFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, keyed "person", and every method here reads or writes only that key.
   */
  private final HashMap arguments = new HashMap();

  private LinkChildFragmentArgs() {
  }

  private LinkChildFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LinkChildFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LinkChildFragmentArgs __result = new LinkChildFragmentArgs();
    // The class loader is set before reading so the bundle can rebuild the app's ContextPerson
    // from its parcelled or serialized form.
    bundle.setClassLoader(LinkChildFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("person")) {
      // The type check runs against the class at run time. A ContextPerson that is neither
      // Parcelable nor Serializable makes every bundle read fail with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ContextPerson.class) || Serializable.class.isAssignableFrom(ContextPerson.class)) {
        // A key present with a null value is rejected, since the argument is non-null.
        ContextPerson person = (ContextPerson) bundle.get("person");
        if (person == null) {
          throw new IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("person", person);
      } else {
        throw new UnsupportedOperationException(ContextPerson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LinkChildFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LinkChildFragmentArgs __result = new LinkChildFragmentArgs();
    // Same presence and null rules as fromBundle, but without the class loader or the type check.
    if (savedStateHandle.contains("person")) {
      ContextPerson person = savedStateHandle.get("person");
      if (person == null) {
        throw new IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("person", person);
    } else {
      throw new IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public ContextPerson getPerson() {
    return (ContextPerson) arguments.get("person");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("person")) {
      ContextPerson person = (ContextPerson) arguments.get("person");
      // The person == null arm sends a null value through putParcelable, so the key is still
      // written. A Parcelable ContextPerson always takes this first arm.
      if (Parcelable.class.isAssignableFrom(ContextPerson.class) || person == null) {
        __result.putParcelable("person", Parcelable.class.cast(person));
      } else if (Serializable.class.isAssignableFrom(ContextPerson.class)) {
        __result.putSerializable("person", Serializable.class.cast(person));
      } else {
        throw new UnsupportedOperationException(ContextPerson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("person")) {
      ContextPerson person = (ContextPerson) arguments.get("person");
      if (Parcelable.class.isAssignableFrom(ContextPerson.class) || person == null) {
        // Mirrors toBundle: the key is kept even for a null value, and the cast only decides the
        // declared type passed to set.
        __result.set("person", Parcelable.class.cast(person));
      } else if (Serializable.class.isAssignableFrom(ContextPerson.class)) {
        __result.set("person", Serializable.class.cast(person));
      } else {
        throw new UnsupportedOperationException(ContextPerson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    LinkChildFragmentArgs that = (LinkChildFragmentArgs)object;
    // Key presence is compared first, so an instance with no "person" entry differs from one
    // holding null under that key.
    if (arguments.containsKey("person") != that.arguments.containsKey("person")) {
      return false;
    }
    if (getPerson() != null ? !getPerson().equals(that.getPerson()) : that.getPerson() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a person whose hashCode is h the result is 31 + h, and a null person gives 31.
    result = 31 * result + (getPerson() != null ? getPerson().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LinkChildFragmentArgs{"
        + "person=" + getPerson()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ContextPerson person) {
      this.arguments.put("person", person);
    }

    /**
     * Copies the original's entries, so later setPerson calls leave the original alone, while the
     * ContextPerson object itself is shared.
     */
    public Builder(@NonNull LinkChildFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public LinkChildFragmentArgs build() {
      // The constructor copies the map again, so changing this builder after build does not touch
      // the returned args.
      LinkChildFragmentArgs result = new LinkChildFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPerson(@NonNull ContextPerson person) {
      this.arguments.put("person", person);
      return this;
    }

    @NonNull
    public ContextPerson getPerson() {
      return (ContextPerson) arguments.get("person");
    }
  }
}
