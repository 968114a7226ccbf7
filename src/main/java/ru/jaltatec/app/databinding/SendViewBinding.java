/*
 * Binds the send_view layout, a message input row, to typed fields: inflate builds the view tree
 * and bind looks up each required child by id, in the order written, before calling the private
 * constructor. One child, editableMessageView, is wrapped in its own ItemEditableMessageBinding,
 * so that field exposes a nested binding rather than a raw view. The root ConstraintLayout is
 * returned by getRoot and also exposed as messageContainer. If any lookup fails, bind stops at
 * that point and throws naming the missing id.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aghajari.emojiview.view.AXEmojiEditText;
import com.aghajari.emojiview.view.AXEmojiPopupLayout;

import ru.jaltatec.app.R;

public final class SendViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final FrameLayout attachActionContainer;

  @NonNull
  public final ImageView attachImageView;

  @NonNull
  public final ProgressBar attachProgress;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout editableMessageAttachmentsContainer;

  /**
   * A separate NestedScrollView with its own id, distinct from the LinearLayout above despite the
   * similar name.
   */
  @NonNull
  public final NestedScrollView editableMessageAttachmentsContainer1;

  /**
   * A nested binding over the included view, so its children are reached through this object's own
   * fields.
   */
  @NonNull
  public final ItemEditableMessageBinding editableMessageView;

  @NonNull
  public final AXEmojiPopupLayout layout;

  @NonNull
  public final AXEmojiEditText message;

  /**
   * Same object as rootView, since bind takes it from the root itself.
   */
  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final FrameLayout sendActionContainer;

  @NonNull
  public final ImageView sendImageView;

  @NonNull
  public final ProgressBar sendProgress;

  private SendViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout actionContainer,
      @NonNull FrameLayout attachActionContainer, @NonNull ImageView attachImageView,
      @NonNull ProgressBar attachProgress, @NonNull Barrier barrier,
      @NonNull LinearLayout editableMessageAttachmentsContainer,
      @NonNull NestedScrollView editableMessageAttachmentsContainer1,
      @NonNull ItemEditableMessageBinding editableMessageView,
      @NonNull AXEmojiPopupLayout layout, @NonNull AXEmojiEditText message,
      @NonNull ConstraintLayout messageContainer, @NonNull FrameLayout sendActionContainer,
      @NonNull ImageView sendImageView, @NonNull ProgressBar sendProgress) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.attachActionContainer = attachActionContainer;
    this.attachImageView = attachImageView;
    this.attachProgress = attachProgress;
    this.barrier = barrier;
    this.editableMessageAttachmentsContainer = editableMessageAttachmentsContainer;
    this.editableMessageAttachmentsContainer1 = editableMessageAttachmentsContainer1;
    this.editableMessageView = editableMessageView;
    this.layout = layout;
    this.message = message;
    this.messageContainer = messageContainer;
    this.sendActionContainer = sendActionContainer;
    this.sendImageView = sendImageView;
    this.sendProgress = sendProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; addView below attaches when asked, and bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.send_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the exception after a break names the first view
    // missing in the lookup order.
    int id;
    missingId: {
      id = R.id.actionContainer;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.attachActionContainer;
      FrameLayout attachActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachActionContainer == null) {
        break missingId;
      }

      id = R.id.attachImageView;
      ImageView attachImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachImageView == null) {
        break missingId;
      }

      id = R.id.attachProgress;
      ProgressBar attachProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachProgress == null) {
        break missingId;
      }

      id = R.id.barrier;
      // A Barrier is a ConstraintLayout helper, but it still has an id here and is required like
      // any other child.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.editableMessageAttachmentsContainer;
      LinearLayout editableMessageAttachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (editableMessageAttachmentsContainer == null) {
        break missingId;
      }

      id = R.id.editableMessageAttachmentsContainer1;
      NestedScrollView editableMessageAttachmentsContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (editableMessageAttachmentsContainer1 == null) {
        break missingId;
      }

      id = R.id.editableMessageView;
      // Looked up as a plain View because it is handed to ItemEditableMessageBinding.bind next,
      // not stored directly.
      View editableMessageView = ViewBindings.findChildViewById(rootView, id);
      if (editableMessageView == null) {
        break missingId;
      }
      // Delegates the included view's own child lookups to ItemEditableMessageBinding.bind; id is
      // not updated for that call, so only a missing editableMessageView itself is reported by the
      // exception below.
      ItemEditableMessageBinding binding_editableMessageView = ItemEditableMessageBinding.bind(editableMessageView);

      id = R.id.layout;
      // Found the same way as the platform views, so the popup layout from the emoji library must
      // also have this id somewhere in the tree.
      AXEmojiPopupLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.message;
      AXEmojiEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it; id is left unchanged, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout messageContainer = (ConstraintLayout) rootView;

      id = R.id.sendActionContainer;
      FrameLayout sendActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendActionContainer == null) {
        break missingId;
      }

      id = R.id.sendImageView;
      ImageView sendImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendImageView == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      return new SendViewBinding((ConstraintLayout) rootView, actionContainer, attachActionContainer,
          attachImageView, attachProgress, barrier, editableMessageAttachmentsContainer,
          editableMessageAttachmentsContainer1, binding_editableMessageView, layout, message,
          messageContainer, sendActionContainer, sendImageView, sendProgress);
    }
    // Reached only through a break, when id holds the lookup that returned null; the name makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
