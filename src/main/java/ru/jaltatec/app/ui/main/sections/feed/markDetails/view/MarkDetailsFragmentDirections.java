/*
 * Supplies the navigation actions available from the mark details screen as static factories
 * returning NavDirections values. One action is local: it opens the average-marks bottom sheet,
 * carrying a mark details response, a rating flag and a period in a nested class that packs them
 * into a Bundle on request. Every other factory forwards its arguments unchanged to the method of
 * the same name on MarkDetailsNavigationGraphDirections and returns that result. A caller builds a
 * direction, may adjust it with setters, and hands it to navigation, which reads getActionId and
 * getArguments.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.app.MarkDetailsNavigationGraphDirections;
import ru.jaltatec.app.R;
import ru.jaltatec.core.networking.CustomNetworkException;
import ru.jaltatec.core.networking.Period;
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse;
import ru.jaltatec.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;
import ru.jaltatec.core.networking.rewardScreen.RewardScreen;

/**
 * Holds only static members, and the private constructor keeps it from being instantiated.
 */
public class MarkDetailsFragmentDirections {
  private MarkDetailsFragmentDirections() {
  }

  /**
   * The required values go straight into the action; setters on the returned object can replace
   * them before navigating.
   */
  @NonNull
  public static ActionMarkDetailsFragmentToMarkDetailsAverageMarksBottomSheet actionMarkDetailsFragmentToMarkDetailsAverageMarksBottomSheet(
      @NonNull MarkDetailsResponse markDetailsResponse, boolean ratingEnabled,
      @NonNull Period period) {
    return new ActionMarkDetailsFragmentToMarkDetailsAverageMarksBottomSheet(markDetailsResponse, ratingEnabled, period);
  }

  /**
   * The global factories from here on add no state or checks of their own and pass every argument
   * through unchanged.
   */
  @NonNull
  public static NavDirections actionGlobalFeedGraph() {
    return MarkDetailsNavigationGraphDirections.actionGlobalFeedGraph();
  }

  @NonNull
  public static NavDirections actionGlobalCommunicationGraph() {
    return MarkDetailsNavigationGraphDirections.actionGlobalCommunicationGraph();
  }

  /**
   * Some factories return the concrete MainNavigationGraphDirections action type rather than plain
   * NavDirections, so callers keep that type.
   */
  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalDaybookGraph actionGlobalDaybookGraph() {
    return MarkDetailsNavigationGraphDirections.actionGlobalDaybookGraph();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalGradesGraph actionGlobalGradesGraph() {
    return MarkDetailsNavigationGraphDirections.actionGlobalGradesGraph();
  }

  @NonNull
  public static NavDirections actionGlobalProfileGraph() {
    return MarkDetailsNavigationGraphDirections.actionGlobalProfileGraph();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalFullScreenBanner actionGlobalFullScreenBanner(
      @NonNull FullScreenBannerInfo FullScreenBannerInfo) {
    return MarkDetailsNavigationGraphDirections.actionGlobalFullScreenBanner(FullScreenBannerInfo);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
      boolean showTrackerProblemsDialog) {
    return MarkDetailsNavigationGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalSubjectDetails actionGlobalSubjectDetails(long personId, long groupId,
      long subjectId, long periodId) {
    // All four ids are long, so passing them in the wrong order compiles without error. The order
    // is personId, groupId, subjectId, periodId.
    return MarkDetailsNavigationGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalLessonDetails actionGlobalLessonDetails(long personId, long groupId,
      long lessonId, @NonNull String subjectName) {
    return MarkDetailsNavigationGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalRatingCommon actionGlobalRatingCommon() {
    return MarkDetailsNavigationGraphDirections.actionGlobalRatingCommon();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalMarkDetails actionGlobalMarkDetails(long personId, long groupId,
      long markId, @NonNull String transitionName) {
    // Takes the same four values, in the same order, as the first constructor of
    // MarkDetailsFragmentArgs.Builder.
    return MarkDetailsNavigationGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, transitionName);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalChatDetails actionGlobalChatDetails(String chatJId) {
    return MarkDetailsNavigationGraphDirections.actionGlobalChatDetails(chatJId);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalPaymentScreen actionGlobalPaymentScreen(
      @Nullable String utmCampaign) {
    // Marked @Nullable, so a null campaign is accepted and forwarded as null; rewardScreen in
    // actionGlobalAchievementsFragment is handled the same way.
    return MarkDetailsNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
      @NonNull CustomNetworkException exception) {
    return MarkDetailsNavigationGraphDirections.actionGlobalServiceUnavailableScreen(exception);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalRatingBySubjectScreen actionGlobalRatingBySubjectScreen(
      @NonNull RatingBySubjectRequest requestData) {
    return MarkDetailsNavigationGraphDirections.actionGlobalRatingBySubjectScreen(requestData);
  }

  @NonNull
  public static NavDirections actionGlobalFaqFragment() {
    return MarkDetailsNavigationGraphDirections.actionGlobalFaqFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsComposeScreen() {
    return MarkDetailsNavigationGraphDirections.actionGlobalSettingsComposeScreen();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalAchievementsFragment actionGlobalAchievementsFragment(
      boolean shareOnStart, @Nullable RewardScreen rewardScreen) {
    return MarkDetailsNavigationGraphDirections.actionGlobalAchievementsFragment(shareOnStart, rewardScreen);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalGiftSendNavigationGraph actionGlobalGiftSendNavigationGraph() {
    return MarkDetailsNavigationGraphDirections.actionGlobalGiftSendNavigationGraph();
  }

  @NonNull
  public static NavDirections actionGlobalMyGiftsFragment() {
    return MarkDetailsNavigationGraphDirections.actionGlobalMyGiftsFragment();
  }

  /**
   * Stores the three bottom-sheet values in a map keyed by argument name. The Bundle is rebuilt on
   * each getArguments call, so setter changes made after an earlier call show up in the next one.
   */
  public static class ActionMarkDetailsFragmentToMarkDetailsAverageMarksBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMarkDetailsFragmentToMarkDetailsAverageMarksBottomSheet(
        @NonNull MarkDetailsResponse markDetailsResponse, boolean ratingEnabled,
        @NonNull Period period) {
      this.arguments.put("markDetailsResponse", markDetailsResponse);
      this.arguments.put("ratingEnabled", ratingEnabled);
      this.arguments.put("period", period);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkDetailsFragmentToMarkDetailsAverageMarksBottomSheet setMarkDetailsResponse(
        @NonNull MarkDetailsResponse markDetailsResponse) {
      // Each setter overwrites one entry and returns this, so calls can be chained.
      this.arguments.put("markDetailsResponse", markDetailsResponse);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkDetailsFragmentToMarkDetailsAverageMarksBottomSheet setRatingEnabled(
        boolean ratingEnabled) {
      this.arguments.put("ratingEnabled", ratingEnabled);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkDetailsFragmentToMarkDetailsAverageMarksBottomSheet setPeriod(
        @NonNull Period period) {
      this.arguments.put("period", period);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("markDetailsResponse")) {
        MarkDetailsResponse markDetailsResponse = (MarkDetailsResponse) arguments.get("markDetailsResponse");
        // The test is on the declared class, so the branch taken is the same for every call. A
        // null value takes the Parcelable branch because Parcelable.class.cast(null) returns null.
        // A class that is neither Parcelable nor Serializable makes this method throw
        // UnsupportedOperationException when the arguments are read, not when the action is
        // constructed.
        if (Parcelable.class.isAssignableFrom(MarkDetailsResponse.class) || markDetailsResponse == null) {
          __result.putParcelable("markDetailsResponse", Parcelable.class.cast(markDetailsResponse));
        } else if (Serializable.class.isAssignableFrom(MarkDetailsResponse.class)) {
          __result.putSerializable("markDetailsResponse", Serializable.class.cast(markDetailsResponse));
        } else {
          throw new UnsupportedOperationException(MarkDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("ratingEnabled")) {
        boolean ratingEnabled = (boolean) arguments.get("ratingEnabled");
        // Stored as a plain boolean; the unboxing cast works because the constructor always puts
        // this key.
        __result.putBoolean("ratingEnabled", ratingEnabled);
      }
      if (arguments.containsKey("period")) {
        Period period = (Period) arguments.get("period");
        // Same choice as for the response: Parcelable first, then Serializable, and otherwise an
        // exception.
        if (Parcelable.class.isAssignableFrom(Period.class) || period == null) {
          __result.putParcelable("period", Parcelable.class.cast(period));
        } else if (Serializable.class.isAssignableFrom(Period.class)) {
          __result.putSerializable("period", Serializable.class.cast(period));
        } else {
          throw new UnsupportedOperationException(Period.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MarkDetailsResponse getMarkDetailsResponse() {
      return (MarkDetailsResponse) arguments.get("markDetailsResponse");
    }

    @SuppressWarnings("unchecked")
    public boolean getRatingEnabled() {
      // Unboxing cast that relies on the constructor having stored this key.
      return (boolean) arguments.get("ratingEnabled");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Period getPeriod() {
      return (Period) arguments.get("period");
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
      ActionMarkDetailsFragmentToMarkDetailsAverageMarksBottomSheet that = (ActionMarkDetailsFragmentToMarkDetailsAverageMarksBottomSheet) object;
      // Two actions are equal when each argument is present in both with equal values and both
      // report the same action id. Object arguments use their own equals, and two nulls count as
      // equal.
      if (arguments.containsKey("markDetailsResponse") != that.arguments.containsKey("markDetailsResponse")) {
        return false;
      }
      if (getMarkDetailsResponse() != null ? !getMarkDetailsResponse().equals(that.getMarkDetailsResponse()) : that.getMarkDetailsResponse() != null) {
        return false;
      }
      if (arguments.containsKey("ratingEnabled") != that.arguments.containsKey("ratingEnabled")) {
        return false;
      }
      if (getRatingEnabled() != that.getRatingEnabled()) {
        return false;
      }
      if (arguments.containsKey("period") != that.arguments.containsKey("period")) {
        return false;
      }
      if (getPeriod() != null ? !getPeriod().equals(that.getPeriod()) : that.getPeriod() != null) {
        return false;
      }
      // The action id is compared here and mixed into hashCode too, so equals and hashCode stay in
      // agreement.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMarkDetailsResponse() != null ? getMarkDetailsResponse().hashCode() : 0);
      // A boolean counts as 1 or 0. Example: null response, rating enabled and null period give 1,
      // then 31, then 31 * 31 + 1 = 962, then 31 * 962 = 29822, and finally 31 * 29822 plus the
      // action id, which is 924482 plus the id.
      result = 31 * result + (getRatingEnabled() ? 1 : 0);
      result = 31 * result + (getPeriod() != null ? getPeriod().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed as its numeric resource value, not as a name.
      return "ActionMarkDetailsFragmentToMarkDetailsAverageMarksBottomSheet(actionId=" + getActionId() + "){"
          + "markDetailsResponse=" + getMarkDetailsResponse()
          + ", ratingEnabled=" + getRatingEnabled()
          + ", period=" + getPeriod()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_markDetailsFragment_to_markDetailsAverageMarksBottomSheet;
    }
  }
}
