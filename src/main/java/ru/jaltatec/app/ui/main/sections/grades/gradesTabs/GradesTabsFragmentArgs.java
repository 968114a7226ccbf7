/*
 * Carries the two navigation arguments for the grades tabs screen: activePage, an
 * ActivePageWrapper that may be null, and periodId, a long that defaults to 0. It converts them
 * between a Bundle, a SavedStateHandle and typed getters. Values live in a raw HashMap keyed by
 * the argument names. fromBundle and fromSavedStateHandle always fill both keys, using the
 * defaults for absent ones, while the Builder fills only the keys it is given. toBundle and
 * toSavedStateHandle write both keys back out, and equals, hashCode and toString use the same two
 * values.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class GradesTabsFragmentArgs implements NavArgs {
  /**
   * Values are boxed, so periodId is stored as a Long and unboxed by getPeriodId.
   */
  private final HashMap arguments = new HashMap();

  private GradesTabsFragmentArgs() {
  }

  private GradesTabsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later Builder changes do not alter an instance that was
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GradesTabsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GradesTabsFragmentArgs __result = new GradesTabsFragmentArgs();
    // Setting the class loader lets a Parcelable ActivePageWrapper in the bundle be rebuilt with
    // the app's classes.
    bundle.setClassLoader(GradesTabsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("activePage")) {
      // Runtime check that the type can live in a Bundle; if it is neither Parcelable nor
      // Serializable, reading the key throws instead of casting.
      if (Parcelable.class.isAssignableFrom(ActivePageWrapper.class) || Serializable.class.isAssignableFrom(ActivePageWrapper.class)) {
        ActivePageWrapper activePage = (ActivePageWrapper) bundle.get("activePage");
        __result.arguments.put("activePage", activePage);
      } else {
        throw new UnsupportedOperationException(ActivePageWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key gives a null activePage, so getActivePage may return null.
      __result.arguments.put("activePage", null);
    }
    if (bundle.containsKey("periodId")) {
      long periodId = bundle.getLong("periodId");
      __result.arguments.put("periodId", periodId);
    } else {
      __result.arguments.put("periodId", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GradesTabsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    GradesTabsFragmentArgs __result = new GradesTabsFragmentArgs();
    if (savedStateHandle.contains("activePage")) {
      ActivePageWrapper activePage = savedStateHandle.get("activePage");
      __result.arguments.put("activePage", activePage);
    } else {
      __result.arguments.put("activePage", null);
    }
    if (savedStateHandle.contains("periodId")) {
      Long periodId = savedStateHandle.get("periodId");
      // periodId is a primitive argument and does not accept null
      periodId.longValue();
      __result.arguments.put("periodId", periodId);
    } else {
      __result.arguments.put("periodId", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ActivePageWrapper getActivePage() {
    return (ActivePageWrapper) arguments.get("activePage");
  }

  @SuppressWarnings("unchecked")
  public long getPeriodId() {
    // Needs the periodId key to be present. Instances from fromBundle or fromSavedStateHandle have
    // it, but a Builder must call setPeriodId first, or unboxing the absent value throws
    // NullPointerException.
    return (long) arguments.get("periodId");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("activePage")) {
      ActivePageWrapper activePage = (ActivePageWrapper) arguments.get("activePage");
      // A null activePage takes this branch, because Class.cast accepts null, so the key is still
      // written with a null value.
      if (Parcelable.class.isAssignableFrom(ActivePageWrapper.class) || activePage == null) {
        __result.putParcelable("activePage", (Parcelable) Parcelable.class.cast(activePage));
      } else if (Serializable.class.isAssignableFrom(ActivePageWrapper.class)) {
        __result.putSerializable("activePage", (Serializable) Serializable.class.cast(activePage));
      } else {
        throw new UnsupportedOperationException(ActivePageWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Only reachable for an instance built without setActivePage; the key is still written, with
      // a null value.
      __result.putSerializable("activePage", null);
    }
    if (arguments.containsKey("periodId")) {
      long periodId = (long) arguments.get("periodId");
      __result.putLong("periodId", periodId);
    } else {
      // Only reachable for an instance built without setPeriodId; writes the default 0.
      __result.putLong("periodId", 0L);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("activePage")) {
      ActivePageWrapper activePage = (ActivePageWrapper) arguments.get("activePage");
      if (Parcelable.class.isAssignableFrom(ActivePageWrapper.class) || activePage == null) {
        __result.set("activePage", (Parcelable) Parcelable.class.cast(activePage));
      } else if (Serializable.class.isAssignableFrom(ActivePageWrapper.class)) {
        __result.set("activePage", (Serializable) Serializable.class.cast(activePage));
      } else {
        throw new UnsupportedOperationException(ActivePageWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("activePage", null);
    }
    if (arguments.containsKey("periodId")) {
      long periodId = (long) arguments.get("periodId");
      __result.set("periodId", periodId);
    } else {
      __result.set("periodId", 0L);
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
    GradesTabsFragmentArgs that = (GradesTabsFragmentArgs) object;
    if (arguments.containsKey("activePage") != that.arguments.containsKey("activePage")) {
      return false;
    }
    // Compares activePage with equals and treats two nulls as equal.
    if (getActivePage() != null ? !getActivePage().equals(that.getActivePage()) : that.getActivePage() != null) {
      return false;
    }
    if (arguments.containsKey("periodId") != that.arguments.containsKey("periodId")) {
      return false;
    }
    if (getPeriodId() != that.getPeriodId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getActivePage() != null ? getActivePage().hashCode() : 0);
    // Folds the 64-bit period into an int by XOR of its high and low halves. With a null
    // activePage and periodId 5, the result goes 1, then 31*1+0 = 31, then 31*31+5 = 966.
    result = 31 * result + (int) (getPeriodId() ^ (getPeriodId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "GradesTabsFragmentArgs{"
        + "activePage=" + getActivePage()
        + ", periodId=" + getPeriodId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull GradesTabsFragmentArgs original) {
      // Starts from a copy of an existing args object's map, so only the values set afterwards
      // differ.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public GradesTabsFragmentArgs build() {
      GradesTabsFragmentArgs result = new GradesTabsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setActivePage(ActivePageWrapper activePage) {
      this.arguments.put("activePage", activePage);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPeriodId(long periodId) {
      this.arguments.put("periodId", periodId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActivePageWrapper getActivePage() {
      return (ActivePageWrapper) arguments.get("activePage");
    }

    @SuppressWarnings("unchecked")
    public long getPeriodId() {
      // Throws NullPointerException if setPeriodId was never called on this Builder or on the args
      // it was copied from.
      return (long) arguments.get("periodId");
    }
  }
}
