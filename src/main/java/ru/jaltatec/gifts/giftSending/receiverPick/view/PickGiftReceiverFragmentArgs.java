/*
 * Holds the two navigation arguments of the receiver-picking screen, an optional Person receiver
 * and an upgradedFlow flag, in one key-to-value map. fromBundle and fromSavedStateHandle fill that
 * map from a Bundle or SavedStateHandle. For a missing key they store null or false, so both keys
 * are present after either call. toBundle and toSavedStateHandle write the same two keys back out,
 * and the Builder copies or fills a map to make new instances. equals, hashCode and toString read
 * through the getters, so they see the same stored values and defaults.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.gifts.data.Person;

public class PickGiftReceiverFragmentArgs implements NavArgs {
    /**
     * Keys are the strings "receiver" and "upgradedFlow". Every read and write below must use the
     * same spelling, since a mismatched key simply reads as absent.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the static factories, which fill both keys themselves.
     */
    private PickGiftReceiverFragmentArgs() {
    }

    /**
     * Copies the Builder's entries, so later Builder setter calls do not change the built
     * instance.
     */
    private PickGiftReceiverFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static PickGiftReceiverFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PickGiftReceiverFragmentArgs __result = new PickGiftReceiverFragmentArgs();
        // Sets the class loader so that the Person stored in the bundle can be unmarshalled when
        // it is read below.
        bundle.setClassLoader(PickGiftReceiverFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receiver")) {
            // Checks that Person can be stored in a Bundle at all. The check depends only on the
            // Person type, not on the stored value, so it gives the same answer on every call.
            if (Parcelable.class.isAssignableFrom(Person.class) || Serializable.class.isAssignableFrom(Person.class)) {
                Person receiver = (Person) bundle.get("receiver");
                __result.arguments.put("receiver", receiver);
            } else {
                throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing receiver becomes an explicit null entry, so getReceiver returns null and
            // equals sees the key as present.
            __result.arguments.put("receiver", null);
        }
        if (bundle.containsKey("upgradedFlow")) {
            boolean upgradedFlow = bundle.getBoolean("upgradedFlow");
            __result.arguments.put("upgradedFlow", upgradedFlow);
        } else {
            // A missing flag defaults to false; without this entry getUpgradedFlow would unbox
            // null and throw.
            __result.arguments.put("upgradedFlow", false);
        }
        return __result;
    }

    @NonNull
    public static PickGiftReceiverFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PickGiftReceiverFragmentArgs __result = new PickGiftReceiverFragmentArgs();
        // Unlike fromBundle, no type check runs here; the cast on the next line throws
        // ClassCastException if the stored value is not a Person.
        if (savedStateHandle.contains("receiver")) {
            Person receiver = (Person) savedStateHandle.get("receiver");
            __result.arguments.put("receiver", receiver);
        } else {
            __result.arguments.put("receiver", null);
        }
        if (savedStateHandle.contains("upgradedFlow")) {
            // Unboxing throws NullPointerException if the key exists but holds null.
            boolean upgradedFlow = (Boolean) savedStateHandle.get("upgradedFlow");
            __result.arguments.put("upgradedFlow", upgradedFlow);
        } else {
            __result.arguments.put("upgradedFlow", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Person getReceiver() {
        return (Person) arguments.get("receiver");
    }

    @SuppressWarnings("unchecked")
    public boolean getUpgradedFlow() {
        // Unboxes the stored Boolean. On an instance built by a Builder that never called
        // setUpgradedFlow the key is absent, and this throws NullPointerException.
        return (boolean) arguments.get("upgradedFlow");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("receiver")) {
            Person receiver = (Person) arguments.get("receiver");
            // A null receiver always goes through putParcelable, since casting null to Parcelable
            // succeeds whatever Person implements. Serializable is tried only for a non-null
            // receiver when Person is not Parcelable.
            if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
                __result.putParcelable("receiver", (Parcelable) Parcelable.class.cast(receiver));
            } else if (Serializable.class.isAssignableFrom(Person.class)) {
                __result.putSerializable("receiver", (Serializable) Serializable.class.cast(receiver));
            } else {
                throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent receiver is still written as a null entry, so the bundle always contains
            // the key.
            __result.putSerializable("receiver", null);
        }
        if (arguments.containsKey("upgradedFlow")) {
            boolean upgradedFlow = (boolean) arguments.get("upgradedFlow");
            __result.putBoolean("upgradedFlow", upgradedFlow);
        } else {
            // The flag is written as false when absent, so fromBundle on this result reads back
            // the same values as the getters here.
            __result.putBoolean("upgradedFlow", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("receiver")) {
            Person receiver = (Person) arguments.get("receiver");
            if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
                // Follows the same order as toBundle: a null receiver or a Parcelable Person is
                // stored as Parcelable, otherwise as Serializable.
                __result.set("receiver", (Parcelable) Parcelable.class.cast(receiver));
            } else if (Serializable.class.isAssignableFrom(Person.class)) {
                __result.set("receiver", (Serializable) Serializable.class.cast(receiver));
            } else {
                throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("receiver", null);
        }
        if (arguments.containsKey("upgradedFlow")) {
            boolean upgradedFlow = (boolean) arguments.get("upgradedFlow");
            __result.set("upgradedFlow", upgradedFlow);
        } else {
            __result.set("upgradedFlow", false);
        }
        return __result;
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
        PickGiftReceiverFragmentArgs that = (PickGiftReceiverFragmentArgs) object;
        // Key presence is compared before values. An instance lacking "receiver" therefore differs
        // from one holding a null receiver, even though getReceiver returns null for both.
        if (arguments.containsKey("receiver") != that.arguments.containsKey("receiver")) {
            return false;
        }
        if (getReceiver() != null ? !getReceiver().equals(that.getReceiver()) : that.getReceiver() != null) {
            return false;
        }
        if (arguments.containsKey("upgradedFlow") != that.arguments.containsKey("upgradedFlow")) {
            return false;
        }
        // Both calls unbox, so comparing with an instance that lacks the flag throws
        // NullPointerException.
        if (getUpgradedFlow() != that.getUpgradedFlow()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds each field with multiplier 31. For example, a null receiver and a true flag give
        // 31 * (31 * 1 + 0) + 1 = 962.
        result = 31 * result + (getReceiver() != null ? getReceiver().hashCode() : 0);
        result = 31 * result + (getUpgradedFlow() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PickGiftReceiverFragmentArgs{"
                + "receiver=" + getReceiver()
                + ", upgradedFlow=" + getUpgradedFlow()
                + "}";
    }

    /**
     * Builds instances one field at a time. Keys never set stay absent in the built instance,
     * unlike the defaults written by the static factories.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(PickGiftReceiverFragmentArgs original) {
            // Starts from a copy of an existing instance's entries, so each setter overrides only
            // the key it touches.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public PickGiftReceiverFragmentArgs build() {
            PickGiftReceiverFragmentArgs result = new PickGiftReceiverFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setReceiver(@Nullable Person receiver) {
            // Null is accepted and stored as an entry, so the key counts as present.
            this.arguments.put("receiver", receiver);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setUpgradedFlow(boolean upgradedFlow) {
            this.arguments.put("upgradedFlow", upgradedFlow);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Person getReceiver() {
            return (Person) arguments.get("receiver");
        }

        @SuppressWarnings("unchecked")
        public boolean getUpgradedFlow() {
            // Like the outer getter, this throws if setUpgradedFlow was never called on this
            // Builder.
            return (boolean) arguments.get("upgradedFlow");
        }
    }
}
