/*
 * Holds the chat id and own id that the members screen needs, read from a Bundle or a
 * SavedStateHandle and written back to a Bundle. Both readers start from an empty instance and
 * fill its map, throwing IllegalArgumentException when a key is absent or its value is null, so a
 * returned instance holds both strings. equals, hashCode and toString go through the getters, so
 * two instances with the same two strings are equal and hash alike.
 */
package ru.jaltatec.app.ui.main.sections.communication.members.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed holder for the two required arguments of the members destination, stored under the keys
 * "chatJid" and "myJid" (the keys ChatDetailsFragmentDirections.ActionChatToMembers writes).
 */
public class MembersFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name with String values. It is written only in the constructors and
   * factories, so the contents do not change after construction.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from the static factories.
   */
  private MembersFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the given map do not reach this object.
   */
  private MembersFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MembersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MembersFragmentArgs __result = new MembersFragmentArgs();
    bundle.setClassLoader(MembersFragmentArgs.class.getClassLoader());
    // chatJid is checked first, so when both keys are missing the exception names chatJid.
    if (bundle.containsKey("chatJid")) {
      String chatJid;
      chatJid = bundle.getString("chatJid");
      // A key that is present but holds null is rejected like a missing key, with its own message.
      if (chatJid == null) {
        throw new IllegalArgumentException("Argument \"chatJid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("chatJid", chatJid);
    } else {
      throw new IllegalArgumentException("Required argument \"chatJid\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("myJid")) {
      String myJid;
      myJid = bundle.getString("myJid");
      if (myJid == null) {
        throw new IllegalArgumentException("Argument \"myJid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("myJid", myJid);
    } else {
      throw new IllegalArgumentException("Required argument \"myJid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MembersFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MembersFragmentArgs __result = new MembersFragmentArgs();
    // Same rules and order as fromBundle; the generic get result is assigned to a String.
    if (savedStateHandle.contains("chatJid")) {
      String chatJid;
      chatJid = savedStateHandle.get("chatJid");
      if (chatJid == null) {
        throw new IllegalArgumentException("Argument \"chatJid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("chatJid", chatJid);
    } else {
      throw new IllegalArgumentException("Required argument \"chatJid\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("myJid")) {
      String myJid;
      myJid = savedStateHandle.get("myJid");
      if (myJid == null) {
        throw new IllegalArgumentException("Argument \"myJid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("myJid", myJid);
    } else {
      throw new IllegalArgumentException("Required argument \"myJid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getChatJid() {
    // The cast holds because only Strings are put under this key, and the value is non-null for
    // any instance built by the factories.
    return (String) arguments.get("chatJid");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMyJid() {
    return (String) arguments.get("myJid");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For factory-built instances both keys are present, so the bundle gets both and fromBundle
    // reads it back into an equal object.
    if (arguments.containsKey("chatJid")) {
      String chatJid = (String) arguments.get("chatJid");
      __result.putString("chatJid", chatJid);
    }
    if (arguments.containsKey("myJid")) {
      String myJid = (String) arguments.get("myJid");
      __result.putString("myJid", myJid);
    }
    return __result;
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
    MembersFragmentArgs that = (MembersFragmentArgs) object;
    // Null-aware comparison of each id, in the same order as the fields are read.
    if (getChatJid() != null ? !getChatJid().equals(that.getChatJid()) : that.getChatJid() != null) {
      return false;
    }
    if (getMyJid() != null ? !getMyJid().equals(that.getMyJid()) : that.getMyJid() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines both ids with the usual 31 multiplier, so equal instances get equal hashes.
    result = 31 * result + (getChatJid() != null ? getChatJid().hashCode() : 0);
    result = 31 * result + (getMyJid() != null ? getMyJid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints both ids by name.
    return "MembersFragmentArgs{"
        + "chatJid=" + getChatJid()
        + ", myJid=" + getMyJid()
        + "}";
  }
}
