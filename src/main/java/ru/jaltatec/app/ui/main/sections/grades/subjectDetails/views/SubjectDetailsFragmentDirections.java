/*
 * Builds the navigation actions that leave the subject-details screen. One method creates the
 * screen's own action, which opens the rating bottom sheet and carries a PlacesWrapper. Every
 * other static method forwards to SubjectDetailsNestedGraphDirections, so the global destinations
 * of the nested graph are also reachable from here. The nested action class holds its argument in
 * a map and converts it to a Bundle only when getArguments is called. Equality and hashing combine
 * that argument with the action id.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.app.R;
import ru.jaltatec.app.SubjectDetailsNestedGraphDirections;
import ru.jaltatec.app.ui.main.rating.bottomSheet.RatingBottomSheetDialogFragment.PlacesWrapper;
import ru.jaltatec.core.networking.CustomNetworkException;
import ru.jaltatec.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;
import ru.jaltatec.core.networking.rewardScreen.RewardScreen;

public class SubjectDetailsFragmentDirections {
  /**
   * Private so the class is never instantiated; all access goes through the static methods.
   */
  private SubjectDetailsFragmentDirections() {
  }

  @NonNull
  public static ActionSubjectDetailsFragmentToRatingBottomSheetDialog actionSubjectDetailsFragmentToRatingBottomSheetDialog(
      @NonNull PlacesWrapper placesWrapper) {
    // The constructor throws IllegalArgumentException for null, so a caller never gets an action
    // that lacks its required argument.
    return new ActionSubjectDetailsFragmentToRatingBottomSheetDialog(placesWrapper);
  }

  @NonNull
  public static NavDirections actionGlobalFeedGraph() {
    // Pure delegation: the result and its declared type are whatever
    // SubjectDetailsNestedGraphDirections returns, so a change to that destination there changes
    // it here too.
    return SubjectDetailsNestedGraphDirections.actionGlobalFeedGraph();
  }

  @NonNull
  public static NavDirections actionGlobalCommunicationGraph() {
    return SubjectDetailsNestedGraphDirections.actionGlobalCommunicationGraph();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalDaybookGraph actionGlobalDaybookGraph() {
    return SubjectDetailsNestedGraphDirections.actionGlobalDaybookGraph();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalGradesGraph actionGlobalGradesGraph() {
    return SubjectDetailsNestedGraphDirections.actionGlobalGradesGraph();
  }

  @NonNull
  public static NavDirections actionGlobalProfileGraph() {
    return SubjectDetailsNestedGraphDirections.actionGlobalProfileGraph();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalFullScreenBanner actionGlobalFullScreenBanner(
      @NonNull FullScreenBannerInfo FullScreenBannerInfo) {
    // The banner info is passed through unchanged; it is marked non-null but nothing in this
    // method checks it.
    return SubjectDetailsNestedGraphDirections.actionGlobalFullScreenBanner(FullScreenBannerInfo);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
      boolean showTrackerProblemsDialog) {
    return SubjectDetailsNestedGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalSubjectDetails actionGlobalSubjectDetails(
      long personId, long groupId, long subjectId, long periodId) {
    return SubjectDetailsNestedGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalLessonDetails actionGlobalLessonDetails(
      long personId, long groupId, long lessonId, @NonNull String subjectName) {
    return SubjectDetailsNestedGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalRatingCommon actionGlobalRatingCommon() {
    return SubjectDetailsNestedGraphDirections.actionGlobalRatingCommon();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalMarkDetails actionGlobalMarkDetails(
      long personId, long groupId, long markId, @NonNull String transitionName) {
    return SubjectDetailsNestedGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, transitionName);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalChatDetails actionGlobalChatDetails(
      @NonNull String chatJId) {
    return SubjectDetailsNestedGraphDirections.actionGlobalChatDetails(chatJId);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalPaymentScreen actionGlobalPaymentScreen(
      @Nullable String utmCampaign) {
    // utmCampaign is nullable and goes to the payment action as given, null included.
    return SubjectDetailsNestedGraphDirections.actionGlobalPaymentScreen(utmCampaign);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
      @NonNull CustomNetworkException exception) {
    return SubjectDetailsNestedGraphDirections.actionGlobalServiceUnavailableScreen(exception);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalRatingBySubjectScreen actionGlobalRatingBySubjectScreen(
      @NonNull RatingBySubjectRequest requestData) {
    return SubjectDetailsNestedGraphDirections.actionGlobalRatingBySubjectScreen(requestData);
  }

  @NonNull
  public static NavDirections actionGlobalFaqFragment() {
    return SubjectDetailsNestedGraphDirections.actionGlobalFaqFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsComposeScreen() {
    return SubjectDetailsNestedGraphDirections.actionGlobalSettingsComposeScreen();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalAchievementsFragment actionGlobalAchievementsFragment(
      boolean shareOnStart, @Nullable RewardScreen rewardScreen) {
    return SubjectDetailsNestedGraphDirections.actionGlobalAchievementsFragment(shareOnStart, rewardScreen);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalGiftSendNavigationGraph actionGlobalGiftSendNavigationGraph(
      ) {
    return SubjectDetailsNestedGraphDirections.actionGlobalGiftSendNavigationGraph();
  }

  @NonNull
  public static NavDirections actionGlobalMyGiftsFragment() {
    return SubjectDetailsNestedGraphDirections.actionGlobalMyGiftsFragment();
  }

  public static class ActionSubjectDetailsFragmentToRatingBottomSheetDialog implements NavDirections {
    /**
     * Raw map keyed by argument name; the key "placesWrapper" must stay identical in the
     * constructor, setter, getters and getArguments, or the value is silently lost.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSubjectDetailsFragmentToRatingBottomSheetDialog(
        @NonNull PlacesWrapper placesWrapper) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what keeps
      // a null out of the map.
      if (placesWrapper == null) {
        throw new IllegalArgumentException("Argument \"placesWrapper\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placesWrapper", placesWrapper);
    }

    /**
     * Returns this so that calls can be chained on the same action; it applies the same null rule
     * as the constructor, so the map entry stays non-null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubjectDetailsFragmentToRatingBottomSheetDialog setPlacesWrapper(
        @NonNull PlacesWrapper placesWrapper) {
      if (placesWrapper == null) {
        throw new IllegalArgumentException("Argument \"placesWrapper\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placesWrapper", placesWrapper);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Construction always stores the key, so the bundle normally gets the entry; the check keeps
      // the method working if the key is ever absent.
      if (arguments.containsKey("placesWrapper")) {
        PlacesWrapper placesWrapper = (PlacesWrapper) arguments.get("placesWrapper");
        // Picks the bundle method by the declared class rather than the runtime value: a
        // Parcelable type uses putParcelable, and a null value also takes this branch because
        // casting null succeeds for any type.
        if (Parcelable.class.isAssignableFrom(PlacesWrapper.class) || placesWrapper == null) {
          __result.putParcelable("placesWrapper", Parcelable.class.cast(placesWrapper));
        } else if (Serializable.class.isAssignableFrom(PlacesWrapper.class)) {
          __result.putSerializable("placesWrapper", Serializable.class.cast(placesWrapper));
        } else {
          // This failure happens only when navigation reads the arguments, not when the action is
          // built.
          throw new UnsupportedOperationException(PlacesWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PlacesWrapper getPlacesWrapper() {
      // Unchecked cast from the raw map; only the constructor and setter write this key, and both
      // store a PlacesWrapper.
      return (PlacesWrapper) arguments.get("placesWrapper");
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; equals, hashCode and toString all
      // include it.
      return R.id.action_subjectDetailsFragment_to_ratingBottomSheetDialog;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSubjectDetailsFragmentToRatingBottomSheetDialog that = (ActionSubjectDetailsFragmentToRatingBottomSheetDialog) object;
      // Key presence is compared first, so an action that lacks the key never equals one that
      // holds it, even a null one.
      if (arguments.containsKey("placesWrapper") != that.arguments.containsKey("placesWrapper")) {
        return false;
      }
      // Null-safe comparison that relies on PlacesWrapper's own equals.
      if (getPlacesWrapper() != null ? !getPlacesWrapper().equals(that.getPlacesWrapper()) : that.getPlacesWrapper() != null) {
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
      // Combines the values with the usual multiplier of 31, and a null wrapper adds 0. With
      // wrapper hash h and action id a, the result is 31 * (31 + h) + a, that is 961 + 31h + a.
      result = 31 * result + (getPlacesWrapper() != null ? getPlacesWrapper().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the wrapper's own toString, which helps with logging.
      return "ActionSubjectDetailsFragmentToRatingBottomSheetDialog(actionId=" + getActionId() + "){"
          + "placesWrapper=" + getPlacesWrapper()
          + "}";
    }
  }
}
