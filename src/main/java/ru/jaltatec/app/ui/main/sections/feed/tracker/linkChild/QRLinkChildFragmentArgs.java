/*
 * Carries the one required navigation argument "person", a ContextPerson, for the QR link
 * fragment, kept in a raw map under that key. Args are built from a Bundle, a SavedStateHandle or
 * the Builder, and can be written back to either container. Each read path throws
 * IllegalArgumentException for an absent key or a null value. equals, hashCode and toString go
 * through getPerson, so equality comes down to equal persons.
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

public class QRLinkChildFragmentArgs implements NavArgs {
  /**
   * Holds at most the single "person" entry, and no method here uses any other key.
   */
  private final HashMap arguments = new HashMap();

  private QRLinkChildFragmentArgs() {
  }

  private QRLinkChildFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static QRLinkChildFragmentArgs fromBundle(@NonNull Bundle bundle) {
    QRLinkChildFragmentArgs __result = new QRLinkChildFragmentArgs();
    // Installs this class's loader first so the bundle can recreate the app's ContextPerson while
    // reading it.
    bundle.setClassLoader(QRLinkChildFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("person")) {
      // Checked on the class at run time. If ContextPerson were neither Parcelable nor
      // Serializable, every bundle read would throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ContextPerson.class) || Serializable.class.isAssignableFrom(ContextPerson.class)) {
        // A present but null entry is rejected, since the argument is non-null.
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
  public static QRLinkChildFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    QRLinkChildFragmentArgs __result = new QRLinkChildFragmentArgs();
    // The key must be present and its stored value must not be null.
    if (savedStateHandle.contains("person")) {
      // Unlike fromBundle, no class loader is set and no Parcelable or Serializable check is
      // applied on this path.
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
      // A null person goes through putParcelable, so the key is written with a null value rather
      // than skipped. A Parcelable ContextPerson always lands in this branch.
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
        // Same branch order as toBundle. A null keeps its key, and the cast only fixes the static
        // type handed to set.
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
    QRLinkChildFragmentArgs that = (QRLinkChildFragmentArgs)object;
    // Presence is compared before value, so a missing entry and a null entry do not count as
    // equal.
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
    // With a person whose hashCode is h this yields 31 + h, and a null person yields 31.
    result = 31 * result + (getPerson() != null ? getPerson().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QRLinkChildFragmentArgs{"
        + "person=" + getPerson()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ContextPerson person) {
      this.arguments.put("person", person);
    }

    /**
     * Takes a copy of the original's entries, so setPerson here does not change the original,
     * though both refer to the same ContextPerson.
     */
    public Builder(@NonNull QRLinkChildFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public QRLinkChildFragmentArgs build() {
      // The private constructor copies the map, so edits to the builder after build leave the
      // built args unchanged.
      QRLinkChildFragmentArgs result = new QRLinkChildFragmentArgs(arguments);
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
