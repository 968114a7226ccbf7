/*
 * Moves the rating bottom sheet's one required argument, placesWrapper, between a Bundle or
 * SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle read the key, reject it
 * if it is missing or null, and store it in a private map. getPlacesWrapper reads the value back
 * from that map. toBundle and toSavedStateHandle write it out, trying Parcelable before
 * Serializable. Builder fills a map of the same shape, and build copies that map into a new
 * instance, so a built instance and a parsed one are equal when their wrappers are equal.
 */
package ru.jaltatec.app.ui.main.rating.bottomSheet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RatingBottomSheetDialogFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name that only ever holds "placesWrapper"; each path that writes to
   * it rejects null first.
   */
  private final HashMap arguments = new HashMap();

  private RatingBottomSheetDialogFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later setPlacesWrapper calls on
   * the Builder do not change an instance that was already built.
   */
  private RatingBottomSheetDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RatingBottomSheetDialogFragmentArgs fromBundle(Bundle bundle) {
    RatingBottomSheetDialogFragmentArgs __result = new RatingBottomSheetDialogFragmentArgs();
    // The bundle needs the app's class loader so that unmarshalling the PlacesWrapper value can
    // resolve that class.
    bundle.setClassLoader(RatingBottomSheetDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("placesWrapper")) {
      // This checks the class, not the value, so it gives the same result on every call and fails
      // before anything is read.
      if (!Parcelable.class.isAssignableFrom(RatingBottomSheetDialogFragment.PlacesWrapper.class) && !Serializable.class.isAssignableFrom(RatingBottomSheetDialogFragment.PlacesWrapper.class)) {
        throw new UnsupportedOperationException(RatingBottomSheetDialogFragment.PlacesWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RatingBottomSheetDialogFragment.PlacesWrapper placesWrapper;
      // Bundle.get returns Object, so a value of another type stored under this key fails here
      // with ClassCastException.
      placesWrapper = (RatingBottomSheetDialogFragment.PlacesWrapper) bundle.get("placesWrapper");
      // A key that is present but holds null is rejected just like a missing key, only with a
      // different message.
      if (placesWrapper == null) {
        throw new IllegalArgumentException("Argument \"placesWrapper\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("placesWrapper", placesWrapper);
    } else {
      throw new IllegalArgumentException("Required argument \"placesWrapper\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static RatingBottomSheetDialogFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    RatingBottomSheetDialogFragmentArgs __result = new RatingBottomSheetDialogFragmentArgs();
    // Follows fromBundle without the class loader and type-check steps; a missing key or a null
    // value still throws IllegalArgumentException.
    if (savedStateHandle.contains("placesWrapper")) {
      RatingBottomSheetDialogFragment.PlacesWrapper placesWrapper;
      // The generic get takes its type from the assignment, so a stored value of the wrong type
      // fails with ClassCastException.
      placesWrapper = savedStateHandle.get("placesWrapper");
      if (placesWrapper == null) {
        throw new IllegalArgumentException("Argument \"placesWrapper\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("placesWrapper", placesWrapper);
    } else {
      throw new IllegalArgumentException("Required argument \"placesWrapper\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public RatingBottomSheetDialogFragment.PlacesWrapper getPlacesWrapper() {
    // Returns null only when the key is absent; the factories and Builder shown here always store
    // a non-null value.
    return (RatingBottomSheetDialogFragment.PlacesWrapper) arguments.get("placesWrapper");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("placesWrapper")) {
      RatingBottomSheetDialogFragment.PlacesWrapper placesWrapper = (RatingBottomSheetDialogFragment.PlacesWrapper) arguments.get("placesWrapper");
      // Parcelable is tried first, so a type that implements both interfaces is stored as
      // Parcelable; null also takes this branch because casting null always succeeds.
      if (Parcelable.class.isAssignableFrom(RatingBottomSheetDialogFragment.PlacesWrapper.class) || placesWrapper == null) {
        __result.putParcelable("placesWrapper", (Parcelable) Parcelable.class.cast(placesWrapper));
      } else if (Serializable.class.isAssignableFrom(RatingBottomSheetDialogFragment.PlacesWrapper.class)) {
        __result.putSerializable("placesWrapper", (Serializable) Serializable.class.cast(placesWrapper));
      } else {
        throw new UnsupportedOperationException(RatingBottomSheetDialogFragment.PlacesWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // When the key is absent, the result is an empty Bundle.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("placesWrapper")) {
      RatingBottomSheetDialogFragment.PlacesWrapper placesWrapper = (RatingBottomSheetDialogFragment.PlacesWrapper) arguments.get("placesWrapper");
      if (Parcelable.class.isAssignableFrom(RatingBottomSheetDialogFragment.PlacesWrapper.class) || placesWrapper == null) {
        // Uses the same branch order as toBundle, so both stores hold the value in the same form.
        __result.set("placesWrapper", (Parcelable) Parcelable.class.cast(placesWrapper));
      } else if (Serializable.class.isAssignableFrom(RatingBottomSheetDialogFragment.PlacesWrapper.class)) {
        __result.set("placesWrapper", (Serializable) Serializable.class.cast(placesWrapper));
      } else {
        throw new UnsupportedOperationException(RatingBottomSheetDialogFragment.PlacesWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RatingBottomSheetDialogFragmentArgs that = (RatingBottomSheetDialogFragmentArgs) object;
    // Comparing key presence first keeps an instance without the key distinct from one holding
    // null, even though the getter returns null for both.
    if (arguments.containsKey("placesWrapper") != that.arguments.containsKey("placesWrapper")) {
      return false;
    }
    // Null-safe comparison that relies on PlacesWrapper.equals.
    if (getPlacesWrapper() != null ? !getPlacesWrapper().equals(that.getPlacesWrapper()) : that.getPlacesWrapper() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 + h for a wrapper with hash h (h = 5 gives 36) and 31 when there is none, which
    // matches equals.
    result = 31 * result + (getPlacesWrapper() != null ? getPlacesWrapper().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RatingBottomSheetDialogFragmentArgs{"
        + "placesWrapper=" + getPlacesWrapper()
        + "}";
  }

  /**
   * Takes the required argument in its constructor, so every built instance contains it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RatingBottomSheetDialogFragment.PlacesWrapper placesWrapper) {
      if (placesWrapper == null) {
        throw new IllegalArgumentException("Argument \"placesWrapper\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placesWrapper", placesWrapper);
    }

    /**
     * Starts from a copy of an existing instance's map; setPlacesWrapper can then replace the
     * value without touching the original.
     */
    public Builder(RatingBottomSheetDialogFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public RatingBottomSheetDialogFragmentArgs build() {
      RatingBottomSheetDialogFragmentArgs result = new RatingBottomSheetDialogFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null just as the constructor does, and returns this so calls can be chained.
     */
    public Builder setPlacesWrapper(RatingBottomSheetDialogFragment.PlacesWrapper placesWrapper) {
      if (placesWrapper == null) {
        throw new IllegalArgumentException("Argument \"placesWrapper\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placesWrapper", placesWrapper);
      return this;
    }

    @SuppressWarnings("unchecked")
    public RatingBottomSheetDialogFragment.PlacesWrapper getPlacesWrapper() {
      return (RatingBottomSheetDialogFragment.PlacesWrapper) arguments.get("placesWrapper");
    }
  }
}
