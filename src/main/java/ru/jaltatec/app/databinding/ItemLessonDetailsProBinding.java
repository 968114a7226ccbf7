/*
 * Binds a card layout whose root is a MaterialCardView holding an image, a button and three text
 * views. inflate builds the view tree and hands it to bind, which looks the children up one at a
 * time. bind either returns a binding with every field set or throws. The root is exposed twice,
 * as getRoot and as description, and both refer to the same object.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltatec.app.R;

public final class ItemLessonDetailsProBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView Image;

  @NonNull
  public final MaterialCardView description;

  @NonNull
  public final MaterialButton knowMoreButton;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private ItemLessonDetailsProBinding(@NonNull MaterialCardView rootView, @NonNull ImageView Image,
      @NonNull MaterialCardView description, @NonNull MaterialButton knowMoreButton,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.Image = Image;
    this.description = description;
    this.knowMoreButton = knowMoreButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonDetailsProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation. Attaching is done
   * separately so that bind gets the inflated card rather than the parent.
   */
  @NonNull
  public static ItemLessonDetailsProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_details_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailsProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the identifier of the lookup in progress, so breaking out of the block leaves it
    // naming the first child that was not found. Lookups run in the order Image, knowMoreButton,
    // textView1, textView2, textView3. If Image and knowMoreButton exist but textView1 does not,
    // the message names textView1 and the later children are never searched.
    missingId: {
      id = R.id.Image;
      ImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      // description is the root itself, so it comes from a cast rather than a search and can never
      // be reported missing.
      MaterialCardView description = (MaterialCardView) rootView;

      id = R.id.knowMoreButton;
      MaterialButton knowMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreButton == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ItemLessonDetailsProBinding((MaterialCardView) rootView, Image, description,
          knowMoreButton, textView1, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
