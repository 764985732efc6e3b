/*
 * Binds the activity_multialarm layout, a ScrollView root holding eleven required child views.
 * Either inflate overload builds the tree and calls bind, which looks each id up in a set order.
 * bind throws NullPointerException naming the first missing id, and otherwise hands all eleven to
 * the private constructor. getRoot returns the ScrollView, while the public field root is a
 * separate LinearLayout found under the root id, so the two are not interchangeable.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityMultialarmBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind and returned by getRoot; not the same object as the field named
   * root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout alarmEnd;

  @NonNull
  public final TextView alarmEndTime;

  @NonNull
  public final LinearLayout alarmStart;

  @NonNull
  public final TextView alarmStartTime;

  @NonNull
  public final LinearLayout motionDay;

  /**
   * A child LinearLayout looked up by R.id.root, distinct from rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvOtherDay;

  /**
   * Typed as plain View, so any widget under view_left satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Private; bind calls it only after all eleven lookups returned views.
   */
  private ActivityMultialarmBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout alarmEnd, @NonNull TextView alarmEndTime,
      @NonNull LinearLayout alarmStart, @NonNull TextView alarmStartTime,
      @NonNull LinearLayout motionDay, @NonNull LinearLayout root, @NonNull TextView tvContent,
      @NonNull TextView tvEnd, @NonNull TextView tvOtherDay, @NonNull View viewLeft,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.alarmEnd = alarmEnd;
    this.alarmEndTime = alarmEndTime;
    this.alarmStart = alarmStart;
    this.alarmStartTime = alarmStartTime;
    this.motionDay = motionDay;
    this.root = root;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvOtherDay = tvOtherDay;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultialarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultialarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the whole inflated ScrollView tree, not the root field; attaching is
    // left to addView below, which throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_multialarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultialarmBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message if it is missing.
    int id;
    // Any null lookup breaks out of this block straight to the throw; for example, if alarm_start
    // is absent, alarm_start_time and the later ids are never looked up and the message names
    // alarm_start.
    missingId: {
      id = R.id.alarm_end;
      RelativeLayout alarmEnd = ViewBindings.findChildViewById(rootView, id);
      if (alarmEnd == null) {
        break missingId;
      }

      id = R.id.alarm_end_time;
      TextView alarmEndTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmEndTime == null) {
        break missingId;
      }

      id = R.id.alarm_start;
      LinearLayout alarmStart = ViewBindings.findChildViewById(rootView, id);
      if (alarmStart == null) {
        break missingId;
      }

      id = R.id.alarm_start_time;
      TextView alarmStartTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmStartTime == null) {
        break missingId;
      }

      id = R.id.motion_day;
      LinearLayout motionDay = ViewBindings.findChildViewById(rootView, id);
      if (motionDay == null) {
        break missingId;
      }

      // The view found here is a descendant of rootView and becomes the root field, not the
      // ScrollView that getRoot returns.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_other_day;
      TextView tvOtherDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDay == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ScrollView.
      return new ActivityMultialarmBinding((ScrollView) rootView, alarmEnd, alarmEndTime,
          alarmStart, alarmStartTime, motionDay, root, tvContent, tvEnd, tvOtherDay, viewLeft,
          viewRight);
    }
    // Converts the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
