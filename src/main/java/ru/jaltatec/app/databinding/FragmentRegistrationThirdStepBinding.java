/*
 * Turns the third registration step layout into typed references. inflate creates the view tree
 * and hands the root to bind. bind finds nine children by id in a fixed order and passes them to
 * the private constructor. Unlike the reset-password binding, it also requires a license
 * CompoundButton and its text view. The first missing view ends binding with an exception that
 * names it.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import ru.jaltatec.app.R;

/**
 * Binding for the fragment_registration_third_step layout.
 */
public final class FragmentRegistrationThirdStepBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView acceptLicenseTextView;

  public final MaterialButton doneButton;

  /**
   * Typed as CompoundButton, so any subclass in the layout is accepted. findChildViewById is
   * generic, so a view with this id of another type fails with ClassCastException at the
   * assignment in bind rather than with the missing-view exception.
   */
  public final CompoundButton license;

  public final TextView loginTextView;

  public final EditText passwordEditText;

  public final TextInputLayout passwordInput;

  public final ProgressBar progress;

  public final EditText repeatPasswordEditText;

  public final TextInputLayout repeatPasswordInput;

  /**
   * Called only by bind after all nine lookups succeed. Two EditTexts, two TextInputLayouts and
   * two TextViews share types, so the order must match the call in bind or fields would silently
   * hold the wrong views.
   */
  private FragmentRegistrationThirdStepBinding(LinearLayout rootView, TextView acceptLicenseTextView, MaterialButton doneButton, CompoundButton license, TextView loginTextView, EditText passwordEditText, TextInputLayout passwordInput, ProgressBar progress, EditText repeatPasswordEditText, TextInputLayout repeatPasswordInput) {
    this.rootView = rootView;
    this.acceptLicenseTextView = acceptLicenseTextView;
    this.doneButton = doneButton;
    this.license = license;
    this.loginTextView = loginTextView;
    this.passwordEditText = passwordEditText;
    this.passwordInput = passwordInput;
    this.progress = progress;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.repeatPasswordInput = repeatPasswordInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRegistrationThirdStepBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflation itself never attaches, and bind receives the inflated root.
   */
  public static FragmentRegistrationThirdStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_third_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view in field order is reported, even if several are absent.
   */
  public static FragmentRegistrationThirdStepBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the missing view's id in it. For example,
      // if license is absent, id equals R.id.license when the block is left.
      id = R.id.acceptLicenseTextView;
      TextView acceptLicenseTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptLicenseTextView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The result is assigned to a CompoundButton local, and the checkcast inserted at this call
      // site is what fails if the view found has a different type.
      id = R.id.license;
      CompoundButton license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.repeatPasswordEditText;
      EditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }

      id = R.id.repeatPasswordInput;
      TextInputLayout repeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordInput == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentRegistrationThirdStepBinding((LinearLayout) rootView, acceptLicenseTextView, doneButton, license, loginTextView, passwordEditText, passwordInput, progress, repeatPasswordEditText, repeatPasswordInput);
    }
    // Reached only through a break. It turns the recorded id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
