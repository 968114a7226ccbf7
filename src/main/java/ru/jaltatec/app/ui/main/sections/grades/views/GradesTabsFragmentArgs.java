/*
 * Holds the two navigation arguments of the grades tabs screen, an ActivePageWrapper under
 * "activePage" and a long under "periodId", in one untyped map. Static factories read them from a
 * Bundle or a SavedStateHandle, typed getters read them back, and toBundle and toSavedStateHandle
 * write them out again. The nested Builder fills the same map by hand. Both factories always put
 * both keys, using null and 0 when a key is missing.
 */
package ru.jaltatec.app.ui.main.sections.grades.views;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.ui.main.sections.grades.data.ActivePageWrapper;

/**
 * Аргументы, которые передаются при переходе на какой-то конкретный таб на экране "Оценки".
 */
public class GradesTabsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the argument names. Key presence matters to equals and to the writers, which
   * treat an absent key like its default.
   */
  private final HashMap arguments = new HashMap();

  private GradesTabsFragmentArgs() {
  }

  /**
   * Copies the map, so a Builder changed after build() does not affect this object.
   */
  private GradesTabsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static GradesTabsFragmentArgs fromBundle(Bundle bundle) {
    GradesTabsFragmentArgs __result = new GradesTabsFragmentArgs();
    // The class loader of this class is set before reading, so the bundle can rebuild an
    // ActivePageWrapper stored as Parcelable or Serializable.
    bundle.setClassLoader(GradesTabsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("activePage")) {
      // Checks the ActivePageWrapper type itself, not the stored value. A type implementing
      // neither interface makes every bundle carrying this key throw.
      if (Parcelable.class.isAssignableFrom(ActivePageWrapper.class) || Serializable.class.isAssignableFrom(ActivePageWrapper.class)) {
        ActivePageWrapper activePage = (ActivePageWrapper) bundle.get("activePage");
        __result.arguments.put("activePage", activePage);
      } else {
        throw new UnsupportedOperationException(ActivePageWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key becomes an explicit null entry, so the field counts as present for equals.
      __result.arguments.put("activePage", null);
    }
    if (bundle.containsKey("periodId")) {
      long periodId;
      periodId = bundle.getLong("periodId");
      __result.arguments.put("periodId", periodId);
    } else {
      // A missing periodId defaults to 0. For example, a bundle holding only activePage yields
      // getPeriodId() == 0.
      __result.arguments.put("periodId", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static GradesTabsFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    GradesTabsFragmentArgs __result = new GradesTabsFragmentArgs();
    // Same defaults as fromBundle, but with no type check: the stored value is cast straight to
    // ActivePageWrapper, and an object of another type fails with ClassCastException.
    if (savedStateHandle.contains("activePage")) {
      ActivePageWrapper activePage = (ActivePageWrapper) savedStateHandle.get("activePage");
      __result.arguments.put("activePage", activePage);
    } else {
      __result.arguments.put("activePage", null);
    }
    if (savedStateHandle.contains("periodId")) {
      long periodId = (Long) savedStateHandle.get("periodId");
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
    // Unboxes the stored Long. Args from either factory always have this key, defaulting to 0.
    return (long) arguments.get("periodId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("activePage")) {
      ActivePageWrapper activePage = (ActivePageWrapper) arguments.get("activePage");
      // A null activePage takes the Parcelable branch whatever the type, since casting null
      // succeeds. For example, activePage null and periodId 5 give a bundle with activePage=null
      // and periodId=5.
      if (Parcelable.class.isAssignableFrom(ActivePageWrapper.class) || activePage == null) {
        __result.putParcelable("activePage", (Parcelable) Parcelable.class.cast(activePage));
      } else if (Serializable.class.isAssignableFrom(ActivePageWrapper.class)) {
        __result.putSerializable("activePage", (Serializable) Serializable.class.cast(activePage));
      } else {
        throw new UnsupportedOperationException(ActivePageWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for args from a Builder that never set activePage. A null entry is still
      // written.
      __result.putSerializable("activePage", null);
    }
    if (arguments.containsKey("periodId")) {
      long periodId = (long) arguments.get("periodId");
      __result.putLong("periodId", periodId);
    } else {
      __result.putLong("periodId", 0L);
    }
    return __result;
  }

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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GradesTabsFragmentArgs that = (GradesTabsFragmentArgs) object;
    // Presence is compared first, so an args object with an explicit null activePage differs from
    // one lacking the key, even though both getters return null.
    if (arguments.containsKey("activePage") != that.arguments.containsKey("activePage")) {
      return false;
    }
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
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getActivePage() != null ? getActivePage().hashCode() : 0);
    // Folds the 64-bit periodId into an int by xoring its high and low halves. For example,
    // activePage null and periodId 5 give 31 * (31 * 1 + 0) + 5 = 966.
    result = 31 * result + (int)(getPeriodId() ^ (getPeriodId() >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "GradesTabsFragmentArgs{"
        + "activePage=" + getActivePage()
        + ", periodId=" + getPeriodId()
        + "}";
  }

  /**
   * Mutable counterpart that starts either empty or from a copy of an existing args map. Setters
   * return the builder for chaining, and build() copies the map into a new args object.
   */
  public static final class Builder {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    public Builder(GradesTabsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public GradesTabsFragmentArgs build() {
      GradesTabsFragmentArgs result = new GradesTabsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setActivePage(ActivePageWrapper activePage) {
      arguments.put("activePage", activePage);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setPeriodId(long periodId) {
      // The long is boxed to Long, which is the type getPeriodId unboxes.
      arguments.put("periodId", periodId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public ActivePageWrapper getActivePage() {
      return (ActivePageWrapper) arguments.get("activePage");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getPeriodId() {
      return (long) arguments.get("periodId");
    }
  }
}
