/*
 * Holds typed references to the 19 required views of the payment screen, under a LinearLayout
 * root. Among them are a web view, a carousel with its page indicator, month and year tariff
 * controls, and the pay button. Inflate builds R.layout.fragment_payment and passes the root to
 * bind. Bind finds every view by id, stops at the first one that is missing, and otherwise hands
 * them all to the private constructor. The final fields are set once and only reference views, so
 * all behaviour, from loading the web view to reacting to tariff choices, is left to callers.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.jaltatec.app.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Binding for the fragment_payment layout.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Only a reference is held; loading content into it and configuring its settings are left to
   * callers.
   */
  public final WebView additionalInfoView;

  public final RecyclerView carouselRecyclerView;

  public final ImageView closeIcon;

  public final TextView discount;

  /**
   * A ConstraintLayout Group toggles the visibility of all its referenced views together.
   * monthGroup and yearGroup let callers show or hide each tariff's views as a unit.
   */
  public final Group monthGroup;

  /**
   * Typed as CompoundButton, so callers use the general checked-state API (isChecked, setChecked,
   * checked-change listeners) whatever concrete button the layout uses.
   */
  public final CompoundButton monthTariffButton;

  public final ScrollingPagerIndicator pageIndicatorView;

  public final MaterialButton payButton;

  public final FrameLayout payContainer;

  public final TextView payDescription;

  public final TextView paySubtitle;

  /**
   * Typed as a plain View, so using any widget-specific method on it needs a cast. It is a child
   * of the root found by id, not rootView itself.
   */
  public final View paymentFragmentRoot;

  public final ProgressBar progress;

  /**
   * A ScrollView beneath the LinearLayout root, separate from getRoot's view.
   */
  public final ScrollView scroll;

  public final Group yearGroup;

  public final CompoundButton yearTariffButton;

  public final TextView yearTotalPrice;

  public final TextView monthPrice;

  public final TextView yearPrice;

  /**
   * Private, so instances come only from bind. Several parameters share types, such as the
   * TextView prices and the two Group and CompoundButton pairs. A swapped argument order here or
   * in bind would compile and bind the wrong view.
   */
  private FragmentPaymentBinding(LinearLayout rootView, WebView additionalInfoView, RecyclerView carouselRecyclerView, ImageView closeIcon, TextView discount, Group monthGroup, CompoundButton monthTariffButton, ScrollingPagerIndicator pageIndicatorView, MaterialButton payButton, FrameLayout payContainer, TextView payDescription, TextView paySubtitle, View paymentFragmentRoot, ProgressBar progress, ScrollView scroll, Group yearGroup, CompoundButton yearTariffButton, TextView yearTotalPrice, TextView monthPrice, TextView yearPrice) {
    this.rootView = rootView;
    this.additionalInfoView = additionalInfoView;
    this.carouselRecyclerView = carouselRecyclerView;
    this.closeIcon = closeIcon;
    this.discount = discount;
    this.monthGroup = monthGroup;
    this.monthTariffButton = monthTariffButton;
    this.pageIndicatorView = pageIndicatorView;
    this.payButton = payButton;
    this.payContainer = payContainer;
    this.payDescription = payDescription;
    this.paySubtitle = paySubtitle;
    this.paymentFragmentRoot = paymentFragmentRoot;
    this.progress = progress;
    this.scroll = scroll;
    this.yearGroup = yearGroup;
    this.yearTariffButton = yearTariffButton;
    this.yearTotalPrice = yearTotalPrice;
    this.monthPrice = monthPrice;
    this.yearPrice = yearPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by addView when attachToParent is true. A
   * null parent with attachToParent true makes addView throw a NullPointerException.
   */
  public static FragmentPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view is reported after the root has been added to the
    // parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing all 19 ids. The first missing one ends the search
   * and triggers the exception after the block.
   */
  public static FragmentPaymentBinding bind(View rootView) {
    int id;
    // Breaking out of the labeled block skips the later lookups and the return, leaving id set to
    // the one not found.
    missingId: {
      id = R.id.additionalInfoView;
      // The generic lookup is cast on assignment. A view with this id but a class other than
      // WebView throws ClassCastException here.
      WebView additionalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoView == null) {
        break missingId;
      }

      id = R.id.carouselRecyclerView;
      RecyclerView carouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.monthGroup;
      Group monthGroup = ViewBindings.findChildViewById(rootView, id);
      if (monthGroup == null) {
        break missingId;
      }

      id = R.id.monthTariffButton;
      CompoundButton monthTariffButton = ViewBindings.findChildViewById(rootView, id);
      if (monthTariffButton == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      ScrollingPagerIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.payButton;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payContainer;
      FrameLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.payDescription;
      TextView payDescription = ViewBindings.findChildViewById(rootView, id);
      if (payDescription == null) {
        break missingId;
      }

      id = R.id.paySubtitle;
      TextView paySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paySubtitle == null) {
        break missingId;
      }

      id = R.id.paymentFragmentRoot;
      // Any view class with this id passes this step, since the declared type is View; only its
      // presence is checked.
      View paymentFragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (paymentFragmentRoot == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.yearGroup;
      Group yearGroup = ViewBindings.findChildViewById(rootView, id);
      if (yearGroup == null) {
        break missingId;
      }

      id = R.id.yearTariffButton;
      CompoundButton yearTariffButton = ViewBindings.findChildViewById(rootView, id);
      if (yearTariffButton == null) {
        break missingId;
      }

      id = R.id.yearTotalPrice;
      TextView yearTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearTotalPrice == null) {
        break missingId;
      }

      // monthPrice and yearPrice are looked up last, after yearTotalPrice. If one of them and an
      // earlier view are both missing, the earlier view is the one reported.
      id = R.id.monthPrice;
      TextView monthPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthPrice == null) {
        break missingId;
      }

      id = R.id.yearPrice;
      TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearPrice == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentPaymentBinding((LinearLayout) rootView, additionalInfoView, carouselRecyclerView, closeIcon, discount, monthGroup, monthTariffButton, pageIndicatorView, payButton, payContainer, payDescription, paySubtitle, paymentFragmentRoot, progress, scroll, yearGroup, yearTariffButton, yearTotalPrice, monthPrice, yearPrice);
    }
    // Maps the failing id to its resource name, for example one ending in id/payButton, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind need no throws clause. The message names the id the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
