/*
 * Offers static factory methods for the navigation moves available from the chat details screen.
 * Two of the moves are declared here: to the chat members screen and back to chat details with
 * another chat. Each holds its arguments in a map, turns them into a Bundle in getArguments, and
 * reports a fixed action id from R. Every other method passes its arguments unchanged to
 * ChatDetailsNestedGraphDirections and returns that result.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.jaltatec.app.ChatDetailsNestedGraphDirections;
import ru.jaltatec.app.MainNavigationGraphDirections;
import ru.jaltatec.app.R;
import ru.jaltatec.core.networking.CustomNetworkException;
import ru.jaltatec.core.networking.models.FullScreenBannerInfo;
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest;
import ru.jaltatec.core.networking.rewardScreen.RewardScreen;

public class ChatDetailsFragmentDirections {
  /**
   * Only the static members are meant to be used, so no instance is created.
   */
  private ChatDetailsFragmentDirections() {
  }

  /**
   * Both strings are required; a null for either throws IllegalArgumentException when the action
   * is built.
   */
  @NonNull
  public static ActionChatToMembers actionChatToMembers(@NonNull String chatJid,
      @NonNull String myJid) {
    return new ActionChatToMembers(chatJid, myJid);
  }

  /**
   * The argument key "chatJId" matches the key that ChatDetailsFragmentArgs.fromBundle reads, so
   * the screen reached by this action can read the new chat id.
   */
  @NonNull
  public static ActionChatDetailsFragmentSelf actionChatDetailsFragmentSelf(
      @NonNull String chatJId) {
    return new ActionChatDetailsFragmentSelf(chatJId);
  }

  @NonNull
  public static NavDirections actionGlobalFeedGraph() {
    // This method and the global ones after it add no checks of their own. Argument validation, if
    // there is any, happens in ChatDetailsNestedGraphDirections.
    return ChatDetailsNestedGraphDirections.actionGlobalFeedGraph();
  }

  @NonNull
  public static NavDirections actionGlobalCommunicationGraph() {
    return ChatDetailsNestedGraphDirections.actionGlobalCommunicationGraph();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalDaybookGraph actionGlobalDaybookGraph() {
    return ChatDetailsNestedGraphDirections.actionGlobalDaybookGraph();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalGradesGraph actionGlobalGradesGraph() {
    return ChatDetailsNestedGraphDirections.actionGlobalGradesGraph();
  }

  @NonNull
  public static NavDirections actionGlobalProfileGraph() {
    return ChatDetailsNestedGraphDirections.actionGlobalProfileGraph();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalFullScreenBanner actionGlobalFullScreenBanner(
      @NonNull FullScreenBannerInfo fullScreenBannerInfo) {
    return ChatDetailsNestedGraphDirections.actionGlobalFullScreenBanner(fullScreenBannerInfo);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalKidTrackerGraphRoot actionGlobalKidTrackerGraphRoot(
      boolean showTrackerProblemsDialog) {
    return ChatDetailsNestedGraphDirections.actionGlobalKidTrackerGraphRoot(showTrackerProblemsDialog);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalSubjectDetails actionGlobalSubjectDetails(
      long personId, long groupId, long subjectId, long periodId) {
    // All four ids are long, so the compiler cannot catch arguments passed in the wrong order;
    // they are forwarded in exactly this order.
    return ChatDetailsNestedGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalLessonDetails actionGlobalLessonDetails(
      long personId, long groupId, long lessonId, @NonNull String subjectName) {
    // The three ids share the long type, so their order matters; subjectName is forwarded with
    // them.
    return ChatDetailsNestedGraphDirections.actionGlobalLessonDetails(personId, groupId, lessonId, subjectName);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalRatingCommon actionGlobalRatingCommon() {
    return ChatDetailsNestedGraphDirections.actionGlobalRatingCommon();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalMarkDetails actionGlobalMarkDetails(
      long personId, long groupId, long markId, @NonNull String transitionName) {
    // markId and the two other ids are all long, so swapped arguments still compile;
    // transitionName is forwarded unchanged.
    return ChatDetailsNestedGraphDirections.actionGlobalMarkDetails(personId, groupId, markId, transitionName);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalChatDetails actionGlobalChatDetails(
      @NonNull String chatJId) {
    return ChatDetailsNestedGraphDirections.actionGlobalChatDetails(chatJId);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalPaymentScreen actionGlobalPaymentScreen(
      @NonNull String utmCampaign) {
    return ChatDetailsNestedGraphDirections.actionGlobalPaymentScreen(utmCampaign);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalServiceUnavailableScreen actionGlobalServiceUnavailableScreen(
      @NonNull CustomNetworkException exception) {
    return ChatDetailsNestedGraphDirections.actionGlobalServiceUnavailableScreen(exception);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalRatingBySubjectScreen actionGlobalRatingBySubjectScreen(
      @NonNull RatingBySubjectRequest requestData) {
    return ChatDetailsNestedGraphDirections.actionGlobalRatingBySubjectScreen(requestData);
  }

  @NonNull
  public static NavDirections actionGlobalFaqFragment() {
    return ChatDetailsNestedGraphDirections.actionGlobalFaqFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsComposeScreen() {
    return ChatDetailsNestedGraphDirections.actionGlobalSettingsComposeScreen();
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalAchievementsFragment actionGlobalAchievementsFragment(
      boolean shareOnStart, @Nullable RewardScreen rewardScreen) {
    // rewardScreen may be null and is forwarded as is, together with shareOnStart.
    return ChatDetailsNestedGraphDirections.actionGlobalAchievementsFragment(shareOnStart, rewardScreen);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionGlobalGiftSendNavigationGraph actionGlobalGiftSendNavigationGraph(
      ) {
    return ChatDetailsNestedGraphDirections.actionGlobalGiftSendNavigationGraph();
  }

  @NonNull
  public static NavDirections actionGlobalMyGiftsFragment() {
    return ChatDetailsNestedGraphDirections.actionGlobalMyGiftsFragment();
  }

  /**
   * Holds two required strings under the keys "chatJid" and "myJid". The first is spelled
   * differently from "chatJId", so the receiving screen must read this exact spelling.
   */
  public static class ActionChatToMembers implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChatToMembers(@NonNull String chatJid, @NonNull String myJid) {
      if (chatJid == null) {
        throw new IllegalArgumentException("Argument \"chatJid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chatJid", chatJid);
      if (myJid == null) {
        throw new IllegalArgumentException("Argument \"myJid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("myJid", myJid);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChatToMembers setChatJid(@NonNull String chatJid) {
      if (chatJid == null) {
        throw new IllegalArgumentException("Argument \"chatJid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chatJid", chatJid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChatToMembers setMyJid(@NonNull String myJid) {
      if (myJid == null) {
        throw new IllegalArgumentException("Argument \"myJid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("myJid", myJid);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call. The constructor always stores both keys, so both
      // guards pass.
      Bundle __result = new Bundle();
      if (arguments.containsKey("chatJid")) {
        String chatJid = (String) arguments.get("chatJid");
        __result.putString("chatJid", chatJid);
      }
      if (arguments.containsKey("myJid")) {
        String myJid = (String) arguments.get("myJid");
        __result.putString("myJid", myJid);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChatJid() {
      return (String) arguments.get("chatJid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMyJid() {
      return (String) arguments.get("myJid");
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
      ActionChatToMembers that = (ActionChatToMembers) object;
      if (arguments.containsKey("chatJid") != that.arguments.containsKey("chatJid")) {
        return false;
      }
      if (getChatJid() != null ? !getChatJid().equals(that.getChatJid()) : that.getChatJid() != null) {
        return false;
      }
      if (arguments.containsKey("myJid") != that.arguments.containsKey("myJid")) {
        return false;
      }
      if (getMyJid() != null ? !getMyJid().equals(that.getMyJid()) : that.getMyJid() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With hashes a and b for the two strings and action id c, the result is ((31 + a) * 31 + b)
      // * 31 + c; int overflow simply wraps around.
      int result = 1;
      result = 31 * result + (getChatJid() != null ? getChatJid().hashCode() : 0);
      result = 31 * result + (getMyJid() != null ? getMyJid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id ahead of the argument values, so log output identifies which move was
      // built.
      return "ActionChatToMembers(actionId=" + getActionId() + "){"
          + "chatJid=" + getChatJid()
          + ", myJid=" + getMyJid()
          + "}";
    }

    @Override
    public int getActionId() {
      // Ties this object to the action declared in the navigation resources; equals and hashCode
      // use this id as well.
      return R.id.action_chat_to_members;
    }
  }

  /**
   * Navigates back to the chat details destination with another chatJId. The key spelling matches
   * ChatDetailsFragmentArgs, so that screen can read the value.
   */
  public static class ActionChatDetailsFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChatDetailsFragmentSelf(@NonNull String chatJId) {
      if (chatJId == null) {
        throw new IllegalArgumentException("Argument \"chatJId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chatJId", chatJId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChatDetailsFragmentSelf setChatJId(@NonNull String chatJId) {
      if (chatJId == null) {
        throw new IllegalArgumentException("Argument \"chatJId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chatJId", chatJId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The key is always present because the constructor requires it, so the Bundle always
      // carries "chatJId".
      Bundle __result = new Bundle();
      if (arguments.containsKey("chatJId")) {
        String chatJId = (String) arguments.get("chatJId");
        __result.putString("chatJId", chatJId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChatJId() {
      return (String) arguments.get("chatJId");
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
      ActionChatDetailsFragmentSelf that = (ActionChatDetailsFragmentSelf) object;
      if (arguments.containsKey("chatJId") != that.arguments.containsKey("chatJId")) {
        return false;
      }
      if (getChatJId() != null ? !getChatJId().equals(that.getChatJId()) : that.getChatJId() != null) {
        return false;
      }
      // Comparing action ids keeps this action distinct from any other action class that might
      // hold the same chatJId.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a value hash h and action id c, the result is (31 + h) * 31 + c, which wraps on
      // overflow.
      result = 31 * result + (getChatJId() != null ? getChatJId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChatDetailsFragmentSelf(actionId=" + getActionId() + "){"
          + "chatJId=" + getChatJId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the action that targets the chat details screen itself; it is used by equals,
      // hashCode and toString.
      return R.id.action_chatDetailsFragment_self;
    }
  }
}
