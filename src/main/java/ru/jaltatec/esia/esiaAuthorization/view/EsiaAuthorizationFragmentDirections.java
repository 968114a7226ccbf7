/*
 * Describes two navigation actions as Jetpack Navigation NavDirections. One leads to the
 * linked-users destination and carries a user, task id, task status, region and users wrapper; the
 * other leads to the manual account link destination and carries a ticket string. Both
 * constructors are private, so the static methods here are the way to build them. Every
 * constructor and setter rejects null with IllegalArgumentException before storing the value in a
 * raw map. getArguments turns that map into a Bundle, and getActionId gives the navigation action
 * id, which equals and hashCode also include.
 */
package ru.jaltatec.esia.esiaAuthorization.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.core.networking.linkedUsers.EsiaUser;
import ru.jaltatec.core.networking.regions.EsiaRegion;
import ru.jaltatec.core.networking.task.TaskId;
import ru.jaltatec.core.networking.task.TaskStatus;
import ru.jaltatec.esia.R;
import ru.jaltatec.esia.esiaLinkedUsers.data.UsersWrapper;

public class EsiaAuthorizationFragmentDirections {
  private EsiaAuthorizationFragmentDirections() {
  }

  /**
   * The constructor checks arguments in parameter order, so when several are null the exception
   * names the first one; for example, a null taskId together with a null region reports taskId.
   */
  public static ActionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment actionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment(
      EsiaUser user,
      TaskId taskId,
      TaskStatus taskStatus,
      EsiaRegion region,
      UsersWrapper usersWrapper) {
    return new ActionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment(user, taskId, taskStatus, region, usersWrapper);
  }

  /**
   * Passes the ticket straight through; only null is rejected, and this happens in the
   * constructor, so any non-null string is accepted.
   */
  public static ActionEsiaAuthorizationFragmentToEsiaManualAccountLinkFragment actionEsiaAuthorizationFragmentToEsiaManualAccountLinkFragment(
      String esiaTicket) {
    return new ActionEsiaAuthorizationFragmentToEsiaManualAccountLinkFragment(esiaTicket);
  }

  /**
   * Holds five required arguments. Each put follows a null check, so once the constructor returns,
   * all five keys are present with non-null values.
   */
  public static class ActionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment implements NavDirections {
    /**
     * The same strings used as keys here become the Bundle keys in getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment(EsiaUser user,
        TaskId taskId, TaskStatus taskStatus, EsiaRegion region,
        UsersWrapper usersWrapper) {
      // Each check runs before its put, and a throw means the object is never returned, so a
      // caller never sees a partly filled action.
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
      if (taskId == null) {
        throw new IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("taskId", taskId);
      if (taskStatus == null) {
        throw new IllegalArgumentException("Argument \"taskStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("taskStatus", taskStatus);
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("region", region);
      if (usersWrapper == null) {
        throw new IllegalArgumentException("Argument \"usersWrapper\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("usersWrapper", usersWrapper);
    }

    /**
     * Each setter replaces the stored value, applies the same null rule as the constructor and
     * returns this, so calls can be chained.
     */
    @SuppressWarnings("unchecked")
    public ActionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment setUser(EsiaUser user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment setTaskId(
        TaskId taskId) {
      if (taskId == null) {
        throw new IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("taskId", taskId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment setTaskStatus(
        TaskStatus taskStatus) {
      if (taskStatus == null) {
        throw new IllegalArgumentException("Argument \"taskStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("taskStatus", taskStatus);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment setRegion(
        EsiaRegion region) {
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("region", region);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment setUsersWrapper(
        UsersWrapper usersWrapper) {
      if (usersWrapper == null) {
        throw new IllegalArgumentException("Argument \"usersWrapper\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("usersWrapper", usersWrapper);
      return this;
    }

    /**
     * Builds a new Bundle from the map on each call. For each argument, the declared class decides
     * how it is written: putParcelable if the class is Parcelable, otherwise putSerializable if it
     * is Serializable, otherwise UnsupportedOperationException. Because the test is on classes,
     * the branch taken for a given type is the same on every call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user")) {
        EsiaUser user = (EsiaUser) arguments.get("user");
        // The null test only routes a null value to putParcelable. Parcelable.class.cast(null)
        // returns null, so no ClassCastException arises there even if EsiaUser is not Parcelable.
        if (Parcelable.class.isAssignableFrom(EsiaUser.class) || user == null) {
          __result.putParcelable("user", Parcelable.class.cast(user));
        } else if (Serializable.class.isAssignableFrom(EsiaUser.class)) {
          __result.putSerializable("user", Serializable.class.cast(user));
        } else {
          throw new UnsupportedOperationException(EsiaUser.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("taskId")) {
        TaskId taskId = (TaskId) arguments.get("taskId");
        if (Parcelable.class.isAssignableFrom(TaskId.class) || taskId == null) {
          __result.putParcelable("taskId", Parcelable.class.cast(taskId));
        } else if (Serializable.class.isAssignableFrom(TaskId.class)) {
          __result.putSerializable("taskId", Serializable.class.cast(taskId));
        } else {
          throw new UnsupportedOperationException(TaskId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("taskStatus")) {
        TaskStatus taskStatus = (TaskStatus) arguments.get("taskStatus");
        if (Parcelable.class.isAssignableFrom(TaskStatus.class) || taskStatus == null) {
          __result.putParcelable("taskStatus", Parcelable.class.cast(taskStatus));
        } else if (Serializable.class.isAssignableFrom(TaskStatus.class)) {
          __result.putSerializable("taskStatus", Serializable.class.cast(taskStatus));
        } else {
          throw new UnsupportedOperationException(TaskStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("region")) {
        EsiaRegion region = (EsiaRegion) arguments.get("region");
        if (Parcelable.class.isAssignableFrom(EsiaRegion.class) || region == null) {
          __result.putParcelable("region", Parcelable.class.cast(region));
        } else if (Serializable.class.isAssignableFrom(EsiaRegion.class)) {
          __result.putSerializable("region", Serializable.class.cast(region));
        } else {
          throw new UnsupportedOperationException(EsiaRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Keys are written in the order user, taskId, taskStatus, region, usersWrapper. If a type is
      // unsupported, the throw discards the partly built Bundle along with any keys already
      // written to it.
      if (arguments.containsKey("usersWrapper")) {
        UsersWrapper usersWrapper = (UsersWrapper) arguments.get("usersWrapper");
        if (Parcelable.class.isAssignableFrom(UsersWrapper.class) || usersWrapper == null) {
          __result.putParcelable("usersWrapper", Parcelable.class.cast(usersWrapper));
        } else if (Serializable.class.isAssignableFrom(UsersWrapper.class)) {
          __result.putSerializable("usersWrapper", Serializable.class.cast(usersWrapper));
        } else {
          throw new UnsupportedOperationException(UsersWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * NavController looks up the action to run by this id.
     */
    @Override
    public int getActionId() {
      return R.id.action_esiaAuthorizationFragment_to_esiaLinkedUsersFragment;
    }

    /**
     * Each getter casts the raw map value back to its type; it returns null only if the key is
     * absent, which the constructor rules out.
     */
    @SuppressWarnings("unchecked")
    public EsiaUser getUser() {
      return (EsiaUser) arguments.get("user");
    }

    @SuppressWarnings("unchecked")
    public TaskId getTaskId() {
      return (TaskId) arguments.get("taskId");
    }

    @SuppressWarnings("unchecked")
    public TaskStatus getTaskStatus() {
      return (TaskStatus) arguments.get("taskStatus");
    }

    @SuppressWarnings("unchecked")
    public EsiaRegion getRegion() {
      return (EsiaRegion) arguments.get("region");
    }

    @SuppressWarnings("unchecked")
    public UsersWrapper getUsersWrapper() {
      return (UsersWrapper) arguments.get("usersWrapper");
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
      // Each argument is compared first by key presence and then by value, because a getter
      // returns null both for an absent key and for a key mapped to null.
      ActionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment that = (ActionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment) object;
      if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
        return false;
      }
      if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
        return false;
      }
      if (arguments.containsKey("taskId") != that.arguments.containsKey("taskId")) {
        return false;
      }
      if (getTaskId() != null ? !getTaskId().equals(that.getTaskId()) : that.getTaskId() != null) {
        return false;
      }
      if (arguments.containsKey("taskStatus") != that.arguments.containsKey("taskStatus")) {
        return false;
      }
      if (getTaskStatus() != null ? !getTaskStatus().equals(that.getTaskStatus()) : that.getTaskStatus() != null) {
        return false;
      }
      if (arguments.containsKey("region") != that.arguments.containsKey("region")) {
        return false;
      }
      if (getRegion() != null ? !getRegion().equals(that.getRegion()) : that.getRegion() != null) {
        return false;
      }
      if (arguments.containsKey("usersWrapper") != that.arguments.containsKey("usersWrapper")) {
        return false;
      }
      if (getUsersWrapper() != null ? !getUsersWrapper().equals(that.getUsersWrapper()) : that.getUsersWrapper() != null) {
        return false;
      }
      // The action id is compared last, after all five arguments.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the five argument hashes in field order with factor 31, counting null as 0, then
      // adds the action id. If every argument hash were 0, the result would be 31 to the sixth
      // power, 887503681, plus the action id. Larger hashes wrap around silently in int
      // arithmetic.
      int result = 1;
      result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
      result = 31 * result + (getTaskId() != null ? getTaskId().hashCode() : 0);
      result = 31 * result + (getTaskStatus() != null ? getTaskStatus().hashCode() : 0);
      result = 31 * result + (getRegion() != null ? getRegion().hashCode() : 0);
      result = 31 * result + (getUsersWrapper() != null ? getUsersWrapper().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output includes the action id and each argument's own toString, the user included.
      return "ActionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment(actionId=" + getActionId() + "){"
          + "user=" + getUser()
          + ", taskId=" + getTaskId()
          + ", taskStatus=" + getTaskStatus()
          + ", region=" + getRegion()
          + ", usersWrapper=" + getUsersWrapper()
          + "}";
    }
  }

  /**
   * Carries a single String ticket, so getArguments writes it with putString and needs none of the
   * Parcelable or Serializable checks.
   */
  public static class ActionEsiaAuthorizationFragmentToEsiaManualAccountLinkFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEsiaAuthorizationFragmentToEsiaManualAccountLinkFragment(
        String esiaTicket) {
      if (esiaTicket == null) {
        throw new IllegalArgumentException("Argument \"esiaTicket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("esiaTicket", esiaTicket);
    }

    @SuppressWarnings("unchecked")
    public ActionEsiaAuthorizationFragmentToEsiaManualAccountLinkFragment setEsiaTicket(
        String esiaTicket) {
      if (esiaTicket == null) {
        throw new IllegalArgumentException("Argument \"esiaTicket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("esiaTicket", esiaTicket);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // After construction the key is always present, so the returned Bundle always holds the
      // ticket.
      if (arguments.containsKey("esiaTicket")) {
        String esiaTicket = (String) arguments.get("esiaTicket");
        __result.putString("esiaTicket", esiaTicket);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_esiaAuthorizationFragment_to_esiaManualAccountLinkFragment;
    }

    @SuppressWarnings("unchecked")
    public String getEsiaTicket() {
      return (String) arguments.get("esiaTicket");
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
      ActionEsiaAuthorizationFragmentToEsiaManualAccountLinkFragment that = (ActionEsiaAuthorizationFragmentToEsiaManualAccountLinkFragment) object;
      // As in the other action, presence and value are checked separately, then the action id.
      if (arguments.containsKey("esiaTicket") != that.arguments.containsKey("esiaTicket")) {
        return false;
      }
      if (getEsiaTicket() != null ? !getEsiaTicket().equals(that.getEsiaTicket()) : that.getEsiaTicket() != null) {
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
      // For a ticket hash h and action id a, this gives 31 * (31 + h) + a; a ticket whose hash is
      // 0 gives 961 + a.
      result = 31 * result + (getEsiaTicket() != null ? getEsiaTicket().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEsiaAuthorizationFragmentToEsiaManualAccountLinkFragment(actionId=" + getActionId() + "){"
          + "esiaTicket=" + getEsiaTicket()
          + "}";
    }
  }
}
