/*
 * Binds a LinearLayout-rooted layout holding a RangeSeekbar and a TimeRuleView to typed fields.
 * Callers either inflate the layout, which delegates to bind, or call bind on a view tree they
 * already inflated. bind resolves both children by ID and returns a binding holding them and the
 * root, or throws naming the first ID it could not find.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.timeview.RangeSeekbar;
import com.hk.garbelix.widget.view.timeview.TimeRuleView;

public final class DownloadTimelineViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSeekbar rangeSeekBar;

  @NonNull
  public final TimeRuleView timeRuleView;

  private DownloadTimelineViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekbar rangeSeekBar, @NonNull TimeRuleView timeRuleView) {
    this.rootView = rootView;
    this.rangeSeekBar = rangeSeekBar;
    this.timeRuleView = timeRuleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadTimelineViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadTimelineViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view. Adding happens below only when requested, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.download_timeline_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadTimelineViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the missing view,
    // which the code after the block turns into a resource name.
    missingId: {
      id = R.id.rangeSeekBar;
      RangeSeekbar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.timeRuleView;
      TimeRuleView timeRuleView = ViewBindings.findChildViewById(rootView, id);
      if (timeRuleView == null) {
        break missingId;
      }

      return new DownloadTimelineViewLayoutBinding((LinearLayout) rootView, rangeSeekBar,
          timeRuleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
