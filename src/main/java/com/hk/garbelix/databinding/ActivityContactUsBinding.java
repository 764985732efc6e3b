/*
 * Wraps the activity_contact_us layout, a ScrollView root holding an image and five TextViews, so
 * callers reach each one through a final field. bind resolves all six children once, and the
 * inflate overloads only create the views and delegate to it.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, set once by the constructor from a lookup that bind has already
   * checked for null.
   */
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTip;

  private ActivityContactUsBinding(@NonNull ScrollView rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvCompanyName, @NonNull TextView tvEmail, @NonNull TextView tvEmailTip,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneTip) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvCompanyName = tvCompanyName;
    this.tvEmail = tvEmail;
    this.tvEmailTip = tvEmailTip;
    this.tvPhone = tvPhone;
    this.tvPhoneTip = tvPhoneTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate returns the layout root, which bind needs; parent only shapes the
    // layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Six lookups run from iv_content to tv_phone_tip, and the first one that comes back null
    // decides which ID the exception names.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_tip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      // Only this return leaves bind normally. The ScrollView cast throws ClassCastException if
      // bind was handed a different root type.
      return new ActivityContactUsBinding((ScrollView) rootView, ivContent, tvCompanyName, tvEmail,
          tvEmailTip, tvPhone, tvPhoneTip);
    }
    // For example, a layout lacking tv_email gives a message ending in id/tv_email, even if later
    // views such as tv_phone are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
