/*
 * Wraps one inflated item_post_comment1 tree: a comment's avatar, author, text and date views,
 * held as fields. The inflate overloads create the tree and pass its root to bind, which resolves
 * the four children in declaration order. Bind either returns a binding with every field set or
 * throws with the first missing id. Nothing in the binding changes after it is built.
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
import ru.jaltatec.app.R;
import ru.jaltatec.app.core.views.ReadMoreTextView;

/**
 * Binding for the item_post_comment1 layout.
 */
public final class ItemPostComment1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentAvatarImageView;

  @NonNull
  public final TextView commentAuthorTextView;

  /**
   * Typed as the project's ReadMoreTextView, so the view under commentTextView must be that class
   * or a subclass, or bind fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final ReadMoreTextView commentTextView;

  @NonNull
  public final TextView commentDateTextView;

  /**
   * Called only from bind after all four lookups succeeded, so none of the fields can be null.
   */
  private ItemPostComment1Binding(@NonNull LinearLayout rootView, @NonNull ImageView commentAvatarImageView, @NonNull TextView commentAuthorTextView, @NonNull ReadMoreTextView commentTextView, @NonNull TextView commentDateTextView) {
    this.rootView = rootView;
    this.commentAvatarImageView = commentAvatarImageView;
    this.commentAuthorTextView = commentAuthorTextView;
    this.commentTextView = commentTextView;
    this.commentDateTextView = commentDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostComment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params at inflation. Attaching happens separately so bind
   * receives the new root, not the parent. attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ItemPostComment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_comment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostComment1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If, for example, commentTextView is absent, id holds R.id.commentTextView at the break. The
    // date lookup is skipped, and the exception names commentTextView.
    missingId: {
      id = R.id.commentAvatarImageView;
      ImageView commentAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatarImageView == null) {
        break missingId;
      }

      id = R.id.commentAuthorTextView;
      TextView commentAuthorTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentAuthorTextView == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      ReadMoreTextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.commentDateTextView;
      TextView commentDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentDateTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemPostComment1Binding((LinearLayout) rootView, commentAvatarImageView, commentAuthorTextView, commentTextView, commentDateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
