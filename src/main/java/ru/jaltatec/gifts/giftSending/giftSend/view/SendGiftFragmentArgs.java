/*
 * Holds the four arguments of SendGiftFragment (a Person receiver, a Gift, an int comment length
 * limit and a boolean anonymous-sending flag) in one string-keyed map and converts them to and
 * from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read the keys in a
 * fixed order and throw IllegalArgumentException at the first one that is missing or, for the two
 * objects, null. Builder creates or copies instances. toBundle and toSavedStateHandle write the
 * values back under the same key strings, so every method must spell the keys alike for a round
 * trip to work.
 */
package ru.jaltatec.gifts.giftSending.giftSend.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.gifts.data.Gift;
import ru.jaltatec.gifts.data.Person;

public class SendGiftFragmentArgs implements NavArgs {
  /**
   * Keys are the four argument names; values are Person, Gift, boxed Integer and boxed Boolean, so
   * the raw HashMap forces a cast in every getter.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle and fromSavedStateHandle, which fill the map themselves or throw
   * before returning.
   */
  private SendGiftFragmentArgs() {
  }

  /**
   * Copies the Builder's entries into this instance's own map, so later setter calls on that
   * Builder do not change an instance already built.
   */
  private SendGiftFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SendGiftFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SendGiftFragmentArgs __result = new SendGiftFragmentArgs();
    // Lets the bundle find the app's Person and Gift classes when it unmarshals those custom
    // objects on the get calls below.
    bundle.setClassLoader(SendGiftFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("receiver")) {
      // Runtime guard: the receiver is read only if Person is Parcelable or Serializable,
      // otherwise UnsupportedOperationException is thrown before any read.
      if (!Parcelable.class.isAssignableFrom(Person.class) && !Serializable.class.isAssignableFrom(Person.class)) {
        throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The cast throws ClassCastException if some other type is stored under "receiver".
      Person receiver = (Person) bundle.get("receiver");
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiver", receiver);
    } else {
      // Receiver is checked first, so a bundle missing several keys reports only "receiver".
      throw new IllegalArgumentException("Required argument \"receiver\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("gift")) {
      if (!Parcelable.class.isAssignableFrom(Gift.class) && !Serializable.class.isAssignableFrom(Gift.class)) {
        throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Gift gift = (Gift) bundle.get("gift");
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gift", gift);
    } else {
      throw new IllegalArgumentException("Required argument \"gift\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("commentMaxLength")) {
      // getInt returns 0 for an absent key, so only the containsKey test above tells a real 0 from
      // a missing argument.
      int commentMaxLength = bundle.getInt("commentMaxLength");
      __result.arguments.put("commentMaxLength", commentMaxLength);
    } else {
      throw new IllegalArgumentException("Required argument \"commentMaxLength\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("anonymousSendingAllowed")) {
      // getBoolean likewise returns false when absent, hence the containsKey test first.
      boolean anonymousSendingAllowed = bundle.getBoolean("anonymousSendingAllowed");
      __result.arguments.put("anonymousSendingAllowed", anonymousSendingAllowed);
    } else {
      throw new IllegalArgumentException("Required argument \"anonymousSendingAllowed\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static SendGiftFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Same checks and order as fromBundle, but values come back as the objects stored in the
    // handle, with no class loader step.
    SendGiftFragmentArgs __result = new SendGiftFragmentArgs();
    if (savedStateHandle.contains("receiver")) {
      Person receiver = (Person) savedStateHandle.get("receiver");
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiver", receiver);
    } else {
      throw new IllegalArgumentException("Required argument \"receiver\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("gift")) {
      Gift gift = (Gift) savedStateHandle.get("gift");
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gift", gift);
    } else {
      throw new IllegalArgumentException("Required argument \"gift\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("commentMaxLength")) {
      // The cast unboxes the stored Integer; a value of another type throws ClassCastException.
      int commentMaxLength = (int) savedStateHandle.get("commentMaxLength");
      __result.arguments.put("commentMaxLength", commentMaxLength);
    } else {
      throw new IllegalArgumentException("Required argument \"commentMaxLength\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("anonymousSendingAllowed")) {
      boolean anonymousSendingAllowed = (boolean) savedStateHandle.get("anonymousSendingAllowed");
      __result.arguments.put("anonymousSendingAllowed", anonymousSendingAllowed);
    } else {
      throw new IllegalArgumentException("Required argument \"anonymousSendingAllowed\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Person getReceiver() {
    // Every construction path stores all four keys, so these getters find a value in each
    // instance.
    return (Person) arguments.get("receiver");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Gift getGift() {
    return (Gift) arguments.get("gift");
  }

  @SuppressWarnings("unchecked")
  public int getCommentMaxLength() {
    // Unboxes the Integer put by fromBundle, fromSavedStateHandle or the Builder.
    return (int) arguments.get("commentMaxLength");
  }

  @SuppressWarnings("unchecked")
  public boolean getAnonymousSendingAllowed() {
    return (boolean) arguments.get("anonymousSendingAllowed");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiver")) {
      Person receiver = (Person) arguments.get("receiver");
      // Parcelable is tried before Serializable, so a Person implementing both is written with
      // putParcelable; a null value also takes this branch.
      if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
        __result.putParcelable("receiver", (Parcelable) Parcelable.class.cast(receiver));
      } else if (Serializable.class.isAssignableFrom(Person.class)) {
        __result.putSerializable("receiver", (Serializable) Serializable.class.cast(receiver));
      } else {
        throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("gift")) {
      Gift gift = (Gift) arguments.get("gift");
      if (Parcelable.class.isAssignableFrom(Gift.class) || gift == null) {
        __result.putParcelable("gift", (Parcelable) Parcelable.class.cast(gift));
      } else if (Serializable.class.isAssignableFrom(Gift.class)) {
        __result.putSerializable("gift", (Serializable) Serializable.class.cast(gift));
      } else {
        throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("commentMaxLength")) {
      int commentMaxLength = (int) arguments.get("commentMaxLength");
      // Stored as a primitive int so fromBundle's getInt reads it back unchanged.
      __result.putInt("commentMaxLength", commentMaxLength);
    }
    if (arguments.containsKey("anonymousSendingAllowed")) {
      boolean anonymousSendingAllowed = (boolean) arguments.get("anonymousSendingAllowed");
      __result.putBoolean("anonymousSendingAllowed", anonymousSendingAllowed);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Filled with the same keys and Parcelable-first choice as toBundle, so fromSavedStateHandle
    // can read the result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("receiver")) {
      Person receiver = (Person) arguments.get("receiver");
      if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
        __result.set("receiver", (Parcelable) Parcelable.class.cast(receiver));
      } else if (Serializable.class.isAssignableFrom(Person.class)) {
        __result.set("receiver", (Serializable) Serializable.class.cast(receiver));
      } else {
        throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("gift")) {
      Gift gift = (Gift) arguments.get("gift");
      if (Parcelable.class.isAssignableFrom(Gift.class) || gift == null) {
        __result.set("gift", (Parcelable) Parcelable.class.cast(gift));
      } else if (Serializable.class.isAssignableFrom(Gift.class)) {
        __result.set("gift", (Serializable) Serializable.class.cast(gift));
      } else {
        throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("commentMaxLength")) {
      int commentMaxLength = (int) arguments.get("commentMaxLength");
      __result.set("commentMaxLength", commentMaxLength);
    }
    if (arguments.containsKey("anonymousSendingAllowed")) {
      boolean anonymousSendingAllowed = (boolean) arguments.get("anonymousSendingAllowed");
      __result.set("anonymousSendingAllowed", anonymousSendingAllowed);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // For each argument in turn, both instances must agree on whether the key is present and then
    // on its value; Person and Gift use their own equals, with null matching only null.
    SendGiftFragmentArgs that = (SendGiftFragmentArgs) object;
    if (arguments.containsKey("receiver") != that.arguments.containsKey("receiver")) {
      return false;
    }
    if (getReceiver() != null ? !getReceiver().equals(that.getReceiver()) : that.getReceiver() != null) {
      return false;
    }
    if (arguments.containsKey("gift") != that.arguments.containsKey("gift")) {
      return false;
    }
    if (getGift() != null ? !getGift().equals(that.getGift()) : that.getGift() != null) {
      return false;
    }
    if (arguments.containsKey("commentMaxLength") != that.arguments.containsKey("commentMaxLength")) {
      return false;
    }
    if (getCommentMaxLength() != that.getCommentMaxLength()) {
      return false;
    }
    if (arguments.containsKey("anonymousSendingAllowed") != that.arguments.containsKey("anonymousSendingAllowed")) {
      return false;
    }
    if (getAnonymousSendingAllowed() != that.getAnonymousSendingAllowed()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the four values with the usual 31 multiplier; e.g. if receiver and gift both hashed
    // to 0, with commentMaxLength 200 and the flag true: 31, 961, 29791+200=29991, then
    // 29991*31+1=929722.
    result = 31 * result + (getReceiver() != null ? getReceiver().hashCode() : 0);
    result = 31 * result + (getGift() != null ? getGift().hashCode() : 0);
    result = 31 * result + getCommentMaxLength();
    result = 31 * result + (getAnonymousSendingAllowed() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each argument is printed through its own toString.
    return "SendGiftFragmentArgs{"
        + "receiver=" + getReceiver()
        + ", gift=" + getGift()
        + ", commentMaxLength=" + getCommentMaxLength()
        + ", anonymousSendingAllowed=" + getAnonymousSendingAllowed()
        + "}";
  }

  /**
   * Mutable set of the same four keys; the constructor demands all of them, setters replace one
   * and return this for chaining, and build snapshots the map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(
        @NonNull Person receiver, @NonNull Gift gift, int commentMaxLength,
        boolean anonymousSendingAllowed) {
      // @NonNull is only an annotation, so null receiver and gift are rejected here at runtime.
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiver", receiver);
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gift", gift);
      // Any int is accepted for commentMaxLength, including 0 and negative values; no range is
      // checked.
      this.arguments.put("commentMaxLength", commentMaxLength);
      this.arguments.put("anonymousSendingAllowed", anonymousSendingAllowed);
    }

    /**
     * Copies the original's entries, so setter calls on this Builder leave the original instance
     * unchanged.
     */
    public Builder(@NonNull SendGiftFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SendGiftFragmentArgs build() {
      // Each build call returns a new instance holding the values current at that moment.
      SendGiftFragmentArgs result = new SendGiftFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReceiver(@NonNull Person receiver) {
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiver", receiver);
      return this;
    }

    @NonNull
    public Builder setGift(@NonNull Gift gift) {
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gift", gift);
      return this;
    }

    @NonNull
    public Builder setCommentMaxLength(int commentMaxLength) {
      // Like the constructor, takes any int without a range check.
      this.arguments.put("commentMaxLength", commentMaxLength);
      return this;
    }

    @NonNull
    public Builder setAnonymousSendingAllowed(boolean anonymousSendingAllowed) {
      this.arguments.put("anonymousSendingAllowed", anonymousSendingAllowed);
      return this;
    }

    @NonNull
    public Person getReceiver() {
      // Builder getters read the values as currently set, including changes made by the setters.
      return (Person) arguments.get("receiver");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Gift getGift() {
      return (Gift) arguments.get("gift");
    }

    @SuppressWarnings("unchecked")
    public int getCommentMaxLength() {
      return (int) arguments.get("commentMaxLength");
    }

    @SuppressWarnings("unchecked")
    public boolean getAnonymousSendingAllowed() {
      return (boolean) arguments.get("anonymousSendingAllowed");
    }
  }
}
