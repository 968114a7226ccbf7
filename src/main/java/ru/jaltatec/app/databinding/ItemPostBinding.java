/*
 * Wraps one inflated item_post tree and exposes its sixteen named children as fields. Callers
 * either inflate a new tree, optionally adding it to a parent, or hand an existing root to bind.
 * Both routes end in bind, which resolves every child once in declaration order. References are
 * assigned once in the private constructor, and getRoot returns the same root each time. A layout
 * lacking any of the ids makes bind throw instead of returning a partial binding.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.jaltatec.app.R;

/**
 * Binding for the item_post layout.
 */
public final class ItemPostBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after its cast to LinearLayout; it is not looked up by id like
   * the children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView postCreatorTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final TextView postTitleTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ImageView contentImageView;

  /**
   * Typed LinearLayout, so the view under filesContainer must be a LinearLayout or a subclass of
   * it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout filesContainer;

  @NonNull
  public final TextView hidePushTextView;

  @NonNull
  public final MaterialButton entryPointButton;

  @NonNull
  public final TextView likeTextview;

  /**
   * The three reaction slots are looked up in the order 1, 2, 3. If both reactionImage2 and
   * reactionImage3 are missing, the error names reactionImage2, because the block is left at the
   * first failure.
   */
  @NonNull
  public final ImageView reactionImage1;

  @NonNull
  public final ImageView reactionImage2;

  @NonNull
  public final ImageView reactionImage3;

  @NonNull
  public final TextView likesCounterTextview;

  @NonNull
  public final TextView postCommentCountTextView;

  /**
   * The constructor is only reachable from bind, and only after all sixteen lookups returned a
   * view, so every public field is non-null for the life of the binding.
   */
  private ItemPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImageView, @NonNull TextView postCreatorTextView, @NonNull TextView dateTextView, @NonNull ImageView menuImageView, @NonNull TextView postTitleTextView, @NonNull TextView bodyTextView, @NonNull ImageView contentImageView, @NonNull LinearLayout filesContainer, @NonNull TextView hidePushTextView, @NonNull MaterialButton entryPointButton, @NonNull TextView likeTextview, @NonNull ImageView reactionImage1, @NonNull ImageView reactionImage2, @NonNull ImageView reactionImage3, @NonNull TextView likesCounterTextview, @NonNull TextView postCommentCountTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.postCreatorTextView = postCreatorTextView;
    this.dateTextView = dateTextView;
    this.menuImageView = menuImageView;
    this.postTitleTextView = postTitleTextView;
    this.bodyTextView = bodyTextView;
    this.contentImageView = contentImageView;
    this.filesContainer = filesContainer;
    this.hidePushTextView = hidePushTextView;
    this.entryPointButton = entryPointButton;
    this.likeTextview = likeTextview;
    this.reactionImage1 = reactionImage1;
    this.reactionImage2 = reactionImage2;
    this.reactionImage3 = reactionImage3;
    this.likesCounterTextview = likesCounterTextview;
    this.postCommentCountTextView = postCommentCountTextView;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere; the
   * caller must add it if it should be shown.
   */
  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach false so the root still gets layout params,
   * and bind gets the root itself rather than the parent that an attaching inflate would return.
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Suppose avatarImageView is found but postCreatorTextView is not. Then id still holds
    // R.id.postCreatorTextView when the break runs, so the message names that id, and the
    // remaining fourteen lookups never run.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.postCreatorTextView;
      TextView postCreatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (postCreatorTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.menuImageView;
      ImageView menuImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuImageView == null) {
        break missingId;
      }

      id = R.id.postTitleTextView;
      TextView postTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (postTitleTextView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.contentImageView;
      ImageView contentImageView = ViewBindings.findChildViewById(rootView, id);
      if (contentImageView == null) {
        break missingId;
      }

      id = R.id.filesContainer;
      LinearLayout filesContainer = ViewBindings.findChildViewById(rootView, id);
      if (filesContainer == null) {
        break missingId;
      }

      id = R.id.hidePushTextView;
      TextView hidePushTextView = ViewBindings.findChildViewById(rootView, id);
      if (hidePushTextView == null) {
        break missingId;
      }

      id = R.id.entryPointButton;
      MaterialButton entryPointButton = ViewBindings.findChildViewById(rootView, id);
      if (entryPointButton == null) {
        break missingId;
      }

      id = R.id.likeTextview;
      TextView likeTextview = ViewBindings.findChildViewById(rootView, id);
      if (likeTextview == null) {
        break missingId;
      }

      id = R.id.reactionImage1;
      ImageView reactionImage1 = ViewBindings.findChildViewById(rootView, id);
      if (reactionImage1 == null) {
        break missingId;
      }

      id = R.id.reactionImage2;
      ImageView reactionImage2 = ViewBindings.findChildViewById(rootView, id);
      if (reactionImage2 == null) {
        break missingId;
      }

      id = R.id.reactionImage3;
      ImageView reactionImage3 = ViewBindings.findChildViewById(rootView, id);
      if (reactionImage3 == null) {
        break missingId;
      }

      id = R.id.likesCounterTextview;
      TextView likesCounterTextview = ViewBindings.findChildViewById(rootView, id);
      if (likesCounterTextview == null) {
        break missingId;
      }

      id = R.id.postCommentCountTextView;
      TextView postCommentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (postCommentCountTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast then needs the root to be a
      // LinearLayout, otherwise ClassCastException is thrown here.
      return new ItemPostBinding((LinearLayout) rootView, avatarImageView, postCreatorTextView, dateTextView, menuImageView, postTitleTextView, bodyTextView, contentImageView, filesContainer, hidePushTextView, entryPointButton, likeTextview, reactionImage1, reactionImage2, reactionImage3, likesCounterTextview, postCommentCountTextView);
    }
    // getResourceName turns the int left in id back into its resource name, so the message is
    // readable. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
