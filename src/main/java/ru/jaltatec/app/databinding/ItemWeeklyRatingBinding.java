/*
 * Binds the item_weekly_rating layout, exposing as final fields its avatar and podium images,
 * labels, no-data texts, a RecyclerView, ConstraintLayout groups and four nested person rows. Both
 * inflate overloads end in bind, which walks the ids in alphabetical field order, stops at the
 * first one not found under the root and throws with its resource name. The four rows avgTop1 to
 * avgTop3 and youAvgChange are found as plain views and then wrapped by
 * ItemRatingBySubjectHistoryPersonTopBinding.bind, so callers reach their inner views through
 * those bindings. The binding object is built only after every lookup succeeded, so it never holds
 * a partial set of views.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemWeeklyRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView1;

  @NonNull
  public final ImageView avatarImageView2;

  @NonNull
  public final ImageView avatarImageView3;

  @NonNull
  public final TextView avgChangeTopLabel;

  /**
   * Holds the nested binding made from the view with id avgTop1, not the view itself, so its inner
   * views are reached through it rather than through this class.
   */
  @NonNull
  public final ItemRatingBySubjectHistoryPersonTopBinding avgTop1;

  @NonNull
  public final ItemRatingBySubjectHistoryPersonTopBinding avgTop2;

  @NonNull
  public final ItemRatingBySubjectHistoryPersonTopBinding avgTop3;

  @NonNull
  public final View contentView;

  @NonNull
  public final TextView dateRangeTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView dynamicNoDataTextView;

  @NonNull
  public final View frameView;

  @NonNull
  public final TextView groupTopLabel;

  @NonNull
  public final ImageView oliveImage;

  @NonNull
  public final ImageView podiumImage1;

  @NonNull
  public final ImageView podiumImage2;

  @NonNull
  public final ImageView podiumImageView3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View rewardContentView;

  /**
   * A ConstraintLayout Group that controls the visibility of the views it references; bind finds
   * it by id like any other child, and a missing one is an error.
   */
  @NonNull
  public final Group rewardGroup;

  @NonNull
  public final ImageView rewardImageView;

  @NonNull
  public final TextView rewardLabel;

  @NonNull
  public final ImageView rewardPersonImageView;

  @NonNull
  public final Group topContentGroup;

  @NonNull
  public final TextView topNoDataTextView;

  /**
   * Nested binding over the view with id youAvgChange, built the same way as avgTop1 to avgTop3.
   */
  @NonNull
  public final ItemRatingBySubjectHistoryPersonTopBinding youAvgChange;

  @NonNull
  public final View youAvgChangeContentView;

  @NonNull
  public final Group youAvgChangeGroup;

  @NonNull
  public final TextView youAvgChangeLabel;

  @NonNull
  public final TextView youAvgChangeNoDataTextView;

  /**
   * Only bind calls this constructor, so every argument was already found and checked for null
   * there.
   */
  private ItemWeeklyRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView1, @NonNull ImageView avatarImageView2,
      @NonNull ImageView avatarImageView3, @NonNull TextView avgChangeTopLabel,
      @NonNull ItemRatingBySubjectHistoryPersonTopBinding avgTop1,
      @NonNull ItemRatingBySubjectHistoryPersonTopBinding avgTop2,
      @NonNull ItemRatingBySubjectHistoryPersonTopBinding avgTop3, @NonNull View contentView,
      @NonNull TextView dateRangeTextView, @NonNull View dividerView,
      @NonNull TextView dynamicNoDataTextView, @NonNull View frameView,
      @NonNull TextView groupTopLabel, @NonNull ImageView oliveImage,
      @NonNull ImageView podiumImage1, @NonNull ImageView podiumImage2,
      @NonNull ImageView podiumImageView3, @NonNull RecyclerView recyclerView,
      @NonNull View rewardContentView, @NonNull Group rewardGroup,
      @NonNull ImageView rewardImageView, @NonNull TextView rewardLabel,
      @NonNull ImageView rewardPersonImageView, @NonNull Group topContentGroup,
      @NonNull TextView topNoDataTextView,
      @NonNull ItemRatingBySubjectHistoryPersonTopBinding youAvgChange,
      @NonNull View youAvgChangeContentView, @NonNull Group youAvgChangeGroup,
      @NonNull TextView youAvgChangeLabel, @NonNull TextView youAvgChangeNoDataTextView) {
    this.rootView = rootView;
    this.avatarImageView1 = avatarImageView1;
    this.avatarImageView2 = avatarImageView2;
    this.avatarImageView3 = avatarImageView3;
    this.avgChangeTopLabel = avgChangeTopLabel;
    this.avgTop1 = avgTop1;
    this.avgTop2 = avgTop2;
    this.avgTop3 = avgTop3;
    this.contentView = contentView;
    this.dateRangeTextView = dateRangeTextView;
    this.dividerView = dividerView;
    this.dynamicNoDataTextView = dynamicNoDataTextView;
    this.frameView = frameView;
    this.groupTopLabel = groupTopLabel;
    this.oliveImage = oliveImage;
    this.podiumImage1 = podiumImage1;
    this.podiumImage2 = podiumImage2;
    this.podiumImageView3 = podiumImageView3;
    this.recyclerView = recyclerView;
    this.rewardContentView = rewardContentView;
    this.rewardGroup = rewardGroup;
    this.rewardImageView = rewardImageView;
    this.rewardLabel = rewardLabel;
    this.rewardPersonImageView = rewardPersonImageView;
    this.topContentGroup = topContentGroup;
    this.topNoDataTextView = topNoDataTextView;
    this.youAvgChange = youAvgChange;
    this.youAvgChangeContentView = youAvgChangeContentView;
    this.youAvgChangeGroup = youAvgChangeGroup;
    this.youAvgChangeLabel = youAvgChangeLabel;
    this.youAvgChangeNoDataTextView = youAvgChangeNoDataTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, which keeps the parent's layout params
    // without attaching; the addView below attaches, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weekly_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a check breaks out, id names exactly the view
      // that was absent.
      id = R.id.avatarImageView1;
      ImageView avatarImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView1 == null) {
        break missingId;
      }

      id = R.id.avatarImageView2;
      ImageView avatarImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView2 == null) {
        break missingId;
      }

      id = R.id.avatarImageView3;
      ImageView avatarImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView3 == null) {
        break missingId;
      }

      id = R.id.avgChangeTopLabel;
      TextView avgChangeTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (avgChangeTopLabel == null) {
        break missingId;
      }

      id = R.id.avgTop1;
      // Found as a plain View; the nested binding made on the next lines gives typed access to its
      // children.
      View avgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (avgTop1 == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked, so any failure inside it comes
      // ahead of a missing sibling further down; only its result is passed to the constructor.
      ItemRatingBySubjectHistoryPersonTopBinding binding_avgTop1 = ItemRatingBySubjectHistoryPersonTopBinding.bind(avgTop1);

      id = R.id.avgTop2;
      View avgTop2 = ViewBindings.findChildViewById(rootView, id);
      if (avgTop2 == null) {
        break missingId;
      }
      ItemRatingBySubjectHistoryPersonTopBinding binding_avgTop2 = ItemRatingBySubjectHistoryPersonTopBinding.bind(avgTop2);

      id = R.id.avgTop3;
      View avgTop3 = ViewBindings.findChildViewById(rootView, id);
      if (avgTop3 == null) {
        break missingId;
      }
      ItemRatingBySubjectHistoryPersonTopBinding binding_avgTop3 = ItemRatingBySubjectHistoryPersonTopBinding.bind(avgTop3);

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dateRangeTextView;
      TextView dateRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dynamicNoDataTextView;
      TextView dynamicNoDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicNoDataTextView == null) {
        break missingId;
      }

      id = R.id.frameView;
      View frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.groupTopLabel;
      TextView groupTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupTopLabel == null) {
        break missingId;
      }

      id = R.id.oliveImage;
      ImageView oliveImage = ViewBindings.findChildViewById(rootView, id);
      if (oliveImage == null) {
        break missingId;
      }

      id = R.id.podiumImage1;
      ImageView podiumImage1 = ViewBindings.findChildViewById(rootView, id);
      if (podiumImage1 == null) {
        break missingId;
      }

      id = R.id.podiumImage2;
      ImageView podiumImage2 = ViewBindings.findChildViewById(rootView, id);
      if (podiumImage2 == null) {
        break missingId;
      }

      id = R.id.podiumImageView3;
      ImageView podiumImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (podiumImageView3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so the assignment casts the found view; a view of another
      // class under this id throws ClassCastException instead of taking the missing-view path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rewardContentView;
      View rewardContentView = ViewBindings.findChildViewById(rootView, id);
      if (rewardContentView == null) {
        break missingId;
      }

      id = R.id.rewardGroup;
      // Groups are looked up by id like ordinary children, although they draw nothing themselves.
      Group rewardGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardGroup == null) {
        break missingId;
      }

      id = R.id.rewardImageView;
      ImageView rewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageView == null) {
        break missingId;
      }

      id = R.id.rewardLabel;
      TextView rewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardLabel == null) {
        break missingId;
      }

      id = R.id.rewardPersonImageView;
      ImageView rewardPersonImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardPersonImageView == null) {
        break missingId;
      }

      id = R.id.topContentGroup;
      Group topContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (topContentGroup == null) {
        break missingId;
      }

      id = R.id.topNoDataTextView;
      TextView topNoDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (topNoDataTextView == null) {
        break missingId;
      }

      id = R.id.youAvgChange;
      View youAvgChange = ViewBindings.findChildViewById(rootView, id);
      if (youAvgChange == null) {
        break missingId;
      }
      // The same wrapping as avgTop1 to avgTop3; the raw youAvgChange view is not kept in any
      // field.
      ItemRatingBySubjectHistoryPersonTopBinding binding_youAvgChange = ItemRatingBySubjectHistoryPersonTopBinding.bind(youAvgChange);

      id = R.id.youAvgChangeContentView;
      View youAvgChangeContentView = ViewBindings.findChildViewById(rootView, id);
      if (youAvgChangeContentView == null) {
        break missingId;
      }

      id = R.id.youAvgChangeGroup;
      Group youAvgChangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (youAvgChangeGroup == null) {
        break missingId;
      }

      id = R.id.youAvgChangeLabel;
      TextView youAvgChangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (youAvgChangeLabel == null) {
        break missingId;
      }

      id = R.id.youAvgChangeNoDataTextView;
      TextView youAvgChangeNoDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (youAvgChangeNoDataTextView == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded; the root cast happens here, so a root that is
      // not a ConstraintLayout fails only when no child is missing.
      return new ItemWeeklyRatingBinding((ConstraintLayout) rootView, avatarImageView1,
          avatarImageView2, avatarImageView3, avgChangeTopLabel, binding_avgTop1, binding_avgTop2,
          binding_avgTop3, contentView, dateRangeTextView, dividerView, dynamicNoDataTextView,
          frameView, groupTopLabel, oliveImage, podiumImage1, podiumImage2, podiumImageView3,
          recyclerView, rewardContentView, rewardGroup, rewardImageView, rewardLabel,
          rewardPersonImageView, topContentGroup, topNoDataTextView, binding_youAvgChange,
          youAvgChangeContentView, youAvgChangeGroup, youAvgChangeLabel, youAvgChangeNoDataTextView);
    }
    // For example, if only topNoDataTextView is absent, every earlier check passes, id still holds
    // R.id.topNoDataTextView, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
