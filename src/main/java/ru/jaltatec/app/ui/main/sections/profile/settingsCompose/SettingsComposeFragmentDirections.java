/*
 * Lists the navigation actions available from the settings compose screen. Each is a static method
 * that forwards its arguments unchanged to the method of the same name on
 * MainNavigationGraphDirections and returns that result. Nothing is built here, so what each
 * action targets and carries is decided by MainNavigationGraphDirections. A signature change there
 * must be mirrored in the matching method here for this class to compile.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose;

import androidx.navigation.NavDirections;

import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.app.core.networking.CustomNetworkException;
import ru.jaltatec.app.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.app.core.networking.requests.RatingBySubjectRequest;

public class SettingsComposeFragmentDirections {
  /**
   * The private constructor means the class only groups static methods and is never instantiated.
   */
  private SettingsComposeFragmentDirections() {
  }

  public static NavDirections actionGlobalFeedGraph() {
    return MainNavigationGraphDirections.actionGlobalFeedGraph();
  }

  public static NavDirections actionGlobalCommunicationGraph() {
    return MainNavigationGraphDirections.actionGlobalCommunicationGraph();
  }

  /**
   * Returns the concrete nested action type rather than plain NavDirections, so callers keep that
   * type. The other methods with nested return types do the same.
   */
  public static MainNavigationGraphDirections.ActionGlobalDaybookGraph actionGlobalDaybookGraph(
      ) {
    return MainNavigationGraphDirections.actionGlobalDaybookGraph();
  }

  public static MainNavigationGraphDirections.ActionGlobalGradesGraph actionGlobalGradesGraph() {
    return MainNavigationGraphDirections.actionGlobalGradesGraph();
  }

  public static NavDirections actionGlobalProfileGraph() {
    return MainNavigationGraphDirections.actionGlobalProfileGraph();
  }

  public static MainNavigationGraphDirections.ActionGlobalFullScreenBanner actionGlobalFullScreenBanner(
      FullScreenBannerInfo bannerInfo) {
    return MainNavigationGraphDirections.actionGlobalFullScreenBanner(bannerInfo);
  }

  public static MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
      boolean showTrackerProblemsDialog) {
    return MainNavigationGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
  }

  /**
   * All four ids are longs, so swapping two at a call site still compiles. They are passed on in
   * exactly this order.
   */
  public static MainNavigationGraphDirections.ActionGlobalSubjectDetails actionGlobalSubjectDetails(
      long personId, long groupId, long subjectId, long periodId) {
    return MainNavigationGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
  }

  /**
   * lessonId and subjectName are forwarded untouched, and this method adds no null check on
   * subjectName.
   */
  public static MainNavigationGraphDirections.ActionGlobalLessonDetails actionGlobalLessonDetails(
      long personId, long groupId, long lessonId, String subjectName) {
    return MainNavigationGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
  }

  public static MainNavigationGraphDirections.ActionGlobalRatingCommon actionGlobalRatingCommon() {
    return MainNavigationGraphDirections.actionGlobalRatingCommon();
  }

  /**
   * Same order rule as actionGlobalSubjectDetails: three longs and then transitionName, forwarded
   * without change.
   */
  public static MainNavigationGraphDirections.ActionGlobalMarkDetails actionGlobalMarkDetails(
      long personId, long groupId, long markId, String transitionName) {
    return MainNavigationGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, transitionName);
  }

  public static MainNavigationGraphDirections.ActionGlobalChatDetails actionGlobalChatDetails(
      String chatJid) {
    return MainNavigationGraphDirections.actionGlobalChatDetails(chatJid);
  }

  public static MainNavigationGraphDirections.ActionGlobalPaymentScreen actionGlobalPaymentScreen(
      String utmCampaign) {
    return MainNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign);
  }

  public static MainNavigationGraphDirections.ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
      CustomNetworkException exception) {
    // The exception object itself is forwarded, not a message or code taken from it.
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

  /**
   * personId comes before groupId here, as in the other id-taking actions. Both are plain longs
   * passed straight through, so their order at the call site matters.
   */
  public static MainNavigationGraphDirections.ActionGlobalAssistantFragment actionGlobalAssistantFragment(
      long personId, long groupId) {
    return MainNavigationGraphDirections.actionGlobalAssistantFragment(personId, groupId);
  }
}
