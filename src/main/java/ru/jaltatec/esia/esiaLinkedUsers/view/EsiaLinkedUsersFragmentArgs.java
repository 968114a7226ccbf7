/*
 * Holds the five navigation arguments of the linked-users screen in one keyed map and converts
 * them to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle read every
 * key and reject any missing or null entry, so an instance they return carries all five values.
 * The Builder reaches the same state through its five-argument constructor or by copying an
 * existing instance. toBundle and toSavedStateHandle write the values back under the same string
 * keys, so a round trip keeps keys and values intact. equals, hashCode and toString all read
 * through the getters.
 */
package ru.jaltatec.esia.esiaLinkedUsers.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.core.networking.linkedUsers.EsiaUser;
import ru.jaltatec.core.networking.regions.EsiaRegion;
import ru.jaltatec.core.networking.task.TaskId;
import ru.jaltatec.core.networking.task.TaskStatus;
import ru.jaltatec.esia.esiaLinkedUsers.data.UsersWrapper;

public class EsiaLinkedUsersFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. Only the two static readers call it, and they fill every key or throw
   * before returning.
   */
  private EsiaLinkedUsersFragmentArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the builder's entries into this instance's own map, so
   * changing the builder afterwards does not change an instance already built.
   */
  @SuppressWarnings("unchecked")
  private EsiaLinkedUsersFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the five arguments in a fixed order and throws IllegalArgumentException at the first one
   * that is absent or null. For example, a bundle holding only user and taskId fails on
   * taskStatus, and nothing is returned.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static EsiaLinkedUsersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EsiaLinkedUsersFragmentArgs __result = new EsiaLinkedUsersFragmentArgs();
    // Set before any get call, so the bundle can load the classes of the stored custom objects
    // with this app's class loader when it unpacks them.
    bundle.setClassLoader(EsiaLinkedUsersFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("user")) {
      EsiaUser user;
      // The check depends only on the declared class, not on the stored value. If EsiaUser
      // implemented neither interface, every call would fail here even when the key is present.
      if (Parcelable.class.isAssignableFrom(EsiaUser.class) || Serializable.class.isAssignableFrom(EsiaUser.class)) {
        // Bundle.get returns Object, so the cast throws ClassCastException if a value of another
        // type was stored under this key.
        user = (EsiaUser) bundle.get("user");
      } else {
        throw new UnsupportedOperationException(EsiaUser.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that exists but maps to null is an error of its own, separate from the missing-key
      // case below.
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("user", user);
    } else {
      throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
    }
    // The remaining four arguments repeat the same steps: presence check, interface check, cast,
    // null check, then store.
    if (bundle.containsKey("taskId")) {
      TaskId taskId;
      if (Parcelable.class.isAssignableFrom(TaskId.class) || Serializable.class.isAssignableFrom(TaskId.class)) {
        taskId = (TaskId) bundle.get("taskId");
      } else {
        throw new UnsupportedOperationException(TaskId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (taskId == null) {
        throw new IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("taskId", taskId);
    } else {
      throw new IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("taskStatus")) {
      TaskStatus taskStatus;
      if (Parcelable.class.isAssignableFrom(TaskStatus.class) || Serializable.class.isAssignableFrom(TaskStatus.class)) {
        taskStatus = (TaskStatus) bundle.get("taskStatus");
      } else {
        throw new UnsupportedOperationException(TaskStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (taskStatus == null) {
        throw new IllegalArgumentException("Argument \"taskStatus\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("taskStatus", taskStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"taskStatus\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("region")) {
      EsiaRegion region;
      if (Parcelable.class.isAssignableFrom(EsiaRegion.class) || Serializable.class.isAssignableFrom(EsiaRegion.class)) {
        region = (EsiaRegion) bundle.get("region");
      } else {
        throw new UnsupportedOperationException(EsiaRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("region", region);
    } else {
      throw new IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("usersWrapper")) {
      UsersWrapper usersWrapper;
      if (Parcelable.class.isAssignableFrom(UsersWrapper.class) || Serializable.class.isAssignableFrom(UsersWrapper.class)) {
        usersWrapper = (UsersWrapper) bundle.get("usersWrapper");
      } else {
        throw new UnsupportedOperationException(UsersWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (usersWrapper == null) {
        throw new IllegalArgumentException("Argument \"usersWrapper\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("usersWrapper", usersWrapper);
    } else {
      throw new IllegalArgumentException("Required argument \"usersWrapper\" is missing and does not have an android:defaultValue");
    }
    // Reaching here means all five keys were found with non-null values.
    return __result;
  }

  /**
   * Follows the same rules and order as fromBundle but skips the Parcelable/Serializable check.
   * SavedStateHandle.get is generic, so the value comes back already typed by the assignment.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static EsiaLinkedUsersFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EsiaLinkedUsersFragmentArgs __result = new EsiaLinkedUsersFragmentArgs();
    if (savedStateHandle.contains("user")) {
      EsiaUser user;
      // The assignment casts the generic result to EsiaUser, so a value of another type under this
      // key throws ClassCastException at this line.
      user = savedStateHandle.get("user");
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("user", user);
    } else {
      throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
    }
    // Each following argument is read and checked the same way as user.
    if (savedStateHandle.contains("taskId")) {
      TaskId taskId;
      taskId = savedStateHandle.get("taskId");
      if (taskId == null) {
        throw new IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("taskId", taskId);
    } else {
      throw new IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("taskStatus")) {
      TaskStatus taskStatus;
      taskStatus = savedStateHandle.get("taskStatus");
      if (taskStatus == null) {
        throw new IllegalArgumentException("Argument \"taskStatus\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("taskStatus", taskStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"taskStatus\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("region")) {
      EsiaRegion region;
      region = savedStateHandle.get("region");
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("region", region);
    } else {
      throw new IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("usersWrapper")) {
      UsersWrapper usersWrapper;
      usersWrapper = savedStateHandle.get("usersWrapper");
      if (usersWrapper == null) {
        throw new IllegalArgumentException("Argument \"usersWrapper\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("usersWrapper", usersWrapper);
    } else {
      throw new IllegalArgumentException("Required argument \"usersWrapper\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public EsiaUser getUser() {
    return (EsiaUser) arguments.get("user");
  }

  /**
   * Like getUser, this and the following getters are a map lookup plus a cast. They are non-null
   * because construction guarantees all five keys.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public TaskId getTaskId() {
    return (TaskId) arguments.get("taskId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TaskStatus getTaskStatus() {
    return (TaskStatus) arguments.get("taskStatus");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EsiaRegion getRegion() {
    return (EsiaRegion) arguments.get("region");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UsersWrapper getUsersWrapper() {
    return (UsersWrapper) arguments.get("usersWrapper");
  }

  /**
   * Writes each present argument into a new Bundle under its own key. Parcelable is tested first,
   * so a type implementing both interfaces goes in through putParcelable, and putSerializable is
   * used only otherwise.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("user")) {
      EsiaUser user = (EsiaUser) arguments.get("user");
      // A null value would also take the putParcelable branch, because Class.cast accepts null for
      // either interface.
      if (Parcelable.class.isAssignableFrom(EsiaUser.class) || user == null) {
        __result.putParcelable("user", (Parcelable) Parcelable.class.cast(user));
      } else if (Serializable.class.isAssignableFrom(EsiaUser.class)) {
        __result.putSerializable("user", (Serializable) Serializable.class.cast(user));
      } else {
        // Reached only when the class implements neither interface, the same condition that makes
        // fromBundle throw on the way in.
        throw new UnsupportedOperationException(EsiaUser.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // taskId, taskStatus, region and usersWrapper make exactly the same choice between
    // putParcelable and putSerializable.
    if (arguments.containsKey("taskId")) {
      TaskId taskId = (TaskId) arguments.get("taskId");
      if (Parcelable.class.isAssignableFrom(TaskId.class) || taskId == null) {
        __result.putParcelable("taskId", (Parcelable) Parcelable.class.cast(taskId));
      } else if (Serializable.class.isAssignableFrom(TaskId.class)) {
        __result.putSerializable("taskId", (Serializable) Serializable.class.cast(taskId));
      } else {
        throw new UnsupportedOperationException(TaskId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("taskStatus")) {
      TaskStatus taskStatus = (TaskStatus) arguments.get("taskStatus");
      if (Parcelable.class.isAssignableFrom(TaskStatus.class) || taskStatus == null) {
        __result.putParcelable("taskStatus", (Parcelable) Parcelable.class.cast(taskStatus));
      } else if (Serializable.class.isAssignableFrom(TaskStatus.class)) {
        __result.putSerializable("taskStatus", (Serializable) Serializable.class.cast(taskStatus));
      } else {
        throw new UnsupportedOperationException(TaskStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("region")) {
      EsiaRegion region = (EsiaRegion) arguments.get("region");
      if (Parcelable.class.isAssignableFrom(EsiaRegion.class) || region == null) {
        __result.putParcelable("region", (Parcelable) Parcelable.class.cast(region));
      } else if (Serializable.class.isAssignableFrom(EsiaRegion.class)) {
        __result.putSerializable("region", (Serializable) Serializable.class.cast(region));
      } else {
        throw new UnsupportedOperationException(EsiaRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("usersWrapper")) {
      UsersWrapper usersWrapper = (UsersWrapper) arguments.get("usersWrapper");
      if (Parcelable.class.isAssignableFrom(UsersWrapper.class) || usersWrapper == null) {
        __result.putParcelable("usersWrapper", (Parcelable) Parcelable.class.cast(usersWrapper));
      } else if (Serializable.class.isAssignableFrom(UsersWrapper.class)) {
        __result.putSerializable("usersWrapper", (Serializable) Serializable.class.cast(usersWrapper));
      } else {
        throw new UnsupportedOperationException(UsersWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle for a SavedStateHandle. set is called with the value cast to Parcelable or
   * Serializable in the same preference order, so fromSavedStateHandle finds the same keys again.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("user")) {
      EsiaUser user = (EsiaUser) arguments.get("user");
      if (Parcelable.class.isAssignableFrom(EsiaUser.class) || user == null) {
        __result.set("user", (Parcelable) Parcelable.class.cast(user));
      } else if (Serializable.class.isAssignableFrom(EsiaUser.class)) {
        __result.set("user", (Serializable) Serializable.class.cast(user));
      } else {
        throw new UnsupportedOperationException(EsiaUser.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("taskId")) {
      TaskId taskId = (TaskId) arguments.get("taskId");
      if (Parcelable.class.isAssignableFrom(TaskId.class) || taskId == null) {
        __result.set("taskId", (Parcelable) Parcelable.class.cast(taskId));
      } else if (Serializable.class.isAssignableFrom(TaskId.class)) {
        __result.set("taskId", (Serializable) Serializable.class.cast(taskId));
      } else {
        throw new UnsupportedOperationException(TaskId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("taskStatus")) {
      TaskStatus taskStatus = (TaskStatus) arguments.get("taskStatus");
      if (Parcelable.class.isAssignableFrom(TaskStatus.class) || taskStatus == null) {
        __result.set("taskStatus", (Parcelable) Parcelable.class.cast(taskStatus));
      } else if (Serializable.class.isAssignableFrom(TaskStatus.class)) {
        __result.set("taskStatus", (Serializable) Serializable.class.cast(taskStatus));
      } else {
        throw new UnsupportedOperationException(TaskStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("region")) {
      EsiaRegion region = (EsiaRegion) arguments.get("region");
      if (Parcelable.class.isAssignableFrom(EsiaRegion.class) || region == null) {
        __result.set("region", (Parcelable) Parcelable.class.cast(region));
      } else if (Serializable.class.isAssignableFrom(EsiaRegion.class)) {
        __result.set("region", (Serializable) Serializable.class.cast(region));
      } else {
        throw new UnsupportedOperationException(EsiaRegion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("usersWrapper")) {
      UsersWrapper usersWrapper = (UsersWrapper) arguments.get("usersWrapper");
      if (Parcelable.class.isAssignableFrom(UsersWrapper.class) || usersWrapper == null) {
        __result.set("usersWrapper", (Parcelable) Parcelable.class.cast(usersWrapper));
      } else if (Serializable.class.isAssignableFrom(UsersWrapper.class)) {
        __result.set("usersWrapper", (Serializable) Serializable.class.cast(usersWrapper));
      } else {
        throw new UnsupportedOperationException(UsersWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two instances are equal only if, for each of the five keys, both maps agree on whether the key
   * is present and the values are equal by their own equals, with null matching only null.
   * Comparing getClass means an object of any other runtime class is unequal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EsiaLinkedUsersFragmentArgs that = (EsiaLinkedUsersFragmentArgs) object;
    // Presence is compared first because getUser returns null both for a missing key and for a
    // stored null, which the value test alone could not tell apart.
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
    return true;
  }

  /**
   * Combines the five value hashes with a multiplier of 31, in the same order equals checks them,
   * so equal instances hash alike; a null value counts as 0. If every value hashed to 0, the
   * result would be 1 multiplied by 31 five times, which is 28629151. Larger hashes make the int
   * arithmetic wrap around silently.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
    result = 31 * result + (getTaskId() != null ? getTaskId().hashCode() : 0);
    result = 31 * result + (getTaskStatus() != null ? getTaskStatus().hashCode() : 0);
    result = 31 * result + (getRegion() != null ? getRegion().hashCode() : 0);
    result = 31 * result + (getUsersWrapper() != null ? getUsersWrapper().hashCode() : 0);
    return result;
  }

  /**
   * Each value contributes its own toString, or the text null if it is absent.
   */
  @Override
  public String toString() {
    return "EsiaLinkedUsersFragmentArgs{"
        + "user=" + getUser()
        + ", taskId=" + getTaskId()
        + ", taskStatus=" + getTaskStatus()
        + ", region=" + getRegion()
        + ", usersWrapper=" + getUsersWrapper()
        + "}";
  }

  /**
   * Mutable companion for creating or changing argument sets. Start from an existing instance or
   * from all five values, replace single values with the setters, then call build. Every path
   * rejects null, so built instances keep the rule that all five keys are present and non-null.
   */
  public static final class Builder {
    /**
     * Separate from any instance's map, so setter calls never alter the instance that was copied
     * in or one already built.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries, not the objects they point to, so the builder and the original share
     * the same user, task and region objects.
     */
    public Builder(EsiaLinkedUsersFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EsiaUser user, @NonNull TaskId taskId, @NonNull TaskStatus taskStatus,
        @NonNull EsiaRegion region, @NonNull UsersWrapper usersWrapper) {
      // Checks and stores one argument at a time, so a null later in the list throws after earlier
      // ones are already in the map. The half-filled builder is never returned, because the
      // constructor does not complete.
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
     * The private constructor copies the map, so one builder can yield several independent
     * instances. For example, build, then setRegion, then build again gives two instances that
     * differ only in region.
     */
    @NonNull
    public EsiaLinkedUsersFragmentArgs build() {
      EsiaLinkedUsersFragmentArgs result = new EsiaLinkedUsersFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the stored user and returns this builder so calls can be chained. The other setters
     * work the same way for their own key.
     */
    @NonNull
    public Builder setUser(@NonNull EsiaUser user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
      return this;
    }

    @NonNull
    public Builder setTaskId(@NonNull TaskId taskId) {
      if (taskId == null) {
        throw new IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("taskId", taskId);
      return this;
    }

    @NonNull
    public Builder setTaskStatus(@NonNull TaskStatus taskStatus) {
      if (taskStatus == null) {
        throw new IllegalArgumentException("Argument \"taskStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("taskStatus", taskStatus);
      return this;
    }

    @NonNull
    public Builder setRegion(@NonNull EsiaRegion region) {
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("region", region);
      return this;
    }

    @NonNull
    public Builder setUsersWrapper(@NonNull UsersWrapper usersWrapper) {
      if (usersWrapper == null) {
        throw new IllegalArgumentException("Argument \"usersWrapper\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("usersWrapper", usersWrapper);
      return this;
    }

    /**
     * Builder getters read the builder's current map, so they reflect the latest setter call.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public EsiaUser getUser() {
      return (EsiaUser) arguments.get("user");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public TaskId getTaskId() {
      return (TaskId) arguments.get("taskId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public TaskStatus getTaskStatus() {
      return (TaskStatus) arguments.get("taskStatus");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EsiaRegion getRegion() {
      return (EsiaRegion) arguments.get("region");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public UsersWrapper getUsersWrapper() {
      return (UsersWrapper) arguments.get("usersWrapper");
    }
  }
}
