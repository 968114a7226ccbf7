/*
 * Binds the fragment_profile layout, whose root is a MainSwipeRefreshLayout, to twenty-two public
 * final fields of buttons, text views, containers and images, one of which is the root itself.
 * Callers get an instance either from inflate, which inflates the layout and calls bind, or by
 * calling bind on an existing root. bind checks the IDs in constructor-parameter order and either
 * returns a fully filled instance or throws naming the first missing one. getRoot hands back the
 * root typed as MainSwipeRefreshLayout.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;
import ru.jaltatec.app.core.views.MainSwipeRefreshLayout;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored publicly as swipeRefreshLayout.
   */
  @NonNull
  private final MainSwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton activationCodes;

  @NonNull
  public final MaterialButton changeLanguage;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final MaterialButton enterProActivationCode;

  @NonNull
  public final MaterialButton googleUnsubscribe;

  @NonNull
  public final FrameLayout innerContentContainer;

  @NonNull
  public final ImageView itemBackground;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final MaterialButton notifications;

  @NonNull
  public final MaterialButton politic;

  @NonNull
  public final MaterialButton repairSubscription;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton sendSupport;

  @NonNull
  public final MaterialButton settings;

  @NonNull
  public final MaterialButton subscriptionTrouble;

  /**
   * The same object as rootView, not a separate child; bind obtains it by casting the root, not by
   * an ID lookup.
   */
  @NonNull
  public final MainSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView trialDate;

  @NonNull
  public final MaterialButton tryPro;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userFirstName;

  @NonNull
  public final LinearLayout userWrapper;

  @NonNull
  public final TextView version;

  private FragmentProfileBinding(@NonNull MainSwipeRefreshLayout rootView,
      @NonNull MaterialButton activationCodes, @NonNull MaterialButton changeLanguage,
      @NonNull LinearLayout contentContainer, @NonNull MaterialButton enterProActivationCode,
      @NonNull MaterialButton googleUnsubscribe,
      @NonNull FrameLayout innerContentContainer, @NonNull ImageView itemBackground,
      @NonNull MaterialButton logout, @NonNull MaterialButton notifications,
      @NonNull MaterialButton politic, @NonNull MaterialButton repairSubscription,
      @NonNull ScrollView scrollView, @NonNull MaterialButton sendSupport,
      @NonNull MaterialButton settings, @NonNull MaterialButton subscriptionTrouble,
      @NonNull MainSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView trialDate,
      @NonNull MaterialButton tryPro, @NonNull ImageView userAvatar,
      @NonNull TextView userFirstName, @NonNull LinearLayout userWrapper,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.activationCodes = activationCodes;
    this.changeLanguage = changeLanguage;
    this.contentContainer = contentContainer;
    this.enterProActivationCode = enterProActivationCode;
    this.googleUnsubscribe = googleUnsubscribe;
    this.innerContentContainer = innerContentContainer;
    this.itemBackground = itemBackground;
    this.logout = logout;
    this.notifications = notifications;
    this.politic = politic;
    this.repairSubscription = repairSubscription;
    this.scrollView = scrollView;
    this.sendSupport = sendSupport;
    this.settings = settings;
    this.subscriptionTrouble = subscriptionTrouble;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.trialDate = trialDate;
    this.tryPro = tryPro;
    this.userAvatar = userAvatar;
    this.userFirstName = userFirstName;
    this.userWrapper = userWrapper;
    this.version = version;
  }

  @Override
  @NonNull
  public MainSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent, so bind can cast it.
    // Adding it to parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being searched; after a break out of the labelled block
    // it names the first view that was not found.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the views inside rootView, not rootView
      // itself, so each of these IDs must belong to a descendant.
      id = R.id.activationCodes;
      MaterialButton activationCodes = ViewBindings.findChildViewById(rootView, id);
      if (activationCodes == null) {
        break missingId;
      }

      id = R.id.changeLanguage;
      MaterialButton changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.enterProActivationCode;
      MaterialButton enterProActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (enterProActivationCode == null) {
        break missingId;
      }

      id = R.id.googleUnsubscribe;
      MaterialButton googleUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (googleUnsubscribe == null) {
        break missingId;
      }

      id = R.id.innerContentContainer;
      FrameLayout innerContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContentContainer == null) {
        break missingId;
      }

      id = R.id.itemBackground;
      ImageView itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.notifications;
      MaterialButton notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.politic;
      MaterialButton politic = ViewBindings.findChildViewById(rootView, id);
      if (politic == null) {
        break missingId;
      }

      id = R.id.repairSubscription;
      MaterialButton repairSubscription = ViewBindings.findChildViewById(rootView, id);
      if (repairSubscription == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendSupport;
      MaterialButton sendSupport = ViewBindings.findChildViewById(rootView, id);
      if (sendSupport == null) {
        break missingId;
      }

      id = R.id.settings;
      MaterialButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.subscriptionTrouble;
      MaterialButton subscriptionTrouble = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTrouble == null) {
        break missingId;
      }

      // Cast after fifteen successful lookups. A missing earlier view is therefore reported by ID,
      // while a root of the wrong type throws ClassCastException only once those fifteen are
      // found.
      MainSwipeRefreshLayout swipeRefreshLayout = (MainSwipeRefreshLayout) rootView;

      id = R.id.trialDate;
      TextView trialDate = ViewBindings.findChildViewById(rootView, id);
      if (trialDate == null) {
        break missingId;
      }

      id = R.id.tryPro;
      MaterialButton tryPro = ViewBindings.findChildViewById(rootView, id);
      if (tryPro == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userFirstName;
      TextView userFirstName = ViewBindings.findChildViewById(rootView, id);
      if (userFirstName == null) {
        break missingId;
      }

      id = R.id.userWrapper;
      LinearLayout userWrapper = ViewBindings.findChildViewById(rootView, id);
      if (userWrapper == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView is cast again and passed for both rootView and swipeRefreshLayout, so both fields
      // hold the same object.
      return new FragmentProfileBinding((MainSwipeRefreshLayout) rootView, activationCodes,
          changeLanguage, contentContainer, enterProActivationCode, googleUnsubscribe,
          innerContentContainer, itemBackground, logout, notifications, politic,
          repairSubscription, scrollView, sendSupport, settings, subscriptionTrouble,
          swipeRefreshLayout, trialDate, tryPro, userAvatar, userFirstName, userWrapper,
          version);
    }
    // Example: if only version is missing, all twenty-one earlier lookups and the cast succeed, id
    // ends as R.id.version, and the message carries that resource's name, of the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
