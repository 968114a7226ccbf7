/*
 * Builds the navigation requests for the app's global actions, each a NavDirections that pairs a
 * fixed R.id action id with a Bundle of arguments. Actions without arguments come back as
 * ActionOnlyNavDirections. The rest come back as a nested class that keeps its arguments in a
 * private HashMap keyed by argument name. A caller gets an object from a static factory, which
 * stores the required arguments, and may chain setters that add optional ones. Navigation then
 * reads getActionId and getArguments. getArguments copies the map into a fresh Bundle and fills in
 * defaults for some unset keys, while the getters, equals, hashCode and toString read the map
 * itself.
 */
package ru.jaltatec.app;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.ui.main.rating.common.ratingTabs.RatingTabsAdapter.Tabs;
import ru.jaltatec.app.ui.main.sections.daybook.data.DateWrapper;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.ActivePageWrapper;
import ru.jaltatec.core.networking.CustomNetworkException;
import ru.jaltatec.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;
import ru.jaltatec.core.networking.rewardScreen.RewardScreen;
import ru.jaltatec.gifts.data.Person;

/**
 * Holds only static factories and nested direction types; the private constructor keeps it from
 * being instantiated.
 */
public class MainNavigationGraphDirections {
  private MainNavigationGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalFeedGraph() {
    // ActionOnlyNavDirections carries just the action id, so the destination receives an empty
    // argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_global_feed_graph);
  }

  @NonNull
  public static NavDirections actionGlobalCommunicationGraph() {
    return new ActionOnlyNavDirections(R.id.action_global_communication_graph);
  }

  @NonNull
  public static ActionGlobalDaybookGraph actionGlobalDaybookGraph() {
    // Takes no parameters because every argument of this action is optional; date and filter can
    // be set afterwards, and otherwise they reach the Bundle as null.
    return new ActionGlobalDaybookGraph();
  }

  @NonNull
  public static ActionGlobalGradesGraph actionGlobalGradesGraph() {
    // Starts with an empty map; getArguments supplies a null activePage and a periodId of 0 unless
    // the setters were called.
    return new ActionGlobalGradesGraph();
  }

  @NonNull
  public static NavDirections actionGlobalProfileGraph() {
    return new ActionOnlyNavDirections(R.id.action_global_profile_graph);
  }

  @NonNull
  public static ActionGlobalFullScreenBanner actionGlobalFullScreenBanner(
      @NonNull FullScreenBannerInfo FullScreenBannerInfo) {
    // A null banner info makes the constructor throw IllegalArgumentException; backPressEnabled is
    // left unset and reaches the Bundle as false.
    return new ActionGlobalFullScreenBanner(FullScreenBannerInfo);
  }

  @NonNull
  public static ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
      boolean showTrackerProblemsDialog) {
    // The flag is the only argument and the constructor always stores it, so
    // getShowTrackerProblemsDialog has a value to unbox.
    return new ActionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
  }

  @NonNull
  public static ActionGlobalSubjectDetails actionGlobalSubjectDetails(long personId, long groupId,
      long subjectId, long periodId) {
    // All four ids are stored at once, so getArguments writes each of them; subjectMood is the one
    // optional argument.
    return new ActionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
  }

  @NonNull
  public static ActionGlobalLessonDetails actionGlobalLessonDetails(long personId, long groupId,
      long lessonId, String subjectName) {
    // The three ids and subjectName are the only arguments this action has, and all four go into
    // the map at construction.
    return new ActionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
  }

  @NonNull
  public static ActionGlobalRatingCommon actionGlobalRatingCommon() {
    // activeTab is optional; without setActiveTab the Bundle gets Tabs.RATING_PERSONAL.
    return new ActionGlobalRatingCommon();
  }

  @NonNull
  public static ActionGlobalMarkDetails actionGlobalMarkDetails(long personId, long groupId,
      long markId, String transitionName) {
    // transitionName may be null and is stored even then, so the Bundle holds the key with a null
    // string.
    return new ActionGlobalMarkDetails(personId, groupId, markId, transitionName);
  }

  @NonNull
  public static ActionGlobalChatDetails actionGlobalChatDetails(String chatJId) {
    // The factory parameter has no null annotation, yet the constructor rejects a null chatJId
    // with IllegalArgumentException.
    return new ActionGlobalChatDetails(chatJId);
  }

  @NonNull
  public static ActionGlobalPaymentScreen actionGlobalPaymentScreen(String utmCampaign) {
    // A null utmCampaign is rejected the same way; entryPointType stays unset and reaches the
    // Bundle as the string NotSet.
    return new ActionGlobalPaymentScreen(utmCampaign);
  }

  @NonNull
  public static ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
      @NonNull CustomNetworkException exception) {
    // The exception object itself becomes the argument. getArguments stores it as Parcelable or
    // Serializable, whichever CustomNetworkException implements, tested in that order.
    return new ActionGlobalServiceUnavailableScreen(exception);
  }

  @NonNull
  public static ActionGlobalRatingBySubjectScreen actionGlobalRatingBySubjectScreen(
      @NonNull RatingBySubjectRequest requestData) {
    // requestData is kept by reference and only written into a Bundle when getArguments runs.
    return new ActionGlobalRatingBySubjectScreen(requestData);
  }

  @NonNull
  public static NavDirections actionGlobalFaqFragment() {
    // No arguments travel with this action; the destination gets only the action id.
    return new ActionOnlyNavDirections(R.id.action_global_faq_fragment);
  }

  @NonNull
  public static NavDirections actionGlobalSettingsComposeScreen() {
    return new ActionOnlyNavDirections(R.id.action_global_settings_compose_screen);
  }

  @NonNull
  public static ActionGlobalAchievementsFragment actionGlobalAchievementsFragment(
      boolean shareOnStart, @NonNull RewardScreen rewardScreen) {
    // Both arguments are required, but only rewardScreen can be null and is checked, because
    // shareOnStart is a primitive.
    return new ActionGlobalAchievementsFragment(shareOnStart, rewardScreen);
  }

  @NonNull
  public static ActionGlobalGiftSendNavigationGraph actionGlobalGiftSendNavigationGraph() {
    // Without setters, the Bundle gets a null receiver and an upgradedFlow of true.
    return new ActionGlobalGiftSendNavigationGraph();
  }

  @NonNull
  public static NavDirections actionGlobalMyGiftsFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_myGiftsFragment);
  }

  /**
   * Directions to the subject details destination: four required long ids plus an optional
   * subjectMood string.
   */
  public static class ActionGlobalSubjectDetails implements NavDirections {
    /**
     * Holds one entry per argument that has been given. Whether a key is present, not just its
     * value, decides if getArguments uses a default, and equals compares it. The map is a raw
     * type, so values go in as Object and are cast back on every read.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalSubjectDetails(long personId, long groupId, long subjectId, long periodId) {
      // Each long is autoboxed to a Long before it is stored; the getters cast back with (long),
      // which unboxes.
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
      this.arguments.put("subjectId", subjectId);
      this.arguments.put("periodId", periodId);
    }

    @NonNull
    public ActionGlobalSubjectDetails setPersonId(long personId) {
      // Setters overwrite the entry and return this, so calls chain, e.g.
      // actionGlobalSubjectDetails(1, 2, 3, 4).setPeriodId(5) ends with periodId 5.
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public ActionGlobalSubjectDetails setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @NonNull
    public ActionGlobalSubjectDetails setSubjectId(long subjectId) {
      this.arguments.put("subjectId", subjectId);
      return this;
    }

    @NonNull
    public ActionGlobalSubjectDetails setPeriodId(long periodId) {
      this.arguments.put("periodId", periodId);
      return this;
    }

    @NonNull
    public ActionGlobalSubjectDetails setSubjectMood(@NonNull String subjectMood) {
      // The annotation alone does not stop null at run time, so this check throws before a null
      // can enter the map.
      if (subjectMood == null) {
        throw new IllegalArgumentException("Argument \"subjectMood\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subjectMood", subjectMood);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor put all four ids, so these branches run for every instance; the guard has
      // the same shape as the one used for optional keys.
      if (arguments.containsKey("personId")) {
        __outBundle.putLong("personId", (Long) arguments.get("personId"));
      }
      if (arguments.containsKey("groupId")) {
        __outBundle.putLong("groupId", (Long) arguments.get("groupId"));
      }
      if (arguments.containsKey("subjectId")) {
        __outBundle.putLong("subjectId", (Long) arguments.get("subjectId"));
      }
      if (arguments.containsKey("periodId")) {
        __outBundle.putLong("periodId", (Long) arguments.get("periodId"));
      }
      // Only subjectMood has a default. If setSubjectMood was never called, the Bundle gets the
      // string NotSet, but the map still lacks the key, so getSubjectMood returns null and
      // toString prints subjectMood=null.
      if (arguments.containsKey("subjectMood")) {
        __outBundle.putString("subjectMood", (String) arguments.get("subjectMood"));
      } else {
        __outBundle.putString("subjectMood", "NotSet");
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public long getPersonId() {
      // The Object from the map is cast to Long and unboxed; the constructor sets this key, so a
      // value is present.
      return (long) arguments.get("personId");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    public long getSubjectId() {
      return (long) arguments.get("subjectId");
    }

    @SuppressWarnings("unchecked")
    public long getPeriodId() {
      return (long) arguments.get("periodId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSubjectMood() {
      return (String) arguments.get("subjectMood");
    }

    @Override
    public boolean equals(Object object) {
      // Identity shortcut before any map lookups.
      if (this == object) {
          return true;
      }
      // Uses getClass equality rather than instanceof, so only objects of exactly this class can
      // be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalSubjectDetails that = (ActionGlobalSubjectDetails) object;
      // For each key, presence is compared before value. An unset subjectMood therefore differs
      // from one set explicitly to NotSet, even though both would put NotSet in the Bundle.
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
      if (arguments.containsKey("subjectId") != that.arguments.containsKey("subjectId")) {
        return false;
      }
      if (getSubjectId() != that.getSubjectId()) {
        return false;
      }
      if (arguments.containsKey("periodId") != that.arguments.containsKey("periodId")) {
        return false;
      }
      if (getPeriodId() != that.getPeriodId()) {
        return false;
      }
      if (arguments.containsKey("subjectMood") != that.arguments.containsKey("subjectMood")) {
        return false;
      }
      // Null-aware comparison: when this value is null the other must be null too; otherwise
      // String.equals decides.
      if (getSubjectMood() != null ? !getSubjectMood().equals(that.getSubjectMood()) : that.getSubjectMood() != null) {
        return false;
      }
      // Both objects are exactly this class and getActionId returns one constant, so this test
      // always passes once reached.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the fields with the usual multiply-by-31 scheme, starting from 1, in the same
      // order equals checks them.
      int result = 1;
      // Folds a long into an int by XOR-ing its high and low 32 bits, the same as
      // Long.hashCode(long): 5 gives 5, and 1L << 32 gives 1.
      result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
      result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + (int)(getSubjectId() ^ (getSubjectId() >>> 32));
      result = 31 * result + (int)(getPeriodId() ^ (getPeriodId() >>> 32));
      // Key presence is not hashed. That keeps hashCode consistent with equals: objects that
      // equals accepts have the same values and so the same hash.
      result = 31 * result + (getSubjectMood() != null ? getSubjectMood().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so an unset optional value prints as null rather than as its
      // Bundle default.
      return "ActionGlobalSubjectDetails(actionId=" + getActionId() + "){"
          + "personId=" + getPersonId()
          + ", groupId=" + getGroupId()
          + ", subjectId=" + getSubjectId()
          + ", periodId=" + getPeriodId()
          + ", subjectMood=" + getSubjectMood()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id that ties this object to its action in the navigation graph resource; equals and
      // hashCode both include it.
      return R.id.action_global_subject_details;
    }
  }

  /**
   * Directions to the service-unavailable screen, carrying one required CustomNetworkException.
   */
  public static class ActionGlobalServiceUnavailableScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalServiceUnavailableScreen(@NonNull CustomNetworkException exception) {
      // Rejecting null here means the map holds a non-null exception from the start.
      if (exception == null) {
        throw new IllegalArgumentException("Argument \"exception\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exception", exception);
    }

    @NonNull
    public ActionGlobalServiceUnavailableScreen setException(
        @NonNull CustomNetworkException exception) {
      // Repeats the check on replacement, so the stored exception stays non-null after
      // construction.
      if (exception == null) {
        throw new IllegalArgumentException("Argument \"exception\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exception", exception);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor filled this key, so this branch runs for every instance.
      if (arguments.containsKey("exception")) {
        CustomNetworkException exception = (CustomNetworkException) arguments.get("exception");
        // The branch is chosen from the declared class, not from the runtime object. If
        // CustomNetworkException implements Parcelable, the value goes through putParcelable;
        // otherwise, if it is Serializable, through putSerializable. A null value would take the
        // first branch, since Parcelable.class.cast(null) yields null. If neither interface
        // applies, UnsupportedOperationException is thrown when the arguments are requested, not
        // when the object is built.
        if (Parcelable.class.isAssignableFrom(CustomNetworkException.class) || exception == null) {
          __outBundle.putParcelable("exception", Parcelable.class.cast(exception));
        } else if (Serializable.class.isAssignableFrom(CustomNetworkException.class)) {
          __outBundle.putSerializable("exception", Serializable.class.cast(exception));
        } else {
          throw new UnsupportedOperationException(CustomNetworkException.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CustomNetworkException getException() {
      // Returns the stored reference itself, not a value read back from a Bundle.
      return (CustomNetworkException) arguments.get("exception");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalServiceUnavailableScreen that = (ActionGlobalServiceUnavailableScreen) object;
      if (arguments.containsKey("exception") != that.arguments.containsKey("exception")) {
        return false;
      }
      // Delegates to CustomNetworkException.equals, so equality of two directions depends on how
      // that class defines equals.
      if (getException() != null ? !getException().equals(that.getException()) : that.getException() != null) {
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
      // Depends on CustomNetworkException.hashCode in the same way; a null value would add 0.
      result = 31 * result + (getException() != null ? getException().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalServiceUnavailableScreen(actionId=" + getActionId() + "){"
          + "exception=" + getException()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_service_unavailable_screen;
    }
  }

  /**
   * Directions to the common rating screen with one optional argument, the active tab.
   */
  public static class ActionGlobalRatingCommon implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Nothing is required, so the map starts empty.
     */
    private ActionGlobalRatingCommon() {
    }

    @NonNull
    public ActionGlobalRatingCommon setActiveTab(@NonNull Tabs activeTab) {
      // Null is refused, so the only way to leave the tab unset is never to call this setter.
      if (activeTab == null) {
        throw new IllegalArgumentException("Argument \"activeTab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activeTab", activeTab);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("activeTab")) {
        Tabs activeTab = (Tabs) arguments.get("activeTab");
        // Applies the Parcelable-then-Serializable dispatch to Tabs.
        if (Parcelable.class.isAssignableFrom(Tabs.class) || activeTab == null) {
          __outBundle.putParcelable("activeTab", Parcelable.class.cast(activeTab));
        } else if (Serializable.class.isAssignableFrom(Tabs.class)) {
          __outBundle.putSerializable("activeTab", Serializable.class.cast(activeTab));
        } else {
          throw new UnsupportedOperationException(Tabs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The default for an unset tab. putSerializable compiles here only because Tabs is
        // Serializable, and it writes under the same key a set value would use.
        __outBundle.putSerializable("activeTab", Tabs.RATING_PERSONAL);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Tabs getActiveTab() {
      // Returns null when no tab was set, although the Bundle would carry RATING_PERSONAL.
      return (Tabs) arguments.get("activeTab");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalRatingCommon that = (ActionGlobalRatingCommon) object;
      // An unset tab and one set to RATING_PERSONAL produce the same Bundle value but are not
      // equal here, because key presence differs.
      if (arguments.containsKey("activeTab") != that.arguments.containsKey("activeTab")) {
        return false;
      }
      if (getActiveTab() != null ? !getActiveTab().equals(that.getActiveTab()) : that.getActiveTab() != null) {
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
      // Tabs.hashCode decides this term; an unset tab adds 0.
      result = 31 * result + (getActiveTab() != null ? getActiveTab().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalRatingCommon(actionId=" + getActionId() + "){"
          + "activeTab=" + getActiveTab()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed action id for the common rating screen.
      return R.id.action_global_rating_common;
    }
  }

  /**
   * Directions to the rating-by-subject screen, carrying one required request object.
   */
  public static class ActionGlobalRatingBySubjectScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalRatingBySubjectScreen(@NonNull RatingBySubjectRequest requestData) {
      // A null requestData throws here, before the map is touched.
      if (requestData == null) {
        throw new IllegalArgumentException("Argument \"requestData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestData", requestData);
    }

    @NonNull
    public ActionGlobalRatingBySubjectScreen setRequestData(
        @NonNull RatingBySubjectRequest requestData) {
      if (requestData == null) {
        throw new IllegalArgumentException("Argument \"requestData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestData", requestData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("requestData")) {
        RatingBySubjectRequest requestData = (RatingBySubjectRequest) arguments.get("requestData");
        // Uses the same dispatch as the exception argument: Parcelable first, then Serializable,
        // else UnsupportedOperationException when getArguments runs.
        if (Parcelable.class.isAssignableFrom(RatingBySubjectRequest.class) || requestData == null) {
          __outBundle.putParcelable("requestData", Parcelable.class.cast(requestData));
        } else if (Serializable.class.isAssignableFrom(RatingBySubjectRequest.class)) {
          __outBundle.putSerializable("requestData", Serializable.class.cast(requestData));
        } else {
          throw new UnsupportedOperationException(RatingBySubjectRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RatingBySubjectRequest getRequestData() {
      // Returns the same instance that was passed in, so any later change to that object is seen
      // here and by later getArguments calls.
      return (RatingBySubjectRequest) arguments.get("requestData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalRatingBySubjectScreen that = (ActionGlobalRatingBySubjectScreen) object;
      if (arguments.containsKey("requestData") != that.arguments.containsKey("requestData")) {
        return false;
      }
      // Compared with RatingBySubjectRequest.equals once both values are non-null.
      if (getRequestData() != null ? !getRequestData().equals(that.getRequestData()) : that.getRequestData() != null) {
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
      result = 31 * result + (getRequestData() != null ? getRequestData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalRatingBySubjectScreen(actionId=" + getActionId() + "){"
          + "requestData=" + getRequestData()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_rating_by_subject_screen;
    }
  }

  /**
   * Directions to the payment screen: a required utmCampaign string and an optional
   * entryPointType.
   */
  public static class ActionGlobalPaymentScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalPaymentScreen(@NonNull String utmCampaign) {
      // A null campaign is refused at construction; the setter below repeats the check.
      if (utmCampaign == null) {
        throw new IllegalArgumentException("Argument \"utmCampaign\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("utmCampaign", utmCampaign);
    }

    @NonNull
    public ActionGlobalPaymentScreen setEntryPointType(@NonNull String entryPointType) {
      if (entryPointType == null) {
        throw new IllegalArgumentException("Argument \"entryPointType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entryPointType", entryPointType);
      return this;
    }

    @NonNull
    public ActionGlobalPaymentScreen setUtmCampaign(@NonNull String utmCampaign) {
      if (utmCampaign == null) {
        throw new IllegalArgumentException("Argument \"utmCampaign\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("utmCampaign", utmCampaign);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Written first, with the string NotSet when unset; the order of puts does not matter to a
      // Bundle.
      if (arguments.containsKey("entryPointType")) {
        __outBundle.putString("entryPointType", (String) arguments.get("entryPointType"));
      } else {
        __outBundle.putString("entryPointType", "NotSet");
      }
      // The constructor set this key, so the campaign is written in every case.
      if (arguments.containsKey("utmCampaign")) {
        __outBundle.putString("utmCampaign", (String) arguments.get("utmCampaign"));
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEntryPointType() {
      // Null when entryPointType was never set, even though the Bundle would carry NotSet.
      return (String) arguments.get("entryPointType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUtmCampaign() {
      return (String) arguments.get("utmCampaign");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalPaymentScreen that = (ActionGlobalPaymentScreen) object;
      // Calling setEntryPointType("NotSet") makes an instance unequal to one where it was never
      // called, since presence differs.
      if (arguments.containsKey("entryPointType") != that.arguments.containsKey("entryPointType")) {
        return false;
      }
      if (getEntryPointType() != null ? !getEntryPointType().equals(that.getEntryPointType()) : that.getEntryPointType() != null) {
        return false;
      }
      if (arguments.containsKey("utmCampaign") != that.arguments.containsKey("utmCampaign")) {
        return false;
      }
      if (getUtmCampaign() != null ? !getUtmCampaign().equals(that.getUtmCampaign()) : that.getUtmCampaign() != null) {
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
      // Hashes entryPointType, then utmCampaign, then the action id, mirroring the order in
      // equals.
      result = 31 * result + (getEntryPointType() != null ? getEntryPointType().hashCode() : 0);
      result = 31 * result + (getUtmCampaign() != null ? getUtmCampaign().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalPaymentScreen(actionId=" + getActionId() + "){"
          + "entryPointType=" + getEntryPointType()
          + ", utmCampaign=" + getUtmCampaign()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_payment_screen;
    }
  }

  /**
   * Directions to mark details: three long ids and a transitionName that may be null.
   */
  public static class ActionGlobalMarkDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalMarkDetails(long personId, long groupId, long markId,
        @Nullable String transitionName) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
      this.arguments.put("markId", markId);
      // Stored even when null, so the key is present and getArguments writes a null string under
      // it.
      this.arguments.put("transitionName", transitionName);
    }

    @NonNull
    public ActionGlobalMarkDetails setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public ActionGlobalMarkDetails setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @NonNull
    public ActionGlobalMarkDetails setMarkId(long markId) {
      this.arguments.put("markId", markId);
      return this;
    }

    @NonNull
    public ActionGlobalMarkDetails setTransitionName(@Nullable String transitionName) {
      // Matches the @Nullable parameter: passing null keeps the key, with a null value.
      this.arguments.put("transitionName", transitionName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("personId")) {
        __outBundle.putLong("personId", (Long) arguments.get("personId"));
      }
      if (arguments.containsKey("groupId")) {
        __outBundle.putLong("groupId", (Long) arguments.get("groupId"));
      }
      if (arguments.containsKey("markId")) {
        __outBundle.putLong("markId", (Long) arguments.get("markId"));
      }
      if (arguments.containsKey("transitionName")) {
        // transitionName has no default; a stored null is written to the Bundle as null.
        __outBundle.putString("transitionName", (String) arguments.get("transitionName"));
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    public long getMarkId() {
      return (long) arguments.get("markId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTransitionName() {
      // The constructor always adds this key, so null comes back only when null was stored.
      return (String) arguments.get("transitionName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalMarkDetails that = (ActionGlobalMarkDetails) object;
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
      if (arguments.containsKey("markId") != that.arguments.containsKey("markId")) {
        return false;
      }
      if (getMarkId() != that.getMarkId()) {
        return false;
      }
      if (arguments.containsKey("transitionName") != that.arguments.containsKey("transitionName")) {
        return false;
      }
      // Two instances whose transitionName is null compare equal on this key.
      if (getTransitionName() != null ? !getTransitionName().equals(that.getTransitionName()) : that.getTransitionName() != null) {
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
      result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
      result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + (int)(getMarkId() ^ (getMarkId() >>> 32));
      // A null name adds 0, and so does "", since "".hashCode() is 0; equals still tells the two
      // apart.
      result = 31 * result + (getTransitionName() != null ? getTransitionName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalMarkDetails(actionId=" + getActionId() + "){"
          + "personId=" + getPersonId()
          + ", groupId=" + getGroupId()
          + ", markId=" + getMarkId()
          + ", transitionName=" + getTransitionName()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_mark_details;
    }
  }

  /**
   * Directions to lesson details: three long ids and a subjectName string.
   */
  public static class ActionGlobalLessonDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalLessonDetails(long personId, long groupId, long lessonId,
        @NonNull String subjectName) {
      this.arguments.put("personId", personId);
      this.arguments.put("groupId", groupId);
      this.arguments.put("lessonId", lessonId);
      this.arguments.put("subjectName", subjectName);
    }

    @NonNull
    public ActionGlobalLessonDetails setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public ActionGlobalLessonDetails setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @NonNull
    public ActionGlobalLessonDetails setLessonId(long lessonId) {
      this.arguments.put("lessonId", lessonId);
      return this;
    }

    @NonNull
    public ActionGlobalLessonDetails setSubjectName(@NonNull String subjectName) {
      this.arguments.put("subjectName", subjectName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("personId")) {
        __outBundle.putLong("personId", (Long) arguments.get("personId"));
      }
      if (arguments.containsKey("groupId")) {
        __outBundle.putLong("groupId", (Long) arguments.get("groupId"));
      }
      if (arguments.containsKey("lessonId")) {
        __outBundle.putLong("lessonId", (Long) arguments.get("lessonId"));
      }
      if (arguments.containsKey("subjectName")) {
        // The constructor guarantees the key, so putString runs for every instance.
        __outBundle.putString("subjectName", (String) arguments.get("subjectName"));
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    public long getLessonId() {
      // Unboxes the Long stored by the constructor or setLessonId.
      return (long) arguments.get("lessonId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSubjectName() {
      return (String) arguments.get("subjectName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalLessonDetails that = (ActionGlobalLessonDetails) object;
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
      if (arguments.containsKey("lessonId") != that.arguments.containsKey("lessonId")) {
        return false;
      }
      if (getLessonId() != that.getLessonId()) {
        return false;
      }
      if (arguments.containsKey("subjectName") != that.arguments.containsKey("subjectName")) {
        return false;
      }
      // Compared with String.equals once both names are non-null.
      if (getSubjectName() != null ? !getSubjectName().equals(that.getSubjectName()) : that.getSubjectName() != null) {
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
      result = 31 * result + (int)(getPersonId() ^ (getPersonId() >>> 32));
      result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
      // Uses the same long folding; e.g. lessonId -1 gives (int)(0xFFFFFFFFFFFFFFFF ^
      // 0x00000000FFFFFFFF), whose low 32 bits are 0, the same term that 0 gives.
      result = 31 * result + (int)(getLessonId() ^ (getLessonId() >>> 32));
      result = 31 * result + (getSubjectName() != null ? getSubjectName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalLessonDetails(actionId=" + getActionId() + "){"
          + "personId=" + getPersonId()
          + ", groupId=" + getGroupId()
          + ", lessonId=" + getLessonId()
          + ", subjectName=" + getSubjectName()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed action id for lesson details.
      return R.id.action_global_lesson_details;
    }
  }

  /**
   * Directions to the kid-tracker graph root with a single boolean argument.
   */
  public static class ActionGlobalKidTrackerGraphRoot implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalKidTrackerGraphRoot(boolean showTrackerProblemsDialog) {
      // Autoboxed to Boolean; getArguments casts it back with (Boolean) before putBoolean unboxes
      // it.
      this.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
    }

    @NonNull
    public ActionGlobalKidTrackerGraphRoot setShowTrackerProblemsDialog(
        boolean showTrackerProblemsDialog) {
      this.arguments.put("showTrackerProblemsDialog", showTrackerProblemsDialog);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("showTrackerProblemsDialog")) {
        __outBundle.putBoolean("showTrackerProblemsDialog", (Boolean) arguments.get("showTrackerProblemsDialog"));
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowTrackerProblemsDialog() {
      // The constructor stores the flag, so this cast always has a value to unbox.
      return (boolean) arguments.get("showTrackerProblemsDialog");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalKidTrackerGraphRoot that = (ActionGlobalKidTrackerGraphRoot) object;
      if (arguments.containsKey("showTrackerProblemsDialog") != that.arguments.containsKey("showTrackerProblemsDialog")) {
        return false;
      }
      if (getShowTrackerProblemsDialog() != that.getShowTrackerProblemsDialog()) {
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
      // true adds 1 and false adds 0 before the next multiply by 31.
      result = 31 * result + (getShowTrackerProblemsDialog() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalKidTrackerGraphRoot(actionId=" + getActionId() + "){"
          + "showTrackerProblemsDialog=" + getShowTrackerProblemsDialog()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_kid_tracker_graph_root;
    }
  }

  /**
   * Directions to the grades graph, with two optional arguments and no required ones.
   */
  public static class ActionGlobalGradesGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalGradesGraph() {
    }

    @NonNull
    public ActionGlobalGradesGraph setActivePage(@Nullable ActivePageWrapper activePage) {
      // Null is accepted and still counts as set: the key is added with a null value.
      this.arguments.put("activePage", activePage);
      return this;
    }

    @NonNull
    public ActionGlobalGradesGraph setPeriodId(long periodId) {
      // Stored as a boxed Long, which getArguments passes to putLong.
      this.arguments.put("periodId", periodId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("activePage")) {
        ActivePageWrapper activePage = (ActivePageWrapper) arguments.get("activePage");
        // A null activePage takes this branch whatever ActivePageWrapper implements, since casting
        // null to Parcelable is allowed.
        if (Parcelable.class.isAssignableFrom(ActivePageWrapper.class) || activePage == null) {
          __outBundle.putParcelable("activePage", Parcelable.class.cast(activePage));
        } else if (Serializable.class.isAssignableFrom(ActivePageWrapper.class)) {
          __outBundle.putSerializable("activePage", Serializable.class.cast(activePage));
        } else {
          throw new UnsupportedOperationException(ActivePageWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // For an unset activePage the key is still written, with a null value, so the Bundle
        // contains the key either way.
        __outBundle.putSerializable("activePage", null);
      }
      if (arguments.containsKey("periodId")) {
        __outBundle.putLong("periodId", (Long) arguments.get("periodId"));
      } else {
        // An unset periodId becomes 0 in the Bundle.
        __outBundle.putLong("periodId", 0);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ActivePageWrapper getActivePage() {
      // Null both when unset and when null was set; equals tells these cases apart by key
      // presence.
      return (ActivePageWrapper) arguments.get("activePage");
    }

    @SuppressWarnings("unchecked")
    public long getPeriodId() {
      return (long) arguments.get("periodId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalGradesGraph that = (ActionGlobalGradesGraph) object;
      if (arguments.containsKey("activePage") != that.arguments.containsKey("activePage")) {
        return false;
      }
      // ActivePageWrapper.equals decides once both values are non-null.
      if (getActivePage() != null ? !getActivePage().equals(that.getActivePage()) : that.getActivePage() != null) {
        return false;
      }
      if (arguments.containsKey("periodId") != that.arguments.containsKey("periodId")) {
        return false;
      }
      if (getPeriodId() != that.getPeriodId()) {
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
      result = 31 * result + (getActivePage() != null ? getActivePage().hashCode() : 0);
      result = 31 * result + (int)(getPeriodId() ^ (getPeriodId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalGradesGraph(actionId=" + getActionId() + "){"
          + "activePage=" + getActivePage()
          + ", periodId=" + getPeriodId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed action id for the grades graph.
      return R.id.action_global_grades_graph;
    }
  }

  /**
   * Directions to the gift-sending graph: an optional receiver and an optional upgradedFlow flag.
   */
  public static class ActionGlobalGiftSendNavigationGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalGiftSendNavigationGraph() {
    }

    @NonNull
    public ActionGlobalGiftSendNavigationGraph setReceiver(@Nullable Person receiver) {
      // Null is allowed and recorded as a present key.
      this.arguments.put("receiver", receiver);
      return this;
    }

    @NonNull
    public ActionGlobalGiftSendNavigationGraph setUpgradedFlow(boolean upgradedFlow) {
      this.arguments.put("upgradedFlow", upgradedFlow);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("receiver")) {
        Person receiver = (Person) arguments.get("receiver");
        // Person goes through the same dispatch; a null receiver reaches putParcelable as null.
        if (Parcelable.class.isAssignableFrom(Person.class) || receiver == null) {
          __outBundle.putParcelable("receiver", Parcelable.class.cast(receiver));
        } else if (Serializable.class.isAssignableFrom(Person.class)) {
          __outBundle.putSerializable("receiver", Serializable.class.cast(receiver));
        } else {
          throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset receiver is written as a null Serializable under the same key.
        __outBundle.putSerializable("receiver", null);
      }
      if (arguments.containsKey("upgradedFlow")) {
        __outBundle.putBoolean("upgradedFlow", (Boolean) arguments.get("upgradedFlow"));
      } else {
        // An unset upgradedFlow defaults to true, whereas an unset backPressEnabled further down
        // defaults to false.
        __outBundle.putBoolean("upgradedFlow", true);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Person getReceiver() {
      // Null when the receiver is unset or was set to null.
      return (Person) arguments.get("receiver");
    }

    @SuppressWarnings("unchecked")
    public boolean getUpgradedFlow() {
      return (boolean) arguments.get("upgradedFlow");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalGiftSendNavigationGraph that = (ActionGlobalGiftSendNavigationGraph) object;
      if (arguments.containsKey("receiver") != that.arguments.containsKey("receiver")) {
        return false;
      }
      if (getReceiver() != null ? !getReceiver().equals(that.getReceiver()) : that.getReceiver() != null) {
        return false;
      }
      if (arguments.containsKey("upgradedFlow") != that.arguments.containsKey("upgradedFlow")) {
        return false;
      }
      if (getUpgradedFlow() != that.getUpgradedFlow()) {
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
      // Person.hashCode decides this term; a null receiver adds 0.
      result = 31 * result + (getReceiver() != null ? getReceiver().hashCode() : 0);
      result = 31 * result + (getUpgradedFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalGiftSendNavigationGraph(actionId=" + getActionId() + "){"
          + "receiver=" + getReceiver()
          + ", upgradedFlow=" + getUpgradedFlow()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_giftSendNavigationGraph;
    }
  }

  /**
   * Directions to a full-screen banner: required banner info and an optional backPressEnabled
   * flag.
   */
  public static class ActionGlobalFullScreenBanner implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalFullScreenBanner(@NonNull FullScreenBannerInfo FullScreenBannerInfo) {
      if (FullScreenBannerInfo == null) {
        throw new IllegalArgumentException("Argument \"FullScreenBannerInfo\" is marked as non-null but was passed a null value.");
      }
      // The map and Bundle key keeps its capital letter, and Bundle keys are case-sensitive, so it
      // must be read with exactly this spelling.
      this.arguments.put("FullScreenBannerInfo", FullScreenBannerInfo);
    }

    @NonNull
    public ActionGlobalFullScreenBanner setBackPressEnabled(boolean backPressEnabled) {
      // Autoboxed to Boolean; getArguments unboxes it for putBoolean.
      this.arguments.put("backPressEnabled", backPressEnabled);
      return this;
    }

    @NonNull
    public ActionGlobalFullScreenBanner setFullScreenBannerInfo(
        @NonNull FullScreenBannerInfo FullScreenBannerInfo) {
      if (FullScreenBannerInfo == null) {
        throw new IllegalArgumentException("Argument \"FullScreenBannerInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FullScreenBannerInfo", FullScreenBannerInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("backPressEnabled")) {
        __outBundle.putBoolean("backPressEnabled", (Boolean) arguments.get("backPressEnabled"));
      } else {
        // An unset backPressEnabled is written as false.
        __outBundle.putBoolean("backPressEnabled", false);
      }
      if (arguments.containsKey("FullScreenBannerInfo")) {
        // The local variable takes the type's name; the null test below refers to the variable,
        // while FullScreenBannerInfo.class names the type.
        FullScreenBannerInfo FullScreenBannerInfo = (FullScreenBannerInfo) arguments.get("FullScreenBannerInfo");
        if (Parcelable.class.isAssignableFrom(FullScreenBannerInfo.class) || FullScreenBannerInfo == null) {
          __outBundle.putParcelable("FullScreenBannerInfo", Parcelable.class.cast(FullScreenBannerInfo));
        } else if (Serializable.class.isAssignableFrom(FullScreenBannerInfo.class)) {
          __outBundle.putSerializable("FullScreenBannerInfo", Serializable.class.cast(FullScreenBannerInfo));
        } else {
          throw new UnsupportedOperationException(FullScreenBannerInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getBackPressEnabled() {
      return (boolean) arguments.get("backPressEnabled");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FullScreenBannerInfo getFullScreenBannerInfo() {
      // Never null, because both the constructor and the setter refuse null for this key.
      return (FullScreenBannerInfo) arguments.get("FullScreenBannerInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalFullScreenBanner that = (ActionGlobalFullScreenBanner) object;
      if (arguments.containsKey("backPressEnabled") != that.arguments.containsKey("backPressEnabled")) {
        return false;
      }
      if (getBackPressEnabled() != that.getBackPressEnabled()) {
        return false;
      }
      if (arguments.containsKey("FullScreenBannerInfo") != that.arguments.containsKey("FullScreenBannerInfo")) {
        return false;
      }
      if (getFullScreenBannerInfo() != null ? !getFullScreenBannerInfo().equals(that.getFullScreenBannerInfo()) : that.getFullScreenBannerInfo() != null) {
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
      // Hashes backPressEnabled first, matching the order equals uses.
      result = 31 * result + (getBackPressEnabled() ? 1 : 0);
      result = 31 * result + (getFullScreenBannerInfo() != null ? getFullScreenBannerInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalFullScreenBanner(actionId=" + getActionId() + "){"
          + "backPressEnabled=" + getBackPressEnabled()
          + ", FullScreenBannerInfo=" + getFullScreenBannerInfo()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_full_screen_banner;
    }
  }

  /**
   * Directions to the daybook graph with optional date and filter.
   */
  public static class ActionGlobalDaybookGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalDaybookGraph() {
    }

    @NonNull
    public ActionGlobalDaybookGraph setDate(@Nullable DateWrapper date) {
      // Null is accepted and still marks date as set.
      this.arguments.put("date", date);
      return this;
    }

    @NonNull
    public ActionGlobalDaybookGraph setFilter(@Nullable String filter) {
      this.arguments.put("filter", filter);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("date")) {
        DateWrapper date = (DateWrapper) arguments.get("date");
        // DateWrapper goes through the same Parcelable-then-Serializable dispatch.
        if (Parcelable.class.isAssignableFrom(DateWrapper.class) || date == null) {
          __outBundle.putParcelable("date", Parcelable.class.cast(date));
        } else if (Serializable.class.isAssignableFrom(DateWrapper.class)) {
          __outBundle.putSerializable("date", Serializable.class.cast(date));
        } else {
          throw new UnsupportedOperationException(DateWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset date is written as null under its key.
        __outBundle.putSerializable("date", null);
      }
      if (arguments.containsKey("filter")) {
        __outBundle.putString("filter", (String) arguments.get("filter"));
      } else {
        // An unset filter is written as a null string, so the Bundle holds both keys whether or
        // not they were set.
        __outBundle.putString("filter", null);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DateWrapper getDate() {
      return (DateWrapper) arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFilter() {
      // Null both when unset and when null was set.
      return (String) arguments.get("filter");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalDaybookGraph that = (ActionGlobalDaybookGraph) object;
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      // Null-aware comparison through DateWrapper.equals.
      if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
        return false;
      }
      if (arguments.containsKey("filter") != that.arguments.containsKey("filter")) {
        return false;
      }
      if (getFilter() != null ? !getFilter().equals(that.getFilter()) : that.getFilter() != null) {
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
      result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
      result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalDaybookGraph(actionId=" + getActionId() + "){"
          + "date=" + getDate()
          + ", filter=" + getFilter()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed action id for the daybook graph.
      return R.id.action_global_daybook_graph;
    }
  }

  /**
   * Directions to chat details with one required chatJId string.
   */
  public static class ActionGlobalChatDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalChatDetails(@NonNull String chatJId) {
      if (chatJId == null) {
        throw new IllegalArgumentException("Argument \"chatJId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chatJId", chatJId);
    }

    @NonNull
    public ActionGlobalChatDetails setChatJId(@NonNull String chatJId) {
      // Keeps the non-null rule after construction.
      if (chatJId == null) {
        throw new IllegalArgumentException("Argument \"chatJId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chatJId", chatJId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("chatJId")) {
        // The key is present from construction onward, so the string is written in every case.
        __outBundle.putString("chatJId", (String) arguments.get("chatJId"));
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChatJId() {
      // Never null, because the constructor and the setter both reject null.
      return (String) arguments.get("chatJId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalChatDetails that = (ActionGlobalChatDetails) object;
      if (arguments.containsKey("chatJId") != that.arguments.containsKey("chatJId")) {
        return false;
      }
      // Compared with String.equals once both values are non-null.
      if (getChatJId() != null ? !getChatJId().equals(that.getChatJId()) : that.getChatJId() != null) {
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
      result = 31 * result + (getChatJId() != null ? getChatJId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalChatDetails(actionId=" + getActionId() + "){"
          + "chatJId=" + getChatJId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_chat_details;
    }
  }

  /**
   * Directions to the achievements screen: a boolean shareOnStart and a required rewardScreen.
   */
  public static class ActionGlobalAchievementsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalAchievementsFragment(boolean shareOnStart,
        @NonNull RewardScreen rewardScreen) {
      // The flag is stored before the rewardScreen check; if that check throws, the constructor
      // fails and the partly filled object is never returned.
      this.arguments.put("shareOnStart", shareOnStart);
      if (rewardScreen == null) {
        throw new IllegalArgumentException("Argument \"rewardScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewardScreen", rewardScreen);
    }

    @NonNull
    public ActionGlobalAchievementsFragment setShareOnStart(boolean shareOnStart) {
      this.arguments.put("shareOnStart", shareOnStart);
      return this;
    }

    @NonNull
    public ActionGlobalAchievementsFragment setRewardScreen(@NonNull RewardScreen rewardScreen) {
      if (rewardScreen == null) {
        throw new IllegalArgumentException("Argument \"rewardScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewardScreen", rewardScreen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("shareOnStart")) {
        // Present from construction, so no default is needed.
        __outBundle.putBoolean("shareOnStart", (Boolean) arguments.get("shareOnStart"));
      }
      if (arguments.containsKey("rewardScreen")) {
        RewardScreen rewardScreen = (RewardScreen) arguments.get("rewardScreen");
        // RewardScreen goes through the same dispatch, with UnsupportedOperationException if it is
        // neither Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(RewardScreen.class) || rewardScreen == null) {
          __outBundle.putParcelable("rewardScreen", Parcelable.class.cast(rewardScreen));
        } else if (Serializable.class.isAssignableFrom(RewardScreen.class)) {
          __outBundle.putSerializable("rewardScreen", Serializable.class.cast(rewardScreen));
        } else {
          throw new UnsupportedOperationException(RewardScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getShareOnStart() {
      // Unboxes the Boolean stored by the constructor or by setShareOnStart.
      return (boolean) arguments.get("shareOnStart");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RewardScreen getRewardScreen() {
      return (RewardScreen) arguments.get("rewardScreen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalAchievementsFragment that = (ActionGlobalAchievementsFragment) object;
      if (arguments.containsKey("shareOnStart") != that.arguments.containsKey("shareOnStart")) {
        return false;
      }
      if (getShareOnStart() != that.getShareOnStart()) {
        return false;
      }
      if (arguments.containsKey("rewardScreen") != that.arguments.containsKey("rewardScreen")) {
        return false;
      }
      // RewardScreen.equals decides once both values are non-null.
      if (getRewardScreen() != null ? !getRewardScreen().equals(that.getRewardScreen()) : that.getRewardScreen() != null) {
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
      // Hashes shareOnStart, then rewardScreen, then the action id, in the same order as equals.
      result = 31 * result + (getShareOnStart() ? 1 : 0);
      result = 31 * result + (getRewardScreen() != null ? getRewardScreen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalAchievementsFragment(actionId=" + getActionId() + "){"
          + "shareOnStart=" + getShareOnStart()
          + ", rewardScreen=" + getRewardScreen()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed action id for the achievements screen; equals and hashCode include it.
      return R.id.action_global_achievementsFragment;
    }
  }
}
