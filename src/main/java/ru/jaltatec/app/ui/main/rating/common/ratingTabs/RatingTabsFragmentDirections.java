/*
 * Builds the navigation directions for leaving the rating tabs screen. Each global action forwards
 * unchanged to RatingCommonNestedGraphDirections, so its action ID and argument handling live
 * there. The one local action, to the rating bottom sheet dialog, is a NavDirections that keeps a
 * non-null PlacesWrapper in a keyed map and turns it into a Bundle when asked. The class is used
 * only through its static methods.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingTabs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.app.R;
import ru.jaltatec.app.RatingCommonNestedGraphDirections;
import ru.jaltatec.app.ui.main.rating.bottomSheet.RatingBottomSheetDialogFragment;
import ru.jaltatec.core.networking.CustomNetworkException;
import ru.jaltatec.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;
import ru.jaltatec.core.networking.rewardScreen.RewardScreen;

public class RatingTabsFragmentDirections {
  /**
   * The private constructor keeps this a holder of static factories only.
   */
  private RatingTabsFragmentDirections() {
  }

  /**
   * The null check in the action's constructor runs during this call, so a null placesWrapper
   * throws IllegalArgumentException here rather than later at navigation.
   */
  public static ActionRatingTabsFragmentToRatingBottomSheetDialog actionRatingTabsFragmentToRatingBottomSheetDialog(
      RatingBottomSheetDialogFragment.PlacesWrapper placesWrapper) {
    return new ActionRatingTabsFragmentToRatingBottomSheetDialog(placesWrapper);
  }

  public static NavDirections actionGlobalFeedGraph() {
    // The global actions below add no logic of their own, so changes to their routes or arguments
    // belong in RatingCommonNestedGraphDirections. A plain NavDirections return type marks a route
    // that takes nothing; a typed class from MainNavigationGraphDirections carries arguments.
    return RatingCommonNestedGraphDirections.actionGlobalFeedGraph();
  }

  public static NavDirections actionGlobalCommunicationGraph() {
    return RatingCommonNestedGraphDirections.actionGlobalCommunicationGraph();
  }

  public static MainNavigationGraphDirections.ActionGlobalDaybookGraph actionGlobalDaybookGraph() {
    return RatingCommonNestedGraphDirections.actionGlobalDaybookGraph();
  }

  public static MainNavigationGraphDirections.ActionGlobalGradesGraph actionGlobalGradesGraph() {
    return RatingCommonNestedGraphDirections.actionGlobalGradesGraph();
  }

  public static NavDirections actionGlobalProfileGraph() {
    return RatingCommonNestedGraphDirections.actionGlobalProfileGraph();
  }

  public static MainNavigationGraphDirections.ActionGlobalFullScreenBanner actionGlobalFullScreenBanner(
      FullScreenBannerInfo FullScreenBannerInfo) {
    return RatingCommonNestedGraphDirections.actionGlobalFullScreenBanner(FullScreenBannerInfo);
  }

  public static MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
      boolean showTrackerProblemsDialog) {
    return RatingCommonNestedGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
  }

  /**
   * The four ids are passed on by position and all share the type long. Swapping two still
   * compiles, so keep the order personId, groupId, subjectId, periodId.
   */
  public static MainNavigationGraphDirections.ActionGlobalSubjectDetails actionGlobalSubjectDetails(long personId, long groupId,
      long subjectId, long periodId) {
    return RatingCommonNestedGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
  }

  public static MainNavigationGraphDirections.ActionGlobalLessonDetails actionGlobalLessonDetails(long personId, long groupId,
      long lessonId, String subjectName) {
    return RatingCommonNestedGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
  }

  public static MainNavigationGraphDirections.ActionGlobalRatingCommon actionGlobalRatingCommon() {
    return RatingCommonNestedGraphDirections.actionGlobalRatingCommon();
  }

  /**
   * As above, the long ids go on by position in the order personId, groupId, markId, followed by
   * the transition name.
   */
  public static MainNavigationGraphDirections.ActionGlobalMarkDetails actionGlobalMarkDetails(long personId, long groupId,
      long markId, String transitionName) {
    return RatingCommonNestedGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, transitionName);
  }

  public static MainNavigationGraphDirections.ActionGlobalChatDetails actionGlobalChatDetails(String chatJId) {
    return RatingCommonNestedGraphDirections.actionGlobalChatDetails(chatJId);
  }

  public static MainNavigationGraphDirections.ActionGlobalPaymentScreen actionGlobalPaymentScreen(String utmCampaign) {
    return RatingCommonNestedGraphDirections.actionGlobalPaymentScreen(utmCampaign);
  }

  public static MainNavigationGraphDirections.ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
      CustomNetworkException exception) {
    return RatingCommonNestedGraphDirections.actionGlobalServiceUnavailableScreen(exception);
  }

  public static MainNavigationGraphDirections.ActionGlobalRatingBySubjectScreen actionGlobalRatingBySubjectScreen(
      RatingBySubjectRequest requestData) {
    return RatingCommonNestedGraphDirections.actionGlobalRatingBySubjectScreen(requestData);
  }

  public static NavDirections actionGlobalFaqFragment() {
    return RatingCommonNestedGraphDirections.actionGlobalFaqFragment();
  }

  public static NavDirections actionGlobalSettingsComposeScreen() {
    return RatingCommonNestedGraphDirections.actionGlobalSettingsComposeScreen();
  }

  public static MainNavigationGraphDirections.ActionGlobalAchievementsFragment actionGlobalAchievementsFragment(
      boolean shareOnStart, RewardScreen rewardScreen) {
    return RatingCommonNestedGraphDirections.actionGlobalAchievementsFragment(shareOnStart, rewardScreen);
  }

  public static MainNavigationGraphDirections.ActionGlobalGiftSendNavigationGraph actionGlobalGiftSendNavigationGraph() {
    return RatingCommonNestedGraphDirections.actionGlobalGiftSendNavigationGraph();
  }

  public static NavDirections actionGlobalMyGiftsFragment() {
    return RatingCommonNestedGraphDirections.actionGlobalMyGiftsFragment();
  }

  public static class ActionRatingTabsFragmentToRatingBottomSheetDialog implements NavDirections {
    /**
     * Raw map keyed by "placesWrapper". The constructor and the setter both refuse null, so it
     * always holds a non-null value.
     */
    private final HashMap arguments = new HashMap();

    private ActionRatingTabsFragmentToRatingBottomSheetDialog(
        RatingBottomSheetDialogFragment.PlacesWrapper placesWrapper) {
      if (placesWrapper == null) {
        throw new IllegalArgumentException("Argument \"placesWrapper\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placesWrapper", placesWrapper);
    }

    @SuppressWarnings("unchecked")
    public ActionRatingTabsFragmentToRatingBottomSheetDialog setPlacesWrapper(
        RatingBottomSheetDialogFragment.PlacesWrapper placesWrapper) {
      if (placesWrapper == null) {
        throw new IllegalArgumentException("Argument \"placesWrapper\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored value and returns this, so calls can be chained before the directions
      // are used to navigate.
      this.arguments.put("placesWrapper", placesWrapper);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Because the key is always present, the returned Bundle always has placesWrapper. A
      // Parcelable PlacesWrapper is written with putParcelable and a Serializable one with
      // putSerializable. A type that is neither throws UnsupportedOperationException only when the
      // arguments are built.
      if (arguments.containsKey("placesWrapper")) {
        RatingBottomSheetDialogFragment.PlacesWrapper placesWrapper = (RatingBottomSheetDialogFragment.PlacesWrapper) arguments.get("placesWrapper");
        // The test is on the declared class, so every instance takes the same branch. A null value
        // would pass the first branch, since casting null always succeeds.
        if (Parcelable.class.isAssignableFrom(RatingBottomSheetDialogFragment.PlacesWrapper.class) || placesWrapper == null) {
          __result.putParcelable("placesWrapper", Parcelable.class.cast(placesWrapper));
        } else if (Serializable.class.isAssignableFrom(RatingBottomSheetDialogFragment.PlacesWrapper.class)) {
          __result.putSerializable("placesWrapper", Serializable.class.cast(placesWrapper));
        } else {
          throw new UnsupportedOperationException(RatingBottomSheetDialogFragment.PlacesWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public RatingBottomSheetDialogFragment.PlacesWrapper getPlacesWrapper() {
      // Reads the same map entry the constructor and the setter fill, so given their checks it is
      // not null.
      return (RatingBottomSheetDialogFragment.PlacesWrapper) arguments.get("placesWrapper");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRatingTabsFragmentToRatingBottomSheetDialog that = (ActionRatingTabsFragmentToRatingBottomSheetDialog) object;
      if (arguments.containsKey("placesWrapper") != that.arguments.containsKey("placesWrapper")) {
        return false;
      }
      // Null-aware comparison: two null wrappers count as equal; otherwise PlacesWrapper.equals
      // decides.
      if (getPlacesWrapper() != null ? !getPlacesWrapper().equals(that.getPlacesWrapper()) : that.getPlacesWrapper() != null) {
        return false;
      }
      // The action ID is compared too. It is fixed for this class, so in practice equality depends
      // on the wrapper alone.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPlacesWrapper() != null ? getPlacesWrapper().hashCode() : 0);
      // The hash works out to 31 * (31 + wrapper hash) + action ID, built from the same two values
      // that equals compares.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRatingTabsFragmentToRatingBottomSheetDialog(actionId=" + getActionId() + "){"
          + "placesWrapper=" + getPlacesWrapper()
          + "}";
    }

    @Override
    public int getActionId() {
      // The ID comes from R.id and must match the action declared in the navigation graph
      // resource, or navigating with these directions cannot find the destination.
      return R.id.action_ratingTabsFragment_to_ratingBottomSheetDialog;
    }
  }
}
