/*
 * Turns the post-details layout into one object holding typed references to its views. inflate
 * builds the view tree and hands the root to bind. bind finds each required child by resource id
 * in a fixed order, and only then calls the private constructor, which stores every view in a
 * final field that callers read directly. If a view is missing, bind stops at the first one and
 * throws an exception naming its resource, so a binding that is returned has every field filled.
 * The root LinearLayout is held twice: privately for getRoot and publicly as
 * postDetailsFragmentRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;
import ru.jaltatec.app.ui.main.sections.post.views.CommentSendView;

/**
 * Binding for the fragment_post_details layout.
 */
public final class FragmentPostDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot. bind passes this same object for
   * postDetailsFragmentRoot, so both fields point to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, exposed as a public field. bind casts the root view itself
   * rather than searching for a child.
   */
  @NonNull
  public final LinearLayout postDetailsFragmentRoot;

  @NonNull
  public final Toolbar postDetailsToolbar;

  @NonNull
  public final SwipeRefreshLayout postCommentsSwipeRefresh;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView postCreatorTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView postTitleTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final LinearLayout filesContainer;

  @NonNull
  public final TextView likeTextview;

  /**
   * First of three reaction icons. Each has its own id, and bind requires all three to be present.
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
   * Comment list. bind only finds it and sets nothing on it, so no adapter or layout manager is
   * attached at this point.
   */
  @NonNull
  public final RecyclerView postCommentsRecyclerView;

  @NonNull
  public final CommentSendView commentSendView;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * argument is null. Several parameters share a type (seven TextViews, four ImageViews), so a
   * swapped argument would still compile. The order here must match the order bind passes them.
   */
  private FragmentPostDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout postDetailsFragmentRoot, @NonNull Toolbar postDetailsToolbar, @NonNull SwipeRefreshLayout postCommentsSwipeRefresh, @NonNull ImageView avatarImageView, @NonNull TextView postCreatorTextView, @NonNull TextView dateTextView, @NonNull TextView postTitleTextView, @NonNull TextView bodyTextView, @NonNull ImageView contentImageView, @NonNull LinearLayout filesContainer, @NonNull TextView likeTextview, @NonNull ImageView reactionImage1, @NonNull ImageView reactionImage2, @NonNull ImageView reactionImage3, @NonNull TextView likesCounterTextview, @NonNull TextView postCommentCountTextView, @NonNull RecyclerView postCommentsRecyclerView, @NonNull CommentSendView commentSendView) {
    this.rootView = rootView;
    this.postDetailsFragmentRoot = postDetailsFragmentRoot;
    this.postDetailsToolbar = postDetailsToolbar;
    this.postCommentsSwipeRefresh = postCommentsSwipeRefresh;
    this.avatarImageView = avatarImageView;
    this.postCreatorTextView = postCreatorTextView;
    this.dateTextView = dateTextView;
    this.postTitleTextView = postTitleTextView;
    this.bodyTextView = bodyTextView;
    this.contentImageView = contentImageView;
    this.filesContainer = filesContainer;
    this.likeTextview = likeTextview;
    this.reactionImage1 = reactionImage1;
    this.reactionImage2 = reactionImage2;
    this.reactionImage3 = reactionImage3;
    this.likesCounterTextview = likesCounterTextview;
    this.postCommentCountTextView = postCommentCountTextView;
    this.postCommentsRecyclerView = postCommentsRecyclerView;
    this.commentSendView = commentSendView;
  }

  /**
   * Returns the stored root, which is the view inflate created or the view given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the root's layout_ attributes in
   * the XML are not turned into layout params.
   */
  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the code then calls addView on
   * it.
   */
  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is then used only to build
    // layout params, and the returned root is the inflated view itself rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_post_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check runs.
      LinearLayout postDetailsFragmentRoot = (LinearLayout) rootView;

      // Each step sets id before its lookup, so after a break id still holds the id that was not
      // found. For example, if the toolbar is present but postCommentsSwipeRefresh is missing, id
      // equals R.id.postCommentsSwipeRefresh when the block exits.
      id = R.id.postDetailsToolbar;
      Toolbar postDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (postDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.postCommentsSwipeRefresh;
      SwipeRefreshLayout postCommentsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (postCommentsSwipeRefresh == null) {
        break missingId;
      }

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

      id = R.id.postCommentsRecyclerView;
      RecyclerView postCommentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postCommentsRecyclerView == null) {
        break missingId;
      }

      // Last of seventeen lookups. Reaching the return below means each one returned a view.
      id = R.id.commentSendView;
      CommentSendView commentSendView = ViewBindings.findChildViewById(rootView, id);
      if (commentSendView == null) {
        break missingId;
      }

      return new FragmentPostDetailsBinding((LinearLayout) rootView, postDetailsFragmentRoot, postDetailsToolbar, postCommentsSwipeRefresh, avatarImageView, postCreatorTextView, dateTextView, postTitleTextView, bodyTextView, contentImageView, filesContainer, likeTextview, reactionImage1, reactionImage2, reactionImage3, likesCounterTextview, postCommentCountTextView, postCommentsRecyclerView, commentSendView);
    }
    // Turns the numeric id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The exception reports a layout that lacks a view this binding
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
