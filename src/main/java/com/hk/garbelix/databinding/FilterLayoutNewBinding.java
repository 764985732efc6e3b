/*
 * Binds a ConstraintLayout-rooted filter layout to public fields: three checkboxes, two Groups, an
 * image, several text views and plain views. inflate creates the tree from
 * R.layout.filter_layout_new and passes it to bind. bind looks up twenty children in a fixed order
 * and constructs the binding only when all of them are found. A missing child stops the lookups at
 * that point and raises an exception naming its resource, so later lookups are skipped.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class FilterLayoutNewBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot, as no public field here refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found beneath the root, separate from the root itself.
   */
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final CheckBox faceCheckbox;

  /**
   * faceGroup and humanGroup are ConstraintLayout Group helpers, which apply their visibility to
   * the views they reference in the layout.
   */
  @NonNull
  public final Group faceGroup;

  @NonNull
  public final View faceView;

  /**
   * Typed as a plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View filterConfirmBtn;

  @NonNull
  public final CheckBox humanCheckbox;

  @NonNull
  public final Group humanGroup;

  @NonNull
  public final View humanView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final CheckBox motionCheckbox;

  @NonNull
  public final View motionView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View titleView;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Assigns each argument to its final field once. bind is the only caller, so every field is
   * non-null after construction.
   */
  private FilterLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull CheckBox faceCheckbox,
      @NonNull Group faceGroup, @NonNull View faceView, @NonNull View filterConfirmBtn,
      @NonNull CheckBox humanCheckbox, @NonNull Group humanGroup, @NonNull View humanView,
      @NonNull ImageView imageView5, @NonNull CheckBox motionCheckbox, @NonNull View motionView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView6, @NonNull View titleView,
      @NonNull View view, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.faceCheckbox = faceCheckbox;
    this.faceGroup = faceGroup;
    this.faceView = faceView;
    this.filterConfirmBtn = filterConfirmBtn;
    this.humanCheckbox = humanCheckbox;
    this.humanGroup = humanGroup;
    this.humanView = humanView;
    this.imageView5 = imageView5;
    this.motionCheckbox = motionCheckbox;
    this.motionView = motionView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.titleView = titleView;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FilterLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.filter_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached whether or not the view was attached, so the lookups see the fully inflated
    // tree either way.
    return bind(root);
  }

  @NonNull
  public static FilterLayoutNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so a break leaves id at the first missing view.
    // For example, if faceCheckbox is absent, id equals R.id.face_checkbox and no later lookup
    // runs.
    missingId: {
      id = R.id.background_view;
      // findChildViewById takes its return type from the variable. A view of an unexpected class
      // with this ID therefore fails with ClassCastException rather than returning null.
      ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.face_checkbox;
      CheckBox faceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (faceCheckbox == null) {
        break missingId;
      }

      id = R.id.face_group;
      Group faceGroup = ViewBindings.findChildViewById(rootView, id);
      if (faceGroup == null) {
        break missingId;
      }

      id = R.id.face_view;
      View faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.filter_confirm_btn;
      View filterConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterConfirmBtn == null) {
        break missingId;
      }

      id = R.id.human_checkbox;
      CheckBox humanCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (humanCheckbox == null) {
        break missingId;
      }

      id = R.id.human_group;
      Group humanGroup = ViewBindings.findChildViewById(rootView, id);
      if (humanGroup == null) {
        break missingId;
      }

      id = R.id.human_view;
      View humanView = ViewBindings.findChildViewById(rootView, id);
      if (humanView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.motion_checkbox;
      CheckBox motionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (motionCheckbox == null) {
        break missingId;
      }

      id = R.id.motion_view;
      View motionView = ViewBindings.findChildViewById(rootView, id);
      if (motionView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root cast fails if the layout's top
      // element is not a ConstraintLayout.
      return new FilterLayoutNewBinding((ConstraintLayout) rootView, backgroundView, faceCheckbox,
          faceGroup, faceView, filterConfirmBtn, humanCheckbox, humanGroup, humanView, imageView5,
          motionCheckbox, motionView, textView, textView2, textView3, textView4, textView6,
          titleView, view, view1, view2);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, so the message
    // ends with a part such as id/face_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
