/*
 * Builds the navigation action whose resource id is
 * action_pickUpgradedGiftFragment_to_sendUpgradedGiftFragment. It carries seven values: a Person
 * receiver, an UpgradedGift, an int comment length limit, a boolean anonymous-sending flag, two
 * URL strings and a regular expression pattern string. The only entry point is the static factory,
 * which calls the private constructor. The action object keeps the values in a map, lets any of
 * them be replaced through chained setters, and exposes them through getters. The androidx
 * Navigation library reads getActionId for the action's resource id and getArguments for a Bundle
 * built from the map.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.gifts.R;
import ru.jaltatec.gifts.data.Person;
import ru.jaltatec.gifts.data.UpgradedGift;

public class PickUpgradedGiftFragmentDirections {
    /**
     * Private constructor: the class only serves the static factory below and is never
     * instantiated.
     */
    private PickUpgradedGiftFragmentDirections() {
    }

    @NonNull
    public static ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment actionPickUpgradedGiftFragmentToSendUpgradedGiftFragment(
            @NonNull Person receiver, @NonNull UpgradedGift gift,
            int commentMaxLength, boolean anonymousSendingAllowed,
            @NonNull String userAgreementUrl, @NonNull String privacyPolicyUrl,
            @NonNull String emailRegexPattern) {
        // Arguments go straight to the constructor, which does all the null checks;
        // commentMaxLength is stored as given with no range check, so zero or a negative value is
        // accepted.
        return new ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment(receiver, gift, commentMaxLength, anonymousSendingAllowed, userAgreementUrl, privacyPolicyUrl, emailRegexPattern);
    }

    public static class ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment implements NavDirections {
        /**
         * Keys are the argument names; the int and boolean values are stored boxed, which is why
         * the getters cast and unbox them.
         */
        private final HashMap arguments = new HashMap();

        private ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment(@NonNull Person receiver, @NonNull UpgradedGift gift,
                                                                         int commentMaxLength, boolean anonymousSendingAllowed,
                                                                         @NonNull String userAgreementUrl, @NonNull String privacyPolicyUrl,
                                                                         @NonNull String emailRegexPattern) {
            // receiver and gift are both checked before anything is stored, and each string is
            // checked just before it is stored; any failure throws IllegalArgumentException, so no
            // action object is returned.
            if (receiver == null) {
                throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
            }

            if (gift == null) {
                throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiver", receiver);
            this.arguments.put("gift", gift);
            // Boxed to Integer and Boolean here; the constructor always puts all seven keys, which
            // lets the unboxing getters below run without a null check.
            this.arguments.put("commentMaxLength", commentMaxLength);
            this.arguments.put("anonymousSendingAllowed", anonymousSendingAllowed);
            if (userAgreementUrl == null) {
                throw new IllegalArgumentException("Argument \"userAgreementUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userAgreementUrl", userAgreementUrl);
            if (privacyPolicyUrl == null) {
                throw new IllegalArgumentException("Argument \"privacyPolicyUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("privacyPolicyUrl", privacyPolicyUrl);
            if (emailRegexPattern == null) {
                throw new IllegalArgumentException("Argument \"emailRegexPattern\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("emailRegexPattern", emailRegexPattern);
        }

        @NonNull
        public ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment setReceiver(@NonNull Person receiver) {
            // Each object setter repeats the constructor's null check, so the non-null rule holds
            // for the action's whole life; setters return this for chaining.
            if (receiver == null) {
                throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receiver", receiver);
            return this;
        }

        @NonNull
        public ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment setGift(@NonNull UpgradedGift gift) {
            if (gift == null) {
                throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("gift", gift);
            return this;
        }

        @NonNull
        public ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment setCommentMaxLength(int commentMaxLength) {
            // The int and boolean setters do no validation; any value replaces the old one.
            this.arguments.put("commentMaxLength", commentMaxLength);
            return this;
        }

        @NonNull
        public ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment setAnonymousSendingAllowed(boolean anonymousSendingAllowed) {
            this.arguments.put("anonymousSendingAllowed", anonymousSendingAllowed);
            return this;
        }

        @NonNull
        public ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment setUserAgreementUrl(@NonNull String userAgreementUrl) {
            if (userAgreementUrl == null) {
                throw new IllegalArgumentException("Argument \"userAgreementUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userAgreementUrl", userAgreementUrl);
            return this;
        }

        @NonNull
        public ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment setPrivacyPolicyUrl(@NonNull String privacyPolicyUrl) {
            if (privacyPolicyUrl == null) {
                throw new IllegalArgumentException("Argument \"privacyPolicyUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("privacyPolicyUrl", privacyPolicyUrl);
            return this;
        }

        @NonNull
        public ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment setEmailRegexPattern(@NonNull String emailRegexPattern) {
            if (emailRegexPattern == null) {
                throw new IllegalArgumentException("Argument \"emailRegexPattern\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("emailRegexPattern", emailRegexPattern);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each key is copied only if present, but the constructor puts all seven, so in
            // practice the Bundle always gets seven entries.
            if (arguments.containsKey("receiver")) {
                Person receiver = (Person) arguments.get("receiver");
                // Parcelable is preferred: a Person implementing both interfaces goes in with
                // putParcelable. One implementing neither throws UnsupportedOperationException
                // here, when the Bundle is built, not when the action is created.
                if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
                    __result.putParcelable("receiver", Parcelable.class.cast(receiver));
                } else if (Serializable.class.isAssignableFrom(Person.class)) {
                    __result.putSerializable("receiver", Serializable.class.cast(receiver));
                } else {
                    throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("gift")) {
                UpgradedGift gift = (UpgradedGift) arguments.get("gift");
                // Same Parcelable-first rule for the gift, with the same exception if UpgradedGift
                // implements neither interface.
                if (Parcelable.class.isAssignableFrom(UpgradedGift.class) || gift == null) {
                    __result.putParcelable("gift", Parcelable.class.cast(gift));
                } else if (Serializable.class.isAssignableFrom(UpgradedGift.class)) {
                    __result.putSerializable("gift", Serializable.class.cast(gift));
                } else {
                    throw new UnsupportedOperationException(UpgradedGift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("commentMaxLength")) {
                // Unboxes the stored Integer; putInt and putBoolean keep the primitive types in
                // the Bundle.
                __result.putInt("commentMaxLength", (int) arguments.get("commentMaxLength"));
            }
            if (arguments.containsKey("anonymousSendingAllowed")) {
                __result.putBoolean("anonymousSendingAllowed", (boolean) arguments.get("anonymousSendingAllowed"));
            }
            if (arguments.containsKey("userAgreementUrl")) {
                // Strings are copied as they are with putString; no URL or pattern validation
                // happens here.
                __result.putString("userAgreementUrl", (String) arguments.get("userAgreementUrl"));
            }
            if (arguments.containsKey("privacyPolicyUrl")) {
                __result.putString("privacyPolicyUrl", (String) arguments.get("privacyPolicyUrl"));
            }
            if (arguments.containsKey("emailRegexPattern")) {
                __result.putString("emailRegexPattern", (String) arguments.get("emailRegexPattern"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed resource id of this action; it does not depend on the arguments, so it is the
            // same for every instance.
            return R.id.action_pickUpgradedGiftFragment_to_sendUpgradedGiftFragment;
        }

        @NonNull
        public Person getReceiver() {
            return (Person) arguments.get("receiver");
        }

        @NonNull
        public UpgradedGift getGift() {
            return (UpgradedGift) arguments.get("gift");
        }

        public int getCommentMaxLength() {
            // Casting the Object to int unboxes the Integer; a missing key would throw
            // NullPointerException, which the constructor rules out by always storing it.
            return (int) arguments.get("commentMaxLength");
        }

        public boolean getAnonymousSendingAllowed() {
            return (boolean) arguments.get("anonymousSendingAllowed");
        }

        @NonNull
        public String getUserAgreementUrl() {
            return (String) arguments.get("userAgreementUrl");
        }

        @NonNull
        public String getPrivacyPolicyUrl() {
            return (String) arguments.get("privacyPolicyUrl");
        }

        @NonNull
        public String getEmailRegexPattern() {
            return (String) arguments.get("emailRegexPattern");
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
            ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment that = (ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment) object;
            // Every key is always present on both sides, so each presence check passes. The result
            // rests on the value comparisons: equals for the objects and strings, and == for the
            // int and boolean.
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
            if (arguments.containsKey("userAgreementUrl") != that.arguments.containsKey("userAgreementUrl")) {
                return false;
            }
            if (getUserAgreementUrl() != null ? !getUserAgreementUrl().equals(that.getUserAgreementUrl()) : that.getUserAgreementUrl() != null) {
                return false;
            }
            if (arguments.containsKey("privacyPolicyUrl") != that.arguments.containsKey("privacyPolicyUrl")) {
                return false;
            }
            if (getPrivacyPolicyUrl() != null ? !getPrivacyPolicyUrl().equals(that.getPrivacyPolicyUrl()) : that.getPrivacyPolicyUrl() != null) {
                return false;
            }
            if (arguments.containsKey("emailRegexPattern") != that.arguments.containsKey("emailRegexPattern")) {
                return false;
            }
            if (getEmailRegexPattern() != null ? !getEmailRegexPattern().equals(that.getEmailRegexPattern()) : that.getEmailRegexPattern() != null) {
                return false;
            }
            // The action id takes part as well, matching hashCode, which also mixes it in.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds each field in with multiply-by-31-and-add, in the same order as equals; int
            // overflow wraps silently. Example: receiver hash 3 gives 31 + 3 = 34; gift hash 0
            // gives 31 * 34 = 1054; commentMaxLength 10 gives 31 * 1054 + 10 = 32684.
            int result = 1;
            result = 31 * result + (getReceiver() != null ? getReceiver().hashCode() : 0);
            result = 31 * result + (getGift() != null ? getGift().hashCode() : 0);
            result = 31 * result + getCommentMaxLength();
            // True adds 1 and false adds 0; four more values are folded in after this one, so
            // flipping only this flag changes the result by 31^4 = 923521.
            result = 31 * result + (getAnonymousSendingAllowed() ? 1 : 0);
            result = 31 * result + (getUserAgreementUrl() != null ? getUserAgreementUrl().hashCode() : 0);
            result = 31 * result + (getPrivacyPolicyUrl() != null ? getPrivacyPolicyUrl().hashCode() : 0);
            result = 31 * result + (getEmailRegexPattern() != null ? getEmailRegexPattern().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and all seven values, calling toString on the Person and the
            // UpgradedGift.
            return "ActionPickUpgradedGiftFragmentToSendUpgradedGiftFragment(actionId=" + getActionId() + "){"
                    + "receiver=" + getReceiver()
                    + ", gift=" + getGift()
                    + ", commentMaxLength=" + getCommentMaxLength()
                    + ", anonymousSendingAllowed=" + getAnonymousSendingAllowed()
                    + ", userAgreementUrl=" + getUserAgreementUrl()
                    + ", privacyPolicyUrl=" + getPrivacyPolicyUrl()
                    + ", emailRegexPattern=" + getEmailRegexPattern()
                    + "}";
        }
    }
}
