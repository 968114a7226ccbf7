/*
 * Carries one required navigation argument, a non-null Person under the key "receiver", and
 * converts it between a Bundle, a SavedStateHandle and this typed holder for the androidx
 * Navigation library. fromBundle and fromSavedStateHandle read the key, reject a missing or null
 * value, and store it in a private map. toBundle and toSavedStateHandle write it back under the
 * same key. Builder either copies an instance's map or starts from a receiver, and build copies
 * that map into a new instance. Every path that creates an instance puts a non-null receiver, so
 * getReceiver does not return null.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.gifts.data.Person;

public class PickUpgradedGiftFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; it only ever holds the "receiver" key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static factories, which fill the empty map themselves.
     */
    private PickUpgradedGiftFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PickUpgradedGiftFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so later setReceiver calls on the Builder that supplied the
        // map do not change this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static PickUpgradedGiftFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PickUpgradedGiftFragmentArgs __result = new PickUpgradedGiftFragmentArgs();
        // Lets the bundle find the Person class when it unparcels the stored value; without it a
        // custom Parcelable may fail to load when read.
        bundle.setClassLoader(PickUpgradedGiftFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receiver")) {
            // Checked before the value is read, so a Person type that is neither Parcelable nor
            // Serializable fails with UnsupportedOperationException even though the key is
            // present.
            if (!Parcelable.class.isAssignableFrom(Person.class)
                    && !Serializable.class.isAssignableFrom(Person.class)) {
                throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Person receiver;
            receiver = (Person) bundle.get("receiver");
            // A key that is present but maps to null is rejected just like a missing key, which
            // keeps getReceiver non-null.
            if (receiver == null) {
                throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receiver", receiver);
        } else {
            throw new IllegalArgumentException("Required argument \"receiver\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static PickUpgradedGiftFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PickUpgradedGiftFragmentArgs __result = new PickUpgradedGiftFragmentArgs();
        // Unlike fromBundle there is no class loader step and no type check; the stored object is
        // cast straight to Person, so a value of another type throws ClassCastException.
        if (savedStateHandle.contains("receiver")) {
            Person receiver;
            receiver = (Person) savedStateHandle.get("receiver");
            if (receiver == null) {
                throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receiver", receiver);
        } else {
            throw new IllegalArgumentException("Required argument \"receiver\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public Person getReceiver() {
        // Cast from the raw map; the key is always present after any factory or Builder, so the
        // result is never null.
        return (Person) arguments.get("receiver");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("receiver")) {
            Person receiver = (Person) arguments.get("receiver");
            // Parcelable is tested first, so a Person that implements both interfaces is written
            // with putParcelable; Serializable is used only otherwise.
            if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
                __result.putParcelable("receiver", Parcelable.class.cast(receiver));
            } else if (Serializable.class.isAssignableFrom(Person.class)) {
                __result.putSerializable("receiver", Serializable.class.cast(receiver));
            } else {
                throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("receiver")) {
            Person receiver = (Person) arguments.get("receiver");
            // Same Parcelable-first choice as toBundle, written under the "receiver" key that
            // fromSavedStateHandle reads.
            if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
                __result.set("receiver", Parcelable.class.cast(receiver));
            } else if (Serializable.class.isAssignableFrom(Person.class)) {
                __result.set("receiver", Serializable.class.cast(receiver));
            } else {
                throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        PickUpgradedGiftFragmentArgs that = (PickUpgradedGiftFragmentArgs) object;
        // Both sides always contain the key, so equality comes down to Person.equals on the two
        // receivers.
        if (arguments.containsKey("receiver") != that.arguments.containsKey("receiver")) {
            return false;
        }
        if (getReceiver() != null ? !getReceiver().equals(that.getReceiver()) : that.getReceiver() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and adds the receiver hash after multiplying by 31; a receiver hashing to 7
        // gives 31 * 1 + 7 = 38.
        result = 31 * result + (getReceiver() != null ? getReceiver().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PickUpgradedGiftFragmentArgs{"
                + "receiver=" + getReceiver()
                + "}";
    }

    /**
     * Either constructor leaves a non-null receiver in the map before build is called.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull PickUpgradedGiftFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull Person receiver) {
            if (receiver == null) {
                throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiver", receiver);
        }

        @NonNull
        public PickUpgradedGiftFragmentArgs build() {
            // The new instance copies this map, so one Builder can build several independent
            // instances.
            PickUpgradedGiftFragmentArgs result = new PickUpgradedGiftFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setReceiver(@NonNull Person receiver) {
            // Null is rejected here as in the constructor, so replacing the receiver cannot break
            // the non-null rule.
            if (receiver == null) {
                throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiver", receiver);
            return this;
        }

        @NonNull
        public Person getReceiver() {
            return (Person) arguments.get("receiver");
        }
    }
}
