/*
 * Holds typed references to the views of the chat details screen so callers can reach each one
 * without repeated lookups. Instances come only from inflate or bind. Inflate builds the tree from
 * R.layout.fragment_chat_details and hands its root to bind. Bind finds each of the 21 required
 * child views by id and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. Every field is final and set once, so an instance keeps pointing at the views it
 * was built from, and a freshly inflated tree needs a new binding.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

/**
 * Binding for the fragment_chat_details layout.
 */
public final class FragmentChatDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View, so callers get the narrower type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContent;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView onlineMarkerImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final LinearLayout welcomeBanner;

  @NonNull
  public final TextView welcomeBannerTitle;

  @NonNull
  public final ImageButton welcomeBannerCloseButton;

  /**
   * Only a reference is held here. RecyclerView shows no rows until a caller gives it a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final LinearLayout editableMessageContainer;

  @NonNull
  public final TextView editableMessageTextView;

  @NonNull
  public final ImageButton cancelEditButton;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ImageButton sendButton;

  /**
   * Private, so every instance comes through bind, where each argument has already been checked
   * for null. Several parameters share a type (ImageView, TextView, LinearLayout, ImageButton).
   * Swapping two of them, here or in the call in bind, would still compile but wire the wrong view
   * to a field.
   */
  private FragmentChatDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarContent, @NonNull ImageView avatarImageView, @NonNull ImageView onlineMarkerImageView, @NonNull TextView titleTextView, @NonNull TextView subTitleTextView, @NonNull LinearLayout welcomeBanner, @NonNull TextView welcomeBannerTitle, @NonNull ImageButton welcomeBannerCloseButton, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar, @NonNull LinearLayout bottomPanel, @NonNull ProgressBar uploadProgressBar, @NonNull LinearLayout editableMessageContainer, @NonNull TextView editableMessageTextView, @NonNull ImageButton cancelEditButton, @NonNull LinearLayout attachmentsContainer, @NonNull LinearLayout messageContainer, @NonNull ImageButton attachButton, @NonNull EditText messageEditText, @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.avatarImageView = avatarImageView;
    this.onlineMarkerImageView = onlineMarkerImageView;
    this.titleTextView = titleTextView;
    this.subTitleTextView = subTitleTextView;
    this.welcomeBanner = welcomeBanner;
    this.welcomeBannerTitle = welcomeBannerTitle;
    this.welcomeBannerCloseButton = welcomeBannerCloseButton;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.bottomPanel = bottomPanel;
    this.uploadProgressBar = uploadProgressBar;
    this.editableMessageContainer = editableMessageContainer;
    this.editableMessageTextView = editableMessageTextView;
    this.cancelEditButton = cancelEditButton;
    this.attachmentsContainer = attachmentsContainer;
    this.messageContainer = messageContainer;
    this.attachButton = attachButton;
    this.messageEditText = messageEditText;
    this.sendButton = sendButton;
  }

  /**
   * Returns the same object that bind received as rootView, so the binding and its caller share
   * one view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes from the XML are not resolved against any
   * container. Use the three-argument form when the future parent is known.
   */
  @NonNull
  public static FragmentChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, passing parent only so the inflater can build layout
   * params for the root, then attaches by hand with addView when attachToParent is true. Parent
   * may be null only when attachToParent is false; with true and a null parent, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if a required view is missing, the exception is thrown when the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as one from inflate. The root must be a
   * ConstraintLayout that contains every id below; otherwise the method throws rather than
   * returning a partial binding.
   */
  @NonNull
  public static FragmentChatDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose view
    // was not found.
    int id;
    // Each step stores the id first, then searches beneath rootView for it. The first null result
    // breaks out of the block, skipping the remaining lookups and the return. Lookup order decides
    // which id is reported when several are absent: if both toolbar and sendButton are missing,
    // only toolbar is named.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById is generic, so this assignment casts its result. A view that has this id
      // but a different class fails here with a ClassCastException, not with the missing-view
      // error below.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      LinearLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.onlineMarkerImageView;
      ImageView onlineMarkerImageView = ViewBindings.findChildViewById(rootView, id);
      if (onlineMarkerImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.welcomeBanner;
      LinearLayout welcomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBanner == null) {
        break missingId;
      }

      id = R.id.welcomeBannerTitle;
      TextView welcomeBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBannerTitle == null) {
        break missingId;
      }

      id = R.id.welcomeBannerCloseButton;
      ImageButton welcomeBannerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBannerCloseButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.editableMessageContainer;
      LinearLayout editableMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (editableMessageContainer == null) {
        break missingId;
      }

      id = R.id.editableMessageTextView;
      TextView editableMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (editableMessageTextView == null) {
        break missingId;
      }

      id = R.id.cancelEditButton;
      ImageButton cancelEditButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditButton == null) {
        break missingId;
      }

      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.attachButton;
      ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentChatDetailsBinding((ConstraintLayout) rootView, toolbar, toolbarContent, avatarImageView, onlineMarkerImageView, titleTextView, subTitleTextView, welcomeBanner, welcomeBannerTitle, welcomeBannerCloseButton, recyclerView, progressBar, bottomPanel, uploadProgressBar, editableMessageContainer, editableMessageTextView, cancelEditButton, attachmentsContainer, messageContainer, attachButton, messageEditText, sendButton);
    }
    // Turns the numeric id left by the break into its full resource name, of the form
    // package:id/entry. If the send button were the one missing, the name would end in
    // id/sendButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares a throws clause. The
    // message carries the resource name, which points straight at the id that the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
