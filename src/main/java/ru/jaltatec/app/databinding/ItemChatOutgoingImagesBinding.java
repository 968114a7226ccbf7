/*
 * Binds the item_chat_outgoing_images layout: a FrameLayout root with two LinearLayout containers,
 * two ImageViews and two TextViews. inflate produces the view tree and defers to bind. bind
 * resolves six child ids in declaration order and returns an instance only if all are found;
 * otherwise it throws NullPointerException naming the first missing id. Unlike the incoming images
 * binding, it keeps no avatar view and no separate field for the root.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemChatOutgoingImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final TextView changedTextView;

  @NonNull
  public final ImageView displayedImageView;

  @NonNull
  public final ImageView sentImageView;

  @NonNull
  public final LinearLayout timeAndStateContainer;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private so each instance comes from bind with all six children verified.
   */
  private ItemChatOutgoingImagesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout attachmentsContainer, @NonNull TextView changedTextView,
      @NonNull ImageView displayedImageView, @NonNull ImageView sentImageView,
      @NonNull LinearLayout timeAndStateContainer, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
    this.changedTextView = changedTextView;
    this.displayedImageView = displayedImageView;
    this.sentImageView = sentImageView;
    this.timeAndStateContainer = timeAndStateContainer;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOutgoingImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOutgoingImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only, and the returned view is the FrameLayout root. The
    // root is attached to parent below solely when attachToParent is true, which needs parent
    // non-null.
    View root = inflater.inflate(R.layout.item_chat_outgoing_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOutgoingImagesBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the failing id available after the break. A layout
      // lacking timeTextView reports it only after the five earlier lookups succeed.
      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.changedTextView;
      TextView changedTextView = ViewBindings.findChildViewById(rootView, id);
      if (changedTextView == null) {
        break missingId;
      }

      id = R.id.displayedImageView;
      ImageView displayedImageView = ViewBindings.findChildViewById(rootView, id);
      if (displayedImageView == null) {
        break missingId;
      }

      id = R.id.sentImageView;
      ImageView sentImageView = ViewBindings.findChildViewById(rootView, id);
      if (sentImageView == null) {
        break missingId;
      }

      id = R.id.timeAndStateContainer;
      LinearLayout timeAndStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeAndStateContainer == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new ItemChatOutgoingImagesBinding((FrameLayout) rootView, attachmentsContainer,
          changedTextView, displayedImageView, sentImageView, timeAndStateContainer, timeTextView);
    }
    // getResourceName renders the failing numeric id as its package:type/name resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
