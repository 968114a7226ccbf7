/*
 * Builds typed navigation requests for the routes that leave the feed screen, each pairing a fixed
 * action id from the app's resources with the arguments its destination receives. Callers use the
 * static factory methods on the outer class, which take the required arguments, and may adjust the
 * returned request through chained setters before handing it to a navigation controller as a
 * NavDirections. Each nested action class keeps its values in a private map keyed by argument
 * name, and getArguments copies them into a fresh Bundle under those same names, so renaming a key
 * here changes the key the destination sees. The period-results route carries no arguments and
 * uses the library's action-only directions instead.
 */
package ru.jaltatec.app.ui.main.sections.feed.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.R;
import ru.jaltatec.app.ui.main.sections.feed.data.LinksWithDescriptionWrapper;
import ru.jaltatec.core.networking.models.OnBoarding;
import ru.jaltatec.core.networking.responses.Post;

/**
 * Holds only static factories and nested request types; the private constructor below stops anyone
 * from creating an instance.
 */
public class FeedFragmentDirections {
  private FeedFragmentDirections() {
  }

  /**
   * A null post is rejected at once by the action's constructor, so the failure appears at the
   * call site rather than when the destination opens.
   */
  @NonNull
  public static ActionFeedFragmentToPostDetailsFragment actionFeedFragmentToPostDetailsFragment(@NonNull Post NewPost) {
    return new ActionFeedFragmentToPostDetailsFragment(NewPost);
  }

  /**
   * The stage is required here, but backPressEnabled is not a parameter; it reaches the Bundle as
   * false unless setBackPressEnabled is called on the returned request.
   */
  @NonNull
  public static ActionFeedFragmentToOnBoardingFragment actionFeedFragmentToOnBoardingFragment(
      int stage, @NonNull OnBoarding onboardingData) {
    return new ActionFeedFragmentToOnBoardingFragment(stage, onboardingData);
  }

  /**
   * links must be non-null; whether it enters the Bundle as Parcelable or Serializable is decided
   * later in the action's getArguments.
   */
  @NonNull
  public static ActionFeedFragmentToViewImagesFragment actionFeedFragmentToViewImagesFragment(
      @NonNull LinksWithDescriptionWrapper links) {
    return new ActionFeedFragmentToViewImagesFragment(links);
  }

  /**
   * No arguments travel with this route, so the library's ActionOnlyNavDirections is enough; its
   * getArguments yields an empty Bundle.
   */
  @NonNull
  public static NavDirections actionFeedFragmentToPeriodResultsFragment() {
    return new ActionOnlyNavDirections(R.id.action_feedFragment_to_periodResultsFragment);
  }

  /**
   * Both ids are stored as given with no range check, so zero or negative values reach the
   * destination unchanged.
   */
  @NonNull
  public static ActionFeedFragmentToHighFiveFragment actionFeedFragmentToHighFiveFragment(
      long personId, long groupId) {
    return new ActionFeedFragmentToHighFiveFragment(personId, groupId);
  }

  /**
   * Unlike the other person-and-group routes, this one also needs showSharing, which has no
   * default and must be supplied here.
   */
  @NonNull
  public static ActionFeedFragmentToReceivedHighFiveFragment actionFeedFragmentToReceivedHighFiveFragment(
      long personId, long groupId, boolean showSharing) {
    return new ActionFeedFragmentToReceivedHighFiveFragment(personId, groupId, showSharing);
  }

  /**
   * Takes the same two ids as the high-five route but resolves to its own action id, so the two
   * requests never compare equal.
   */
  @NonNull
  public static ActionFeedFragmentToHighFiveRatingFragment actionFeedFragmentToHighFiveRatingFragment(
      long personId, long groupId) {
    return new ActionFeedFragmentToHighFiveRatingFragment(personId, groupId);
  }

  /**
   * Only null is refused for pageUrl; no check is made on the string's format or content.
   */
  @NonNull
  public static ActionFeedFragmentToGroupHeroesFragment actionFeedFragmentToGroupHeroesFragment(
      @NonNull String pageUrl) {
    return new ActionFeedFragmentToGroupHeroesFragment(pageUrl);
  }

  /**
   * Same two-id argument shape as the high-five route, sent under the renewal action id.
   */
  @NonNull
  public static ActionFeedFragmentToHighFiveRenewalFragment actionFeedFragmentToHighFiveRenewalFragment(
      long personId, long groupId) {
    return new ActionFeedFragmentToHighFiveRenewalFragment(personId, groupId);
  }

  /**
   * Same two-id argument shape again, sent under the rating-renewal action id.
   */
  @NonNull
  public static ActionFeedFragmentToHighFiveRatingRenewalFragment actionFeedFragmentToHighFiveRatingRenewalFragment(
      long personId, long groupId) {
    return new ActionFeedFragmentToHighFiveRatingRenewalFragment(personId, groupId);
  }

  /**
   * Request for the post-details route, carrying one post under the key NewPost.
   */
  public static class ActionFeedFragmentToPostDetailsFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; only the constructor and setters write to it, and
     * each getter casts the stored value back to the type that setter accepts.
     */
    private final HashMap arguments = new HashMap();

    private ActionFeedFragmentToPostDetailsFragment(@NonNull Post NewPost) {
      // Checked at runtime because the NonNull annotation alone does not stop a Java caller from
      // passing null.
      if (NewPost == null) {
        throw new IllegalArgumentException("Argument \"NewPost\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NewPost", NewPost);
    }

    @NonNull
    public ActionFeedFragmentToPostDetailsFragment setNewPost(@NonNull Post NewPost) {
      if (NewPost == null) {
        throw new IllegalArgumentException("Argument \"NewPost\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NewPost", NewPost);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so values changed through setters after one call
      // appear only in later calls.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("NewPost")) {
        Post NewPost = (Post) arguments.get("NewPost");
        // The Bundle method is chosen from the declared type Post, not from the runtime object:
        // the Parcelable branch wins when Post implements it, and a null value also takes this
        // branch because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(Post.class) || NewPost == null) {
          __outBundle.putParcelable("NewPost", (Parcelable) Parcelable.class.cast(NewPost));
        } else if (Serializable.class.isAssignableFrom(Post.class)) {
          __outBundle.putSerializable("NewPost", (Serializable) Serializable.class.cast(NewPost));
        } else {
          // If Post is neither Parcelable nor Serializable the post cannot be put in a Bundle, so
          // building the arguments fails loudly instead of silently dropping it.
          throw new UnsupportedOperationException(Post.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Post getNewPost() {
      return (Post) arguments.get("NewPost");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedFragmentToPostDetailsFragment that = (ActionFeedFragmentToPostDetailsFragment) object;
      if (arguments.containsKey("NewPost") != that.arguments.containsKey("NewPost")) {
        return false;
      }
      if (getNewPost() != null ? !getNewPost().equals(that.getNewPost()) : that.getNewPost() != null) {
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
      // Starts from 1 and folds in each field with the multiplier 31, covering the same fields
      // equals compares; for a post hashing to 5 the partial result is 31*1+5 = 36, then 31*36
      // plus the action id.
      result = 31 * result + (getNewPost() != null ? getNewPost().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedFragmentToPostDetailsFragment(actionId=" + getActionId() + "){"
          + "NewPost=" + getNewPost()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_feedFragment_to_postDetailsFragment;
    }
  }

  /**
   * Request for the onboarding route with a required stage and data object and an optional
   * back-press flag.
   */
  public static class ActionFeedFragmentToOnBoardingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFeedFragmentToOnBoardingFragment(int stage,
        @NonNull OnBoarding onboardingData) {
      // The int is boxed into an Integer in the map; getStage unboxes it again.
      this.arguments.put("stage", stage);
      // This check runs after stage is stored, but a throw discards the half-built object, so the
      // order has no visible effect.
      if (onboardingData == null) {
        throw new IllegalArgumentException("Argument \"onboardingData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onboardingData", onboardingData);
    }

    @NonNull
    public ActionFeedFragmentToOnBoardingFragment setStage(int stage) {
      this.arguments.put("stage", stage);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToOnBoardingFragment setOnboardingData(
        @NonNull OnBoarding onboardingData) {
      if (onboardingData == null) {
        throw new IllegalArgumentException("Argument \"onboardingData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onboardingData", onboardingData);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToOnBoardingFragment setBackPressEnabled(boolean backPressEnabled) {
      this.arguments.put("backPressEnabled", backPressEnabled);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Stage is written with putInt under the same key it has in the map.
      if (arguments.containsKey("stage")) {
        int stage = (int) arguments.get("stage");
        __outBundle.putInt("stage", stage);
      }
      if (arguments.containsKey("onboardingData")) {
        OnBoarding onboardingData = (OnBoarding) arguments.get("onboardingData");
        // Same declared-type choice as for the post: Parcelable when OnBoarding implements it or
        // the value is null, otherwise Serializable, otherwise an exception.
        if (Parcelable.class.isAssignableFrom(OnBoarding.class) || onboardingData == null) {
          __outBundle.putParcelable("onboardingData", (Parcelable) Parcelable.class.cast(onboardingData));
        } else if (Serializable.class.isAssignableFrom(OnBoarding.class)) {
          __outBundle.putSerializable("onboardingData", (Serializable) Serializable.class.cast(onboardingData));
        } else {
          throw new UnsupportedOperationException(OnBoarding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // An unset flag is still written, as false, so the destination always finds this key; the
      // other arguments here are written only when present.
      if (arguments.containsKey("backPressEnabled")) {
        boolean backPressEnabled = (boolean) arguments.get("backPressEnabled");
        __outBundle.putBoolean("backPressEnabled", backPressEnabled);
      } else {
        __outBundle.putBoolean("backPressEnabled", false);
      }
      return __outBundle;
    }

    public int getStage() {
      // Unboxes with no presence check; the constructor always stores a stage, so the key exists
      // in every request built through the factory.
      return (int) arguments.get("stage");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OnBoarding getOnboardingData() {
      return (OnBoarding) arguments.get("onboardingData");
    }

    public boolean getBackPressEnabled() {
      // Matches the Bundle default: an unset flag reads as false rather than failing to unbox.
      return arguments.containsKey("backPressEnabled") && (boolean) arguments.get("backPressEnabled");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedFragmentToOnBoardingFragment that = (ActionFeedFragmentToOnBoardingFragment) object;
      // For each argument, presence is compared before value, following the same pattern as the
      // post route.
      if (arguments.containsKey("stage") != that.arguments.containsKey("stage")) {
        return false;
      }
      if (getStage() != that.getStage()) {
        return false;
      }
      if (arguments.containsKey("onboardingData") != that.arguments.containsKey("onboardingData")) {
        return false;
      }
      if (getOnboardingData() != null ? !getOnboardingData().equals(that.getOnboardingData()) : that.getOnboardingData() != null) {
        return false;
      }
      // Because presence is compared first, a request whose flag was never set differs from one
      // explicitly set to false, even though both produce the same Bundle.
      if (arguments.containsKey("backPressEnabled") != that.arguments.containsKey("backPressEnabled")) {
        return false;
      }
      if (getBackPressEnabled() != that.getBackPressEnabled()) {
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
      // The stage contributes its int value directly to the hash.
      result = 31 * result + getStage();
      result = 31 * result + (getOnboardingData() != null ? getOnboardingData().hashCode() : 0);
      // Booleans contribute 1 or 0, so an unset flag and a false flag hash alike; equal requests
      // still share a hash, which is all the contract needs.
      result = 31 * result + (getBackPressEnabled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedFragmentToOnBoardingFragment(actionId=" + getActionId() + "){"
          + "stage=" + getStage()
          + ", onboardingData=" + getOnboardingData()
          + ", backPressEnabled=" + getBackPressEnabled()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_feedFragment_to_onBoardingFragment;
    }
  }

  /**
   * Request for the image-viewing route, carrying one links wrapper.
   */
  public static class ActionFeedFragmentToViewImagesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Enforces the non-null rule at runtime, as the setter below does.
     */
    private ActionFeedFragmentToViewImagesFragment(@NonNull LinksWithDescriptionWrapper links) {
      if (links == null) {
        throw new IllegalArgumentException("Argument \"links\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("links", links);
    }

    @NonNull
    public ActionFeedFragmentToViewImagesFragment setLinks(
        @NonNull LinksWithDescriptionWrapper links) {
      if (links == null) {
        throw new IllegalArgumentException("Argument \"links\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("links", links);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("links")) {
        LinksWithDescriptionWrapper links = (LinksWithDescriptionWrapper) arguments.get("links");
        // Same declared-type choice as for the post: Parcelable first, then Serializable,
        // otherwise an exception when the arguments are built.
        if (Parcelable.class.isAssignableFrom(LinksWithDescriptionWrapper.class) || links == null) {
          __outBundle.putParcelable("links", (Parcelable) Parcelable.class.cast(links));
        } else if (Serializable.class.isAssignableFrom(LinksWithDescriptionWrapper.class)) {
          __outBundle.putSerializable("links", (Serializable) Serializable.class.cast(links));
        } else {
          throw new UnsupportedOperationException(LinksWithDescriptionWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LinksWithDescriptionWrapper getLinks() {
      // Returns whatever the map holds under links, cast back to the wrapper type.
      return (LinksWithDescriptionWrapper) arguments.get("links");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedFragmentToViewImagesFragment that = (ActionFeedFragmentToViewImagesFragment) object;
      if (arguments.containsKey("links") != that.arguments.containsKey("links")) {
        return false;
      }
      // Compares the wrappers with their own equals; null on both sides counts as equal.
      if (getLinks() != null ? !getLinks().equals(that.getLinks()) : that.getLinks() != null) {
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
      // A wrapper contributes its own hashCode, or 0 when absent.
      result = 31 * result + (getLinks() != null ? getLinks().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedFragmentToViewImagesFragment(actionId=" + getActionId() + "){"
          + "links=" + getLinks()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_feedFragment_to_viewImagesFragment;
    }
  }

  /**
   * Request for the received-high-five route carrying person and group ids plus a sharing flag,
   * all required.
   */
  public static class ActionFeedFragmentToReceivedHighFiveFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFeedFragmentToReceivedHighFiveFragment(long personId, long groupId,
        boolean showSharing) {
      // The longs and the boolean are boxed into the map; the getters unbox them with casts to the
      // primitive types.
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
      this.arguments.put("showSharing", showSharing);
    }

    @NonNull
    public ActionFeedFragmentToReceivedHighFiveFragment setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToReceivedHighFiveFragment setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToReceivedHighFiveFragment setShowSharing(boolean showSharing) {
      this.arguments.put("showSharing", showSharing);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each id is written with putLong under its map key, only when present; the constructor sets
      // both, so factory-built requests always include them.
      if (arguments.containsKey("personId")) {
        long personId = (long) arguments.get("personId");
        __outBundle.putLong("personId", personId);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __outBundle.putLong("groupId", groupId);
      }
      // Unlike backPressEnabled on the onboarding route, this flag has no fallback value, but the
      // constructor always sets it.
      if (arguments.containsKey("showSharing")) {
        boolean showSharing = (boolean) arguments.get("showSharing");
        __outBundle.putBoolean("showSharing", showSharing);
      }
      return __outBundle;
    }

    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    /**
     * Unboxes with no presence check, relying on the constructor having stored the flag.
     */
    public boolean getShowSharing() {
      return (boolean) arguments.get("showSharing");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedFragmentToReceivedHighFiveFragment that = (ActionFeedFragmentToReceivedHighFiveFragment) object;
      // Presence is compared before value for each argument, then the action id, as in the other
      // request types.
      if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
        return false;
      }
      if (getPersonId() != that.getPersonId()) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != that.getGroupId()) {
        return false;
      }
      if (arguments.containsKey("showSharing") != that.arguments.containsKey("showSharing")) {
        return false;
      }
      if (getShowSharing() != that.getShowSharing()) {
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
      // A long is folded into an int by XOR-ing its upper and lower 32 bits, as Long.hashCode
      // does; for personId 4294967297, which is 2^32+1, both halves are 1, so the XOR gives 0.
      result = 31 * result + (int) (getPersonId() ^ (getPersonId() >>> 32));
      result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
      // The sharing flag contributes 1 or 0 to the hash.
      result = 31 * result + (getShowSharing() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedFragmentToReceivedHighFiveFragment(actionId=" + getActionId() + "){"
          + "personId=" + getPersonId()
          + ", groupId=" + getGroupId()
          + ", showSharing=" + getShowSharing()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_feedFragment_to_receivedHighFiveFragment;
    }
  }

  /**
   * Request for the high-five renewal route with person and group ids, both set by the
   * constructor.
   */
  public static class ActionFeedFragmentToHighFiveRenewalFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both ids are boxed into the map with no validation.
     */
    private ActionFeedFragmentToHighFiveRenewalFragment(long personId, long groupId) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public ActionFeedFragmentToHighFiveRenewalFragment setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToHighFiveRenewalFragment setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Writes each id with putLong only when its key is present; the factory path always stores
      // both.
      if (arguments.containsKey("personId")) {
        long personId = (long) arguments.get("personId");
        __outBundle.putLong("personId", personId);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __outBundle.putLong("groupId", groupId);
      }
      return __outBundle;
    }

    /**
     * Unboxes with no presence check; this relies on the constructor having stored the id.
     */
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedFragmentToHighFiveRenewalFragment that = (ActionFeedFragmentToHighFiveRenewalFragment) object;
      // Compares key presence, then value, for each id, and finally the action id.
      if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
        return false;
      }
      if (getPersonId() != that.getPersonId()) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != that.getGroupId()) {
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
      // Each id is folded to an int by XOR of its two 32-bit halves before being combined with 31.
      result = 31 * result + (int) (getPersonId() ^ (getPersonId() >>> 32));
      result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedFragmentToHighFiveRenewalFragment(actionId=" + getActionId() + "){"
          + "personId=" + getPersonId()
          + ", groupId=" + getGroupId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Distinct action id that separates this request from the other requests carrying the same
      // two ids.
      return R.id.action_feedFragment_to_highFiveRenewalFragment;
    }
  }

  /**
   * Request for the high-five rating renewal route with person and group ids.
   */
  public static class ActionFeedFragmentToHighFiveRatingRenewalFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both ids are stored as boxed Longs; the setters below replace them in place.
     */
    private ActionFeedFragmentToHighFiveRatingRenewalFragment(long personId, long groupId) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public ActionFeedFragmentToHighFiveRatingRenewalFragment setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToHighFiveRatingRenewalFragment setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each id is copied into the Bundle with putLong under its map key.
      if (arguments.containsKey("personId")) {
        long personId = (long) arguments.get("personId");
        __outBundle.putLong("personId", personId);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __outBundle.putLong("groupId", groupId);
      }
      return __outBundle;
    }

    /**
     * Reads the boxed Long and unboxes it.
     */
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedFragmentToHighFiveRatingRenewalFragment that = (ActionFeedFragmentToHighFiveRatingRenewalFragment) object;
      // Equality depends on key presence, id values and the action id, in that order.
      if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
        return false;
      }
      if (getPersonId() != that.getPersonId()) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != that.getGroupId()) {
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
      // Hash mixes both ids through the high-and-low-half XOR, then the action id.
      result = 31 * result + (int) (getPersonId() ^ (getPersonId() >>> 32));
      result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedFragmentToHighFiveRatingRenewalFragment(actionId=" + getActionId() + "){"
          + "personId=" + getPersonId()
          + ", groupId=" + getGroupId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed action id for this route; two requests with equal ids but different routes are never
      // equal because of it.
      return R.id.action_feedFragment_to_highFiveRatingRenewalFragment;
    }
  }

  /**
   * Request for the high-five rating route with person and group ids.
   */
  public static class ActionFeedFragmentToHighFiveRatingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores both ids; a later setPersonId or setGroupId overwrites the stored value.
     */
    private ActionFeedFragmentToHighFiveRatingFragment(long personId, long groupId) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public ActionFeedFragmentToHighFiveRatingFragment setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToHighFiveRatingFragment setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Copies whichever ids are present into the new Bundle as longs.
      if (arguments.containsKey("personId")) {
        long personId = (long) arguments.get("personId");
        __outBundle.putLong("personId", personId);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __outBundle.putLong("groupId", groupId);
      }
      return __outBundle;
    }

    /**
     * Unboxes the stored Long; the constructor guarantees the key is present.
     */
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedFragmentToHighFiveRatingFragment that = (ActionFeedFragmentToHighFiveRatingFragment) object;
      // Key presence is checked before value, then the action id settles the result.
      if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
        return false;
      }
      if (getPersonId() != that.getPersonId()) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != that.getGroupId()) {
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
      // Long ids are reduced to ints by XOR-ing their upper and lower halves before being combined
      // with 31.
      result = 31 * result + (int) (getPersonId() ^ (getPersonId() >>> 32));
      result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedFragmentToHighFiveRatingFragment(actionId=" + getActionId() + "){"
          + "personId=" + getPersonId()
          + ", groupId=" + getGroupId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_feedFragment_to_highFiveRatingFragment;
    }
  }

  /**
   * Request for the high-five route with person and group ids.
   */
  public static class ActionFeedFragmentToHighFiveFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both ids are boxed into the map; no range or sign check is applied.
     */
    private ActionFeedFragmentToHighFiveFragment(long personId, long groupId) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public ActionFeedFragmentToHighFiveFragment setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToHighFiveFragment setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each id goes into the Bundle with putLong under its map key.
      if (arguments.containsKey("personId")) {
        long personId = (long) arguments.get("personId");
        __outBundle.putLong("personId", personId);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __outBundle.putLong("groupId", groupId);
      }
      return __outBundle;
    }

    /**
     * Unboxes the stored Long directly.
     */
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedFragmentToHighFiveFragment that = (ActionFeedFragmentToHighFiveFragment) object;
      // Compares presence and value of each id, then the action id.
      if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
        return false;
      }
      if (getPersonId() != that.getPersonId()) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != that.getGroupId()) {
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
      // Same hash recipe as the other two-id requests; only the action id at the end differs.
      result = 31 * result + (int) (getPersonId() ^ (getPersonId() >>> 32));
      result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedFragmentToHighFiveFragment(actionId=" + getActionId() + "){"
          + "personId=" + getPersonId()
          + ", groupId=" + getGroupId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_feedFragment_to_highFiveFragment;
    }
  }

  /**
   * Request for the group-heroes route carrying one page URL string.
   */
  public static class ActionFeedFragmentToGroupHeroesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * A null URL is rejected here and in the setter, so the map never holds null under pageUrl.
     */
    private ActionFeedFragmentToGroupHeroesFragment(@NonNull String pageUrl) {
      if (pageUrl == null) {
        throw new IllegalArgumentException("Argument \"pageUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pageUrl", pageUrl);
    }

    @NonNull
    public ActionFeedFragmentToGroupHeroesFragment setPageUrl(@NonNull String pageUrl) {
      if (pageUrl == null) {
        throw new IllegalArgumentException("Argument \"pageUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pageUrl", pageUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("pageUrl")) {
        String pageUrl = (String) arguments.get("pageUrl");
        // Strings go straight into the Bundle with putString, with no Parcelable or Serializable
        // choice like the object arguments need.
        __outBundle.putString("pageUrl", pageUrl);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPageUrl() {
      // Returns the stored string, cast back from the raw map value.
      return (String) arguments.get("pageUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedFragmentToGroupHeroesFragment that = (ActionFeedFragmentToGroupHeroesFragment) object;
      if (arguments.containsKey("pageUrl") != that.arguments.containsKey("pageUrl")) {
        return false;
      }
      // URLs are compared by string content, not by reference.
      if (getPageUrl() != null ? !getPageUrl().equals(that.getPageUrl()) : that.getPageUrl() != null) {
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
      // Uses String.hashCode, so equal URL strings give equal hashes.
      result = 31 * result + (getPageUrl() != null ? getPageUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedFragmentToGroupHeroesFragment(actionId=" + getActionId() + "){"
          + "pageUrl=" + getPageUrl()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_feedFragment_to_groupHeroesFragment;
    }
  }
}
