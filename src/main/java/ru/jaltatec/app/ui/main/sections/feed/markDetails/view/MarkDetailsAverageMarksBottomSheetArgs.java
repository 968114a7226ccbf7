/*
 * Holds the three arguments of the average-marks bottom sheet, a MarkDetailsResponse, a
 * ratingEnabled flag and a Period, in one raw HashMap keyed by the argument names. Instances come
 * from fromBundle or fromSavedStateHandle, which throw when any key is missing, or from Builder,
 * which puts every key. The getters read the map back with casts, and toBundle and
 * toSavedStateHandle write the present keys out under the same names. equals, hashCode and
 * toString all work through the getters, so they see the same values the screen reads.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.core.networking.Period;
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse;

public class MarkDetailsAverageMarksBottomSheetArgs implements NavArgs {
  /**
   * Keys are "markDetailsResponse", "ratingEnabled" and "period"; values are kept as plain
   * Objects, with ratingEnabled boxed as a Boolean, which is why each getter has to cast on read.
   */
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; only fromBundle and fromSavedStateHandle use it, and each fills all
   * three keys before returning or throws.
   */
  private MarkDetailsAverageMarksBottomSheetArgs() {
  }

  @SuppressWarnings("unused")
  private MarkDetailsAverageMarksBottomSheetArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the Builder's map, so changing the Builder after
    // build leaves this instance as it was.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static MarkDetailsAverageMarksBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
    MarkDetailsAverageMarksBottomSheetArgs __result = new MarkDetailsAverageMarksBottomSheetArgs();
    // Sets the class loader before any read so the Bundle can rebuild the app's own
    // MarkDetailsResponse and Period objects when unparcelling.
    bundle.setClassLoader(MarkDetailsAverageMarksBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("markDetailsResponse")) {
      // The check is on the declared class, not on the stored value, so it gives the same answer
      // on every call; the else branch only throws if MarkDetailsResponse implements neither
      // interface.
      if (Parcelable.class.isAssignableFrom(MarkDetailsResponse.class) || Serializable.class.isAssignableFrom(MarkDetailsResponse.class)) {
        MarkDetailsResponse markDetailsResponse = (MarkDetailsResponse) bundle.get("markDetailsResponse");
        if (markDetailsResponse == null) {
          throw new IllegalArgumentException("Argument \"markDetailsResponse\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("markDetailsResponse", markDetailsResponse);
      } else {
        throw new UnsupportedOperationException(MarkDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"markDetailsResponse\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ratingEnabled")) {
      // getBoolean is only reached after containsKey, so its false fallback for a missing key is
      // never what gets stored.
      boolean ratingEnabled = bundle.getBoolean("ratingEnabled");
      __result.arguments.put("ratingEnabled", ratingEnabled);
    } else {
      throw new IllegalArgumentException("Required argument \"ratingEnabled\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("period")) {
      if (Parcelable.class.isAssignableFrom(Period.class) || Serializable.class.isAssignableFrom(Period.class)) {
        Period period = (Period) bundle.get("period");
        __result.arguments.put("period", period);
      } else {
        throw new UnsupportedOperationException(Period.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"period\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unused")
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static MarkDetailsAverageMarksBottomSheetArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MarkDetailsAverageMarksBottomSheetArgs __result = new MarkDetailsAverageMarksBottomSheetArgs();
    // Reads the same three keys as fromBundle, but takes each value as SavedStateHandle holds it,
    // with no Parcelable or Serializable check and no class loader step.
    if (savedStateHandle.contains("markDetailsResponse")) {
      MarkDetailsResponse markDetailsResponse = (MarkDetailsResponse) savedStateHandle.get("markDetailsResponse");
      __result.arguments.put("markDetailsResponse", markDetailsResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"markDetailsResponse\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ratingEnabled")) {
      Boolean ratingEnabled = (Boolean) savedStateHandle.get("ratingEnabled");
      // Unboxing fails fast on a null value
      ratingEnabled.booleanValue();
      // The boxed Boolean is stored as is and is unboxed again by getRatingEnabled.
      __result.arguments.put("ratingEnabled", ratingEnabled);
    } else {
      throw new IllegalArgumentException("Required argument \"ratingEnabled\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("period")) {
      Period period = (Period) savedStateHandle.get("period");
      __result.arguments.put("period", period);
    } else {
      throw new IllegalArgumentException("Required argument \"period\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns the stored reference itself, so the caller and this object share one
   * MarkDetailsResponse.
   */
  @SuppressWarnings("unused")
  @NonNull
  public MarkDetailsResponse getMarkDetailsResponse() {
    // Holds whatever was stored.
    return (MarkDetailsResponse) arguments.get("markDetailsResponse");
  }

  @SuppressWarnings("unused")
  public boolean getRatingEnabled() {
    // The cast from Object to boolean unboxes; every construction path stores a non-null Boolean
    // here, since Builder and fromBundle take a primitive and fromSavedStateHandle unboxes before
    // storing.
    return (boolean) arguments.get("ratingEnabled");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Period getPeriod() {
    return (Period) arguments.get("period");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    // Starts empty and writes only keys present in the map, so absent keys stay absent instead of
    // becoming default values.
    Bundle __result = new Bundle();
    if (arguments.containsKey("markDetailsResponse")) {
      MarkDetailsResponse markDetailsResponse = (MarkDetailsResponse) arguments.get("markDetailsResponse");
      // Parcelable is tried first and also takes a null value, because casting null to Parcelable
      // succeeds whatever the class; Serializable is used only for a non-null value of a class
      // that is not Parcelable.
      if (Parcelable.class.isAssignableFrom(MarkDetailsResponse.class) || markDetailsResponse == null) {
        __result.putParcelable("markDetailsResponse", Parcelable.class.cast(markDetailsResponse));
      } else if (Serializable.class.isAssignableFrom(MarkDetailsResponse.class)) {
        __result.putSerializable("markDetailsResponse", Serializable.class.cast(markDetailsResponse));
      } else {
        throw new UnsupportedOperationException(MarkDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("ratingEnabled")) {
      boolean ratingEnabled = (boolean) arguments.get("ratingEnabled");
      // Written as a primitive, so fromBundle can read it back with getBoolean.
      __result.putBoolean("ratingEnabled", ratingEnabled);
    }
    if (arguments.containsKey("period")) {
      Period period = (Period) arguments.get("period");
      if (Parcelable.class.isAssignableFrom(Period.class) || period == null) {
        __result.putParcelable("period", Parcelable.class.cast(period));
      } else if (Serializable.class.isAssignableFrom(Period.class)) {
        __result.putSerializable("period", Serializable.class.cast(period));
      } else {
        throw new UnsupportedOperationException(Period.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, storing each present key with set and making the same Parcelable-first
    // choice, including for null values.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("markDetailsResponse")) {
      MarkDetailsResponse markDetailsResponse = (MarkDetailsResponse) arguments.get("markDetailsResponse");
      if (Parcelable.class.isAssignableFrom(MarkDetailsResponse.class) || markDetailsResponse == null) {
        __result.set("markDetailsResponse", Parcelable.class.cast(markDetailsResponse));
      } else if (Serializable.class.isAssignableFrom(MarkDetailsResponse.class)) {
        __result.set("markDetailsResponse", Serializable.class.cast(markDetailsResponse));
      } else {
        throw new UnsupportedOperationException(MarkDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("ratingEnabled")) {
      boolean ratingEnabled = (boolean) arguments.get("ratingEnabled");
      __result.set("ratingEnabled", ratingEnabled);
    }
    if (arguments.containsKey("period")) {
      Period period = (Period) arguments.get("period");
      if (Parcelable.class.isAssignableFrom(Period.class) || period == null) {
        __result.set("period", Parcelable.class.cast(period));
      } else if (Serializable.class.isAssignableFrom(Period.class)) {
        __result.set("period", Serializable.class.cast(period));
      } else {
        throw new UnsupportedOperationException(Period.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unused")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MarkDetailsAverageMarksBottomSheetArgs that = (MarkDetailsAverageMarksBottomSheetArgs) object;
    // Key presence is compared before values, so an instance lacking a key never equals one that
    // holds that key with a null value.
    if (arguments.containsKey("markDetailsResponse") != that.arguments.containsKey("markDetailsResponse")) {
      return false;
    }
    // Null-safe comparison: two nulls count as equal, otherwise MarkDetailsResponse.equals
    // decides.
    if (getMarkDetailsResponse() != null ? !getMarkDetailsResponse().equals(that.getMarkDetailsResponse()) : that.getMarkDetailsResponse() != null) {
      return false;
    }
    if (arguments.containsKey("ratingEnabled") != that.arguments.containsKey("ratingEnabled")) {
      return false;
    }
    if (getRatingEnabled() != that.getRatingEnabled()) {
      return false;
    }
    if (arguments.containsKey("period") != that.arguments.containsKey("period")) {
      return false;
    }
    // Period is compared the same null-safe way as markDetailsResponse.
    if (getPeriod() != null ? !getPeriod().equals(that.getPeriod()) : that.getPeriod() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unused")
  public int hashCode() {
    // Folds the three values with the usual factor 31; for example null response, ratingEnabled
    // true and null period give 31*1+0=31, then 31*31+1=962, then 31*962+0=29822.
    int result = 1;
    result = 31 * result + (getMarkDetailsResponse() != null ? getMarkDetailsResponse().hashCode() : 0);
    result = 31 * result + (getRatingEnabled() ? 1 : 0);
    result = 31 * result + (getPeriod() != null ? getPeriod().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unused")
  public String toString() {
    // String concatenation prints a null object as "null", so this never throws on a null
    // argument.
    return "MarkDetailsAverageMarksBottomSheetArgs{"
        + "markDetailsResponse=" + getMarkDetailsResponse()
        + ", ratingEnabled=" + getRatingEnabled()
        + ", period=" + getPeriod()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MarkDetailsAverageMarksBottomSheetArgs original) {
      // Copies the original's entries, so setters here leave the original args unchanged, though
      // both still refer to the same argument objects.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unused")
    public Builder(@NonNull MarkDetailsResponse markDetailsResponse, boolean ratingEnabled,
        @NonNull Period period) {
      // Puts all three keys at once, which is what lets the getters unbox and cast without meeting
      // a missing key.
      this.arguments.put("markDetailsResponse", markDetailsResponse);
      this.arguments.put("ratingEnabled", ratingEnabled);
      this.arguments.put("period", period);
    }

    @NonNull
    public MarkDetailsAverageMarksBottomSheetArgs build() {
      MarkDetailsAverageMarksBottomSheetArgs result = new MarkDetailsAverageMarksBottomSheetArgs(arguments);
      return result;
    }

    /**
     * Each setter overwrites one key and returns this, so calls can be chained before build.
     */
    @NonNull
    public Builder setMarkDetailsResponse(@NonNull MarkDetailsResponse markDetailsResponse) {
      this.arguments.put("markDetailsResponse", markDetailsResponse);
      return this;
    }

    @NonNull
    public Builder setRatingEnabled(boolean ratingEnabled) {
      this.arguments.put("ratingEnabled", ratingEnabled);
      return this;
    }

    @NonNull
    public Builder setPeriod(@NonNull Period period) {
      this.arguments.put("period", period);
      return this;
    }

    /**
     * The Builder getters read the pending values with the same casts as the args class, so they
     * reflect any setter called so far.
     */
    @SuppressWarnings("unused")
    @NonNull
    public MarkDetailsResponse getMarkDetailsResponse() {
      return (MarkDetailsResponse) arguments.get("markDetailsResponse");
    }

    @SuppressWarnings("unused")
    public boolean getRatingEnabled() {
      return (boolean) arguments.get("ratingEnabled");
    }

    @SuppressWarnings("unused")
    @NonNull
    public Period getPeriod() {
      return (Period) arguments.get("period");
    }
  }
}
