/*
 * Gives typed, final references to the views of the feed screen layout, whose root is a
 * MotionLayout. Callers either inflate the layout resource through one of the two inflate
 * overloads, which then hand the new root to bind, or call bind directly on a view tree they
 * already have. bind looks up each id in a fixed order below the root and wraps the included
 * sub-layouts in their own binding objects. It stops at the first missing view with a
 * NullPointerException naming that id, so an instance exists only when every lookup has succeeded.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltatec.app.R;
import ru.jaltatec.app.core.views.MainSwipeRefreshLayout;

/**
 * Immutable once built: all fields are final and are set only by the private constructor, which is
 * called only from bind.
 */
public final class FragmentFeedBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes it the same MotionLayout object that it also stores in the public
   * root field.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * The capitalised name matches the layout id used for the lookup, so renaming the field alone
   * would not change which view bind finds.
   */
  @NonNull
  public final ShimmerFrameLayout WeekResultsSkeletonImage1;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView currentAvatarImageView;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final ProgressBar fragmentProgress;

  @NonNull
  public final View insetDependentView;

  /**
   * Not a view but a nested binding built over the included child view, so its own views are
   * reached through this object rather than directly from this class.
   */
  @NonNull
  public final ItemFeedHomeworkStateBinding itemFeedHomeworkState;

  @NonNull
  public final ItemFeedScheduleStateBinding itemFeedScheduleState;

  /**
   * Only the reference is held here; MapView expects its owner to forward lifecycle calls, and
   * nothing in this class does that.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final View mask;

  @NonNull
  public final LinearLayout panelContainer;

  @NonNull
  public final Barrier personBarrier;

  @NonNull
  public final View personDivider;

  @NonNull
  public final TextView personNameTextView;

  @NonNull
  public final MaterialCardView personPanel;

  @NonNull
  public final ShimmerFrameLayout personPanelSkeleton;

  @NonNull
  public final ConstraintLayout pushCountContainer;

  @NonNull
  public final TextView pushCountTextView;

  @NonNull
  public final TextView pushDescriptionTextView;

  @NonNull
  public final ImageView pushIndicatorImageView;

  /**
   * The three rating skeleton fields share one binding type, but each wraps a different child view
   * found under its own id.
   */
  @NonNull
  public final ItemFeedRatingSkeletonBinding rating2WidgetSkeleton;

  @NonNull
  public final ItemFeedRatingSkeletonBinding rating3WidgetSkeleton;

  @NonNull
  public final ItemFeedRatingSkeletonBinding rating4WidgetSkeleton;

  @NonNull
  public final View ratingBannerSkeleton;

  @NonNull
  public final View ratingSectionSkeleton;

  @NonNull
  public final ShimmerFrameLayout ratingSkeletonImage1;

  @NonNull
  public final ShimmerFrameLayout ratingSkeletonTitle1;

  @NonNull
  public final ShimmerFrameLayout ratingSkeletonTitle2;

  @NonNull
  public final View ratingWeekResultsSkeleton;

  @NonNull
  public final Barrier ratingWidget1Barrier;

  /**
   * Declared as a plain View, unlike the Barrier-typed fields, because bind looks this id up as a
   * View and does no narrower cast.
   */
  @NonNull
  public final View ratingWidget2Barrier;

  /**
   * Four instances of the same recent-mark skeleton binding, each built over a separate included
   * child.
   */
  @NonNull
  public final ItemFeedRecentMarkSkeletonBinding recentMark1Skeleton;

  @NonNull
  public final ItemFeedRecentMarkSkeletonBinding recentMark2Skeleton;

  @NonNull
  public final ItemFeedRecentMarkSkeletonBinding recentMark3Skeleton;

  @NonNull
  public final ItemFeedRecentMarkSkeletonBinding recentMark4Skeleton;

  @NonNull
  public final Barrier recentMarksSkeletonBarrier;

  /**
   * Same MotionLayout object as rootView; bind takes it by casting the root instead of searching
   * for an id.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final FrameLayout rwContainer;

  @NonNull
  public final View scheduleStateDivider;

  @NonNull
  public final ShapeableImageView secondAvatarImageView;

  @NonNull
  public final ConstraintLayout skeletonView;

  @NonNull
  public final MaterialCardView statePanel;

  @NonNull
  public final ShimmerFrameLayout statePanelSkeleton;

  /**
   * Typed with the project's own refresh layout class, so the view under this id must be of that
   * class for bind's typed lookup to succeed.
   */
  @NonNull
  public final MainSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView whereChildImageView;

  @NonNull
  public final LinearLayout whereChildrenContainer;

  @NonNull
  public final TextView whereChildrenTextView;

  /**
   * Private so that only bind can build an instance. The parameter order must match the argument
   * list in bind exactly; several neighbouring parameters share a type, so a swap would still
   * compile but would point fields at the wrong views.
   */
  private FragmentFeedBinding(@NonNull MotionLayout rootView,
      @NonNull ShimmerFrameLayout WeekResultsSkeletonImage1, @NonNull FrameLayout avatarContainer,
      @NonNull Barrier barrier, @NonNull ShapeableImageView currentAvatarImageView,
      @NonNull RecyclerView feedRecyclerView, @NonNull ProgressBar fragmentProgress,
      @NonNull View insetDependentView,
      @NonNull ItemFeedHomeworkStateBinding itemFeedHomeworkState,
      @NonNull ItemFeedScheduleStateBinding itemFeedScheduleState, @NonNull MapView mapView,
      @NonNull View mask, @NonNull LinearLayout panelContainer, @NonNull Barrier personBarrier,
      @NonNull View personDivider, @NonNull TextView personNameTextView,
      @NonNull MaterialCardView personPanel, @NonNull ShimmerFrameLayout personPanelSkeleton,
      @NonNull ConstraintLayout pushCountContainer, @NonNull TextView pushCountTextView,
      @NonNull TextView pushDescriptionTextView, @NonNull ImageView pushIndicatorImageView,
      @NonNull ItemFeedRatingSkeletonBinding rating2WidgetSkeleton,
      @NonNull ItemFeedRatingSkeletonBinding rating3WidgetSkeleton,
      @NonNull ItemFeedRatingSkeletonBinding rating4WidgetSkeleton,
      @NonNull View ratingBannerSkeleton, @NonNull View ratingSectionSkeleton,
      @NonNull ShimmerFrameLayout ratingSkeletonImage1,
      @NonNull ShimmerFrameLayout ratingSkeletonTitle1,
      @NonNull ShimmerFrameLayout ratingSkeletonTitle2, @NonNull View ratingWeekResultsSkeleton,
      @NonNull Barrier ratingWidget1Barrier, @NonNull View ratingWidget2Barrier,
      @NonNull ItemFeedRecentMarkSkeletonBinding recentMark1Skeleton,
      @NonNull ItemFeedRecentMarkSkeletonBinding recentMark2Skeleton,
      @NonNull ItemFeedRecentMarkSkeletonBinding recentMark3Skeleton,
      @NonNull ItemFeedRecentMarkSkeletonBinding recentMark4Skeleton,
      @NonNull Barrier recentMarksSkeletonBarrier, @NonNull MotionLayout root,
      @NonNull FrameLayout rwContainer, @NonNull View scheduleStateDivider,
      @NonNull ShapeableImageView secondAvatarImageView,
      @NonNull ConstraintLayout skeletonView, @NonNull MaterialCardView statePanel,
      @NonNull ShimmerFrameLayout statePanelSkeleton,
      @NonNull MainSwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView whereChildImageView,
      @NonNull LinearLayout whereChildrenContainer, @NonNull TextView whereChildrenTextView) {
    // Plain assignments with no null checks; the non-null guarantee comes from bind having already
    // rejected every missing view.
    this.rootView = rootView;
    this.WeekResultsSkeletonImage1 = WeekResultsSkeletonImage1;
    this.avatarContainer = avatarContainer;
    this.barrier = barrier;
    this.currentAvatarImageView = currentAvatarImageView;
    this.feedRecyclerView = feedRecyclerView;
    this.fragmentProgress = fragmentProgress;
    this.insetDependentView = insetDependentView;
    this.itemFeedHomeworkState = itemFeedHomeworkState;
    this.itemFeedScheduleState = itemFeedScheduleState;
    this.mapView = mapView;
    this.mask = mask;
    this.panelContainer = panelContainer;
    this.personBarrier = personBarrier;
    this.personDivider = personDivider;
    this.personNameTextView = personNameTextView;
    this.personPanel = personPanel;
    this.personPanelSkeleton = personPanelSkeleton;
    this.pushCountContainer = pushCountContainer;
    this.pushCountTextView = pushCountTextView;
    this.pushDescriptionTextView = pushDescriptionTextView;
    this.pushIndicatorImageView = pushIndicatorImageView;
    this.rating2WidgetSkeleton = rating2WidgetSkeleton;
    this.rating3WidgetSkeleton = rating3WidgetSkeleton;
    this.rating4WidgetSkeleton = rating4WidgetSkeleton;
    this.ratingBannerSkeleton = ratingBannerSkeleton;
    this.ratingSectionSkeleton = ratingSectionSkeleton;
    this.ratingSkeletonImage1 = ratingSkeletonImage1;
    this.ratingSkeletonTitle1 = ratingSkeletonTitle1;
    this.ratingSkeletonTitle2 = ratingSkeletonTitle2;
    this.ratingWeekResultsSkeleton = ratingWeekResultsSkeleton;
    this.ratingWidget1Barrier = ratingWidget1Barrier;
    this.ratingWidget2Barrier = ratingWidget2Barrier;
    this.recentMark1Skeleton = recentMark1Skeleton;
    this.recentMark2Skeleton = recentMark2Skeleton;
    this.recentMark3Skeleton = recentMark3Skeleton;
    this.recentMark4Skeleton = recentMark4Skeleton;
    this.recentMarksSkeletonBarrier = recentMarksSkeletonBarrier;
    // root and rootView end up holding the same object.
    this.root = root;
    this.rwContainer = rwContainer;
    this.scheduleStateDivider = scheduleStateDivider;
    this.secondAvatarImageView = secondAvatarImageView;
    this.skeletonView = skeletonView;
    this.statePanel = statePanel;
    this.statePanelSkeleton = statePanelSkeleton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.whereChildImageView = whereChildImageView;
    this.whereChildrenContainer = whereChildrenContainer;
    this.whereChildrenTextView = whereChildrenTextView;
  }

  /**
   * Required by ViewBinding; returns the narrower MotionLayout type so callers need no cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and has no layout params from a
    // parent; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. Giving the parent lets it
    // build the root's layout params, while the explicit addView below does the attaching, so bind
    // always gets the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    // Lookups run after attaching, but they search only below the layout's root, so the parent's
    // other children cannot be matched.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. Each typed lookup assigns to a
   * variable of the expected class, so a view with the right id but a different class causes a
   * ClassCastException at that line instead of the missing-view error.
   */
  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the return and landing on the
    // throw at the end, with id still holding the id that failed.
    missingId: {
      id = R.id.WeekResultsSkeletonImage1;
      // The lookup searches rootView's descendants, so the root view itself is never returned for
      // any of these ids.
      ShimmerFrameLayout WeekResultsSkeletonImage1 = ViewBindings.findChildViewById(rootView, id);
      if (WeekResultsSkeletonImage1 == null) {
        break missingId;
      }

      id = R.id.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.currentAvatarImageView;
      ShapeableImageView currentAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (currentAvatarImageView == null) {
        break missingId;
      }

      id = R.id.feedRecyclerView;
      RecyclerView feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentProgress;
      ProgressBar fragmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgress == null) {
        break missingId;
      }

      id = R.id.insetDependentView;
      View insetDependentView = ViewBindings.findChildViewById(rootView, id);
      if (insetDependentView == null) {
        break missingId;
      }

      id = R.id.item_feed_homework_state;
      // Included layouts are found as plain Views first; the null check here covers only the
      // include's root, before the nested binding handles its children.
      View itemFeedHomeworkState = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedHomeworkState == null) {
        break missingId;
      }
      // The nested bind receives the include's root and builds its own binding over it; the
      // wrapper, not the raw view, is what the constructor stores.
      ItemFeedHomeworkStateBinding binditemFeedHomeworkState = ItemFeedHomeworkStateBinding.bind(itemFeedHomeworkState);

      id = R.id.item_feed_schedule_state;
      View itemFeedScheduleState = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedScheduleState == null) {
        break missingId;
      }
      ItemFeedScheduleStateBinding binditemFeedScheduleState = ItemFeedScheduleStateBinding.bind(itemFeedScheduleState);

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.panelContainer;
      LinearLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.personBarrier;
      Barrier personBarrier = ViewBindings.findChildViewById(rootView, id);
      if (personBarrier == null) {
        break missingId;
      }

      id = R.id.personDivider;
      View personDivider = ViewBindings.findChildViewById(rootView, id);
      if (personDivider == null) {
        break missingId;
      }

      id = R.id.personNameTextView;
      TextView personNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (personNameTextView == null) {
        break missingId;
      }

      id = R.id.personPanel;
      MaterialCardView personPanel = ViewBindings.findChildViewById(rootView, id);
      if (personPanel == null) {
        break missingId;
      }

      id = R.id.personPanelSkeleton;
      ShimmerFrameLayout personPanelSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (personPanelSkeleton == null) {
        break missingId;
      }

      id = R.id.pushCountContainer;
      ConstraintLayout pushCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushCountContainer == null) {
        break missingId;
      }

      id = R.id.pushCountTextView;
      TextView pushCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushCountTextView == null) {
        break missingId;
      }

      id = R.id.pushDescriptionTextView;
      TextView pushDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.pushIndicatorImageView;
      ImageView pushIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (pushIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.rating2WidgetSkeleton;
      View rating2WidgetSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rating2WidgetSkeleton == null) {
        break missingId;
      }
      // A separate binding object per skeleton, each tied only to its own child view, so changes
      // made through one do not touch the others.
      ItemFeedRatingSkeletonBinding binditemFeedRatingSkeletonrating2WidgetSkeleton = ItemFeedRatingSkeletonBinding.bind(rating2WidgetSkeleton);

      id = R.id.rating3WidgetSkeleton;
      View rating3WidgetSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rating3WidgetSkeleton == null) {
        break missingId;
      }
      ItemFeedRatingSkeletonBinding binditemFeedRatingSkeletonrating3WidgetSkeleton = ItemFeedRatingSkeletonBinding.bind(rating3WidgetSkeleton);

      id = R.id.rating4WidgetSkeleton;
      View rating4WidgetSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rating4WidgetSkeleton == null) {
        break missingId;
      }
      ItemFeedRatingSkeletonBinding binditemFeedRatingSkeletonrating4WidgetSkeleton = ItemFeedRatingSkeletonBinding.bind(rating4WidgetSkeleton);

      id = R.id.ratingBannerSkeleton;
      View ratingBannerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (ratingBannerSkeleton == null) {
        break missingId;
      }

      id = R.id.ratingSectionSkeleton;
      View ratingSectionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (ratingSectionSkeleton == null) {
        break missingId;
      }

      id = R.id.ratingSkeletonImage1;
      ShimmerFrameLayout ratingSkeletonImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingSkeletonImage1 == null) {
        break missingId;
      }

      id = R.id.ratingSkeletonTitle1;
      ShimmerFrameLayout ratingSkeletonTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingSkeletonTitle1 == null) {
        break missingId;
      }

      id = R.id.ratingSkeletonTitle2;
      ShimmerFrameLayout ratingSkeletonTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingSkeletonTitle2 == null) {
        break missingId;
      }

      id = R.id.ratingWeekResultsSkeleton;
      View ratingWeekResultsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (ratingWeekResultsSkeleton == null) {
        break missingId;
      }

      id = R.id.ratingWidget1Barrier;
      Barrier ratingWidget1Barrier = ViewBindings.findChildViewById(rootView, id);
      if (ratingWidget1Barrier == null) {
        break missingId;
      }

      id = R.id.ratingWidget2Barrier;
      View ratingWidget2Barrier = ViewBindings.findChildViewById(rootView, id);
      if (ratingWidget2Barrier == null) {
        break missingId;
      }

      id = R.id.recentMark1Skeleton;
      View recentMark1Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (recentMark1Skeleton == null) {
        break missingId;
      }
      // Same pattern as the rating skeletons: look up the include's root, check it, then wrap it
      // in its own binding.
      ItemFeedRecentMarkSkeletonBinding binditemFeedRecentMarkSkeletonrecentMark1Skeleton = ItemFeedRecentMarkSkeletonBinding.bind(recentMark1Skeleton);

      id = R.id.recentMark2Skeleton;
      View recentMark2Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (recentMark2Skeleton == null) {
        break missingId;
      }
      ItemFeedRecentMarkSkeletonBinding binditemFeedRecentMarkSkeletonrecentMark2Skeleton = ItemFeedRecentMarkSkeletonBinding.bind(recentMark2Skeleton);

      id = R.id.recentMark3Skeleton;
      View recentMark3Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (recentMark3Skeleton == null) {
        break missingId;
      }
      ItemFeedRecentMarkSkeletonBinding binditemFeedRecentMarkSkeletonrecentMark3Skeleton = ItemFeedRecentMarkSkeletonBinding.bind(recentMark3Skeleton);

      id = R.id.recentMark4Skeleton;
      View recentMark4Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (recentMark4Skeleton == null) {
        break missingId;
      }
      ItemFeedRecentMarkSkeletonBinding binditemFeedRecentMarkSkeletonrecentMark4Skeleton = ItemFeedRecentMarkSkeletonBinding.bind(recentMark4Skeleton);

      id = R.id.recentMarksSkeletonBarrier;
      Barrier recentMarksSkeletonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (recentMarksSkeletonBarrier == null) {
        break missingId;
      }

      // No lookup and no null check here. A root that is not a MotionLayout still passes the
      // earlier lookups and fails at this cast with a ClassCastException, not with the
      // missing-view NullPointerException.
      MotionLayout root = (MotionLayout) rootView;

      // Lookups continue after the cast, so a missing view below still breaks out with its own id
      // even though root is already set.
      id = R.id.rwContainer;
      FrameLayout rwContainer = ViewBindings.findChildViewById(rootView, id);
      if (rwContainer == null) {
        break missingId;
      }

      id = R.id.scheduleStateDivider;
      View scheduleStateDivider = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStateDivider == null) {
        break missingId;
      }

      id = R.id.secondAvatarImageView;
      ShapeableImageView secondAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarImageView == null) {
        break missingId;
      }

      id = R.id.skeletonView;
      ConstraintLayout skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.statePanel;
      MaterialCardView statePanel = ViewBindings.findChildViewById(rootView, id);
      if (statePanel == null) {
        break missingId;
      }

      id = R.id.statePanelSkeleton;
      ShimmerFrameLayout statePanelSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (statePanelSkeleton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      MainSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.whereChildImageView;
      ImageView whereChildImageView = ViewBindings.findChildViewById(rootView, id);
      if (whereChildImageView == null) {
        break missingId;
      }

      id = R.id.whereChildrenContainer;
      LinearLayout whereChildrenContainer = ViewBindings.findChildViewById(rootView, id);
      if (whereChildrenContainer == null) {
        break missingId;
      }

      id = R.id.whereChildrenTextView;
      TextView whereChildrenTextView = ViewBindings.findChildViewById(rootView, id);
      if (whereChildrenTextView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView parameter, so rootView and root get the same object.
      return new FragmentFeedBinding((MotionLayout) rootView, WeekResultsSkeletonImage1,
          avatarContainer, barrier, currentAvatarImageView, feedRecyclerView, fragmentProgress,
          insetDependentView, binditemFeedHomeworkState, binditemFeedScheduleState, mapView, mask,
          panelContainer, personBarrier, personDivider, personNameTextView, personPanel,
          personPanelSkeleton, pushCountContainer, pushCountTextView, pushDescriptionTextView,
          pushIndicatorImageView, binditemFeedRatingSkeletonrating2WidgetSkeleton,
          binditemFeedRatingSkeletonrating3WidgetSkeleton,
          binditemFeedRatingSkeletonrating4WidgetSkeleton, ratingBannerSkeleton,
          ratingSectionSkeleton, ratingSkeletonImage1, ratingSkeletonTitle1, ratingSkeletonTitle2,
          ratingWeekResultsSkeleton, ratingWidget1Barrier, ratingWidget2Barrier,
          binditemFeedRecentMarkSkeletonrecentMark1Skeleton,
          binditemFeedRecentMarkSkeletonrecentMark2Skeleton,
          binditemFeedRecentMarkSkeletonrecentMark3Skeleton,
          binditemFeedRecentMarkSkeletonrecentMark4Skeleton, recentMarksSkeletonBarrier, root,
          rwContainer, scheduleStateDivider, secondAvatarImageView, skeletonView, statePanel,
          statePanelSkeleton, swipeRefreshLayout, whereChildImageView, whereChildrenContainer,
          whereChildrenTextView);
    }
    // Only reached by a break. getResourceName turns the numeric id into its full name, for
    // example a missing map view reports a name ending in ":id/mapView", which is easier to trace
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the block is left as soon as one lookup
    // fails; any later missing views show up only after that one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
