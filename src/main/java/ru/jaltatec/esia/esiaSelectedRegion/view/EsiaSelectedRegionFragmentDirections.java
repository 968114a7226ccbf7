/*
 * Describes the navigation action from the selected-region screen to the authorization screen,
 * which carries one required EsiaRegion argument. The static factory method builds the action
 * object, and that object stores the region in a string-keyed map. The navigation framework then
 * reads getActionId and getArguments to perform the move. equals and hashCode compare the stored
 * region and the action id, so two actions holding equal regions are interchangeable.
 */
package ru.jaltatec.esia.esiaSelectedRegion.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.core.networking.regions.EsiaRegion;
import ru.jaltatec.esia.R;

public class EsiaSelectedRegionFragmentDirections {
  /**
   * Private so the class serves only as a holder for the static factory method.
   */
  private EsiaSelectedRegionFragmentDirections() {
  }

  @NonNull
  public static ActionEsiaSelectedRegionFragmentToEsiaAuthorizationFragment actionEsiaSelectedRegionFragmentToEsiaAuthorizationFragment(
      @NonNull EsiaRegion region) {
    return new ActionEsiaSelectedRegionFragmentToEsiaAuthorizationFragment(region);
  }

  public static class ActionEsiaSelectedRegionFragmentToEsiaAuthorizationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEsiaSelectedRegionFragmentToEsiaAuthorizationFragment(@NonNull EsiaRegion region) {
      // Rejects null at runtime because the @NonNull annotation alone does not stop a null caller,
      // so the region key is present and non-null from construction on.
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("region", region);
    }

    @NonNull
    public ActionEsiaSelectedRegionFragmentToEsiaAuthorizationFragment setRegion(
        @NonNull EsiaRegion region) {
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the stored region and returns this so calls can be chained.
      this.arguments.put("region", region);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("region")) {
        EsiaRegion region = (EsiaRegion) arguments.get("region");
        // The branch is fixed by the EsiaRegion type. A Parcelable type goes through
        // putParcelable, otherwise the Serializable branch is used, and a type with neither throws
        // UnsupportedOperationException on every call.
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
    @IdRes
    public int getActionId() {
      return R.id.action_esiaSelectedRegionFragment_to_esiaAuthorizationFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EsiaRegion getRegion() {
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
      ActionEsiaSelectedRegionFragmentToEsiaAuthorizationFragment that = (ActionEsiaSelectedRegionFragmentToEsiaAuthorizationFragment) object;
      if (arguments.containsKey("region") != that.arguments.containsKey("region")) {
        return false;
      }
      if (getRegion() != null ? !getRegion().equals(that.getRegion()) : that.getRegion() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Seeds with 1 and mixes in each field with a factor of 31; a null region contributes 0.
      result = 31 * result + (getRegion() != null ? getRegion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEsiaSelectedRegionFragmentToEsiaAuthorizationFragment(actionId=" + getActionId() + "){"
          + "region=" + getRegion()
          + "}";
    }
  }
}
