/*
 * Offers the rating screen's two outgoing navigation actions, one to the ask screen and one to the
 * share screen, and each carries a non-null Screen argument. The static methods are the only way
 * to create these action objects, because their constructors are private. Each action keeps Screen
 * in a string-keyed map and returns it from getScreen. getArguments turns that map into a Bundle,
 * and getActionId returns a fixed resource id. Equality and hashing combine the Screen value with
 * the action id.
 */
package ru.jaltatec.high_five.rating.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.high_five.R;
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen;

public class HighFiveRatingFragmentDirections {
  /**
   * Only static factories are used, so no instance is ever needed.
   */
  private HighFiveRatingFragmentDirections() {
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
    private final HashMap arguments = new HashMap();

    private ActionHighFiveRatingFragmentToAskHighFiveFragment(@NonNull Screen screen) {
      // Rejects null at run time because @NonNull is only an annotation and is not enforced by
      // Java itself.
      if (screen == null) {
        throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screen", screen);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHighFiveRatingFragmentToAskHighFiveFragment setScreen(@NonNull Screen screen) {
      if (screen == null) {
        throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored Screen and returns this object, so calls can be chained.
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
        // The branch depends on whether the Screen type implements Parcelable or Serializable, not
        // on the value. Parcelable is tested first, so a type that implements both is written with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(Screen.class) || screen == null) {
          __result.putParcelable("screen", Parcelable.class.cast(screen));
        } else if (Serializable.class.isAssignableFrom(Screen.class)) {
          __result.putSerializable("screen", Serializable.class.cast(screen));
        } else {
          // Reached only when Screen implements neither interface, and in that case every call to
          // getArguments throws.
          throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of this action in the navigation graph; navigation uses it together with the
      // bundle from getArguments.
      return R.id.action_highFiveRatingFragment_to_askHighFiveFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Screen getScreen() {
      // Not null for any action built here, because both the constructor and setScreen refuse
      // null.
      return (Screen) arguments.get("screen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHighFiveRatingFragmentToAskHighFiveFragment that = (ActionHighFiveRatingFragmentToAskHighFiveFragment) object;
      if (arguments.containsKey("screen") != that.arguments.containsKey("screen")) {
        return false;
      }
      // Compares Screen with equals, so two actions holding equal but distinct Screen objects are
      // equal.
      if (getScreen() != null ? !getScreen().equals(that.getScreen()) : that.getScreen() != null) {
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
      // For example, a Screen whose hashCode is 10 gives 31*(31*1+10) = 1271, and then actionId is
      // added.
      result = 31 * result + (getScreen() != null ? getScreen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHighFiveRatingFragmentToAskHighFiveFragment(actionId=" + getActionId() + "){"
          + "screen=" + getScreen()
          + "}";
    }
  }

  /**
   * Follows the ask-screen action step for step; only the class name and the id returned by
   * getActionId differ.
   */
  public static class ActionHighFiveRatingFragmentToShareHighFiveRatingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHighFiveRatingFragmentToShareHighFiveRatingFragment(@NonNull Screen screen) {
      if (screen == null) {
        throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screen", screen);
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
        if (Parcelable.class.isAssignableFrom(Screen.class) || screen == null) {
          __result.putParcelable("screen", Parcelable.class.cast(screen));
        } else if (Serializable.class.isAssignableFrom(Screen.class)) {
          __result.putSerializable("screen", Serializable.class.cast(screen));
        } else {
          throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The only value that sets this action apart from the ask-screen action, in equals and
      // hashCode as well.
      return R.id.action_highFiveRatingFragment_to_shareHighFiveRatingFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Screen getScreen() {
      return (Screen) arguments.get("screen");
    }

    @Override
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
      if (getScreen() != null ? !getScreen().equals(that.getScreen()) : that.getScreen() != null) {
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
      result = 31 * result + (getScreen() != null ? getScreen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHighFiveRatingFragmentToShareHighFiveRatingFragment(actionId=" + getActionId() + "){"
          + "screen=" + getScreen()
          + "}";
    }
  }
}
