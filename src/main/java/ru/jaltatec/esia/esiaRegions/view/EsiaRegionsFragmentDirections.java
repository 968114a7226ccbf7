/*
 * Describes the two navigation actions leaving the regions screen. One goes to the selected region
 * screen with no arguments; the other goes to the authorization screen and carries a required
 * EsiaRegion. That second action is a mutable NavDirections object: its region is checked for null
 * on construction and in setRegion, kept in a raw HashMap, and written to a Bundle only when
 * getArguments is called. Its equals and hashCode cover both the region and the action id.
 */
package ru.jaltatec.esia.esiaRegions.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.core.networking.regions.EsiaRegion;
import ru.jaltatec.esia.R;

public class EsiaRegionsFragmentDirections {
  private EsiaRegionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEsiaRegionsFragmentToEsiaSelectedRegionFragment() {
    // ActionOnlyNavDirections is enough here because this destination takes no arguments, so only
    // the action id travels.
    return new ActionOnlyNavDirections(R.id.action_esiaRegionsFragment_to_esiaSelectedRegionFragment);
  }

  @NonNull
  public static ActionEsiaRegionsFragmentToEsiaAuthorizationFragment actionEsiaRegionsFragmentToEsiaAuthorizationFragment(
      @NonNull EsiaRegion region) {
    return new ActionEsiaRegionsFragmentToEsiaAuthorizationFragment(region);
  }

  public static class ActionEsiaRegionsFragmentToEsiaAuthorizationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEsiaRegionsFragmentToEsiaAuthorizationFragment(@NonNull EsiaRegion region) {
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("region", region);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEsiaRegionsFragmentToEsiaAuthorizationFragment setRegion(@NonNull EsiaRegion region) {
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("region", region);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("region")) {
        EsiaRegion region = (EsiaRegion) arguments.get("region");
        // Parcelable is tried first, then Serializable. A type that implements neither fails with
        // UnsupportedOperationException when the bundle is built, not when the action is created.
        if (Parcelable.class.isAssignableFrom(EsiaRegion.class) || region == null) {
          __result.putParcelable("region", Parcelable.class.cast(region));
        } else if (Serializable.class.isAssignableFrom(EsiaRegion.class)) {
          __result.putSerializable("region", Serializable.class.cast(region));
        } else {
          throw new UnsupportedOperationException(EsiaRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_esiaRegionsFragment_to_esiaAuthorizationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsiaRegion getRegion() {
      // Never null for instances of this class, since construction and setRegion both reject null.
      return (EsiaRegion) arguments.get("region");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEsiaRegionsFragmentToEsiaAuthorizationFragment that = (ActionEsiaRegionsFragmentToEsiaAuthorizationFragment) object;
      if (arguments.containsKey("region") != that.arguments.containsKey("region")) {
        return false;
      }
      if (getRegion() != null ? !getRegion().equals(that.getRegion()) : that.getRegion() != null) {
        return false;
      }
      // Two directions with equal regions still differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRegion() != null ? getRegion().hashCode() : 0);
      // The action id is mixed in after the region: for a region hashing to h, the result is 31 *
      // (31 + h) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEsiaRegionsFragmentToEsiaAuthorizationFragment(actionId=" + getActionId() + "){"
          + "region=" + getRegion()
          + "}";
    }
  }
}
