/*
 * Lists, as static methods, the global navigation actions reachable from the FAQ screen. Each
 * method passes its arguments unchanged to the matching MainNavigationGraphDirections method and
 * returns that result. The class holds no state. Its return types repeat the ones declared by
 * MainNavigationGraphDirections, so callers get its specific action classes where that class
 * defines them and plain NavDirections elsewhere. Any change in a destination's arguments has to
 * be made in both places for these methods to keep compiling.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.core.networking.CustomNetworkException;
import ru.jaltatec.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;
import ru.jaltatec.core.networking.rewardScreen.RewardScreen;

public class FaqFragmentDirections {
  /**
   * Private and empty, so the class serves only as a holder for static methods.
   */
  private FaqFragmentDirections() {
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
      @NonNull FullScreenBannerInfo fullScreenBannerInfo) {
    return MainNavigationGraphDirections.actionGlobalFullScreenBanner(fullScreenBannerInfo);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
      boolean showTrackerProblemsDialog) {
    return MainNavigationGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalSubjectDetails actionGlobalSubjectDetails(
      long personId, long groupId, long subjectId, long periodId) {
    return MainNavigationGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalLessonDetails actionGlobalLessonDetails(
      long personId, long groupId, long lessonId, @NonNull String subjectName) {
    return MainNavigationGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalRatingCommon actionGlobalRatingCommon() {
    return MainNavigationGraphDirections.actionGlobalRatingCommon();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalMarkDetails actionGlobalMarkDetails(
      long personId, long groupId, long markId, @NonNull String transitionName) {
    return MainNavigationGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, transitionName);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalChatDetails actionGlobalChatDetails(
      @Nullable String chatJId) {
    return MainNavigationGraphDirections.actionGlobalChatDetails(chatJId);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalPaymentScreen actionGlobalPaymentScreen(
      @Nullable String utmCampaign) {
    return MainNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign);
  }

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

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalAchievementsFragment actionGlobalAchievementsFragment(
      boolean shareOnStart, @Nullable RewardScreen rewardScreen) {
    return MainNavigationGraphDirections.actionGlobalAchievementsFragment(shareOnStart, rewardScreen);
  }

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
