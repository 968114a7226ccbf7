/*
 * Exposes, for the settings screen, the global navigation actions of the main navigation graph.
 * Each method forwards its arguments unchanged to the MainNavigationGraphDirections method of the
 * same name. Actions that take arguments always return the graph's typed action class. Some
 * argument-free actions return plain NavDirections and others a typed class. The class holds no
 * state.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose;

import androidx.navigation.NavDirections;

import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.core.networking.CustomNetworkException;
import ru.jaltatec.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;
import ru.jaltatec.core.networking.rewardScreen.RewardScreen;

public class SettingsFragmentDirections {
  /**
   * The private constructor keeps this a holder of static methods that cannot be instantiated.
   */
  private SettingsFragmentDirections() {
  }

  /**
   * Returned as plain NavDirections, so the caller gets no typed setters for this action.
   */
  public static NavDirections actionGlobalFeedGraph() {
    return MainNavigationGraphDirections.actionGlobalFeedGraph();
  }

  public static NavDirections actionGlobalCommunicationGraph() {
    return MainNavigationGraphDirections.actionGlobalCommunicationGraph();
  }

  /**
   * Although it takes no arguments, this returns the graph's typed action class. Any optional
   * arguments that class defines are set on the returned object rather than here.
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

  /**
   * bannerInfo becomes the action's argument exactly as given; this method adds no check of its
   * own.
   */
  public static MainNavigationGraphDirections.ActionGlobalFullScreenBanner actionGlobalFullScreenBanner(
      FullScreenBannerInfo bannerInfo) {
    return MainNavigationGraphDirections.actionGlobalFullScreenBanner(bannerInfo);
  }

  /**
   * The boolean is handed straight through as the action's only argument.
   */
  public static MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
      boolean showTrackerProblemsDialog) {
    return MainNavigationGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
  }

  /**
   * The four ids are all long, so swapping two still compiles. Callers must keep the order
   * personId, groupId, subjectId, periodId to reach the intended subject.
   */
  public static MainNavigationGraphDirections.ActionGlobalSubjectDetails actionGlobalSubjectDetails(long personId, long groupId,
      long subjectId, long periodId) {
    return MainNavigationGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, 
        periodId);
  }

  /**
   * The same ordering rule applies to personId, groupId and lessonId; subjectName follows as the
   * fourth argument, unchanged.
   */
  public static MainNavigationGraphDirections.ActionGlobalLessonDetails actionGlobalLessonDetails(long personId, long groupId,
      long lessonId, String subjectName) {
    return MainNavigationGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, 
        subjectName);
  }

  public static MainNavigationGraphDirections.ActionGlobalRatingCommon actionGlobalRatingCommon() {
    return MainNavigationGraphDirections.actionGlobalRatingCommon();
  }

  /**
   * markId is third after personId and groupId, and the same long-ordering caution applies.
   * transitionName is forwarded unchanged.
   */
  public static MainNavigationGraphDirections.ActionGlobalMarkDetails actionGlobalMarkDetails(long personId, long groupId,
      long markId, String transitionName) {
    return MainNavigationGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, 
        transitionName);
  }

  public static MainNavigationGraphDirections.ActionGlobalChatDetails actionGlobalChatDetails(String chatJId) {
    return MainNavigationGraphDirections.actionGlobalChatDetails(chatJId);
  }

  public static MainNavigationGraphDirections.ActionGlobalPaymentScreen actionGlobalPaymentScreen(String utmCampaign) {
    return MainNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign);
  }

  /**
   * The exception object itself is what gets passed along as the navigation argument.
   */
  public static MainNavigationGraphDirections.ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
      CustomNetworkException customNetworkException) {
    return MainNavigationGraphDirections.actionGlobalServiceUnavailableScreen(customNetworkException);
  }

  public static MainNavigationGraphDirections.ActionGlobalRatingBySubjectScreen actionGlobalRatingBySubjectScreen(
      RatingBySubjectRequest request) {
    return MainNavigationGraphDirections.actionGlobalRatingBySubjectScreen(request);
  }

  public static NavDirections actionGlobalFaqFragment() {
    return MainNavigationGraphDirections.actionGlobalFaqFragment();
  }

  public static NavDirections actionGlobalSettingsComposeScreen() {
    return MainNavigationGraphDirections.actionGlobalSettingsComposeScreen();
  }

  /**
   * shareOnStart comes first and rewardScreen second, matching the graph method's parameter order.
   */
  public static MainNavigationGraphDirections.ActionGlobalAchievementsFragment actionGlobalAchievementsFragment(boolean shareOnStart,
      RewardScreen rewardScreen) {
    return MainNavigationGraphDirections.actionGlobalAchievementsFragment(shareOnStart, rewardScreen);
  }

  public static MainNavigationGraphDirections.ActionGlobalGiftSendNavigationGraph actionGlobalGiftSendNavigationGraph() {
    return MainNavigationGraphDirections.actionGlobalGiftSendNavigationGraph();
  }

  /**
   * Like the other untyped argument-free actions, this returns plain NavDirections with nothing to
   * configure.
   */
  public static NavDirections actionGlobalMyGiftsFragment() {
    return MainNavigationGraphDirections.actionGlobalMyGiftsFragment();
  }
}
