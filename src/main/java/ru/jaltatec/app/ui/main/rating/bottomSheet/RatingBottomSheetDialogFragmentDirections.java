/*
 * Lists the global navigation actions that can be fired from the rating bottom sheet. Each action
 * is a static factory that passes its arguments unchanged to the matching
 * SubjectDetailsNestedGraphDirections method and returns that result. The class holds no state.
 * Actions without arguments return plain NavDirections, except daybook, grades, rating-common and
 * gift-send, which return MainNavigationGraphDirections action types, as does every action that
 * takes arguments.
 */
package ru.jaltatec.app.ui.main.rating.bottomSheet;

import androidx.navigation.NavDirections;

import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.app.SubjectDetailsNestedGraphDirections;
import ru.jaltatec.core.networking.CustomNetworkException;
import ru.jaltatec.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;
import ru.jaltatec.core.networking.rewardScreen.RewardScreen;

public class RatingBottomSheetDialogFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only entry points.
   */
  private RatingBottomSheetDialogFragmentDirections() {
  }

  public static NavDirections actionGlobalFeedGraph() {
    return SubjectDetailsNestedGraphDirections.actionGlobalFeedGraph();
  }

  public static NavDirections actionGlobalCommunicationGraph() {
    return SubjectDetailsNestedGraphDirections.actionGlobalCommunicationGraph();
  }

  /**
   * Takes no arguments but still returns the specific action type rather than NavDirections.
   */
  public static MainNavigationGraphDirections.ActionGlobalDaybookGraph actionGlobalDaybookGraph(
      ) {
    return SubjectDetailsNestedGraphDirections.actionGlobalDaybookGraph();
  }

  public static MainNavigationGraphDirections.ActionGlobalGradesGraph actionGlobalGradesGraph(
      ) {
    return SubjectDetailsNestedGraphDirections.actionGlobalGradesGraph();
  }

  public static NavDirections actionGlobalProfileGraph() {
    return SubjectDetailsNestedGraphDirections.actionGlobalProfileGraph();
  }

  /**
   * Passes the banner info object through unchanged.
   */
  public static MainNavigationGraphDirections.ActionGlobalFullScreenBanner actionGlobalFullScreenBanner(
      FullScreenBannerInfo fullScreenBannerInfo) {
    return SubjectDetailsNestedGraphDirections.actionGlobalFullScreenBanner(fullScreenBannerInfo);
  }

  /**
   * The flag is forwarded as given; its meaning is decided by the destination.
   */
  public static MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
      boolean showTrackerProblemsDialog) {
    return SubjectDetailsNestedGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
  }

  /**
   * All four ids are long, so swapping two of them still compiles; callers must keep the order
   * person, group, subject, period.
   */
  public static MainNavigationGraphDirections.ActionGlobalSubjectDetails actionGlobalSubjectDetails(
      long personId, long groupId, long subjectId, long periodId) {
    return SubjectDetailsNestedGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
  }

  /**
   * Same id order as subject details, with the subject name passed last.
   */
  public static MainNavigationGraphDirections.ActionGlobalLessonDetails actionGlobalLessonDetails(
      long personId, long groupId, long lessonId, String subjectName) {
    return SubjectDetailsNestedGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
  }

  public static MainNavigationGraphDirections.ActionGlobalRatingCommon actionGlobalRatingCommon(
      ) {
    return SubjectDetailsNestedGraphDirections.actionGlobalRatingCommon();
  }

  /**
   * The transition name is forwarded next to the ids; the destination decides how it is used.
   */
  public static MainNavigationGraphDirections.ActionGlobalMarkDetails actionGlobalMarkDetails(
      long personId, long groupId, long markId, String transitionName) {
    return SubjectDetailsNestedGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, transitionName);
  }

  /**
   * Forwards the chat id string without any checks.
   */
  public static MainNavigationGraphDirections.ActionGlobalChatDetails actionGlobalChatDetails(
      String chatJId) {
    return SubjectDetailsNestedGraphDirections.actionGlobalChatDetails(chatJId);
  }

  public static MainNavigationGraphDirections.ActionGlobalPaymentScreen actionGlobalPaymentScreen(
      String utmCampaign) {
    return SubjectDetailsNestedGraphDirections.actionGlobalPaymentScreen(utmCampaign);
  }

  /**
   * Hands the network exception object itself to the unavailable-service destination.
   */
  public static MainNavigationGraphDirections.ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
      CustomNetworkException exception) {
    return SubjectDetailsNestedGraphDirections.actionGlobalServiceUnavailableScreen(exception);
  }

  /**
   * Passes the whole request object rather than separate ids.
   */
  public static MainNavigationGraphDirections.ActionGlobalRatingBySubjectScreen actionGlobalRatingBySubjectScreen(
      RatingBySubjectRequest requestData) {
    return SubjectDetailsNestedGraphDirections.actionGlobalRatingBySubjectScreen(requestData);
  }

  public static NavDirections actionGlobalFaqFragment() {
    return SubjectDetailsNestedGraphDirections.actionGlobalFaqFragment();
  }

  public static NavDirections actionGlobalSettingsComposeScreen() {
    return SubjectDetailsNestedGraphDirections.actionGlobalSettingsComposeScreen();
  }

  /**
   * Forwards both the share flag and the reward screen unchanged.
   */
  public static MainNavigationGraphDirections.ActionGlobalAchievementsFragment actionGlobalAchievementsFragment(
      boolean shareOnStart, RewardScreen rewardScreen) {
    return SubjectDetailsNestedGraphDirections.actionGlobalAchievementsFragment(shareOnStart, rewardScreen);
  }

  public static MainNavigationGraphDirections.ActionGlobalGiftSendNavigationGraph actionGlobalGiftSendNavigationGraph(
      ) {
    return SubjectDetailsNestedGraphDirections.actionGlobalGiftSendNavigationGraph();
  }

  /**
   * Like the other actions without arguments, it only delegates and builds nothing here.
   */
  public static NavDirections actionGlobalMyGiftsFragment() {
    return SubjectDetailsNestedGraphDirections.actionGlobalMyGiftsFragment();
  }
}
