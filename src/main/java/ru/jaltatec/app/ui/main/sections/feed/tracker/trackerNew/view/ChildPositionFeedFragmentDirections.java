/*
 * Builds the navigation request that moves from the child position feed screen to the places
 * screen with one long person id. The static factory creates the action object, which keeps its
 * argument in a map keyed "personId". The navigation library reads getActionId for the route and
 * getArguments for the Bundle handed to the destination.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.jaltatec.app.R;

public class ChildPositionFeedFragmentDirections {
  private ChildPositionFeedFragmentDirections() {
  }

  /**
   * Returns a new object on each call, so calling setPersonId on one request never changes
   * another.
   */
  @NonNull
  public static ActionChildPositionFeedFragmentToPlacesFragment actionChildPositionFeedFragmentToPlacesFragment(
      long personId) {
    return new ActionChildPositionFeedFragmentToPlacesFragment(personId);
  }

  public static class ActionChildPositionFeedFragmentToPlacesFragment implements NavDirections {
    /**
     * Keyed by the same name the Bundle uses. The constructor always fills it, so the unboxing
     * casts in getPersonId and getArguments always find a value.
     */
    private final HashMap arguments = new HashMap();

    private ActionChildPositionFeedFragmentToPlacesFragment(long personId) {
      this.arguments.put("personId", personId);
    }

    @NonNull
    public ActionChildPositionFeedFragmentToPlacesFragment setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so a later setPersonId does not change a Bundle already
      // handed out.
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("personId")) {
        long personId = (long) arguments.get("personId");
        __outArgs.putLong("personId", personId);
      }
      return __outArgs;
    }

    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionChildPositionFeedFragmentToPlacesFragment that = (ActionChildPositionFeedFragmentToPlacesFragment) object;
      if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
        return false;
      }
      if (getPersonId() != that.getPersonId()) {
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
      // Folds the 64-bit id into an int the way Long.hashCode does. For example, personId 5 gives
      // 31 + 5 = 36, then 36 * 31 + actionId.
      result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChildPositionFeedFragmentToPlacesFragment(actionId=" + getActionId() + "){"
          + "personId=" + getPersonId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_childPositionFeedFragment_to_placesFragment;
    }
  }
}
