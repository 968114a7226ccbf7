/*
 * Gives the reward fragment access to the app-wide global navigation actions. Each static method
 * passes its arguments, unchanged and in the same order, to the same-named method of
 * MainNavigationGraphDirections and returns that result, so the two classes return the same action
 * objects and any change to an action's arguments must be made in both. Actions with no arguments
 * mostly come back as plain NavDirections, while actions that carry arguments come back as their
 * own action types. No state is kept; the class cannot be instantiated.
 */
package ru.jaltatec.rewards.rewardsScreen.view;

import androidx.navigation.NavDirections;

import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.core.networking.CustomNetworkException;
import ru.jaltatec.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;
import ru.jaltatec.core.networking.rewardScreen.RewardScreen;

public class RewardFragmentDirections {
  /**
   * Private constructor: only the static methods are meant to be used.
   */
  private RewardFragmentDirections() {
  }

  public static NavDirections actionGlobalFeedGraph() {
    return MainNavigationGraphDirections.actionGlobalFeedGraph();
  }

  public static NavDirections actionGlobalCommunicationGraph() {
    return MainNavigationGraphDirections.actionGlobalCommunicationGraph();
  }

  /**
   * Returns the specific daybook action type even though it takes no arguments, matching the
   * return type of the method it calls.
   */
  public static MainNavigationGraphDirections.ActionGlobalDaybookGraph actionGlobalDaybookGraph() {
    return MainNavigationGraphDirections.actionGlobalDaybookGraph();
  }

  public static MainNavigationGraphDirections.ActionGlobalGradesGraph actionGlobalGradesGraph() {
    return MainNavigationGraphDirections.actionGlobalGradesGraph();
  }

  public static NavDirections actionGlobalProfileGraph() {
    return MainNavigationGraphDirections.actionGlobalProfileGraph();
  }

  public static MainNavigationGraphDirections.ActionGlobalFullScreenBanner actionGlobalFullScreenBanner(
      FullScreenBannerInfo fullScreenBannerInfo) {
    return MainNavigationGraphDirections.actionGlobalFullScreenBanner(fullScreenBannerInfo);
  }

  public static MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
      boolean showTrackerProblemsDialog) {
    return MainNavigationGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
  }

  /**
   * The four ids are passed in the order personId, groupId, subjectId, periodId; reordering them
   * here would silently swap values, since all four are longs.
   */
  public static MainNavigationGraphDirections.ActionGlobalSubjectDetails actionGlobalSubjectDetails(
      long personId, long groupId, long subjectId, long periodId) {
    return MainNavigationGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
  }

  /**
   * personId and groupId come first here as well, followed by the lesson id and the subject name.
   */
  public static MainNavigationGraphDirections.ActionGlobalLessonDetails actionGlobalLessonDetails(
      long personId, long groupId, long lessonId, String subjectName) {
    return MainNavigationGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
  }

  public static MainNavigationGraphDirections.ActionGlobalRatingCommon actionGlobalRatingCommon() {
    return MainNavigationGraphDirections.actionGlobalRatingCommon();
  }

  public static MainNavigationGraphDirections.ActionGlobalMarkDetails actionGlobalMarkDetails(
      long personId, long groupId, long markId, String transitionName) {
    // Same id order as the other detail actions, with a transition name last.
    return MainNavigationGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, transitionName);
  }

  public static MainNavigationGraphDirections.ActionGlobalChatDetails actionGlobalChatDetails(
      String chatJId) {
    return MainNavigationGraphDirections.actionGlobalChatDetails(chatJId);
  }

  public static MainNavigationGraphDirections.ActionGlobalPaymentScreen actionGlobalPaymentScreen(
      String utmCampaign) {
    return MainNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign);
  }

  /**
   * The exception object itself is forwarded as an action argument, not a message or code taken
   * from it.
   */
  public static MainNavigationGraphDirections.ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
      CustomNetworkException exception) {
    return MainNavigationGraphDirections.actionGlobalServiceUnavailableScreen(exception);
  }

  public static MainNavigationGraphDirections.ActionGlobalRatingBySubjectScreen actionGlobalRatingBySubjectScreen(
      RatingBySubjectRequest requestData) {
    return MainNavigationGraphDirections.actionGlobalRatingBySubjectScreen(requestData);
  }

  public static NavDirections actionGlobalFaqFragment() {
    return MainNavigationGraphDirections.actionGlobalFaqFragment();
  }

  public static NavDirections actionGlobalSettingsComposeScreen() {
    return MainNavigationGraphDirections.actionGlobalSettingsComposeScreen();
  }

  public static MainNavigationGraphDirections.ActionGlobalAchievementsFragment actionGlobalAchievementsFragment(
      boolean shareOnStart, RewardScreen rewardScreen) {
    // Takes the same pair of values that RewardFragmentArgs holds, a shareOnStart flag and a
    // RewardScreen, and forwards both unchanged.
    return MainNavigationGraphDirections.actionGlobalAchievementsFragment(shareOnStart, rewardScreen);
  }

  public static MainNavigationGraphDirections.ActionGlobalGiftSendNavigationGraph actionGlobalGiftSendNavigationGraph(
      ) {
    return MainNavigationGraphDirections.actionGlobalGiftSendNavigationGraph();
  }

  public static NavDirections actionGlobalMyGiftsFragment() {
    return MainNavigationGraphDirections.actionGlobalMyGiftsFragment();
  }
}
