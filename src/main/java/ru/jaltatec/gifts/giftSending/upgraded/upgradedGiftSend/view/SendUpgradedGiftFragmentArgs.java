/*
 * Carries the arguments of the upgraded-gift sending screen in one string-keyed map and converts
 * them to and from a Bundle or a SavedStateHandle. There are seven of them: receiver, gift,
 * comment length limit, anonymous flag, two URL strings and an email pattern. fromBundle and
 * fromSavedStateHandle read each key in a fixed order and throw IllegalArgumentException at the
 * first key that is missing or null, so a finished instance holds all seven keys. toBundle and
 * toSavedStateHandle write the keys back under the same names. The nested Builder fills its own
 * map, and build copies that map into a new instance, so later setter calls on the Builder do not
 * change instances already built.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.gifts.data.Person;
import ru.jaltatec.gifts.data.UpgradedGift;

public class SendUpgradedGiftFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The int and boolean arguments are stored boxed as Integer and
   * Boolean, so the getters unbox them with casts. Only this class and its Builder write to the
   * map.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle and fromSavedStateHandle, which fill the empty map one key at a time.
   */
  private SendUpgradedGiftFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SendUpgradedGiftFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so the instance does not share the
    // Builder's map. The stored values are the same object references, not copies.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SendUpgradedGiftFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SendUpgradedGiftFragmentArgs __result = new SendUpgradedGiftFragmentArgs();
    // The class loader is set before any read so that Person and UpgradedGift values stored in the
    // Bundle are resolved against this app's classes.
    bundle.setClassLoader(SendUpgradedGiftFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("receiver")) {
      Person receiver;
      // Both types are fixed, so this check gives the same answer on every call. The else branch
      // throws only if Person implements neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(Person.class) || Serializable.class.isAssignableFrom(Person.class)) {
        // bundle.get returns the stored object whichever way it was written, so a parcelable value
        // and a serializable value go through the same cast.
        receiver = (Person) bundle.get("receiver");
      } else {
        throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value gets its own message, separate from the message
      // for an absent key, so the caller can tell which case failed.
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiver", receiver);
    } else {
      throw new IllegalArgumentException("Required argument \"receiver\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("gift")) {
      UpgradedGift gift;
      if (Parcelable.class.isAssignableFrom(UpgradedGift.class) || Serializable.class.isAssignableFrom(UpgradedGift.class)) {
        gift = (UpgradedGift) bundle.get("gift");
      } else {
        throw new UnsupportedOperationException(UpgradedGift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gift", gift);
    } else {
      throw new IllegalArgumentException("Required argument \"gift\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("commentMaxLength")) {
      int commentMaxLength;
      // getInt runs only after containsKey has succeeded, so the default of 0 for an absent key is
      // not used. A value of another type stored under this key would still come back as 0.
      commentMaxLength = bundle.getInt("commentMaxLength");
      __result.arguments.put("commentMaxLength", commentMaxLength);
    } else {
      throw new IllegalArgumentException("Required argument \"commentMaxLength\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("anonymousSendingAllowed")) {
      boolean anonymousSendingAllowed;
      // As with getInt above, a value of another type stored under this key would be read as false
      // rather than throw.
      anonymousSendingAllowed = bundle.getBoolean("anonymousSendingAllowed");
      __result.arguments.put("anonymousSendingAllowed", anonymousSendingAllowed);
    } else {
      throw new IllegalArgumentException("Required argument \"anonymousSendingAllowed\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userAgreementUrl")) {
      String userAgreementUrl;
      // getString returns null both for a stored null and for a value of another type, and both
      // cases end in the exception below.
      userAgreementUrl = bundle.getString("userAgreementUrl");
      if (userAgreementUrl == null) {
        throw new IllegalArgumentException("Argument \"userAgreementUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userAgreementUrl", userAgreementUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"userAgreementUrl\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("privacyPolicyUrl")) {
      String privacyPolicyUrl;
      privacyPolicyUrl = bundle.getString("privacyPolicyUrl");
      if (privacyPolicyUrl == null) {
        throw new IllegalArgumentException("Argument \"privacyPolicyUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("privacyPolicyUrl", privacyPolicyUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"privacyPolicyUrl\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("emailRegexPattern")) {
      String emailRegexPattern;
      emailRegexPattern = bundle.getString("emailRegexPattern");
      if (emailRegexPattern == null) {
        throw new IllegalArgumentException("Argument \"emailRegexPattern\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("emailRegexPattern", emailRegexPattern);
    } else {
      throw new IllegalArgumentException("Required argument \"emailRegexPattern\" is missing and does not have an android:defaultValue");
    }
    // Reaching this point means all seven keys passed, checked in the order receiver, gift,
    // commentMaxLength, anonymousSendingAllowed, userAgreementUrl, privacyPolicyUrl,
    // emailRegexPattern. When several keys are bad, only the first one in that order is reported.
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SendUpgradedGiftFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Uses the same keys, order and messages as fromBundle. There is no class-loader step and no
    // Parcelable or Serializable test, because the handle returns the stored objects directly.
    SendUpgradedGiftFragmentArgs __result = new SendUpgradedGiftFragmentArgs();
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
    if (savedStateHandle.contains("gift")) {
      UpgradedGift gift;
      gift = (UpgradedGift) savedStateHandle.get("gift");
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gift", gift);
    } else {
      throw new IllegalArgumentException("Required argument \"gift\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("commentMaxLength")) {
      int commentMaxLength;
      // The cast unboxes the stored Integer. If the key is present with a null value, this line
      // throws NullPointerException instead of IllegalArgumentException.
      commentMaxLength = (int) savedStateHandle.get("commentMaxLength");
      __result.arguments.put("commentMaxLength", commentMaxLength);
    } else {
      throw new IllegalArgumentException("Required argument \"commentMaxLength\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("anonymousSendingAllowed")) {
      boolean anonymousSendingAllowed;
      // Unboxes the stored Boolean. The same null behaviour as commentMaxLength applies.
      anonymousSendingAllowed = (boolean) savedStateHandle.get("anonymousSendingAllowed");
      __result.arguments.put("anonymousSendingAllowed", anonymousSendingAllowed);
    } else {
      throw new IllegalArgumentException("Required argument \"anonymousSendingAllowed\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("userAgreementUrl")) {
      String userAgreementUrl;
      // SavedStateHandle.get is generic, so the String type is inferred from the assignment and no
      // explicit cast is written.
      userAgreementUrl = savedStateHandle.get("userAgreementUrl");
      if (userAgreementUrl == null) {
        throw new IllegalArgumentException("Argument \"userAgreementUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userAgreementUrl", userAgreementUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"userAgreementUrl\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("privacyPolicyUrl")) {
      String privacyPolicyUrl;
      privacyPolicyUrl = savedStateHandle.get("privacyPolicyUrl");
      if (privacyPolicyUrl == null) {
        throw new IllegalArgumentException("Argument \"privacyPolicyUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("privacyPolicyUrl", privacyPolicyUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"privacyPolicyUrl\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("emailRegexPattern")) {
      String emailRegexPattern;
      emailRegexPattern = savedStateHandle.get("emailRegexPattern");
      if (emailRegexPattern == null) {
        throw new IllegalArgumentException("Argument \"emailRegexPattern\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("emailRegexPattern", emailRegexPattern);
    } else {
      throw new IllegalArgumentException("Required argument \"emailRegexPattern\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Person getReceiver() {
    // No presence or null check is needed. Every instance gets this key from fromBundle,
    // fromSavedStateHandle or a Builder, and each of those stores a non-null Person.
    return (Person) arguments.get("receiver");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UpgradedGift getGift() {
    return (UpgradedGift) arguments.get("gift");
  }

  @SuppressWarnings("unchecked")
  public int getCommentMaxLength() {
    // Unboxes the stored Integer. Every way of building an instance stores this key, so the lookup
    // does not return null.
    return (int) arguments.get("commentMaxLength");
  }

  @SuppressWarnings("unchecked")
  public boolean getAnonymousSendingAllowed() {
    // Unboxes the stored Boolean. It is present in every instance for the same reason as
    // commentMaxLength.
    return (boolean) arguments.get("anonymousSendingAllowed");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserAgreementUrl() {
    return (String) arguments.get("userAgreementUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPrivacyPolicyUrl() {
    return (String) arguments.get("privacyPolicyUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmailRegexPattern() {
    return (String) arguments.get("emailRegexPattern");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Only keys present in the map are written. Every instance holds all seven keys, so the Bundle
    // gets all seven under the names fromBundle reads, and fromBundle can read it back without a
    // missing-key error.
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiver")) {
      Person receiver = (Person) arguments.get("receiver");
            // Parcelable is chosen first, even when Person also implements Serializable. A null
            // value is also sent down this branch, where casting null succeeds.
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
            if (Parcelable.class.isAssignableFrom(UpgradedGift.class) || gift == null) {
        __result.putParcelable("gift", Parcelable.class.cast(gift));
      } else if (Serializable.class.isAssignableFrom(UpgradedGift.class)) {
        __result.putSerializable("gift", Serializable.class.cast(gift));
      } else {
        throw new UnsupportedOperationException(UpgradedGift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("commentMaxLength")) {
      int commentMaxLength = (int) arguments.get("commentMaxLength");
      // The unboxed int is stored with putInt, which matches the getInt call in fromBundle.
      __result.putInt("commentMaxLength", commentMaxLength);
    }
    if (arguments.containsKey("anonymousSendingAllowed")) {
      boolean anonymousSendingAllowed = (boolean) arguments.get("anonymousSendingAllowed");
      // putBoolean matches the getBoolean call in fromBundle.
      __result.putBoolean("anonymousSendingAllowed", anonymousSendingAllowed);
    }
    if (arguments.containsKey("userAgreementUrl")) {
      String userAgreementUrl = (String) arguments.get("userAgreementUrl");
      // putString matches the getString call in fromBundle, which rejects a null read back.
      __result.putString("userAgreementUrl", userAgreementUrl);
    }
    if (arguments.containsKey("privacyPolicyUrl")) {
      String privacyPolicyUrl = (String) arguments.get("privacyPolicyUrl");
      __result.putString("privacyPolicyUrl", privacyPolicyUrl);
    }
    if (arguments.containsKey("emailRegexPattern")) {
      String emailRegexPattern = (String) arguments.get("emailRegexPattern");
      __result.putString("emailRegexPattern", emailRegexPattern);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Works key for key like toBundle, but set stores each value under the name that
    // fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("receiver")) {
      Person receiver = (Person) arguments.get("receiver");
            if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
        // The runtime cast to Parcelable or Serializable only narrows the static type for set. The
        // same object is stored.
        __result.set("receiver", Parcelable.class.cast(receiver));
      } else if (Serializable.class.isAssignableFrom(Person.class)) {
        __result.set("receiver", Serializable.class.cast(receiver));
      } else {
        throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("gift")) {
      UpgradedGift gift = (UpgradedGift) arguments.get("gift");
            if (Parcelable.class.isAssignableFrom(UpgradedGift.class) || gift == null) {
        __result.set("gift", Parcelable.class.cast(gift));
      } else if (Serializable.class.isAssignableFrom(UpgradedGift.class)) {
        __result.set("gift", Serializable.class.cast(gift));
      } else {
        throw new UnsupportedOperationException(UpgradedGift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("commentMaxLength")) {
      int commentMaxLength;
      commentMaxLength = (int) arguments.get("commentMaxLength");
      // set receives the autoboxed int, which fromSavedStateHandle later unboxes with a cast.
      __result.set("commentMaxLength", commentMaxLength);
    }
    if (arguments.containsKey("anonymousSendingAllowed")) {
      boolean anonymousSendingAllowed;
      anonymousSendingAllowed = (boolean) arguments.get("anonymousSendingAllowed");
      __result.set("anonymousSendingAllowed", anonymousSendingAllowed);
    }
    if (arguments.containsKey("userAgreementUrl")) {
      String userAgreementUrl = (String) arguments.get("userAgreementUrl");
      __result.set("userAgreementUrl", userAgreementUrl);
    }
    if (arguments.containsKey("privacyPolicyUrl")) {
      String privacyPolicyUrl = (String) arguments.get("privacyPolicyUrl");
      __result.set("privacyPolicyUrl", privacyPolicyUrl);
    }
    if (arguments.containsKey("emailRegexPattern")) {
      String emailRegexPattern = (String) arguments.get("emailRegexPattern");
      __result.set("emailRegexPattern", emailRegexPattern);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing getClass, rather than using instanceof, means only objects of exactly this class
    // can be equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SendUpgradedGiftFragmentArgs that = (SendUpgradedGiftFragmentArgs) object;
    // For each key, presence is compared first and then the value, read through the getter.
    // Objects are compared with equals and primitives with !=.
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
    // Compares the unboxed ints, so two distinct Integer objects both holding 500 count as equal.
    if (getCommentMaxLength() != that.getCommentMaxLength()) {
      return false;
    }
    if (arguments.containsKey("anonymousSendingAllowed") != that.arguments.containsKey("anonymousSendingAllowed")) {
      return false;
    }
    // Compares the unboxed booleans directly.
    if (getAnonymousSendingAllowed() != that.getAnonymousSendingAllowed()) {
      return false;
    }
    if (arguments.containsKey("userAgreementUrl") != that.arguments.containsKey("userAgreementUrl")) {
      return false;
    }
    // The null-aware form treats two null values as equal. In practice the strings are never null,
    // because every construction path rejects null.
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
    // All seven keys matched in both presence and value.
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the values in getter order, multiplying by 31 at each step. A null object adds 0, and
    // the boolean adds 1 or 0. For example, if result is 961 before commentMaxLength and that
    // value is 3, it becomes 31*961+3 = 29794, and a true flag then makes it 31*29794+1 = 923615.
    // The arithmetic wraps on int overflow.
    int result = 1;
    result = 31 * result + (getReceiver() != null ? getReceiver().hashCode() : 0);
    result = 31 * result + (getGift() != null ? getGift().hashCode() : 0);
    // The int is added as it is, so a negative commentMaxLength simply lowers the running sum.
    result = 31 * result + getCommentMaxLength();
    result = 31 * result + (getAnonymousSendingAllowed() ? 1 : 0);
    result = 31 * result + (getUserAgreementUrl() != null ? getUserAgreementUrl().hashCode() : 0);
    result = 31 * result + (getPrivacyPolicyUrl() != null ? getPrivacyPolicyUrl().hashCode() : 0);
    result = 31 * result + (getEmailRegexPattern() != null ? getEmailRegexPattern().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so receiver and gift are printed with their own toString.
    return "SendUpgradedGiftFragmentArgs{"
        + "receiver=" + getReceiver()
        + ", gift=" + getGift()
        + ", commentMaxLength=" + getCommentMaxLength()
        + ", anonymousSendingAllowed=" + getAnonymousSendingAllowed()
        + ", userAgreementUrl=" + getUserAgreementUrl()
        + ", privacyPolicyUrl=" + getPrivacyPolicyUrl()
        + ", emailRegexPattern=" + getEmailRegexPattern()
        + "}";
  }

  /**
   * Collects the arguments before an instance is created. Either constructor leaves all seven keys
   * set, so build always yields a complete instance.
   */
  public static final class Builder {
    /**
     * Owned by this Builder. build copies it, so setter calls made after build affect only later
     * builds.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Person receiver, @NonNull UpgradedGift gift, int commentMaxLength,
        boolean anonymousSendingAllowed, @NonNull String userAgreementUrl,
        @NonNull String privacyPolicyUrl, @NonNull String emailRegexPattern) {
      // Checks run in parameter order, and each one throws before the next value is stored. A
      // failed call leaves no Builder behind.
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiver", receiver);
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gift", gift);
      // Primitives are autoboxed into the map and need no null check. Any int is accepted,
      // including zero and negative values.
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

    public Builder(@NonNull SendUpgradedGiftFragmentArgs original) {
      // Reads the other instance's private map directly. Because the entries are copied, setters
      // on this Builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SendUpgradedGiftFragmentArgs build() {
      // Each call creates a separate instance from the map's current contents.
      SendUpgradedGiftFragmentArgs result = new SendUpgradedGiftFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReceiver(@NonNull Person receiver) {
      // Setters keep the non-null rule of the main constructor, so the Builder never holds a null
      // object value.
      if (receiver == null) {
        throw new IllegalArgumentException("Argument \"receiver\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiver", receiver);
      // Returns this so that setter calls can be chained before build.
      return this;
    }

    @NonNull
    public Builder setGift(@NonNull UpgradedGift gift) {
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gift", gift);
      return this;
    }

    @NonNull
    public Builder setCommentMaxLength(int commentMaxLength) {
      // Replaces the earlier value under the same key. No range is enforced.
      this.arguments.put("commentMaxLength", commentMaxLength);
      return this;
    }

    @NonNull
    public Builder setAnonymousSendingAllowed(boolean anonymousSendingAllowed) {
      this.arguments.put("anonymousSendingAllowed", anonymousSendingAllowed);
      return this;
    }

    @NonNull
    public Builder setUserAgreementUrl(@NonNull String userAgreementUrl) {
      if (userAgreementUrl == null) {
        throw new IllegalArgumentException("Argument \"userAgreementUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userAgreementUrl", userAgreementUrl);
      return this;
    }

    @NonNull
    public Builder setPrivacyPolicyUrl(@NonNull String privacyPolicyUrl) {
      if (privacyPolicyUrl == null) {
        throw new IllegalArgumentException("Argument \"privacyPolicyUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("privacyPolicyUrl", privacyPolicyUrl);
      return this;
    }

    @NonNull
    public Builder setEmailRegexPattern(@NonNull String emailRegexPattern) {
      if (emailRegexPattern == null) {
        throw new IllegalArgumentException("Argument \"emailRegexPattern\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("emailRegexPattern", emailRegexPattern);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Person getReceiver() {
      // Reads from the Builder's own map, so it reflects any setter calls made since construction.
      return (Person) arguments.get("receiver");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UpgradedGift getGift() {
      return (UpgradedGift) arguments.get("gift");
    }

    @SuppressWarnings("unchecked")
    public int getCommentMaxLength() {
      // Unboxes the Integer. Both constructors store this key, so the lookup does not return null.
      return (int) arguments.get("commentMaxLength");
    }

    @SuppressWarnings("unchecked")
    public boolean getAnonymousSendingAllowed() {
      return (boolean) arguments.get("anonymousSendingAllowed");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserAgreementUrl() {
      return (String) arguments.get("userAgreementUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPrivacyPolicyUrl() {
      return (String) arguments.get("privacyPolicyUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmailRegexPattern() {
      return (String) arguments.get("emailRegexPattern");
    }
  }
}
