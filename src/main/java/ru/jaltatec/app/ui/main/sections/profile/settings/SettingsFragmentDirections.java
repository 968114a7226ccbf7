/*
 * Gives the settings screen typed Navigation directions for the global actions of the main
 * navigation graph. The constructor is private, and each static method forwards its arguments
 * unchanged to the method of the same name on MainNavigationGraphDirections and returns that
 * result, so action IDs and argument handling live there. Argument-free actions mostly come back
 * as NavDirections, while the daybook, grades and rating-common actions and every action with
 * arguments return their concrete action class.
 */
package ru.jaltatec.app.ui.main.sections.profile.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.app.core.networking.CustomNetworkException;
import ru.jaltatec.app.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.app.core.networking.requests.RatingBySubjectRequest;

public class SettingsFragmentDirections {
    /**
     * The constructor is private because the class only groups static forwarding methods and is
     * never instantiated.
     */
    private SettingsFragmentDirections() {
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
        // The declared return type is the concrete action class, not NavDirections, so callers
        // that depend on that type break if it is widened.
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
        // The parameter has the same name as its type, FullScreenBannerInfo, so inside this method
        // that name refers to the argument value.
        return MainNavigationGraphDirections.actionGlobalFullScreenBanner(FullScreenBannerInfo);
    }

    @NonNull
    public static MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
            boolean showTrackerProblemsDialog) {
        return MainNavigationGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
    }

    @NonNull
    public static MainNavigationGraphDirections.ActionGlobalSubjectDetails actionGlobalSubjectDetails(
            long personId, long groupId, long subjectId, long periodId) {
        // All four ids are long, so the compiler cannot catch a swapped pair. Callers must pass
        // personId, groupId, subjectId and periodId in exactly that order.
        return MainNavigationGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
    }

    @NonNull
    public static MainNavigationGraphDirections.ActionGlobalLessonDetails actionGlobalLessonDetails(long personId,
                                                                                                  long groupId, long lessonId,
                                                                                                  @NonNull String subjectName) {
        // As with the subject details action, the three long ids go through in the order personId,
        // groupId, lessonId, and a mix-up compiles silently. subjectName is annotated non-null.
        return MainNavigationGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
    }

    @NonNull
    public static MainNavigationGraphDirections.ActionGlobalRatingCommon actionGlobalRatingCommon() {
        return MainNavigationGraphDirections.actionGlobalRatingCommon();
    }

    @NonNull
    public static MainNavigationGraphDirections.ActionGlobalMarkDetails actionGlobalMarkDetails(long personId,
                                                                                                long groupId, long markId,
                                                                                                @NonNull String transitionName) {
        // markId sits in the same long positions as lessonId in the lesson action, so keep the
        // order personId, groupId, markId. transitionName is annotated non-null.
        return MainNavigationGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, transitionName);
    }

    @NonNull
    public static MainNavigationGraphDirections.ActionGlobalChatDetails actionGlobalChatDetails(@NonNull String chatJId) {
        return MainNavigationGraphDirections.actionGlobalChatDetails(chatJId);
    }

    @NonNull
    public static MainNavigationGraphDirections.ActionGlobalPaymentScreen actionGlobalPaymentScreen(
            @Nullable String utmCampaign) {
        // utmCampaign is the only argument here marked @Nullable, and it is forwarded as given,
        // with no default put in its place.
        return MainNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign);
    }

    @NonNull
    public static NavDirections actionGlobalSettingsScreen() {
        return MainNavigationGraphDirections.actionGlobalSettingsScreen();
    }

    @NonNull
    public static MainNavigationGraphDirections.ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
            @NonNull CustomNetworkException exception) {
        // The CustomNetworkException object itself is passed on as the action argument, not a
        // message or code taken from it.
        return MainNavigationGraphDirections.actionGlobalServiceUnavailableScreen(exception);
    }

    @NonNull
    public static MainNavigationGraphDirections.ActionGlobalRatingBySubjectScreen actionGlobalRatingBySubjectScreen(
            @NonNull RatingBySubjectRequest requestData) {
        return MainNavigationGraphDirections.actionGlobalRatingBySubjectScreen(requestData);
    }

    @NonNull
    public static NavDirections actionGlobalPeriodResultsScreen() {
        return MainNavigationGraphDirections.actionGlobalPeriodResultsScreen();
    }
}
