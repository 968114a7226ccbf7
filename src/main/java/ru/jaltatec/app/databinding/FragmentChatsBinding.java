/*
 * Holds typed references to the fragment_chats layout: a ConstraintLayout root with a toolbar,
 * several text views, two LinearLayouts, a MainSwipeRefreshLayout, a RecyclerView and a
 * FrameLayout. The inflate overloads create the layout and pass it to bind, and bind can also wrap
 * a view inflated elsewhere. bind resolves nine children in the order of the fields and builds the
 * binding only when all are present, so callers can use every field without null checks.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;
import ru.jaltatec.app.core.views.MainSwipeRefreshLayout;

public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatsRecyclerView;

  @NonNull
  public final Toolbar chatsToolbar;

  /**
   * An alias of rootView, set by casting the root, since the root itself carries this id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout messengerDisabledContainer;

  @NonNull
  public final TextView messengerDisabledTextView;

  @NonNull
  public final LinearLayout myTitle;

  @NonNull
  public final LinearLayout personSwitcher;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final MainSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleTextView;

  private FragmentChatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatsRecyclerView, @NonNull Toolbar chatsToolbar,
      @NonNull ConstraintLayout container, @NonNull FrameLayout messengerDisabledContainer,
      @NonNull TextView messengerDisabledTextView, @NonNull LinearLayout myTitle,
      @NonNull LinearLayout personSwitcher, @NonNull TextView subTitleTextView,
      @NonNull MainSwipeRefreshLayout swipeRefresh, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chatsRecyclerView = chatsRecyclerView;
    this.chatsToolbar = chatsToolbar;
    this.container = container;
    this.messengerDisabledContainer = messengerDisabledContainer;
    this.messengerDisabledTextView = messengerDisabledTextView;
    this.myTitle = myTitle;
    this.personSwitcher = personSwitcher;
    this.subTitleTextView = subTitleTextView;
    this.swipeRefresh = swipeRefresh;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot() in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent. The
    // explicit addView below is the only attachment.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the id of the first view that was not
      // found.
      id = R.id.chatsRecyclerView;
      RecyclerView chatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.chatsToolbar;
      Toolbar chatsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatsToolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException rather than the
      // missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.messengerDisabledContainer;
      FrameLayout messengerDisabledContainer = ViewBindings.findChildViewById(rootView, id);
      if (messengerDisabledContainer == null) {
        break missingId;
      }

      id = R.id.messengerDisabledTextView;
      TextView messengerDisabledTextView = ViewBindings.findChildViewById(rootView, id);
      if (messengerDisabledTextView == null) {
        break missingId;
      }

      id = R.id.myTitle;
      LinearLayout myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.personSwitcher;
      LinearLayout personSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (personSwitcher == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The lookup is generic, so the cast to MainSwipeRefreshLayout happens at this assignment. A
      // view with this id but of another class fails with a ClassCastException rather than
      // returning null.
      MainSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is passed both as rootView and as
      // container.
      return new FragmentChatsBinding((ConstraintLayout) rootView, chatsRecyclerView, chatsToolbar,
          container, messengerDisabledContainer, messengerDisabledTextView, myTitle, personSwitcher,
          subTitleTextView, swipeRefresh, titleTextView);
    }
    // For a missing swipeRefresh, for example, the name resolves to a string ending in
    // ":id/swipeRefresh", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
