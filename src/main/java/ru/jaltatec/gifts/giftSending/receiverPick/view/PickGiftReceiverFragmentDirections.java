/*
 * Builds the two navigation actions that leave the receiver-picking screen, each carrying a
 * required Person receiver. One leads to gift picking and the other to upgraded gift picking. The
 * static factories are the only way to create an action, since both action constructors are
 * private. Each action keeps its receiver in a map, turns it into a Bundle in getArguments, and
 * reports a fixed resource action id; a NavController uses the two together to navigate. The two
 * action classes share the same rules and differ only in their id and class name.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.gifts.R;
import ru.jaltatec.gifts.data.Person;

public class PickGiftReceiverFragmentDirections {
    /**
     * Private, so the class serves only as a holder of static factory methods.
     */
    private PickGiftReceiverFragmentDirections() {
    }

    /**
     * Returns a new action on each call. A null receiver throws IllegalArgumentException from the
     * constructor, whatever the annotation says.
     */
    @NonNull
    public static ActionPickGiftReceiverFragmentToPickGiftFragment actionPickGiftReceiverFragmentToPickGiftFragment(
            @NonNull Person receiver) {
        return new ActionPickGiftReceiverFragmentToPickGiftFragment(receiver);
    }

    /**
     * Same contract as the factory above, for the upgraded-gift destination.
     */
    @NonNull
    public static ActionPickGiftReceiverFragmentToPickUpgradedGiftFragment actionPickGiftReceiverFragmentToPickUpgradedGiftFragment(
            @NonNull Person receiver) {
        return new ActionPickGiftReceiverFragmentToPickUpgradedGiftFragment(receiver);
    }

    public static class ActionPickGiftReceiverFragmentToPickGiftFragment implements NavDirections {
        /**
         * Holds only the "receiver" key. The constructor sets it and nothing removes it, so it is
         * always present.
         */
        private final HashMap arguments = new HashMap();

        private ActionPickGiftReceiverFragmentToPickGiftFragment(@NonNull Person receiver) {
            // The @NonNull annotation is not enforced at runtime, so the null check is done by
            // hand. It fails at creation rather than during navigation.
            if (receiver == null) {
                throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiver", receiver);
        }

        @NonNull
        public ActionPickGiftReceiverFragmentToPickGiftFragment setReceiver(
                @NonNull Person receiver) {
            // The setter keeps the same rule, so the map never holds a null receiver.
            if (receiver == null) {
                throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiver", receiver);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // There is no fallback for a missing key, because the constructor guarantees the
            // receiver is present.
            if (arguments.containsKey("receiver")) {
                Person receiver = (Person) arguments.get("receiver");
                // Parcelable is preferred when Person implements it, otherwise Serializable is
                // used. The key must match the argument name that the destination reads.
                if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
                    __result.putParcelable("receiver", (Parcelable) Parcelable.class.cast(receiver));
                } else if (Serializable.class.isAssignableFrom(Person.class)) {
                    __result.putSerializable("receiver", (Serializable) Serializable.class.cast(receiver));
                } else {
                    // Thrown only when Person implements neither interface, a condition fixed by
                    // the type rather than by the receiver value.
                    throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of this action in the navigation graph; it is the same on every call.
            return R.id.action_pickGiftReceiverFragment_to_pickGiftFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Person getReceiver() {
            return (Person) arguments.get("receiver");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPickGiftReceiverFragmentToPickGiftFragment that = (ActionPickGiftReceiverFragmentToPickGiftFragment) object;
            // Compares key presence first, then the receivers via Person.equals, then the action
            // ids.
            if (arguments.containsKey("receiver") != that.arguments.containsKey("receiver")) {
                return false;
            }
            if (getReceiver() != null ? !getReceiver().equals(that.getReceiver()) : that.getReceiver() != null) {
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
            // Combines the receiver's hash and the action id, the same fields equals compares. For
            // example, a receiver hash h gives 31 * (31 + h) + id.
            result = 31 * result + (getReceiver() != null ? getReceiver().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes the action id, so log output tells the two actions apart.
            return "ActionPickGiftReceiverFragmentToPickGiftFragment(actionId=" + getActionId() + "){"
                    + "receiver=" + getReceiver()
                    + "}";
        }
    }

    /**
     * Same structure and rules as the gift-picking action, with its own action id.
     */
    public static class ActionPickGiftReceiverFragmentToPickUpgradedGiftFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPickGiftReceiverFragmentToPickUpgradedGiftFragment(
                @NonNull Person receiver) {
            // Same hand-enforced non-null rule as the other action's constructor.
            if (receiver == null) {
                throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiver", receiver);
        }

        @NonNull
        public ActionPickGiftReceiverFragmentToPickUpgradedGiftFragment setReceiver(
                @NonNull Person receiver) {
            if (receiver == null) {
                throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiver", receiver);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("receiver")) {
                Person receiver = (Person) arguments.get("receiver");
                // Uses the same Parcelable-first choice as the other action's getArguments.
                if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
                    __result.putParcelable("receiver", (Parcelable) Parcelable.class.cast(receiver));
                } else if (Serializable.class.isAssignableFrom(Person.class)) {
                    __result.putSerializable("receiver", (Serializable) Serializable.class.cast(receiver));
                } else {
                    throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id selects the upgraded-gift destination in the navigation graph.
            return R.id.action_pickGiftReceiverFragment_to_pickUpgradedGiftFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Person getReceiver() {
            return (Person) arguments.get("receiver");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPickGiftReceiverFragmentToPickUpgradedGiftFragment that = (ActionPickGiftReceiverFragmentToPickUpgradedGiftFragment) object;
            if (arguments.containsKey("receiver") != that.arguments.containsKey("receiver")) {
                return false;
            }
            // Receivers are compared with Person.equals, so two actions built from equal Persons
            // are equal.
            if (getReceiver() != null ? !getReceiver().equals(that.getReceiver()) : that.getReceiver() != null) {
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
            // Uses the same 31-multiplier fold as the gift-picking action, over the receiver hash
            // and this action's id.
            result = 31 * result + (getReceiver() != null ? getReceiver().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPickGiftReceiverFragmentToPickUpgradedGiftFragment(actionId=" + getActionId() + "){"
                    + "receiver=" + getReceiver()
                    + "}";
        }
    }
}
