/*
 * Connects the views of a PlayerVideoActivity layout to that activity's fields and handler
 * methods, then disconnects them again. The constructor finds each view by id under a source view
 * and casts it to the field's type before storing it. It attaches debounced click listeners or
 * checked-change listeners that forward to the activity. Every view that gets a listener is also
 * kept in a private field of this binding, so unbind() can later remove that listener. Both
 * constructors and unbind() run on the UI thread, the binding is built once, and unbind() may be
 * called at most once, because a second call throws.
 */
package com.talririo.smartcall.activity.video;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SwitchButton;
import com.talririo.smartcall.widget.VideoContainer;
import com.hk.hiseex.R;

public class PlayerVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() tells that the
   * bindings were already released.
   */
  private PlayerVideoActivity target;

  /**
   * Each of the View fields below holds a view whose listener must be removed in unbind(); the
   * activity itself may keep no reference to some of them.
   */
  private View rightIcoView;

  private View tbVoiceView;

  private View htbVoiceView;

  private View tbMicView;

  private View htbMicView;

  private View fullscreenView;

  private View zoomView;

  private View screenshotView;

  private View landShotView;

  private View landRockerView;

  private View lessView;

  private View plusView;

  private View landLessView;

  private View landPlusView;

  private View landSetView;

  private View landBackView;

  private View backView;

  private View rockerPanelCloseView;

  private View horizontalRockerPanelCloseView;

  /**
   * Searches the activity window's decor view, so it only finds the views after the activity has
   * set its content view.
   */
  @UiThread
  public PlayerVideoActivity_ViewBinding(PlayerVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerVideoActivity_ViewBinding(final PlayerVideoActivity target, View source) {
    // Kept so unbind() can reach the same activity and clear its fields.
    this.target = target;

    View view;
    // The find-required helpers throw if the id is not found under source or the view has another
    // type; the quoted text names the field or method in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.right_ico, "field 'rightSettings' and method 'toSettings'");
    target.rightSettings = Utils.castView(view, R.id.right_ico, "field 'rightSettings'", ImageView.class);
    rightIcoView = view;
    // The debounced listener makes a burst of rapid taps run toSettings once instead of several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettings();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", VideoContainer.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", RelativeLayout.class);
    // The portrait and landscape voice switches both forward to changeVoice. The switch itself is
    // passed in, so the handler can tell which one changed along with its new checked state.
    view = Utils.findRequiredView(source, R.id.tb_voice, "field 'tbVoice' and method 'changeVoice'");
    target.tbVoice = Utils.castView(view, R.id.tb_voice, "field 'tbVoice'", SwitchButton.class);
    tbVoiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeVoice(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_horizontal_voice, "field 'htbVoice' and method 'changeVoice'");
    target.htbVoice = Utils.castView(view, R.id.tb_horizontal_voice, "field 'htbVoice'", SwitchButton.class);
    htbVoiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeVoice(p0, p1);
      }
    });
    // Like the voice switches, the portrait and landscape microphone switches share changeMic and
    // pass the changed button and its state.
    view = Utils.findRequiredView(source, R.id.tb_mic, "field 'tbMic' and method 'changeMic'");
    target.tbMic = Utils.castView(view, R.id.tb_mic, "field 'tbMic'", SwitchButton.class);
    tbMicView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeMic(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_horizontal_mic, "field 'htbMic' and method 'changeMic'");
    target.htbMic = Utils.castView(view, R.id.tb_horizontal_mic, "field 'htbMic'", SwitchButton.class);
    htbMicView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeMic(p0, p1);
      }
    });
    // The clicked view is passed to onFullscreen, so the handler receives the view that was
    // tapped.
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onFullscreen'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullscreen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom, "field 'zoomScreen' and method 'onZoomScreen'");
    target.zoomScreen = Utils.castView(view, R.id.iv_zoom, "field 'zoomScreen'", ImageView.class);
    zoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomScreen(p0);
      }
    });
    // The portrait screenshot icon and the landscape one below both call screenshot with the view
    // that was tapped.
    view = Utils.findRequiredView(source, R.id.screenshot, "field 'saveSnapShot' and method 'screenshot'");
    target.saveSnapShot = Utils.castView(view, R.id.screenshot, "field 'saveSnapShot'", ImageView.class);
    screenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenshot(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_land_shot, "field 'hsaveSnapShot' and method 'screenshot'");
    target.hsaveSnapShot = Utils.castView(view, R.id.ico_land_shot, "field 'hsaveSnapShot'", ImageView.class);
    landShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenshot(p0);
      }
    });
    // This icon opens the landscape rocker controller; the rocker panels, controllers and cover
    // bound next get no listeners here.
    view = Utils.findRequiredView(source, R.id.ico_land_remote_rocker, "field 'mLandRockerMenu' and method 'showLandRockerControllerView'");
    target.mLandRockerMenu = Utils.castView(view, R.id.ico_land_remote_rocker, "field 'mLandRockerMenu'", ImageView.class);
    landRockerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLandRockerControllerView();
      }
    });
    // These views are only stored on the activity, with no handler, so unbind() only nulls them
    // and has no listener to clear.
    target.mQuickMenuSwitcher = Utils.findRequiredViewAsType(source, R.id.quick_menu_switcher, "field 'mQuickMenuSwitcher'", ViewSwitcher.class);
    target.mHorizontalRockerPanel = Utils.findRequiredViewAsType(source, R.id.horizontal_rocker_panel, "field 'mHorizontalRockerPanel'", RelativeLayout.class);
    target.icoRedDot = Utils.findRequiredViewAsType(source, R.id.ico_remind, "field 'icoRedDot'", ImageView.class);
    target.mLandRockerController = Utils.findRequiredViewAsType(source, R.id.rocker_controller_land, "field 'mLandRockerController'", RockerControllerView.class);
    target.mRockerController = Utils.findRequiredViewAsType(source, R.id.rocker_controller, "field 'mRockerController'", RockerControllerView.class);
    target.mRockerCover = Utils.findRequiredView(source, R.id.rocker_cover, "field 'mRockerCover'");
    target.ivRingHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_ring_horizontal, "field 'ivRingHorizontal'", ImageView.class);
    target.mCameraZoomContainer = Utils.findRequiredViewAsType(source, R.id.camera_zoom_container, "field 'mCameraZoomContainer'", LinearLayout.class);
    target.mLandCameraZoomContainer = Utils.findRequiredViewAsType(source, R.id.land_zoom_container, "field 'mLandCameraZoomContainer'", LinearLayout.class);
    // The portrait less and plus icons and the landscape ones below call the same cameraLess and
    // cameraPlus methods, which take no arguments.
    view = Utils.findRequiredView(source, R.id.less, "field 'mLess' and method 'cameraLess'");
    target.mLess = Utils.castView(view, R.id.less, "field 'mLess'", ImageView.class);
    lessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraLess();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "field 'mPlus' and method 'cameraPlus'");
    target.mPlus = Utils.castView(view, R.id.plus, "field 'mPlus'", ImageView.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.land_less, "field 'mLandLess' and method 'cameraLess'");
    target.mLandLess = Utils.castView(view, R.id.land_less, "field 'mLandLess'", ImageView.class);
    landLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraLess();
      }
    });
    view = Utils.findRequiredView(source, R.id.land_plus, "field 'mLandPlus' and method 'cameraPlus'");
    target.mLandPlus = Utils.castView(view, R.id.land_plus, "field 'mLandPlus'", ImageView.class);
    landPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraPlus();
      }
    });
    // The landscape settings icon has no field on the activity and calls the same toSettings as
    // right_ico. The binding keeps it only so the listener can be removed.
    view = Utils.findRequiredView(source, R.id.ico_land_set, "method 'toSettings'");
    landSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettings();
      }
    });
    // The landscape and portrait back icons both call onBack with the tapped view; neither is
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.ico_land_back, "method 'onBack'");
    landBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // The two close buttons map to separate handlers for the portrait and the landscape rocker
    // panel.
    view = Utils.findRequiredView(source, R.id.rocker_panel_close, "method 'onCloseRockerPanelClicked'");
    rockerPanelCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseRockerPanelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.horizontal_rocker_panel_close, "method 'onLandCloseRockerPanelClicked'");
    horizontalRockerPanelCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandCloseRockerPanelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work, so a
    // repeated call fails at the null check.
    PlayerVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor set on the activity, so the activity stops
    // holding those views after unbinding.
    target.root = null;
    target.rightSettings = null;
    target.container = null;
    target.titleBar = null;
    target.tbVoice = null;
    target.htbVoice = null;
    target.tbMic = null;
    target.htbMic = null;
    target.fullscreen = null;
    target.zoomScreen = null;
    target.saveSnapShot = null;
    target.hsaveSnapShot = null;
    target.mLandRockerMenu = null;
    target.mQuickMenuSwitcher = null;
    target.mHorizontalRockerPanel = null;
    target.icoRedDot = null;
    target.mLandRockerController = null;
    target.mRockerController = null;
    target.mRockerCover = null;
    target.ivRingHorizontal = null;
    target.mCameraZoomContainer = null;
    target.mLandCameraZoomContainer = null;
    target.mLess = null;
    target.mPlus = null;
    target.mLandLess = null;
    target.mLandPlus = null;

    // Each anonymous listener captures the activity. Removing the listeners drops the links from
    // the views back to the activity, and each stored view is then released.
    rightIcoView.setOnClickListener(null);
    rightIcoView = null;
    ((CompoundButton) tbVoiceView).setOnCheckedChangeListener(null);
    tbVoiceView = null;
    ((CompoundButton) htbVoiceView).setOnCheckedChangeListener(null);
    htbVoiceView = null;
    ((CompoundButton) tbMicView).setOnCheckedChangeListener(null);
    tbMicView = null;
    ((CompoundButton) htbMicView).setOnCheckedChangeListener(null);
    htbMicView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    zoomView.setOnClickListener(null);
    zoomView = null;
    screenshotView.setOnClickListener(null);
    screenshotView = null;
    landShotView.setOnClickListener(null);
    landShotView = null;
    landRockerView.setOnClickListener(null);
    landRockerView = null;
    lessView.setOnClickListener(null);
    lessView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    landLessView.setOnClickListener(null);
    landLessView = null;
    landPlusView.setOnClickListener(null);
    landPlusView = null;
    landSetView.setOnClickListener(null);
    landSetView = null;
    landBackView.setOnClickListener(null);
    landBackView = null;
    backView.setOnClickListener(null);
    backView = null;
    rockerPanelCloseView.setOnClickListener(null);
    rockerPanelCloseView = null;
    horizontalRockerPanelCloseView.setOnClickListener(null);
    horizontalRockerPanelCloseView = null;
  }
}
