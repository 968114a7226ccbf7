/*
 * Offers the lesson details screen the navigation actions declared once for the whole main graph.
 * Each method passes its arguments unchanged, in the same order, to the matching
 * MainNavigationGraphDirections factory and returns that factory's result. The class holds no
 * state and cannot be instantiated. Destinations without arguments come back as plain
 * NavDirections, and those with arguments come back as the action types declared in
 * MainNavigationGraphDirections.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalAchievementsFragment;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalChatDetails;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalDaybookGraph;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalFullScreenBanner;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalGiftSendNavigationGraph;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalGradesGraph;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalLessonDetails;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalMarkDetails;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalPaymentScreen;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalRatingBySubjectScreen;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalRatingCommon;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalServiceUnavailableScreen;
import ru.jaltatec.app.MainNavigationGraphDirections.ActionGlobalSubjectDetails;
import ru.jaltatec.core.networking.CustomNetworkException;
import ru.jaltatec.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;
import ru.jaltatec.core.networking.rewardScreen.RewardScreen;

public class LessonDetailsFragmentDirections {
	/**
	 * Only the static methods are meant to be used, and the private constructor prevents creating
	 * an instance.
	 */
	private LessonDetailsFragmentDirections() {
	}

	/**
	 * Needs no arguments, so the caller receives a plain NavDirections.
	 */
	@NonNull
	public static NavDirections actionGlobalFeedGraph() {
		return MainNavigationGraphDirections.actionGlobalFeedGraph();
	}

	@NonNull
	public static NavDirections actionGlobalCommunicationGraph() {
		return MainNavigationGraphDirections.actionGlobalCommunicationGraph();
	}

	@NonNull
	public static ActionGlobalDaybookGraph actionGlobalDaybookGraph() {
		return MainNavigationGraphDirections.actionGlobalDaybookGraph();
	}

	@NonNull
	public static ActionGlobalGradesGraph actionGlobalGradesGraph() {
		return MainNavigationGraphDirections.actionGlobalGradesGraph();
	}

	@NonNull
	public static NavDirections actionGlobalProfileGraph() {
		return MainNavigationGraphDirections.actionGlobalProfileGraph();
	}

	/**
	 * bannerInfo is forwarded as given. Its non-null status is only declared by annotation and is
	 * not checked here.
	 */
	@NonNull
	public static ActionGlobalFullScreenBanner actionGlobalFullScreenBanner(
			@NonNull FullScreenBannerInfo bannerInfo) {
		return MainNavigationGraphDirections.actionGlobalFullScreenBanner(bannerInfo);
	}

	/**
	 * The flag goes straight to the kid tracker graph root action.
	 */
	@NonNull
	public static ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
			boolean showTrackerProblemsDialog) {
		return MainNavigationGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
	}

	/**
	 * The four ids are forwarded in the order received. Since all are long, swapping subjectId and
	 * periodId would still compile but send the wrong values.
	 */
	@NonNull
	public static ActionGlobalSubjectDetails actionGlobalSubjectDetails(long personId, long groupId,
			long subjectId, long periodId) {
		return MainNavigationGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
	}

	/**
	 * Takes the same four values, in the same order and with the same types, that
	 * LessonDetailsFragmentArgs.Builder requires.
	 */
	@NonNull
	public static ActionGlobalLessonDetails actionGlobalLessonDetails(long personId, long groupId,
			long lessonId, @NonNull String subjectName) {
		return MainNavigationGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
	}

	@NonNull
	public static ActionGlobalRatingCommon actionGlobalRatingCommon() {
		return MainNavigationGraphDirections.actionGlobalRatingCommon();
	}

	/**
	 * transitionName is nullable, unlike the three ids before it.
	 */
	@NonNull
	public static ActionGlobalMarkDetails actionGlobalMarkDetails(long personId, long groupId,
			long markId, @Nullable String transitionName) {
		return MainNavigationGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, transitionName);
	}

	@NonNull
	public static ActionGlobalChatDetails actionGlobalChatDetails(@NonNull String chatJId) {
		return MainNavigationGraphDirections.actionGlobalChatDetails(chatJId);
	}

	/**
	 * utmCampaign is nullable and forwarded as is.
	 */
	@NonNull
	public static ActionGlobalPaymentScreen actionGlobalPaymentScreen(@Nullable String utmCampaign) {
		return MainNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign);
	}

	/**
	 * Passes the network exception object itself along as the action argument.
	 */
	@NonNull
	public static ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
			@NonNull CustomNetworkException exception) {
		return MainNavigationGraphDirections.actionGlobalServiceUnavailableScreen(exception);
	}

	/**
	 * The request object is forwarded whole rather than split into fields.
	 */
	@NonNull
	public static ActionGlobalRatingBySubjectScreen actionGlobalRatingBySubjectScreen(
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
	 * Forwards the share flag and the reward screen, and rewardScreen is declared non-null.
	 */
	@NonNull
	public static ActionGlobalAchievementsFragment actionGlobalAchievementsFragment(
			boolean shareOnStart, @NonNull RewardScreen rewardScreen) {
		return MainNavigationGraphDirections.actionGlobalAchievementsFragment(shareOnStart, rewardScreen);
	}

	@NonNull
	public static ActionGlobalGiftSendNavigationGraph actionGlobalGiftSendNavigationGraph() {
		return MainNavigationGraphDirections.actionGlobalGiftSendNavigationGraph();
	}

	@NonNull
	public static NavDirections actionGlobalMyGiftsFragment() {
		return MainNavigationGraphDirections.actionGlobalMyGiftsFragment();
	}
}
