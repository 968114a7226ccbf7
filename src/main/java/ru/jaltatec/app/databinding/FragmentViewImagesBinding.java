/*
 * Holds the views of the fragment_view_images layout, two of which are wrapped in their own
 * bindings rather than kept as raw views. bind looks up dialogPostDescription,
 * imageViewFragmentRoot, main and toolbar in that order. dialogPostDescription and main are each
 * passed to the matching binding class's bind as soon as they are found, before the next lookup
 * runs. The first absent id stops the search and raises an error naming it.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the fragment_view_images layout.
 */
public final class FragmentViewImagesBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with id dialogPostDescription, not that view itself.
   */
  public final DialogPostDescriptionBinding dialogPostDescription;

  /**
   * Kept as a plain View, so bind requires only that it be present, not that it have any
   * particular type.
   */
  public final View imageViewFragmentRoot;

  /**
   * A nested binding over the view with id main.
   */
  public final ViewImagesContentBinding main;

  public final Toolbar toolbar;

  private FragmentViewImagesBinding(LinearLayout rootView, DialogPostDescriptionBinding dialogPostDescription, View imageViewFragmentRoot, ViewImagesContentBinding main, Toolbar toolbar) {
    this.rootView = rootView;
    this.dialogPostDescription = dialogPostDescription;
    this.imageViewFragmentRoot = imageViewFragmentRoot;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentViewImagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it after
   * inflation.
   */
  public static FragmentViewImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentViewImagesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dialogPostDescription;
      View dialogPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogPostDescription == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws surfaces ahead of a
      // missing imageViewFragmentRoot, main or toolbar.
      DialogPostDescriptionBinding binding_dialogPostDescription = DialogPostDescriptionBinding.bind(dialogPostDescription);

      id = R.id.imageViewFragmentRoot;
      View imageViewFragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFragmentRoot == null) {
        break missingId;
      }

      id = R.id.main;
      View main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }
      ViewImagesContentBinding binding_main = ViewImagesContentBinding.bind(main);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child and nested binding exists.
      return new FragmentViewImagesBinding((LinearLayout) rootView, binding_dialogPostDescription, imageViewFragmentRoot, binding_main, toolbar);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
