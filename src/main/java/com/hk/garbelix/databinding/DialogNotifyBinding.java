/*
 * Holds typed references to the ten named children of the dialog_notify layout, rooted at a
 * LinearLayout: text views, an EditText, two images and a RelativeLayout container. Inflation
 * passes the root to bind, which walks the ids from content to tv_error_name in a fixed order. It
 * stops at the first id it cannot find and turns that id into a resource name for the exception
 * message. A holder exists only when all ten were found, and its fields never change after
 * construction.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * The only EditText in the holder. Bind assigns it with that type, so the view under edit_text
   * must be an EditText.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView editTextDesc;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView notify;

  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleOther;

  @NonNull
  public final TextView tvErrorName;

  /**
   * Private, reached only from bind after all ten lookups return non-null.
   */
  private DialogNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull EditText editText, @NonNull TextView editTextDesc, @NonNull ImageView ivClear,
      @NonNull ImageView ivContent, @NonNull TextView notify, @NonNull RelativeLayout reContent,
      @NonNull TextView title, @NonNull TextView titleOther, @NonNull TextView tvErrorName) {
    this.rootView = rootView;
    this.content = content;
    this.editText = editText;
    this.editTextDesc = editTextDesc;
    this.ivClear = ivClear;
    this.ivContent = ivContent;
    this.notify = notify;
    this.reContent = reContent;
    this.title = title;
    this.titleOther = titleOther;
    this.tvErrorName = tvErrorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, the root is added
    // explicitly below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With ten lookups in sequence, a tree missing both iv_clear and title reports only iv_clear,
    // since the block exits at the fourth step.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_desc;
      TextView editTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (editTextDesc == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.notify;
      TextView notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.re_content;
      RelativeLayout reContent = ViewBindings.findChildViewById(rootView, id);
      if (reContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_other;
      TextView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      // Arguments follow lookup order. The root cast fails with ClassCastException if the layout
      // root is not a LinearLayout.
      return new DialogNotifyBinding((LinearLayout) rootView, content, editText, editTextDesc,
          ivClear, ivContent, notify, reContent, title, titleOther, tvErrorName);
    }
    // The message ends with the full resource name, such as com.hk.garbelix:id/notify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
