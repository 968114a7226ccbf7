/*
 * Describes the two navigation actions that leave the rating screen, toward the ask screen and the
 * share screen, each carrying one required Screen argument. The static methods create an action
 * object, whose constructor and setScreen reject null with an IllegalArgumentException, so a
 * stored screen is never null. Navigation reads getActionId for the route and getArguments for a
 * Bundle holding the screen. equals and hashCode cover both the screen and the action id.
 */
package ru.jaltatec.high_five.renewal.rating.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.high_five.R;
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen;

public class HighFiveRenewalRatingFragmentDirections {
  /**
   * Private, so the class is only a holder for the static action methods.
   */
  private HighFiveRenewalRatingFragmentDirections() {
  }

  @NonNull
  public static ActionHighFiveRatingFragmentToAskHighFiveFragment actionHighFiveRatingFragmentToAskHighFiveFragment(
      @NonNull Screen screen) {
    return new ActionHighFiveRatingFragmentToAskHighFiveFragment(screen);
  }

  @NonNull
  public static ActionHighFiveRatingFragmentToShareHighFiveRatingFragment actionHighFiveRatingFragmentToShareHighFiveRatingFragment(
      @NonNull Screen screen) {
    return new ActionHighFiveRatingFragmentToShareHighFiveRatingFragment(screen);
  }

  public static class ActionHighFiveRatingFragmentToAskHighFiveFragment implements NavDirections {
    /**
     * Raw map from argument name to value; screen is the only key ever stored.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHighFiveRatingFragmentToAskHighFiveFragment(@NonNull Screen screen) {
        // Runtime check backing @NonNull, because the annotation alone does not stop a Java caller
        // from passing null.
        if (screen == null) {
            throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
        }
      this.arguments.put("screen", screen);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHighFiveRatingFragmentToAskHighFiveFragment setScreen(@NonNull Screen screen) {
        // Same check as the constructor, so the non-null rule still holds after the screen is
        // replaced. Returns this for chaining.
        if (screen == null) {
            throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
        }
      this.arguments.put("screen", screen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("screen")) {
        Screen screen = (Screen) arguments.get("screen");
        // The branch depends on the declared type Screen, not on the runtime object, so every call
        // takes the same branch. It is Parcelable if Screen implements it, otherwise Serializable,
        // otherwise an UnsupportedOperationException. The screen == null test is never true here,
        // since null was rejected on entry.
        if (Parcelable.class.isAssignableFrom(Screen.class) || screen == null) {
          __result.putParcelable("screen", (Parcelable) Parcelable.class.cast(screen));
        } else if (Serializable.class.isAssignableFrom(Screen.class)) {
          __result.putSerializable("screen", (Serializable) Serializable.class.cast(screen));
        } else {
          throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Resource id of the navigation action to the ask destination. Apart from type names, this
      // is the only value that differs from the share action.
      return R.id.action_highFiveRatingFragment_to_askHighFiveFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Screen getScreen() {
      // Never null, given the null checks on every write.
      return (Screen) arguments.get("screen");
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
      ActionHighFiveRatingFragmentToAskHighFiveFragment that = (ActionHighFiveRatingFragmentToAskHighFiveFragment) object;
      // Checks presence, then screen equality, then action id. The action id can only differ
      // between distinct classes, which the getClass check has already excluded.
      if (arguments.containsKey("screen") != that.arguments.containsKey("screen")) {
        return false;
      }
      if (getScreen() != null ? !getScreen().equals(that.getScreen()) : that.getScreen() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // With screen hash h and action id a, the result is 31*(31+h)+a, that is 961+31h+a, in int
      // arithmetic that may wrap.
      result = 31 * result + (getScreen() != null ? getScreen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionHighFiveRatingFragmentToAskHighFiveFragment(actionId=" + getActionId() + "){"
          + "screen=" + getScreen()
          + "}";
    }
  }

  /**
   * Same structure as the ask action, carrying the screen to the share destination. A change to
   * argument handling in one of the two classes is not picked up by the other.
   */
  public static class ActionHighFiveRatingFragmentToShareHighFiveRatingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHighFiveRatingFragmentToShareHighFiveRatingFragment(@NonNull Screen screen) {
        if (screen == null) {
            throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
        }
      this.arguments.put("screen", screen);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHighFiveRatingFragmentToShareHighFiveRatingFragment setScreen(
        @NonNull Screen screen) {
        if (screen == null) {
            throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
        }
      this.arguments.put("screen", screen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("screen")) {
        Screen screen = (Screen) arguments.get("screen");
        // Same type-based choice as in the ask action: what Screen implements fixes the branch. A
        // type that is neither Parcelable nor Serializable fails on every call.
        if (Parcelable.class.isAssignableFrom(Screen.class) || screen == null) {
          __result.putParcelable("screen", (Parcelable) Parcelable.class.cast(screen));
        } else if (Serializable.class.isAssignableFrom(Screen.class)) {
          __result.putSerializable("screen", (Serializable) Serializable.class.cast(screen));
        } else {
          throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The only value that distinguishes this action's route from the ask action.
      return R.id.action_highFiveRatingFragment_to_shareHighFiveRatingFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Screen getScreen() {
      return (Screen) arguments.get("screen");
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
      ActionHighFiveRatingFragmentToShareHighFiveRatingFragment that = (ActionHighFiveRatingFragmentToShareHighFiveRatingFragment) object;
      if (arguments.containsKey("screen") != that.arguments.containsKey("screen")) {
        return false;
      }
      // Null-safe comparison of the screens, even though writes never store null.
      if (getScreen() != null ? !getScreen().equals(that.getScreen()) : that.getScreen() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Same formula as the ask action, 961+31h+a, so equal screens give different hashes across
      // the two classes only through their action ids.
      result = 31 * result + (getScreen() != null ? getScreen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionHighFiveRatingFragmentToShareHighFiveRatingFragment(actionId=" + getActionId() + "){"
          + "screen=" + getScreen()
          + "}";
    }
  }
}
