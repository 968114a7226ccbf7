/*
 * Gives typed access to the views of the fragment_children_position layout, including a nested
 * binding for its bottom sheet child. Either inflate overload inflates the layout and hands the
 * top view to bind, which looks up each required child by id in a fixed order. The first child not
 * found stops the lookups and ends in a NullPointerException naming that id; otherwise the private
 * constructor stores every result. The top ConstraintLayout is stored both as rootView and as
 * childrenPositionFragmentRoot, and getRoot returns it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

/**
 * Fields are final and set once, so an instance keeps referring to the same views, and the same
 * nested binding, for its whole life.
 */
public final class FragmentChildrenPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addZoneButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout appBarContainer;

  /**
   * Holds a binding object, not a view: bind finds the child with id bottomSh and passes it to
   * BottomSheetBinding.bind.
   */
  @NonNull
  public final BottomSheetBinding bottomSh;

  /**
   * Cast from the top view rather than looked up, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout childrenPositionFragmentRoot;

  @NonNull
  public final Toolbar childrenPositionToolbar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView decImageView;

  @NonNull
  public final View divider;

  /**
   * The field name is the camel-case form of the resource id guideline_ver_40 that bind looks up.
   */
  @NonNull
  public final Guideline guidelineVer40;

  @NonNull
  public final ImageView incImageView;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView myPositionImageView;

  @NonNull
  public final ImageView openPersonImageView;

  @NonNull
  public final RecyclerView personRecyclerView;

  @NonNull
  public final TextView proDescriptionTextView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView pushCountTextView;

  @NonNull
  public final ConstraintLayout pushCounterContainer;

  @NonNull
  public final TextView pushDescriptionTextView;

  @NonNull
  public final ImageView pushIndicatorImageView;

  @NonNull
  public final TextView pushTextView;

  /**
   * A CoordinatorLayout child found by the id root; it is not the top view, which getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialButton wantPushButton;

  /**
   * Private, with bind as its only caller, and bind calls it only after every lookup succeeded,
   * which is why every field may be marked NonNull.
   */
  private FragmentChildrenPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addZoneButton, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout appBarContainer, @NonNull BottomSheetBinding bottomSh,
      @NonNull ConstraintLayout childrenPositionFragmentRoot,
      @NonNull Toolbar childrenPositionToolbar, @NonNull ImageView closeIcon,
      @NonNull FrameLayout container, @NonNull ImageView decImageView, @NonNull View divider,
      @NonNull Guideline guidelineVer40, @NonNull ImageView incImageView, @NonNull MapView map,
      @NonNull ImageView myPositionImageView, @NonNull ImageView openPersonImageView,
      @NonNull RecyclerView personRecyclerView, @NonNull TextView proDescriptionTextView,
      @NonNull ProgressBar progress, @NonNull TextView pushCountTextView,
      @NonNull ConstraintLayout pushCounterContainer, @NonNull TextView pushDescriptionTextView,
      @NonNull ImageView pushIndicatorImageView, @NonNull TextView pushTextView,
      @NonNull CoordinatorLayout root, @NonNull MaterialButton wantPushButton) {
    this.rootView = rootView;
    this.addZoneButton = addZoneButton;
    this.appBar = appBar;
    this.appBarContainer = appBarContainer;
    this.bottomSh = bottomSh;
    this.childrenPositionFragmentRoot = childrenPositionFragmentRoot;
    this.childrenPositionToolbar = childrenPositionToolbar;
    this.closeIcon = closeIcon;
    this.container = container;
    this.decImageView = decImageView;
    this.divider = divider;
    this.guidelineVer40 = guidelineVer40;
    this.incImageView = incImageView;
    this.map = map;
    this.myPositionImageView = myPositionImageView;
    this.openPersonImageView = openPersonImageView;
    this.personRecyclerView = personRecyclerView;
    this.proDescriptionTextView = proDescriptionTextView;
    this.progress = progress;
    this.pushCountTextView = pushCountTextView;
    this.pushCounterContainer = pushCounterContainer;
    this.pushDescriptionTextView = pushDescriptionTextView;
    this.pushIndicatorImageView = pushIndicatorImageView;
    this.pushTextView = pushTextView;
    this.root = root;
    this.wantPushButton = wantPushButton;
  }

  /**
   * Returns the top ConstraintLayout passed to bind, not the parent it may have been added to, nor
   * the root field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildrenPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the top view's layout attributes get no parent to build params from, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildrenPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root is the inflated top view, unrelated to the root field. attachToRoot stays
    // false so this returns the layout's own top view for bind, with parent used only for layout
    // params.
    View root = inflater.inflate(R.layout.fragment_children_position, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildrenPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and falling to the throw
    // below. Because id is assigned before each lookup, it then holds the id that was not found.
    missingId: {
      id = R.id.addZoneButton;
      // findChildViewById returns null when no descendant of rootView has the id; that null is
      // what each check tests.
      MaterialButton addZoneButton = ViewBindings.findChildViewById(rootView, id);
      if (addZoneButton == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarContainer;
      LinearLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.bottomSh;
      // Looked up as a plain View because it is only used to build the nested binding below.
      View bottomSh = ViewBindings.findChildViewById(rootView, id);
      if (bottomSh == null) {
        break missingId;
      }
      // Runs only once the bottomSh child exists. Anything BottomSheetBinding.bind throws leaves
      // this method directly rather than through the missing-id message below.
      BottomSheetBinding bindingBottomSh = BottomSheetBinding.bind(bottomSh);

      // No lookup, so no break; a top view that is not a ConstraintLayout fails with
      // ClassCastException.
      ConstraintLayout childrenPositionFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.childrenPositionToolbar;
      Toolbar childrenPositionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (childrenPositionToolbar == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.decImageView;
      ImageView decImageView = ViewBindings.findChildViewById(rootView, id);
      if (decImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_ver_40;
      Guideline guidelineVer40 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVer40 == null) {
        break missingId;
      }

      id = R.id.incImageView;
      ImageView incImageView = ViewBindings.findChildViewById(rootView, id);
      if (incImageView == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.myPositionImageView;
      ImageView myPositionImageView = ViewBindings.findChildViewById(rootView, id);
      if (myPositionImageView == null) {
        break missingId;
      }

      id = R.id.openPersonImageView;
      ImageView openPersonImageView = ViewBindings.findChildViewById(rootView, id);
      if (openPersonImageView == null) {
        break missingId;
      }

      id = R.id.personRecyclerView;
      RecyclerView personRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personRecyclerView == null) {
        break missingId;
      }

      id = R.id.proDescriptionTextView;
      TextView proDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (proDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.pushCountTextView;
      TextView pushCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushCountTextView == null) {
        break missingId;
      }

      id = R.id.pushCounterContainer;
      ConstraintLayout pushCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushCounterContainer == null) {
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

      id = R.id.pushTextView;
      TextView pushTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushTextView == null) {
        break missingId;
      }

      // Resolves the id root to a child of the top view; the result is stored as the root field,
      // separate from rootView.
      id = R.id.root;
      CoordinatorLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.wantPushButton;
      MaterialButton wantPushButton = ViewBindings.findChildViewById(rootView, id);
      if (wantPushButton == null) {
        break missingId;
      }

      // The top view is passed twice, as rootView and as childrenPositionFragmentRoot, and
      // bottomSh receives the nested binding rather than the found view.
      return new FragmentChildrenPositionBinding((ConstraintLayout) rootView, addZoneButton, appBar,
          appBarContainer, bindingBottomSh, childrenPositionFragmentRoot, childrenPositionToolbar,
          closeIcon, container, decImageView, divider, guidelineVer40, incImageView, map,
          myPositionImageView, openPersonImageView, personRecyclerView, proDescriptionTextView,
          progress, pushCountTextView, pushCounterContainer, pushDescriptionTextView,
          pushIndicatorImageView, pushTextView, root, wantPushButton);
    }
    // getResourceName gives the package:type/entry name of id. Example: if map is absent, its
    // lookup breaks out and myPositionImageView through wantPushButton are never tried. The
    // message then names map's id, so only the first missing child is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
