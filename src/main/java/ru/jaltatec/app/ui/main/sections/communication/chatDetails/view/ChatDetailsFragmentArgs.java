/*
 * Holds the single required String argument "chatJId" for the chat details screen. It reads the
 * argument from a Bundle or SavedStateHandle, or builds it through Builder, and writes it back to
 * either form. Every way of creating an instance either stores a non-null "chatJId" or throws
 * IllegalArgumentException. Because of this, getChatJId, toBundle and toSavedStateHandle always
 * see the value.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChatDetailsFragmentArgs implements NavArgs {
  /**
   * Maps the argument name to its value; "chatJId" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private ChatDetailsFragmentArgs() {
  }

  /**
   * Copies the builder's map, so calling setChatJId on the Builder after build() leaves the built
   * args unchanged.
   */
  private ChatDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChatDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChatDetailsFragmentArgs __result = new ChatDetailsFragmentArgs();
    // Uses the app's class loader, so values read back from the bundle can be unparcelled as app
    // classes.
    bundle.setClassLoader(ChatDetailsFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value are separate failures, each with its own
    // message, and both throw.
    if (bundle.containsKey("chatJId")) {
      String chatJId;
      chatJId = bundle.getString("chatJId");
      if (chatJId == null) {
        throw new IllegalArgumentException("Argument \"chatJId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("chatJId", chatJId);
    } else {
      throw new IllegalArgumentException("Required argument \"chatJId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChatDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChatDetailsFragmentArgs __result = new ChatDetailsFragmentArgs();
    // Applies the same required and non-null rules as fromBundle, reading from the
    // SavedStateHandle instead; no class loader step is involved.
    if (savedStateHandle.contains("chatJId")) {
      String chatJId;
      chatJId = savedStateHandle.get("chatJId");
      if (chatJId == null) {
        throw new IllegalArgumentException("Argument \"chatJId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("chatJId", chatJId);
    } else {
      throw new IllegalArgumentException("Required argument \"chatJId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getChatJId() {
    return (String) arguments.get("chatJId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The guard always passes for instances built here. The output uses the same key, so
    // fromBundle(toBundle()) gives back an equal object.
    if (arguments.containsKey("chatJId")) {
      String chatJId = (String) arguments.get("chatJId");
      __result.putString("chatJId", chatJId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("chatJId")) {
      String chatJId = (String) arguments.get("chatJId");
      __result.set("chatJId", chatJId);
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
    ChatDetailsFragmentArgs that = (ChatDetailsFragmentArgs) object;
    if (arguments.containsKey("chatJId") != that.arguments.containsKey("chatJId")) {
      return false;
    }
    // Null-safe comparison: two args holding "a" and "a" are equal, while "a" and "b" are not.
    if (getChatJId() != null ? !getChatJId().equals(that.getChatJId()) : that.getChatJId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a value whose hashCode is h, the result is 31 * 1 + h = 31 + h.
    result = 31 * result + (getChatJId() != null ? getChatJId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChatDetailsFragmentArgs{"
        + "chatJId=" + getChatJId()
        + "}";
  }

  /**
   * Starts either from a chatJId value or from a copy of existing args, optionally changes the
   * value, then builds a separate args object.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(String chatJId) {
      if (chatJId == null) {
        throw new IllegalArgumentException("Argument \"chatJId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chatJId", chatJId);
    }

    /**
     * Copies the original's map, so setChatJId on this builder never changes the original args.
     */
    public Builder(ChatDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChatDetailsFragmentArgs build() {
      ChatDetailsFragmentArgs result = new ChatDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setChatJId(@NonNull String chatJId) {
      // @NonNull is not checked at runtime, so this explicit check is what rejects null.
      if (chatJId == null) {
        throw new IllegalArgumentException("Argument \"chatJId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chatJId", chatJId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChatJId() {
      return (String) arguments.get("chatJId");
    }
  }
}
