/*
 * Gives the full-screen banner screen access to the app-wide navigation actions: each static
 * method forwards its arguments unchanged to the matching method of MainNavigationGraphDirections
 * and returns that result, so this class holds no state and adds no checks. Each method returns
 * either a plain NavDirections or one of the graph's own action types, matching what the
 * graph-level method declares.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.view;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.core.networking.CustomNetworkException;
import ru.jaltatec.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;
import ru.jaltatec.core.networking.rewardScreen.RewardScreen;

public class FullScreenBannerFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private FullScreenBannerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalFeedGraph() {
    return MainNavigationGraphDirections.actionGlobalFeedGraph();
  }

  @NonNull
  public static NavDirections actionGlobalCommunicationGraph() {
    return MainNavigationGraphDirections.actionGlobalCommunicationGraph();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalDaybookGraph actionGlobalDaybookGraph() {
    return MainNavigationGraphDirections.actionGlobalDaybookGraph();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalGradesGraph actionGlobalGradesGraph() {
    return MainNavigationGraphDirections.actionGlobalGradesGraph();
  }

  @NonNull
  public static NavDirections actionGlobalProfileGraph() {
    return MainNavigationGraphDirections.actionGlobalProfileGraph();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalFullScreenBanner actionGlobalFullScreenBanner(
      @NonNull FullScreenBannerInfo FullScreenBannerInfo) {
    return MainNavigationGraphDirections.actionGlobalFullScreenBanner(FullScreenBannerInfo);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
      boolean showTrackerProblemsDialog) {
    // showTrackerProblemsDialog is the single argument and is passed straight through.
    return MainNavigationGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
  }

  /**
   * The four ids are passed in this order, person, group, subject, period; swapping two long
   * values compiles silently, so callers must keep the order.
   */
  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalSubjectDetails actionGlobalSubjectDetails(
      long personId, long groupId, long subjectId, long periodId) {
    return MainNavigationGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
  }

  /**
   * Same leading id order as above with lessonId third; subjectName is a String that is not
   * checked for null here.
   */
  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalLessonDetails actionGlobalLessonDetails(
      long personId, long groupId, long lessonId, @NonNull String subjectName) {
    return MainNavigationGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalRatingCommon actionGlobalRatingCommon() {
    return MainNavigationGraphDirections.actionGlobalRatingCommon();
  }

  /**
   * markId takes the third place and transitionName the fourth; all four are forwarded as given.
   */
  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalMarkDetails actionGlobalMarkDetails(
      long personId, long groupId, long markId, @NonNull String transitionName) {
    return MainNavigationGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, transitionName);
  }

  /**
   * chatJId here and utmCampaign below are single String arguments passed through unchanged, with
   * no null check in this class.
   */
  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalChatDetails actionGlobalChatDetails(
      @NonNull String chatJId) {
    return MainNavigationGraphDirections.actionGlobalChatDetails(chatJId);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalPaymentScreen actionGlobalPaymentScreen(
      @NonNull String utmCampaign) {
    return MainNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign);
  }

  /**
   * Hands the CustomNetworkException object itself to the graph-level action rather than a message
   * or code.
   */
  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
      @NonNull CustomNetworkException exception) {
    return MainNavigationGraphDirections.actionGlobalServiceUnavailableScreen(exception);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalRatingBySubjectScreen actionGlobalRatingBySubjectScreen(
      @NonNull RatingBySubjectRequest requestData) {
    return MainNavigationGraphDirections.actionGlobalRatingBySubjectScreen(requestData);
  }

  @NonNull
  public static NavDirections actionGlobalFaqFragment() {
    return MainNavigationGraphDirections.actionGlobalFaqFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsComposeScreen() {
    return MainNavigationGraphDirections.actionGlobalSettingsComposeScreen();
  }

  /**
   * Two arguments, shareOnStart before rewardScreen, both forwarded unchanged.
   */
  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalAchievementsFragment actionGlobalAchievementsFragment(
      boolean shareOnStart, @NonNull RewardScreen rewardScreen) {
    return MainNavigationGraphDirections.actionGlobalAchievementsFragment(shareOnStart, rewardScreen);
  }

  /**
   * Takes no arguments yet returns a dedicated action type instead of plain NavDirections, as the
   * graph-level method declares.
   */
  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalGiftSendNavigationGraph actionGlobalGiftSendNavigationGraph(
      ) {
    return MainNavigationGraphDirections.actionGlobalGiftSendNavigationGraph();
  }

  @NonNull
  public static NavDirections actionGlobalMyGiftsFragment() {
    return MainNavigationGraphDirections.actionGlobalMyGiftsFragment();
  }
}
