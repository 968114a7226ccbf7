/*
 * Exposes, as static methods, the navigation actions that can be started from the average-marks
 * bottom sheet. Each method delegates straight to the matching method of
 * MarkDetailsNavigationGraphDirections and passes its arguments through unchanged, returning
 * whatever action object that method builds. Some return plain NavDirections and others a typed
 * action class from MainNavigationGraphDirections, exactly as the delegated method declares. The
 * class keeps no state, and its private constructor stops it from being created.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.app.MarkDetailsNavigationGraphDirections;
import ru.jaltatec.core.networking.CustomNetworkException;
import ru.jaltatec.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;
import ru.jaltatec.core.networking.rewardScreen.RewardScreen;

public class MarkDetailsAverageMarksBottomSheetDirections {
  /**
   * Private so the class is never created; every member is static.
   */
  private MarkDetailsAverageMarksBottomSheetDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalFeedGraph() {
    return MarkDetailsNavigationGraphDirections.actionGlobalFeedGraph();
  }

  @NonNull
  public static NavDirections actionGlobalCommunicationGraph() {
    return MarkDetailsNavigationGraphDirections.actionGlobalCommunicationGraph();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalDaybookGraph actionGlobalDaybookGraph() {
    // The return type is typed even though no argument is taken, because the delegated method
    // already declares MainNavigationGraphDirections.ActionGlobalDaybookGraph.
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
    // The parameter shares its name with its type, so inside this method FullScreenBannerInfo
    // refers to the argument value, not to the class.
    return MarkDetailsNavigationGraphDirections.actionGlobalFullScreenBanner(FullScreenBannerInfo);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
      boolean showTrackerProblemsDialog) {
    return MarkDetailsNavigationGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalSubjectDetails actionGlobalSubjectDetails(
      long personId, long groupId, long subjectId, long periodId) {
    // All four ids are longs passed in the order personId, groupId, subjectId, periodId; swapping
    // two of them still compiles, so callers must keep this order.
    return MarkDetailsNavigationGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalLessonDetails actionGlobalLessonDetails(
      long personId, long groupId, long lessonId, @NonNull String subjectName) {
    // personId, groupId and lessonId are positional longs like in actionGlobalSubjectDetails,
    // followed by the subject name string.
    return MarkDetailsNavigationGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalRatingCommon actionGlobalRatingCommon(
      ) {
    return MarkDetailsNavigationGraphDirections.actionGlobalRatingCommon();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalMarkDetails actionGlobalMarkDetails(
      long personId, long groupId, long markId, @NonNull String transitionName) {
    // markId takes the third long slot here, and transitionName is handed on unchanged for the
    // delegated action to carry.
    return MarkDetailsNavigationGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, transitionName);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalChatDetails actionGlobalChatDetails(
      @NonNull String chatJId) {
    return MarkDetailsNavigationGraphDirections.actionGlobalChatDetails(chatJId);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalPaymentScreen actionGlobalPaymentScreen(
      @NonNull String utmCampaign) {
    return MarkDetailsNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
      @NonNull CustomNetworkException exception) {
    // The exception is passed as an argument value for the target screen, not thrown.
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
      boolean shareOnStart, @NonNull RewardScreen rewardScreen) {
    // Both values go through in this order, the flag first and the RewardScreen second.
    return MarkDetailsNavigationGraphDirections.actionGlobalAchievementsFragment(shareOnStart, rewardScreen);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalGiftSendNavigationGraph actionGlobalGiftSendNavigationGraph(
      ) {
    return MarkDetailsNavigationGraphDirections.actionGlobalGiftSendNavigationGraph();
  }

  @NonNull
  public static NavDirections actionGlobalMyGiftsFragment() {
    return MarkDetailsNavigationGraphDirections.actionGlobalMyGiftsFragment();
  }
}
