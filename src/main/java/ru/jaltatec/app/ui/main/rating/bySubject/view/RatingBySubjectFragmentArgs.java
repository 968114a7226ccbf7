/*
 * Holds the one required navigation argument of the rating-by-subject screen, a
 * RatingBySubjectRequest stored under the key "requestData". Instances come from a Bundle, from a
 * SavedStateHandle or from the Builder, and all three reject a missing or null value, so
 * getRequestData on such an instance returns a non-null request. toBundle and toSavedStateHandle
 * write the value back under the same key, picking Parcelable or Serializable storage from the
 * request class's type. Equality, hash and text form depend only on that stored request.
 */
package ru.jaltatec.app.ui.main.rating.bySubject.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;

public class RatingBySubjectFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key ever put is "requestData", so every reader casts
   * the looked-up value to RatingBySubjectRequest.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RatingBySubjectFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RatingBySubjectFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RatingBySubjectFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RatingBySubjectFragmentArgs __result = new RatingBySubjectFragmentArgs();
    // The bundle must unmarshal an app class, so it is given this class's loader before any value
    // is read.
    bundle.setClassLoader(RatingBySubjectFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("requestData")) {
      // The check is made on the request class, not on the value, so if the class were neither
      // Parcelable nor Serializable every read would throw, even with the key present.
      if (Parcelable.class.isAssignableFrom(RatingBySubjectRequest.class) || Serializable.class.isAssignableFrom(RatingBySubjectRequest.class)) {
        RatingBySubjectRequest requestData = (RatingBySubjectRequest) bundle.get("requestData");
        if (requestData == null) {
          throw new IllegalArgumentException("Argument \"requestData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("requestData", requestData);
      } else {
        throw new UnsupportedOperationException(RatingBySubjectRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no default value, a bundle without the key cannot yield valid arguments, so the
      // method throws rather than returning an empty instance.
      throw new IllegalArgumentException("Required argument \"requestData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RatingBySubjectFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RatingBySubjectFragmentArgs __result = new RatingBySubjectFragmentArgs();
    // Unlike fromBundle, this path skips the Parcelable or Serializable check and casts the stored
    // value directly; a value of another type fails with ClassCastException here.
    if (savedStateHandle.contains("requestData")) {
      RatingBySubjectRequest requestData = (RatingBySubjectRequest) savedStateHandle.get("requestData");
      if (requestData == null) {
        throw new IllegalArgumentException("Argument \"requestData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("requestData", requestData);
    } else {
      throw new IllegalArgumentException("Required argument \"requestData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RatingBySubjectRequest getRequestData() {
    // This returns null only when the map lacks the key, which the two factories and the Builder
    // never allow.
    return (RatingBySubjectRequest) arguments.get("requestData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent the bundle comes back empty, without error.
    if (arguments.containsKey("requestData")) {
      RatingBySubjectRequest requestData = (RatingBySubjectRequest) arguments.get("requestData");
      // A null value takes the Parcelable branch, because casting null to any type succeeds.
      if (Parcelable.class.isAssignableFrom(RatingBySubjectRequest.class) || requestData == null) {
        __result.putParcelable("requestData", (Parcelable) Parcelable.class.cast(requestData));
      } else if (Serializable.class.isAssignableFrom(RatingBySubjectRequest.class)) {
        __result.putSerializable("requestData", (Serializable) Serializable.class.cast(requestData));
      } else {
        throw new UnsupportedOperationException(RatingBySubjectRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("requestData")) {
      RatingBySubjectRequest requestData = (RatingBySubjectRequest) arguments.get("requestData");
      // Same branch choice as toBundle, so both outputs store the request in the same form under
      // the same key.
      if (Parcelable.class.isAssignableFrom(RatingBySubjectRequest.class) || requestData == null) {
        __result.set("requestData", (Parcelable) Parcelable.class.cast(requestData));
      } else if (Serializable.class.isAssignableFrom(RatingBySubjectRequest.class)) {
        __result.set("requestData", (Serializable) Serializable.class.cast(requestData));
      } else {
        throw new UnsupportedOperationException(RatingBySubjectRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RatingBySubjectFragmentArgs that = (RatingBySubjectFragmentArgs) object;
    // Key presence is compared first, so an instance without the key never equals one that has it,
    // whatever the values.
    if (arguments.containsKey("requestData") != that.arguments.containsKey("requestData")) {
      return false;
    }
    if (getRequestData() != null ? !getRequestData().equals(that.getRequestData()) : that.getRequestData() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Uses the standard 31-multiplier scheme; with no request the result is 31 * 1 + 0 = 31, so
    // equal instances get equal hashes as equals requires.
    result = 31 * result + (getRequestData() != null ? getRequestData().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "RatingBySubjectFragmentArgs{"
        + "requestData=" + getRequestData()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RatingBySubjectFragmentArgs original) {
      // Copies the entries into a new map, so setRequestData on this builder leaves the source
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RatingBySubjectRequest requestData) {
      // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly here
      // and in setRequestData.
      if (requestData == null) {
        throw new IllegalArgumentException("Argument \"requestData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestData", requestData);
    }

    @NonNull
    public RatingBySubjectFragmentArgs build() {
      // The constructor copies the builder's map, so later setRequestData calls do not change
      // instances already built.
      RatingBySubjectFragmentArgs result = new RatingBySubjectFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRequestData(@NonNull RatingBySubjectRequest requestData) {
      if (requestData == null) {
        throw new IllegalArgumentException("Argument \"requestData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestData", requestData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RatingBySubjectRequest getRequestData() {
      return (RatingBySubjectRequest) arguments.get("requestData");
    }
  }
}
