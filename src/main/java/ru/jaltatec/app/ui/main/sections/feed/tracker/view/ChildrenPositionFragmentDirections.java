/*
 * Offers four navigation actions leaving the children position screen, each a NavDirections that
 * pairs a constant action id from R.id with its arguments. The static methods are the only way to
 * obtain these actions because their constructors are private. A caller may change the argument
 * through the returned object's setter and then hand the object to the Navigation component, which
 * reads getActionId and getArguments. Each action keeps its argument in its own map and copies it
 * into a new Bundle on every getArguments call. Both person actions pack ContextPerson the same
 * way; the instruction url action rejects null.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.R;
import ru.jaltatec.app.core.networking.responses.ContextPerson;

public class ChildrenPositionFragmentDirections {
  /**
   * The private constructor prevents instantiation; the class serves only as a holder of static
   * factories.
   */
  private ChildrenPositionFragmentDirections() {
  }

  @NonNull
  public static ActionChildrenPositionFragmentToPlacesFragment actionChildrenPositionFragmentToPlacesFragment(
      long personId) {
    // The id is boxed into a Long in the action's map and unboxed again by getPersonId and
    // getArguments.
    return new ActionChildrenPositionFragmentToPlacesFragment(personId);
  }

  @NonNull
  public static ActionChildrenPositionFragmentToLinkChildFragment actionChildrenPositionFragmentToLinkChildFragment(
      ContextPerson person) {
    // Passes a null person through unchanged; getArguments then stores null under the key.
    return new ActionChildrenPositionFragmentToLinkChildFragment(person);
  }

  @NonNull
  public static ActionChildrenPositionFragmentToFixTrackerIssueFragment actionChildrenPositionFragmentToFixTrackerIssueFragment(
      @NonNull String instructionUrl) {
    // The constructor called here throws IllegalArgumentException for a null url.
    return new ActionChildrenPositionFragmentToFixTrackerIssueFragment(instructionUrl);
  }

  @NonNull
  public static ActionChildrenPositionFragmentToQrlinkChildFragment actionChildrenPositionFragmentToQrlinkChildFragment(
      ContextPerson person) {
    // Takes the same argument type and applies the same packing as the link child action, but uses
    // a different action id.
    return new ActionChildrenPositionFragmentToQrlinkChildFragment(person);
  }

  public static class ActionChildrenPositionFragmentToPlacesFragment implements NavDirections {
    /**
     * Per-action map from argument name to boxed value. The constructor always puts personId.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChildrenPositionFragmentToPlacesFragment(long personId) {
      this.arguments.put("personId", personId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChildrenPositionFragmentToPlacesFragment setPersonId(long personId) {
      // Replaces the stored id and returns this same action, so the change is seen by later
      // getArguments calls.
      this.arguments.put("personId", personId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setting a new id afterwards does not alter a
      // bundle returned earlier.
      Bundle __result = new Bundle();
      if (arguments.containsKey("personId")) {
        long personId = (long) arguments.get("personId");
        __result.putLong("personId", personId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getPersonId() {
      // Unboxing cast. The constructor always stores this key, so the lookup returns a value.
      return (long) arguments.get("personId");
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
      ActionChildrenPositionFragmentToPlacesFragment that = (ActionChildrenPositionFragmentToPlacesFragment) object;
      if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
        return false;
      }
      if (getPersonId() != that.getPersonId()) {
        return false;
      }
      // getActionId returns a constant, so for two instances of this class this check always
      // passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into 32 bits by XORing its high and low halves. For personId 5: 5 ^ 0
      // = 5, so result = 31 * 1 + 5 = 36, and the next step gives 36 * 31 + actionId.
      result = 31 * result + (int) (getPersonId() ^ (getPersonId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChildrenPositionFragmentToPlacesFragment(actionId=" + getActionId() + "){"
          + "personId=" + getPersonId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the graph action. The Navigation component looks up the destination from
      // it.
      return R.id.action_childrenPositionFragment_to_placesFragment;
    }
  }

  public static class ActionChildrenPositionFragmentToLinkChildFragment implements NavDirections {
    /**
     * Holds the person under the key "person"; the value may be null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChildrenPositionFragmentToLinkChildFragment(ContextPerson person) {
      this.arguments.put("person", person);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChildrenPositionFragmentToLinkChildFragment setPerson(
        ContextPerson person) {
      this.arguments.put("person", person);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("person")) {
        ContextPerson person = (ContextPerson) arguments.get("person");
        // The choice is made at run time from the declared class. If ContextPerson is Parcelable,
        // or the value is null, it is stored with putParcelable, and null is stored as null.
        // Otherwise it is stored as Serializable.
        if (Parcelable.class.isAssignableFrom(ContextPerson.class) || person == null) {
          __result.putParcelable("person", Parcelable.class.cast(person));
        } else if (Serializable.class.isAssignableFrom(ContextPerson.class)) {
          __result.putSerializable("person", Serializable.class.cast(person));
        } else {
          // Reached only for a non-null person whose class implements neither interface. The
          // exception leaves the caller without a bundle.
          throw new UnsupportedOperationException(ContextPerson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public ContextPerson getPerson() {
      return (ContextPerson) arguments.get("person");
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
      ActionChildrenPositionFragmentToLinkChildFragment that = (ActionChildrenPositionFragmentToLinkChildFragment) object;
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // A null person contributes 0, so this step gives 31 * 1 + 0 = 31 before the action id is
      // mixed in.
      result = 31 * result + (getPerson() != null ? getPerson().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChildrenPositionFragmentToLinkChildFragment(actionId=" + getActionId() + "){"
          + "person=" + getPerson()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_childrenPositionFragment_to_linkChildFragment;
    }
  }

  public static class ActionChildrenPositionFragmentToFixTrackerIssueFragment implements NavDirections {
    /**
     * Holds the url string under the key "instructionUrl". The checks below keep it non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChildrenPositionFragmentToFixTrackerIssueFragment(@NonNull String instructionUrl) {
      // A run-time check backs the @NonNull annotation, which by itself does not stop a null from
      // being passed.
      if (instructionUrl == null) {
        throw new IllegalArgumentException("Argument \"instructionUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("instructionUrl", instructionUrl);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChildrenPositionFragmentToFixTrackerIssueFragment setInstructionUrl(
        @NonNull String instructionUrl) {
      // The setter repeats the constructor's null check, so the stored url stays non-null after
      // creation.
      if (instructionUrl == null) {
        throw new IllegalArgumentException("Argument \"instructionUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("instructionUrl", instructionUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("instructionUrl")) {
        String instructionUrl = (String) arguments.get("instructionUrl");
        // Strings go into the bundle directly with putString, with no Parcelable or Serializable
        // choice needed.
        __result.putString("instructionUrl", instructionUrl);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getInstructionUrl() {
      // Non-null because both writers of this key reject null.
      return (String) arguments.get("instructionUrl");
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
      ActionChildrenPositionFragmentToFixTrackerIssueFragment that = (ActionChildrenPositionFragmentToFixTrackerIssueFragment) object;
      if (arguments.containsKey("instructionUrl") != that.arguments.containsKey("instructionUrl")) {
        return false;
      }
      // Compares with String.equals. The null branch matches the pattern used by the person
      // actions.
      if (getInstructionUrl() != null ? !getInstructionUrl().equals(that.getInstructionUrl()) : that.getInstructionUrl() != null) {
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
      // Uses String.hashCode of the url, then mixes in the constant action id.
      result = 31 * result + (getInstructionUrl() != null ? getInstructionUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChildrenPositionFragmentToFixTrackerIssueFragment(actionId=" + getActionId() + "){"
          + "instructionUrl=" + getInstructionUrl()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant id of the graph action that leads to the tracker issue destination.
      return R.id.action_childrenPositionFragment_to_fixTrackerIssueFragment;
    }
  }

  public static class ActionChildrenPositionFragmentToQrlinkChildFragment implements NavDirections {
    /**
     * Same layout as the link child action's map: one possibly null person under the key "person".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChildrenPositionFragmentToQrlinkChildFragment(ContextPerson person) {
      this.arguments.put("person", person);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChildrenPositionFragmentToQrlinkChildFragment setPerson(
        ContextPerson person) {
      // Overwrites the stored person and returns this same object for chaining; null is accepted.
      this.arguments.put("person", person);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("person")) {
        ContextPerson person = (ContextPerson) arguments.get("person");
        // Same run-time packing rule as the link child action: Parcelable or null goes through
        // putParcelable, otherwise putSerializable.
        if (Parcelable.class.isAssignableFrom(ContextPerson.class) || person == null) {
          __result.putParcelable("person", Parcelable.class.cast(person));
        } else if (Serializable.class.isAssignableFrom(ContextPerson.class)) {
          __result.putSerializable("person", Serializable.class.cast(person));
        } else {
          // Thrown only when the person is non-null and ContextPerson is neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(ContextPerson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public ContextPerson getPerson() {
      return (ContextPerson) arguments.get("person");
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
      ActionChildrenPositionFragmentToQrlinkChildFragment that = (ActionChildrenPositionFragmentToQrlinkChildFragment) object;
      if (arguments.containsKey("person") != that.arguments.containsKey("person")) {
        return false;
      }
      // Two null persons compare equal; otherwise ContextPerson.equals decides.
      if (getPerson() != null ? !getPerson().equals(that.getPerson()) : that.getPerson() != null) {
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
      // A null person adds 0 at this step, in the same way as the link child action.
      result = 31 * result + (getPerson() != null ? getPerson().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChildrenPositionFragmentToQrlinkChildFragment(actionId=" + getActionId() + "){"
          + "person=" + getPerson()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant action id. Only this value tells this action apart from the link child action,
      // since both carry the same argument.
      return R.id.action_childrenPositionFragment_to_qrlinkChildFragment;
    }
  }
}
