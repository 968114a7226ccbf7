/*
 * Moves the single navigation argument activeTab, a RatingTabsAdapter.Tabs, between a Bundle or
 * SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle read the key, reject an
 * explicit null and fall back to RATING_PERSONAL when the key is absent. toBundle and
 * toSavedStateHandle write the value back the same way. Builder fills or copies the same
 * string-keyed map that every accessor reads.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingTabs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RatingTabsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Args built from an empty Builder have no "activeTab" entry, so
   * getActiveTab returns null, yet toBundle still writes RATING_PERSONAL.
   */
  private final HashMap arguments = new HashMap();

  private RatingTabsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RatingTabsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RatingTabsFragmentArgs fromBundle(Bundle bundle) {
    RatingTabsFragmentArgs __result = new RatingTabsFragmentArgs();
    // Setting the class loader before reading lets the Bundle unmarshal the Tabs value with this
    // app's classes.
    bundle.setClassLoader(RatingTabsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("activeTab")) {
      // The check is on the Tabs class, not on the value. If Tabs were neither Parcelable nor
      // Serializable, reading would throw UnsupportedOperationException instead of attempting the
      // cast.
      if (Parcelable.class.isAssignableFrom(RatingTabsAdapter.Tabs.class) || Serializable.class.isAssignableFrom(RatingTabsAdapter.Tabs.class)) {
        RatingTabsAdapter.Tabs activeTab = (RatingTabsAdapter.Tabs) bundle.get("activeTab");
        if (activeTab == null) {
          throw new IllegalArgumentException("Argument \"activeTab\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("activeTab", activeTab);
      } else {
        throw new UnsupportedOperationException(RatingTabsAdapter.Tabs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is not an error: the default is stored, so getActiveTab is non-null after
      // fromBundle.
      __result.arguments.put("activeTab", RatingTabsAdapter.Tabs.RATING_PERSONAL);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static RatingTabsFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    RatingTabsFragmentArgs __result = new RatingTabsFragmentArgs();
    // Unlike fromBundle, there is no class check here, so a stored value of another type fails
    // with ClassCastException at this assignment.
    if (savedStateHandle.contains("activeTab")) {
      RatingTabsAdapter.Tabs activeTab = savedStateHandle.get("activeTab");
      if (activeTab == null) {
        throw new IllegalArgumentException("Argument \"activeTab\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("activeTab", activeTab);
    } else {
      __result.arguments.put("activeTab", RatingTabsAdapter.Tabs.RATING_PERSONAL);
    }
    return __result;
  }

  public RatingTabsAdapter.Tabs getActiveTab() {
    return (RatingTabsAdapter.Tabs) arguments.get("activeTab");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("activeTab")) {
      RatingTabsAdapter.Tabs activeTab = (RatingTabsAdapter.Tabs) arguments.get("activeTab");
      // Casting null succeeds for any type, so a null value would go to the Parcelable branch and
      // never reach the exception.
      if (Parcelable.class.isAssignableFrom(RatingTabsAdapter.Tabs.class) || activeTab == null) {
        __result.putParcelable("activeTab", Parcelable.class.cast(activeTab));
      } else if (Serializable.class.isAssignableFrom(RatingTabsAdapter.Tabs.class)) {
        __result.putSerializable("activeTab", Serializable.class.cast(activeTab));
      } else {
        throw new UnsupportedOperationException(RatingTabsAdapter.Tabs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key still writes the default, so the returned Bundle always carries activeTab.
      __result.putSerializable("activeTab", RatingTabsAdapter.Tabs.RATING_PERSONAL);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("activeTab")) {
      RatingTabsAdapter.Tabs activeTab = (RatingTabsAdapter.Tabs) arguments.get("activeTab");
      if (Parcelable.class.isAssignableFrom(RatingTabsAdapter.Tabs.class) || activeTab == null) {
        __result.set("activeTab", Parcelable.class.cast(activeTab));
      } else if (Serializable.class.isAssignableFrom(RatingTabsAdapter.Tabs.class)) {
        __result.set("activeTab", Serializable.class.cast(activeTab));
      } else {
        throw new UnsupportedOperationException(RatingTabsAdapter.Tabs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("activeTab", RatingTabsAdapter.Tabs.RATING_PERSONAL);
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
    RatingTabsFragmentArgs that = (RatingTabsFragmentArgs) object;
    // Two args are equal only when both hold the key or both lack it and their tab values match.
    // Two null tabs count as equal.
    if (arguments.containsKey("activeTab") != that.arguments.containsKey("activeTab")) {
      return false;
    }
    if (getActiveTab() != null ? !getActiveTab().equals(that.getActiveTab()) : that.getActiveTab() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, a null tab gives 31 and any other tab gives 31 plus its hashCode, so equal
    // args hash alike.
    result = 31 * result + (getActiveTab() != null ? getActiveTab().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RatingTabsFragmentArgs{"
        + "activeTab=" + getActiveTab()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(RatingTabsFragmentArgs original) {
      // Copies the entries, so a later setActiveTab on this builder leaves the original args
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public RatingTabsFragmentArgs build() {
      // The private constructor copies the builder's map, so reusing the builder after build does
      // not alter the returned args.
      RatingTabsFragmentArgs result = new RatingTabsFragmentArgs(arguments);
      return result;
    }

    public Builder setActiveTab(RatingTabsAdapter.Tabs activeTab) {
      // Null is rejected here as in both factory methods, so no instance reachable through the
      // public API stores a null tab.
      if (activeTab == null) {
        throw new IllegalArgumentException("Argument \"activeTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activeTab", activeTab);
      return this;
    }

    @SuppressWarnings("unchecked")
    public RatingTabsAdapter.Tabs getActiveTab() {
      return (RatingTabsAdapter.Tabs) arguments.get("activeTab");
    }
  }
}
