/*
 * Describes the navigation action from the gift-picking screen to the gift-sending screen.
 * actionPickGiftFragmentToSendGiftFragment builds an action object that stores a receiver, a gift,
 * a comment length limit and an anonymous-sending flag in a map. Setters can replace these values
 * under the same null rules. getArguments turns the map into a Bundle for the navigation library,
 * and getActionId gives the action resource to follow. equals and hashCode cover all four
 * arguments and the action ID.
 */
package ru.jaltatec.gifts.giftSending.giftPick.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.gifts.R;
import ru.jaltatec.gifts.data.Gift;
import ru.jaltatec.gifts.data.Person;

/**
 * Only a holder for the static factory method; the private constructor blocks instances.
 */
public class PickGiftFragmentDirections {
  private PickGiftFragmentDirections() {
  }

  public static ActionPickGiftFragmentToSendGiftFragment actionPickGiftFragmentToSendGiftFragment(
      Person receiver, Gift gift, int commentMaxLength,
      boolean anonymousSendingAllowed) {
    return new ActionPickGiftFragmentToSendGiftFragment(receiver, gift, commentMaxLength, anonymousSendingAllowed);
  }

  public static class ActionPickGiftFragmentToSendGiftFragment implements NavDirections {
    /**
     * Keys are the argument names. The int and boolean values are boxed when stored and unboxed by
     * the getters.
     */
    private final HashMap arguments = new HashMap();

    private ActionPickGiftFragmentToSendGiftFragment(Person receiver, Gift gift,
        int commentMaxLength, boolean anonymousSendingAllowed) {
      // A null receiver or gift throws IllegalArgumentException. The length and flag are
      // primitives and cannot be null. All four keys are set here and setters only overwrite them,
      // so every action holds all four keys.
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiver", receiver);
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gift", gift);
      // No range check is made: any int, including zero or a negative value, is stored as given.
      this.arguments.put("commentMaxLength", commentMaxLength);
      this.arguments.put("anonymousSendingAllowed", anonymousSendingAllowed);
    }

    @SuppressWarnings("unchecked")
    public ActionPickGiftFragmentToSendGiftFragment setReceiver(Person receiver) {
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiver", receiver);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionPickGiftFragmentToSendGiftFragment setGift(Gift gift) {
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gift", gift);
      return this;
    }

    public ActionPickGiftFragmentToSendGiftFragment setCommentMaxLength(int commentMaxLength) {
      this.arguments.put("commentMaxLength", commentMaxLength);
      return this;
    }

    public ActionPickGiftFragmentToSendGiftFragment setAnonymousSendingAllowed(
        boolean anonymousSendingAllowed) {
      this.arguments.put("anonymousSendingAllowed", anonymousSendingAllowed);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("receiver")) {
        Person receiver = (Person) arguments.get("receiver");
        // The Parcelable form is chosen when the class implements Parcelable and Serializable
        // otherwise. If neither applies, UnsupportedOperationException is thrown when the
        // arguments are requested.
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
        // Unboxes safely, because only the constructor and setCommentMaxLength store this key, and
        // both store an Integer.
        int commentMaxLength = (Integer) arguments.get("commentMaxLength");
        __result.putInt("commentMaxLength", commentMaxLength);
      }
      if (arguments.containsKey("anonymousSendingAllowed")) {
        boolean anonymousSendingAllowed = (Boolean) arguments.get("anonymousSendingAllowed");
        __result.putBoolean("anonymousSendingAllowed", anonymousSendingAllowed);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource ID of this action in the navigation graph, which the navigation library uses to
      // choose the destination.
      return R.id.action_pickGiftFragment_to_sendGiftFragment;
    }

    @SuppressWarnings("unchecked")
    public Person getReceiver() {
      return (Person) arguments.get("receiver");
    }

    @SuppressWarnings("unchecked")
    public Gift getGift() {
      return (Gift) arguments.get("gift");
    }

    public int getCommentMaxLength() {
      // Unboxing cannot hit null here, because the constructor always sets this key.
      return (Integer) arguments.get("commentMaxLength");
    }

    public boolean getAnonymousSendingAllowed() {
      return (Boolean) arguments.get("anonymousSendingAllowed");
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
      ActionPickGiftFragmentToSendGiftFragment that = (ActionPickGiftFragmentToSendGiftFragment) object;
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
      // The action ID is fixed for this class, so once the four arguments match, this check also
      // passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: receiver hash 1 gives 31 + 1 = 32; gift hash 2 gives 32 * 31 + 2 = 994;
      // commentMaxLength 200 gives 994 * 31 + 200 = 31014; a true flag gives 31014 * 31 + 1 =
      // 961435; the action ID is then folded in the same way, and int overflow wraps.
      result = 31 * result + (getReceiver() != null ? getReceiver().hashCode() : 0);
      result = 31 * result + (getGift() != null ? getGift().hashCode() : 0);
      result = 31 * result + getCommentMaxLength();
      result = 31 * result + (getAnonymousSendingAllowed() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action ID and all four values; receiver and gift print through their own
      // toString.
      return "ActionPickGiftFragmentToSendGiftFragment(actionId=" + getActionId() + "){"
          + "receiver=" + getReceiver()
          + ", gift=" + getGift()
          + ", commentMaxLength=" + getCommentMaxLength()
          + ", anonymousSendingAllowed=" + getAnonymousSendingAllowed()
          + "}";
    }
  }
}
