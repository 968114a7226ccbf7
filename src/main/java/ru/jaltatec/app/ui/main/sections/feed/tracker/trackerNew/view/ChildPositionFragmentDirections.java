/*
 * Builds navigation requests for the routes that leave the child position screen. They go to
 * places with a long person id, to the two child-link screens with a ContextPerson, to the
 * tracker-fix screen with an instruction URL string, and to the feed and the pro dialog with no
 * arguments. Each route that takes arguments has its own NavDirections class, which keeps its
 * values in a map keyed by argument name and turns them into a Bundle when asked. Routes without
 * arguments use ActionOnlyNavDirections with just the action id. Each argument class compares and
 * hashes by its argument plus its action id.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.R;
import ru.jaltatec.core.networking.ContextPerson;

public class ChildPositionFragmentDirections {
  private ChildPositionFragmentDirections() {
  }

  /**
   * Returns a new object on each call. The id is kept in its map boxed as a Long.
   */
  @NonNull
  public static ActionChildPositionFragmentToPlacesFragment actionChildPositionFragmentToPlacesFragment(
      long personId) {
    return new ActionChildPositionFragmentToPlacesFragment(personId);
  }

  /**
   * Stores the person reference in the map as given. getArguments later decides whether it goes
   * into the Bundle as a Parcelable or a Serializable.
   */
  @NonNull
  public static ActionChildPositionFragmentToLinkChildFragment actionChildPositionFragmentToLinkChildFragment(
      @NonNull ContextPerson person) {
    return new ActionChildPositionFragmentToLinkChildFragment(person);
  }

  /**
   * A null URL fails in the constructor with IllegalArgumentException. The person-taking factories
   * instead store whatever they receive.
   */
  @NonNull
  public static ActionChildPositionFragmentToFixTrackerIssueFragment actionChildPositionFragmentToFixTrackerIssueFragment(
      @NonNull String instructionUrl) {
    return new ActionChildPositionFragmentToFixTrackerIssueFragment(instructionUrl);
  }

  @NonNull
  public static ActionChildPositionFragmentToQrlinkChildFragment actionChildPositionFragmentToQrlinkChildFragment(
      @NonNull ContextPerson person) {
    return new ActionChildPositionFragmentToQrlinkChildFragment(person);
  }

  /**
   * A route with no arguments needs no class of its own: ActionOnlyNavDirections carries just the
   * action id.
   */
  @NonNull
  public static NavDirections actionChildPositionFragmentToChildPositionFeedFragment() {
    return new ActionOnlyNavDirections(R.id.action_childPositionFragment_to_childPositionFeedFragment);
  }

  @NonNull
  public static NavDirections actionChildPositionFragmentToProDialog() {
    return new ActionOnlyNavDirections(R.id.action_childPositionFragment_to_proDialog);
  }

  /**
   * Carries a ContextPerson to the QR link screen under the key "person".
   */
  public static class ActionChildPositionFragmentToQrlinkChildFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChildPositionFragmentToQrlinkChildFragment(@NonNull ContextPerson person) {
      this.arguments.put("person", person);
    }

    @NonNull
    public ActionChildPositionFragmentToQrlinkChildFragment setPerson(
        @NonNull ContextPerson person) {
      this.arguments.put("person", person);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      // The checks test the declared class ContextPerson, not the runtime object, so every call
      // takes the same branch. A null person always goes through putParcelable. The exception is
      // reached only if ContextPerson implements neither interface.
      if (arguments.containsKey("person")) {
        ContextPerson person = (ContextPerson) arguments.get("person");
        if (Parcelable.class.isAssignableFrom(ContextPerson.class) || person == null) {
          // The cast through Parcelable.class is a no-op for null, so a null person is stored
          // under the key as null.
          __outArgs.putParcelable("person", (Parcelable) Parcelable.class.cast(person));
        } else if (Serializable.class.isAssignableFrom(ContextPerson.class)) {
          __outArgs.putSerializable("person", (Serializable) Serializable.class.cast(person));
        } else {
          throw new UnsupportedOperationException(ContextPerson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArgs;
    }

    /**
     * Returns null when null was stored, because neither the constructor nor setPerson checks its
     * argument.
     */
    @Nullable
    public ContextPerson getPerson() {
      return (ContextPerson) arguments.get("person");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionChildPositionFragmentToQrlinkChildFragment that = (ActionChildPositionFragmentToQrlinkChildFragment) object;
      // Two requests differ if only one of them holds the key, before any values are compared.
      if (arguments.containsKey("person") != that.arguments.containsKey("person")) {
        return false;
      }
      // Null-safe comparison: two null persons match, and otherwise ContextPerson.equals decides.
      if (getPerson() != null ? !getPerson().equals(that.getPerson()) : that.getPerson() != null) {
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
      // A null person adds 0, which gives 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getPerson() != null ? getPerson().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the person's own toString output in the text.
      return "ActionChildPositionFragmentToQrlinkChildFragment(actionId=" + getActionId() + "){"
          + "person=" + getPerson()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_childPositionFragment_to_qrlinkChildFragment;
    }
  }

  /**
   * Carries the person id to the places screen. The constructor always sets it, so the unboxing
   * cast in getPersonId always has a value to read.
   */
  public static class ActionChildPositionFragmentToPlacesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChildPositionFragmentToPlacesFragment(long personId) {
      this.arguments.put("personId", personId);
    }

    @NonNull
    public ActionChildPositionFragmentToPlacesFragment setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("personId")) {
        long personId = (long) arguments.get("personId");
        // Stored as a primitive long in the Bundle, so the destination reads it back with getLong.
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
      ActionChildPositionFragmentToPlacesFragment that = (ActionChildPositionFragmentToPlacesFragment) object;
      if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
        return false;
      }
      // Compares primitive values, so two requests with the same id and the same action are equal
      // even when they are separate objects.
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
      // Example of the fold: personId 4294967296 (1 << 32) shifted right by 32 gives 1. XOR gives
      // 4294967297, and the int cast keeps the low bits, which equal 1. The result is 31 + 1 = 32,
      // then 32 * 31 + actionId.
      result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChildPositionFragmentToPlacesFragment(actionId=" + getActionId() + "){"
          + "personId=" + getPersonId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_childPositionFragment_to_placesFragment;
    }
  }

  /**
   * Stores, converts and compares the person exactly like the QR link action. The class check in
   * equals keeps the two from ever comparing equal.
   */
  public static class ActionChildPositionFragmentToLinkChildFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChildPositionFragmentToLinkChildFragment(@NonNull ContextPerson person) {
      this.arguments.put("person", person);
    }

    @NonNull
    public ActionChildPositionFragmentToLinkChildFragment setPerson(
        @NonNull ContextPerson person) {
      this.arguments.put("person", person);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("person")) {
        ContextPerson person = (ContextPerson) arguments.get("person");
        // Same type choice as the QR link action. The branch depends only on the declared class,
        // or on a null person.
        if (Parcelable.class.isAssignableFrom(ContextPerson.class) || person == null) {
          __outArgs.putParcelable("person", (Parcelable) Parcelable.class.cast(person));
        } else if (Serializable.class.isAssignableFrom(ContextPerson.class)) {
          __outArgs.putSerializable("person", (Serializable) Serializable.class.cast(person));
        } else {
          throw new UnsupportedOperationException(ContextPerson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArgs;
    }

    @Nullable
    public ContextPerson getPerson() {
      return (ContextPerson) arguments.get("person");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionChildPositionFragmentToLinkChildFragment that = (ActionChildPositionFragmentToLinkChildFragment) object;
      if (arguments.containsKey("person") != that.arguments.containsKey("person")) {
        return false;
      }
      // Null-safe: two null persons match, and otherwise ContextPerson.equals decides.
      if (getPerson() != null ? !getPerson().equals(that.getPerson()) : that.getPerson() != null) {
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
      result = 31 * result + (getPerson() != null ? getPerson().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChildPositionFragmentToLinkChildFragment(actionId=" + getActionId() + "){"
          + "person=" + getPerson()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_childPositionFragment_to_linkChildFragment;
    }
  }

  /**
   * Carries one string argument. The constructor and the setter both throw
   * IllegalArgumentException on null, so the map holds a non-null string once the object exists.
   */
  public static class ActionChildPositionFragmentToFixTrackerIssueFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChildPositionFragmentToFixTrackerIssueFragment(
        @NonNull String instructionUrl) {
      if (instructionUrl == null) {
        throw new IllegalArgumentException("Argument \"instructionUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("instructionUrl", instructionUrl);
    }

    @NonNull
    public ActionChildPositionFragmentToFixTrackerIssueFragment setInstructionUrl(
        @NonNull String instructionUrl) {
      // The same null check as the constructor, so replacing the URL cannot put null into the map.
      if (instructionUrl == null) {
        throw new IllegalArgumentException("Argument \"instructionUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("instructionUrl", instructionUrl);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      // Strings go into the Bundle directly, so no Parcelable or Serializable check is needed
      // here.
      if (arguments.containsKey("instructionUrl")) {
        String instructionUrl = (String) arguments.get("instructionUrl");
        __outArgs.putString("instructionUrl", instructionUrl);
      }
      return __outArgs;
    }

    @NonNull
    public String getInstructionUrl() {
      return (String) arguments.get("instructionUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionChildPositionFragmentToFixTrackerIssueFragment that = (ActionChildPositionFragmentToFixTrackerIssueFragment) object;
      if (arguments.containsKey("instructionUrl") != that.arguments.containsKey("instructionUrl")) {
        return false;
      }
      // Compares string contents, not references, so two separately built URLs with the same text
      // match.
      if (getInstructionUrl() != null ? !getInstructionUrl().equals(that.getInstructionUrl()) : that.getInstructionUrl() != null) {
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
      // With a URL hash h, the result is 31 * (31 + h) + actionId, and int overflow wraps without
      // error.
      result = 31 * result + (getInstructionUrl() != null ? getInstructionUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChildPositionFragmentToFixTrackerIssueFragment(actionId=" + getActionId() + "){"
          + "instructionUrl=" + getInstructionUrl()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the app's navigation graph. NavController uses it to find
      // the destination.
      return R.id.action_childPositionFragment_to_fixTrackerIssueFragment;
    }
  }
}
