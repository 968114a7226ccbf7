package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.jaltatec.app.R;

/**
 * Binding for the item_period_result_most_homeworks layout.
 */
public final class ItemPeriodResultMostHomeworksBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton allHomeworksButton;

  public final ItemPeriodResultHomewowrkBinding firstHomeworkLayout;

  public final ItemPeriodResultHomewowrkBinding fourthHomeworkLayout;

  public final ItemPeriodResultHomewowrkBinding secondHomeworkLayout;

  public final MaterialButton shareButton;

  public final ItemPeriodResultHomewowrkBinding thirdHomeworkLayout;

  public final TextView titleTextView;

  private ItemPeriodResultMostHomeworksBinding(LinearLayout rootView, MaterialButton allHomeworksButton, ItemPeriodResultHomewowrkBinding firstHomeworkLayout, ItemPeriodResultHomewowrkBinding fourthHomeworkLayout, ItemPeriodResultHomewowrkBinding secondHomeworkLayout, MaterialButton shareButton, ItemPeriodResultHomewowrkBinding thirdHomeworkLayout, TextView titleTextView) {
    this.rootView = rootView;
    this.allHomeworksButton = allHomeworksButton;
    this.firstHomeworkLayout = firstHomeworkLayout;
    this.fourthHomeworkLayout = fourthHomeworkLayout;
    this.secondHomeworkLayout = secondHomeworkLayout;
    this.shareButton = shareButton;
    this.thirdHomeworkLayout = thirdHomeworkLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPeriodResultMostHomeworksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPeriodResultMostHomeworksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_period_result_most_homeworks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPeriodResultMostHomeworksBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.allHomeworksButton;
      MaterialButton allHomeworksButton = ViewBindings.findChildViewById(rootView, id);
      if (allHomeworksButton == null) {
        break missingId;
      }

      id = R.id.firstHomeworkLayout;
      View firstHomeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstHomeworkLayout == null) {
        break missingId;
      }
      ItemPeriodResultHomewowrkBinding binding_firstHomeworkLayout = ItemPeriodResultHomewowrkBinding.bind(firstHomeworkLayout);

      id = R.id.fourthHomeworkLayout;
      View fourthHomeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthHomeworkLayout == null) {
        break missingId;
      }
      ItemPeriodResultHomewowrkBinding binding_fourthHomeworkLayout = ItemPeriodResultHomewowrkBinding.bind(fourthHomeworkLayout);

      id = R.id.secondHomeworkLayout;
      View secondHomeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondHomeworkLayout == null) {
        break missingId;
      }
      ItemPeriodResultHomewowrkBinding binding_secondHomeworkLayout = ItemPeriodResultHomewowrkBinding.bind(secondHomeworkLayout);

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.thirdHomeworkLayout;
      View thirdHomeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdHomeworkLayout == null) {
        break missingId;
      }
      ItemPeriodResultHomewowrkBinding binding_thirdHomeworkLayout = ItemPeriodResultHomewowrkBinding.bind(thirdHomeworkLayout);

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemPeriodResultMostHomeworksBinding((LinearLayout) rootView, allHomeworksButton, binding_firstHomeworkLayout, binding_fourthHomeworkLayout, binding_secondHomeworkLayout, shareButton, binding_thirdHomeworkLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
