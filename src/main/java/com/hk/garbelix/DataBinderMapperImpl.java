/*
 * Translates between Android layout resource ids, view tag strings and binding objects for the 59
 * layouts listed here, and turns the 9 binding variable ids into names. A call to getDataBinder
 * first turns the resource id into a dense internal id from 1 to 59 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and picks one of two switch
 * methods by blocks of 50, and that method constructs the matching binding class. getLayoutId runs
 * the other way, from a tag string back to the resource id, and convertBrIdToString turns a
 * variable id into its name; both read static tables in nested classes that are filled the first
 * time they are used. The tag strings in the switches and the keys in InnerLayoutIdLookup must
 * match for a layout to resolve the same way in both directions.
 */
package com.hk.garbelix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.databinding.ActivityFeedBackDetailBindingImpl;
import com.hk.garbelix.databinding.ActivityFeedQuestionBindingImpl;
import com.hk.garbelix.databinding.ActivityFeekBackBindingImpl;
import com.hk.garbelix.databinding.ActivityElranorPlaybackNewBindingImpl;
import com.hk.garbelix.databinding.ActivityOrderDetailMainBindingImpl;
import com.hk.garbelix.databinding.ActivityOrderListMainBindingImpl;
import com.hk.garbelix.databinding.ActivityUserMessageListBindingImpl;
import com.hk.garbelix.databinding.AdapterCustomerDetailBindingImpl;
import com.hk.garbelix.databinding.AdapterCustomerMainBindingImpl;
import com.hk.garbelix.databinding.AdapterFeedBackImgBindingImpl;
import com.hk.garbelix.databinding.AdapterFeedBackPicBindingImpl;
import com.hk.garbelix.databinding.AdapterServerNoticeBindingImpl;
import com.hk.garbelix.databinding.AlarmNotificationLayoutBindingImpl;
import com.hk.garbelix.databinding.AppActivityAddressEditBindingImpl;
import com.hk.garbelix.databinding.AppActivityDeviceChooseBindingImpl;
import com.hk.garbelix.databinding.AppActivityHeadEditBindingImpl;
import com.hk.garbelix.databinding.AppActivityMobileEditBindingImpl;
import com.hk.garbelix.databinding.AppDialogCustomConfirmBindingImpl;
import com.hk.garbelix.databinding.AppDialogPrivacyUpdateBindingImpl;
import com.hk.garbelix.databinding.AppFragmentAddressEditBindingImpl;
import com.hk.garbelix.databinding.AppItemAddressChooseBindingImpl;
import com.hk.garbelix.databinding.AppItemChooseDeviceBindingImpl;
import com.hk.garbelix.databinding.CommonTitlebarBindingImpl;
import com.hk.garbelix.databinding.FragmentCardPlaybackMainBindingImpl;
import com.hk.garbelix.databinding.FragmentCustomerListBindingImpl;
import com.hk.garbelix.databinding.FragmentCustomerListDetailBindingImpl;
import com.hk.garbelix.databinding.FragmentCustomerMainBindingImpl;
import com.hk.garbelix.databinding.FragmentHomeBindingImpl;
import com.hk.garbelix.databinding.FragmentOrderListBindingImpl;
import com.hk.garbelix.databinding.FragmentUserMsgBindingImpl;
import com.hk.garbelix.databinding.ElranorCardFragmentDownloadLayoutBindingImpl;
import com.hk.garbelix.databinding.ElranorCardFragmentTimelineLayoutBindingImpl;
import com.hk.garbelix.databinding.ElranorCloudFragmentDownloadLayoutBindingImpl;
import com.hk.garbelix.databinding.ElranorCloudFragmentEventListLayoutBindingImpl;
import com.hk.garbelix.databinding.ElranorCloudFragmentLayoutBindingImpl;
import com.hk.garbelix.databinding.ElranorCloudFragmentTimelineLayoutBindingImpl;
import com.hk.garbelix.databinding.HankCloudFragmentLayoutBindingImpl;
import com.hk.garbelix.databinding.HankKtPlaybackLayoutBindingImpl;
import com.hk.garbelix.databinding.HhFragmentCardHiseexplaybackBindingImpl;
import com.hk.garbelix.databinding.HhFragmentGunBallCardHiseexplaybackBindingImpl;
import com.hk.garbelix.databinding.HkPlaybackViewControllerBindingImpl;
import com.hk.garbelix.databinding.TorreliaCardFragmentLayoutBindingImpl;
import com.hk.garbelix.databinding.ItemElranorEventListLayoutBindingImpl;
import com.hk.garbelix.databinding.ItemOrderListLayoutBindingImpl;
import com.hk.garbelix.databinding.ItemPopAlarmTypeChoiceBindingImpl;
import com.hk.garbelix.databinding.ItemPopSpeedChoiceBindingImpl;
import com.hk.garbelix.databinding.ItemUserMessageBindingImpl;
import com.hk.garbelix.databinding.LayoutCardPlaybackActionContainerBindingImpl;
import com.hk.garbelix.databinding.LayoutCardPlaybackDateChangeContainerBindingImpl;
import com.hk.garbelix.databinding.LayoutPlaybackActionContainerBindingImpl;
import com.hk.garbelix.databinding.LayoutPlaybackDateChangeContainerBindingImpl;
import com.hk.garbelix.databinding.PlaybackBottomControlViewBindingImpl;
import com.hk.garbelix.databinding.PlaybackLayoutErrorControlViewBindingImpl;
import com.hk.garbelix.databinding.PlaybackLayoutSecondVideoErrorControlViewBindingImpl;
import com.hk.garbelix.databinding.PlaybackPrepareControlViewBindingImpl;
import com.hk.garbelix.databinding.PopAlarmTypeChooseLayoutBindingImpl;
import com.hk.garbelix.databinding.PopCalendarChooseLayoutBindingImpl;
import com.hk.garbelix.databinding.PopPlayerSpeedLayoutBindingImpl;
import com.hk.garbelix.databinding.PopVideoAndAlarmChooseLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from the static tables this mapper holds no state, so every instance answers the same way.
 * A layout not listed here yields null or 0 rather than an error, which leaves it to any other
 * mapper the caller holds. A listed layout with a missing or wrong tag throws instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 59 with no gaps, one per layout, in the same order as the put calls
   * below. Id 0 stays unused because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for a resource id it
   * does not hold, and getDataBinder treats anything not above 0 as not mapped.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 1;

  private static final int LAYOUT_ACTIVITYFEEDQUESTION = 2;

  private static final int LAYOUT_ACTIVITYFEEKBACK = 3;

  /**
   * Id 4 is stored against R.layout.activity_elranor_playback_new in the static block. That
   * pairing, not the constant's spelling, decides which binding is built for it.
   */
  private static final int LAYOUT_ACTIVITYHANHUIPLAYBACKNEW = 4;

  private static final int LAYOUT_ACTIVITYORDERDETAILMAIN = 5;

  private static final int LAYOUT_ACTIVITYORDERLISTMAIN = 6;

  private static final int LAYOUT_ACTIVITYUSERMESSAGELIST = 7;

  private static final int LAYOUT_ADAPTERCUSTOMERDETAIL = 8;

  private static final int LAYOUT_ADAPTERCUSTOMERMAIN = 9;

  private static final int LAYOUT_ADAPTERFEEDBACKIMG = 10;

  private static final int LAYOUT_ADAPTERFEEDBACKPIC = 11;

  private static final int LAYOUT_ADAPTERSERVERNOTICE = 12;

  private static final int LAYOUT_ALARMNOTIFICATIONLAYOUT = 13;

  private static final int LAYOUT_APPACTIVITYADDRESSEDIT = 14;

  private static final int LAYOUT_APPACTIVITYDEVICECHOOSE = 15;

  private static final int LAYOUT_APPACTIVITYHEADEDIT = 16;

  private static final int LAYOUT_APPACTIVITYMOBILEEDIT = 17;

  private static final int LAYOUT_APPDIALOGCUSTOMCONFIRM = 18;

  private static final int LAYOUT_APPDIALOGPRIVACYUPDATE = 19;

  private static final int LAYOUT_APPFRAGMENTADDRESSEDIT = 20;

  private static final int LAYOUT_APPITEMADDRESSCHOOSE = 21;

  private static final int LAYOUT_APPITEMCHOOSEDEVICE = 22;

  private static final int LAYOUT_COMMONTITLEBAR = 23;

  private static final int LAYOUT_FRAGMENTCARDPLAYBACKMAIN = 24;

  private static final int LAYOUT_FRAGMENTCUSTOMERLIST = 25;

  private static final int LAYOUT_FRAGMENTCUSTOMERLISTDETAIL = 26;

  private static final int LAYOUT_FRAGMENTCUSTOMERMAIN = 27;

  private static final int LAYOUT_FRAGMENTHOME = 28;

  private static final int LAYOUT_FRAGMENTORDERLIST = 29;

  private static final int LAYOUT_FRAGMENTUSERMSG = 30;

  private static final int LAYOUT_HANHUICARDFRAGMENTDOWNLOADLAYOUT = 31;

  private static final int LAYOUT_HANHUICARDFRAGMENTTIMELINELAYOUT = 32;

  private static final int LAYOUT_HANHUICLOUDFRAGMENTDOWNLOADLAYOUT = 33;

  private static final int LAYOUT_HANHUICLOUDFRAGMENTEVENTLISTLAYOUT = 34;

  private static final int LAYOUT_HANHUICLOUDFRAGMENTLAYOUT = 35;

  private static final int LAYOUT_HANHUICLOUDFRAGMENTTIMELINELAYOUT = 36;

  private static final int LAYOUT_HANKCLOUDFRAGMENTLAYOUT = 37;

  private static final int LAYOUT_HANKKTPLAYBACKLAYOUT = 38;

  private static final int LAYOUT_HHFRAGMENTCARDHISEEXPLAYBACK = 39;

  private static final int LAYOUT_HHFRAGMENTGUNBALLCARDHISEEXPLAYBACK = 40;

  private static final int LAYOUT_HKPLAYBACKVIEWCONTROLLER = 41;

  /**
   * Id 42 is stored against R.layout.torrelia_card_fragment_layout; as with id 4, the static block
   * and the switch case fix which layout it means.
   */
  private static final int LAYOUT_HUIYUNCARDFRAGMENTLAYOUT = 42;

  private static final int LAYOUT_ITEMHANHUIEVENTLISTLAYOUT = 43;

  private static final int LAYOUT_ITEMORDERLISTLAYOUT = 44;

  private static final int LAYOUT_ITEMPOPALARMTYPECHOICE = 45;

  private static final int LAYOUT_ITEMPOPSPEEDCHOICE = 46;

  private static final int LAYOUT_ITEMUSERMESSAGE = 47;

  /**
   * Id 48 is a single-view container; only its neighbour id 49 also has a case in the View[]
   * overload of getDataBinder.
   */
  private static final int LAYOUT_LAYOUTCARDPLAYBACKACTIONCONTAINER = 48;

  /**
   * Id 49 is one of only two layouts whose binding is built from an array of root views; the other
   * is id 51.
   */
  private static final int LAYOUT_LAYOUTCARDPLAYBACKDATECHANGECONTAINER = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0. Since (id - 1) / 50 picks the
   * method, renumbering a layout across the 50 boundary means moving its case to the other method
   * as well.
   */
  private static final int LAYOUT_LAYOUTPLAYBACKACTIONCONTAINER = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTPLAYBACKDATECHANGECONTAINER = 51;

  private static final int LAYOUT_PLAYBACKBOTTOMCONTROLVIEW = 52;

  private static final int LAYOUT_PLAYBACKLAYOUTERRORCONTROLVIEW = 53;

  private static final int LAYOUT_PLAYBACKLAYOUTSECONDVIDEOERRORCONTROLVIEW = 54;

  private static final int LAYOUT_PLAYBACKPREPARECONTROLVIEW = 55;

  private static final int LAYOUT_POPALARMTYPECHOOSELAYOUT = 56;

  private static final int LAYOUT_POPCALENDARCHOOSELAYOUT = 57;

  private static final int LAYOUT_POPPLAYERSPEEDLAYOUT = 58;

  /**
   * Id 59 is the highest. A sixtieth layout would still fall in block 1, since (60 - 1) / 50 = 1;
   * a third block would start only at id 101.
   */
  private static final int LAYOUT_POPVIDEOANDALARMCHOOSELAYOUT = 59;

  /**
   * Maps an R.layout resource id to its internal id. The 59 passed in is the starting capacity and
   * equals the number of entries put below. SparseIntArray.get returns 0 for a missing key, which
   * is how an unknown layout is recognised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it. Each
    // put pairs a resource id with its internal id; if two resource ids were equal, the later put
    // would replace the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back_detail, LAYOUT_ACTIVITYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_question, LAYOUT_ACTIVITYFEEDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feek_back, LAYOUT_ACTIVITYFEEKBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_elranor_playback_new, LAYOUT_ACTIVITYHANHUIPLAYBACKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_main, LAYOUT_ACTIVITYORDERDETAILMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list_main, LAYOUT_ACTIVITYORDERLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_message_list, LAYOUT_ACTIVITYUSERMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_customer_detail, LAYOUT_ADAPTERCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_customer_main, LAYOUT_ADAPTERCUSTOMERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_feed_back_img, LAYOUT_ADAPTERFEEDBACKIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_feed_back_pic, LAYOUT_ADAPTERFEEDBACKPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_server_notice, LAYOUT_ADAPTERSERVERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_notification_layout, LAYOUT_ALARMNOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_address_edit, LAYOUT_APPACTIVITYADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_device_choose, LAYOUT_APPACTIVITYDEVICECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_head_edit, LAYOUT_APPACTIVITYHEADEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_mobile_edit, LAYOUT_APPACTIVITYMOBILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_custom_confirm, LAYOUT_APPDIALOGCUSTOMCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_privacy_update, LAYOUT_APPDIALOGPRIVACYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_address_edit, LAYOUT_APPFRAGMENTADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_address_choose, LAYOUT_APPITEMADDRESSCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_choose_device, LAYOUT_APPITEMCHOOSEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_titlebar, LAYOUT_COMMONTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_playback_main, LAYOUT_FRAGMENTCARDPLAYBACKMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_list, LAYOUT_FRAGMENTCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_list_detail, LAYOUT_FRAGMENTCUSTOMERLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_main, LAYOUT_FRAGMENTCUSTOMERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_msg, LAYOUT_FRAGMENTUSERMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elranor_card_fragment_download_layout, LAYOUT_HANHUICARDFRAGMENTDOWNLOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elranor_card_fragment_timeline_layout, LAYOUT_HANHUICARDFRAGMENTTIMELINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elranor_cloud_fragment_download_layout, LAYOUT_HANHUICLOUDFRAGMENTDOWNLOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elranor_cloud_fragment_event_list_layout, LAYOUT_HANHUICLOUDFRAGMENTEVENTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elranor_cloud_fragment_layout, LAYOUT_HANHUICLOUDFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elranor_cloud_fragment_timeline_layout, LAYOUT_HANHUICLOUDFRAGMENTTIMELINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hank_cloud_fragment_layout, LAYOUT_HANKCLOUDFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hank_kt_playback_layout, LAYOUT_HANKKTPLAYBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_fragment_card_hiseexplayback, LAYOUT_HHFRAGMENTCARDHISEEXPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_fragment_gun_ball_card_hiseexplayback, LAYOUT_HHFRAGMENTGUNBALLCARDHISEEXPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hk_playback_view_controller, LAYOUT_HKPLAYBACKVIEWCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.torrelia_card_fragment_layout, LAYOUT_HUIYUNCARDFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_elranor_event_list_layout, LAYOUT_ITEMHANHUIEVENTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list_layout, LAYOUT_ITEMORDERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_alarm_type_choice, LAYOUT_ITEMPOPALARMTYPECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_speed_choice, LAYOUT_ITEMPOPSPEEDCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_message, LAYOUT_ITEMUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_playback_action_container, LAYOUT_LAYOUTCARDPLAYBACKACTIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_playback_date_change_container, LAYOUT_LAYOUTCARDPLAYBACKDATECHANGECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_playback_action_container, LAYOUT_LAYOUTPLAYBACKACTIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_playback_date_change_container, LAYOUT_LAYOUTPLAYBACKDATECHANGECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_bottom_control_view, LAYOUT_PLAYBACKBOTTOMCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_layout_error_control_view, LAYOUT_PLAYBACKLAYOUTERRORCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_layout_second_video_error_control_view, LAYOUT_PLAYBACKLAYOUTSECONDVIDEOERRORCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_prepare_control_view, LAYOUT_PLAYBACKPREPARECONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_alarm_type_choose_layout, LAYOUT_POPALARMTYPECHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_calendar_choose_layout, LAYOUT_POPCALENDARCHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_player_speed_layout, LAYOUT_POPPLAYERSPEEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_video_and_alarm_choose_layout, LAYOUT_POPVIDEOANDALARMCHOOSELAYOUT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the root view's tag with that
   * layout's exact string and constructs the binding from the component and the view. Any other
   * tag, including another layout's tag, throws IllegalArgumentException. For example, id 23 with
   * tag "layout/common_titlebar_0" yields a CommonTitlebarBindingImpl, while the same id with tag
   * "layout/fragment_home_0" throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every id from 1 to 50 has a case here, so the code after the switch is reached only for ids
    // outside that block.
    switch(internalId) {
      case  LAYOUT_ACTIVITYFEEDBACKDETAIL: {
        // Calling equals on the literal means a tag of another type, such as an Integer, is
        // handled like a wrong string and leads to the throw. A null tag never reaches this point
        // because getDataBinder rejects it first.
        if ("layout/activity_feed_back_detail_0".equals(tag)) {
          return new ActivityFeedBackDetailBindingImpl(component, view);
        }
        // The message names the expected layout by its resource name and appends the tag actually
        // found on the view.
        throw new IllegalArgumentException("The tag for activity_feed_back_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDQUESTION: {
        if ("layout/activity_feed_question_0".equals(tag)) {
          return new ActivityFeedQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEKBACK: {
        if ("layout/activity_feek_back_0".equals(tag)) {
          return new ActivityFeekBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feek_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHANHUIPLAYBACKNEW: {
        if ("layout/activity_elranor_playback_new_0".equals(tag)) {
          return new ActivityElranorPlaybackNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_elranor_playback_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILMAIN: {
        if ("layout/activity_order_detail_main_0".equals(tag)) {
          return new ActivityOrderDetailMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLISTMAIN: {
        if ("layout/activity_order_list_main_0".equals(tag)) {
          return new ActivityOrderListMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERMESSAGELIST: {
        if ("layout/activity_user_message_list_0".equals(tag)) {
          return new ActivityUserMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCUSTOMERDETAIL: {
        if ("layout/adapter_customer_detail_0".equals(tag)) {
          return new AdapterCustomerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_customer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCUSTOMERMAIN: {
        if ("layout/adapter_customer_main_0".equals(tag)) {
          return new AdapterCustomerMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_customer_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFEEDBACKIMG: {
        if ("layout/adapter_feed_back_img_0".equals(tag)) {
          return new AdapterFeedBackImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_feed_back_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFEEDBACKPIC: {
        if ("layout/adapter_feed_back_pic_0".equals(tag)) {
          return new AdapterFeedBackPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_feed_back_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSERVERNOTICE: {
        if ("layout/adapter_server_notice_0".equals(tag)) {
          return new AdapterServerNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_server_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMNOTIFICATIONLAYOUT: {
        if ("layout/alarm_notification_layout_0".equals(tag)) {
          return new AlarmNotificationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_notification_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYADDRESSEDIT: {
        if ("layout/app_activity_address_edit_0".equals(tag)) {
          return new AppActivityAddressEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_address_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYDEVICECHOOSE: {
        if ("layout/app_activity_device_choose_0".equals(tag)) {
          return new AppActivityDeviceChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_device_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYHEADEDIT: {
        if ("layout/app_activity_head_edit_0".equals(tag)) {
          return new AppActivityHeadEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_head_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYMOBILEEDIT: {
        if ("layout/app_activity_mobile_edit_0".equals(tag)) {
          return new AppActivityMobileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_mobile_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGCUSTOMCONFIRM: {
        if ("layout/app_dialog_custom_confirm_0".equals(tag)) {
          return new AppDialogCustomConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_custom_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDIALOGPRIVACYUPDATE: {
        if ("layout/app_dialog_privacy_update_0".equals(tag)) {
          return new AppDialogPrivacyUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_privacy_update is invalid. Received: " + tag);
      }
      case  LAYOUT_APPFRAGMENTADDRESSEDIT: {
        if ("layout/app_fragment_address_edit_0".equals(tag)) {
          return new AppFragmentAddressEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_address_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMADDRESSCHOOSE: {
        if ("layout/app_item_address_choose_0".equals(tag)) {
          return new AppItemAddressChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_address_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMCHOOSEDEVICE: {
        if ("layout/app_item_choose_device_0".equals(tag)) {
          return new AppItemChooseDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_choose_device is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONTITLEBAR: {
        if ("layout/common_titlebar_0".equals(tag)) {
          return new CommonTitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_titlebar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDPLAYBACKMAIN: {
        if ("layout/fragment_card_playback_main_0".equals(tag)) {
          return new FragmentCardPlaybackMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_playback_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERLIST: {
        if ("layout/fragment_customer_list_0".equals(tag)) {
          return new FragmentCustomerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERLISTDETAIL: {
        if ("layout/fragment_customer_list_detail_0".equals(tag)) {
          return new FragmentCustomerListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERMAIN: {
        if ("layout/fragment_customer_main_0".equals(tag)) {
          return new FragmentCustomerMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERMSG: {
        if ("layout/fragment_user_msg_0".equals(tag)) {
          return new FragmentUserMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_msg is invalid. Received: " + tag);
      }
      // Ids 31 to 36 pair elranor_ layouts with constants spelled differently. Here too, the tag
      // string and the class constructed identify the layout, not the constant name.
      case  LAYOUT_HANHUICARDFRAGMENTDOWNLOADLAYOUT: {
        if ("layout/elranor_card_fragment_download_layout_0".equals(tag)) {
          return new ElranorCardFragmentDownloadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elranor_card_fragment_download_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HANHUICARDFRAGMENTTIMELINELAYOUT: {
        if ("layout/elranor_card_fragment_timeline_layout_0".equals(tag)) {
          return new ElranorCardFragmentTimelineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elranor_card_fragment_timeline_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HANHUICLOUDFRAGMENTDOWNLOADLAYOUT: {
        if ("layout/elranor_cloud_fragment_download_layout_0".equals(tag)) {
          return new ElranorCloudFragmentDownloadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elranor_cloud_fragment_download_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HANHUICLOUDFRAGMENTEVENTLISTLAYOUT: {
        if ("layout/elranor_cloud_fragment_event_list_layout_0".equals(tag)) {
          return new ElranorCloudFragmentEventListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elranor_cloud_fragment_event_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HANHUICLOUDFRAGMENTLAYOUT: {
        if ("layout/elranor_cloud_fragment_layout_0".equals(tag)) {
          return new ElranorCloudFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elranor_cloud_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HANHUICLOUDFRAGMENTTIMELINELAYOUT: {
        if ("layout/elranor_cloud_fragment_timeline_layout_0".equals(tag)) {
          return new ElranorCloudFragmentTimelineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elranor_cloud_fragment_timeline_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HANKCLOUDFRAGMENTLAYOUT: {
        if ("layout/hank_cloud_fragment_layout_0".equals(tag)) {
          return new HankCloudFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hank_cloud_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HANKKTPLAYBACKLAYOUT: {
        if ("layout/hank_kt_playback_layout_0".equals(tag)) {
          return new HankKtPlaybackLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hank_kt_playback_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHFRAGMENTCARDHISEEXPLAYBACK: {
        if ("layout/hh_fragment_card_hiseexplayback_0".equals(tag)) {
          return new HhFragmentCardHiseexplaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_fragment_card_hiseexplayback is invalid. Received: " + tag);
      }
      case  LAYOUT_HHFRAGMENTGUNBALLCARDHISEEXPLAYBACK: {
        if ("layout/hh_fragment_gun_ball_card_hiseexplayback_0".equals(tag)) {
          return new HhFragmentGunBallCardHiseexplaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_fragment_gun_ball_card_hiseexplayback is invalid. Received: " + tag);
      }
      case  LAYOUT_HKPLAYBACKVIEWCONTROLLER: {
        if ("layout/hk_playback_view_controller_0".equals(tag)) {
          return new HkPlaybackViewControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hk_playback_view_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_HUIYUNCARDFRAGMENTLAYOUT: {
        if ("layout/torrelia_card_fragment_layout_0".equals(tag)) {
          return new TorreliaCardFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for torrelia_card_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANHUIEVENTLISTLAYOUT: {
        if ("layout/item_elranor_event_list_layout_0".equals(tag)) {
          return new ItemElranorEventListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_elranor_event_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERLISTLAYOUT: {
        if ("layout/item_order_list_layout_0".equals(tag)) {
          return new ItemOrderListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPALARMTYPECHOICE: {
        if ("layout/item_pop_alarm_type_choice_0".equals(tag)) {
          return new ItemPopAlarmTypeChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_alarm_type_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPSPEEDCHOICE: {
        if ("layout/item_pop_speed_choice_0".equals(tag)) {
          return new ItemPopSpeedChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_speed_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERMESSAGE: {
        if ("layout/item_user_message_0".equals(tag)) {
          return new ItemUserMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_message is invalid. Received: " + tag);
      }
      // This container is built from a single view and has no case in the View[] overload, unlike
      // id 49 just below.
      case  LAYOUT_LAYOUTCARDPLAYBACKACTIONCONTAINER: {
        if ("layout/layout_card_playback_action_container_0".equals(tag)) {
          return new LayoutCardPlaybackActionContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_playback_action_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDPLAYBACKDATECHANGECONTAINER: {
        if ("layout/layout_card_playback_date_change_container_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single root is wrapped
          // in a one-element array. The View[] overload of getDataBinder passes the caller's whole
          // array to the same constructor instead.
          return new LayoutCardPlaybackDateChangeContainerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_card_playback_date_change_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYBACKACTIONCONTAINER: {
        if ("layout/layout_playback_action_container_0".equals(tag)) {
          return new LayoutPlaybackActionContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playback_action_container is invalid. Received: " + tag);
      }
    }
    // Returns null for ids without a case here. getDataBinder only sends ids 1 to 50 to this
    // method, and each of them has a case, so calls from there always return a binding or throw.
    return null;
  }

  /**
   * Uses the same check-and-construct pattern as internalGetViewDataBinding0, for internal ids 51
   * to 59. Each case returns a binding only when the tag equals that layout's string, and throws
   * IllegalArgumentException otherwise.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUTPLAYBACKDATECHANGECONTAINER: {
        if ("layout/layout_playback_date_change_container_0".equals(tag)) {
          // As with id 49, the one root view is wrapped in a one-element array for this binding's
          // constructor.
          return new LayoutPlaybackDateChangeContainerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_playback_date_change_container is invalid. Received: " + tag);
      }
      // Every case from here to the end builds its binding from a single view.
      case  LAYOUT_PLAYBACKBOTTOMCONTROLVIEW: {
        if ("layout/playback_bottom_control_view_0".equals(tag)) {
          return new PlaybackBottomControlViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_bottom_control_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACKLAYOUTERRORCONTROLVIEW: {
        if ("layout/playback_layout_error_control_view_0".equals(tag)) {
          return new PlaybackLayoutErrorControlViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_layout_error_control_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACKLAYOUTSECONDVIDEOERRORCONTROLVIEW: {
        if ("layout/playback_layout_second_video_error_control_view_0".equals(tag)) {
          return new PlaybackLayoutSecondVideoErrorControlViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_layout_second_video_error_control_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACKPREPARECONTROLVIEW: {
        if ("layout/playback_prepare_control_view_0".equals(tag)) {
          return new PlaybackPrepareControlViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_prepare_control_view is invalid. Received: " + tag);
      }
      case  LAYOUT_POPALARMTYPECHOOSELAYOUT: {
        if ("layout/pop_alarm_type_choose_layout_0".equals(tag)) {
          return new PopAlarmTypeChooseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_alarm_type_choose_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCALENDARCHOOSELAYOUT: {
        if ("layout/pop_calendar_choose_layout_0".equals(tag)) {
          return new PopCalendarChooseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_calendar_choose_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPPLAYERSPEEDLAYOUT: {
        if ("layout/pop_player_speed_layout_0".equals(tag)) {
          return new PopPlayerSpeedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_player_speed_layout is invalid. Received: " + tag);
      }
      // Id 59 is the last case. A layout added after it needs its own case here and entries in
      // both lookup tables.
      case  LAYOUT_POPVIDEOANDALARMCHOOSELAYOUT: {
        if ("layout/pop_video_and_alarm_choose_layout_0".equals(tag)) {
          return new PopVideoAndAlarmChooseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_video_and_alarm_choose_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids other than 51 to 59, which getDataBinder never routes here.
    return null;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding. An id not in
   * INTERNAL_LAYOUT_ID_LOOKUP gives 0, and the method returns null without reading the view. A
   * mapped id requires a non-null tag on the view, and then (id - 1) / 50 selects the switch
   * method. Example: pop_player_speed_layout maps to 58, (58 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 checks the tag against "layout/pop_player_speed_layout_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Runs before the view is touched, so for an unmapped layout the view is never dereferenced
    // and may even be null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the switch method, which compares it with the expected
      // layout string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root view carries no tag gets a plain RuntimeException here,
        // before any layout-specific check. A tag that is present but wrong is left to the switch
        // methods, which throw IllegalArgumentException instead.
        throw new RuntimeException("view must have a tag");
      }
      // internal ids start at 1 and are split into blocks of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only block indexes 0 and 1 exist because internal ids stop at 59, so with the current
      // table every positive id lands in one of them.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means the layout is not one of the 59 listed, unlike the exceptions above, which
    // mean the layout is listed but the view does not match it.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. Only the two date-change container layouts,
   * internal ids 49 and 51, are built here; every other mapped layout falls through to null even
   * when its tag is valid. Only the first view's tag is checked, and the whole array goes to the
   * binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views in the array are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly rather than by block, because there are just two
      // cases. That they sit on either side of the 50 boundary has no effect here.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTCARDPLAYBACKDATECHANGECONTAINER: {
          if ("layout/layout_card_playback_date_change_container_0".equals(tag)) {
            return new LayoutCardPlaybackDateChangeContainerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_card_playback_date_change_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYBACKDATECHANGECONTAINER: {
          if ("layout/layout_playback_date_change_container_0".equals(tag)) {
            return new LayoutPlaybackDateChangeContainerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_playback_date_change_container is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to a resource id; for example "layout/fragment_home_0" returns
   * R.layout.fragment_home. A null tag returns 0 without touching the table, and any string not in
   * InnerLayoutIdLookup also returns 0, so 0 is the only not-found answer.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser, so the map is built on
    // the first call to this method and reused afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing: HashMap.get returns null for an unknown key, and
    // unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id; for example 8 gives "viewModel" and 0 gives
   * "_all". Ids outside 0 to 8 return null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use of InnerBrLookup builds its table; the value is returned as stored, with no
    // fallback for a missing id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers for the libraries this module's layouts build on: the androidx
   * baseAdapters mapper, then the com.elranor.base mapper. Each call builds a new list with new
   * mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elranor.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table read by convertBrIdToString. As a static nested class, it
   * is initialised only when sKeys is first read, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 8 with no gaps; the capacity of 9 matches the number of put calls.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Key 0 holds "_all"; the other names follow in alphabetical order from key 1 to key 8, so a
      // new name inserted in that order would shift every id after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "cardPlaybackViewModel");
      sKeys.put(2, "cardPlayerViewModel");
      sKeys.put(3, "host");
      sKeys.put(4, "it");
      sKeys.put(5, "item");
      sKeys.put(6, "playerViewModel");
      sKeys.put(7, "titlebar");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Holds the tag-string-to-resource-id table read by getLayoutId, built on first access like
   * InnerBrLookup. It is the reverse of the pairing the switch methods enforce: each key is the
   * exact tag string a case accepts, and each value is the R.layout id whose internal id leads to
   * that case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The starting capacity of 59 matches one entry per layout. A duplicate key would overwrite
     * the earlier value, leaving one layout with no tag that resolves to it through getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Keys take the form "layout/" plus the resource name plus "_0", the same literal each
      // switch case compares. Changing one side without the other makes getLayoutId and
      // getDataBinder disagree for that layout.
      sKeys.put("layout/activity_feed_back_detail_0", com.hk.garbelix.R.layout.activity_feed_back_detail);
      sKeys.put("layout/activity_feed_question_0", com.hk.garbelix.R.layout.activity_feed_question);
      sKeys.put("layout/activity_feek_back_0", com.hk.garbelix.R.layout.activity_feek_back);
      sKeys.put("layout/activity_elranor_playback_new_0", com.hk.garbelix.R.layout.activity_elranor_playback_new);
      sKeys.put("layout/activity_order_detail_main_0", com.hk.garbelix.R.layout.activity_order_detail_main);
      sKeys.put("layout/activity_order_list_main_0", com.hk.garbelix.R.layout.activity_order_list_main);
      sKeys.put("layout/activity_user_message_list_0", com.hk.garbelix.R.layout.activity_user_message_list);
      sKeys.put("layout/adapter_customer_detail_0", com.hk.garbelix.R.layout.adapter_customer_detail);
      sKeys.put("layout/adapter_customer_main_0", com.hk.garbelix.R.layout.adapter_customer_main);
      sKeys.put("layout/adapter_feed_back_img_0", com.hk.garbelix.R.layout.adapter_feed_back_img);
      sKeys.put("layout/adapter_feed_back_pic_0", com.hk.garbelix.R.layout.adapter_feed_back_pic);
      sKeys.put("layout/adapter_server_notice_0", com.hk.garbelix.R.layout.adapter_server_notice);
      sKeys.put("layout/alarm_notification_layout_0", com.hk.garbelix.R.layout.alarm_notification_layout);
      sKeys.put("layout/app_activity_address_edit_0", com.hk.garbelix.R.layout.app_activity_address_edit);
      sKeys.put("layout/app_activity_device_choose_0", com.hk.garbelix.R.layout.app_activity_device_choose);
      sKeys.put("layout/app_activity_head_edit_0", com.hk.garbelix.R.layout.app_activity_head_edit);
      sKeys.put("layout/app_activity_mobile_edit_0", com.hk.garbelix.R.layout.app_activity_mobile_edit);
      sKeys.put("layout/app_dialog_custom_confirm_0", com.hk.garbelix.R.layout.app_dialog_custom_confirm);
      sKeys.put("layout/app_dialog_privacy_update_0", com.hk.garbelix.R.layout.app_dialog_privacy_update);
      sKeys.put("layout/app_fragment_address_edit_0", com.hk.garbelix.R.layout.app_fragment_address_edit);
      sKeys.put("layout/app_item_address_choose_0", com.hk.garbelix.R.layout.app_item_address_choose);
      sKeys.put("layout/app_item_choose_device_0", com.hk.garbelix.R.layout.app_item_choose_device);
      sKeys.put("layout/common_titlebar_0", com.hk.garbelix.R.layout.common_titlebar);
      sKeys.put("layout/fragment_card_playback_main_0", com.hk.garbelix.R.layout.fragment_card_playback_main);
      sKeys.put("layout/fragment_customer_list_0", com.hk.garbelix.R.layout.fragment_customer_list);
      sKeys.put("layout/fragment_customer_list_detail_0", com.hk.garbelix.R.layout.fragment_customer_list_detail);
      sKeys.put("layout/fragment_customer_main_0", com.hk.garbelix.R.layout.fragment_customer_main);
      sKeys.put("layout/fragment_home_0", com.hk.garbelix.R.layout.fragment_home);
      sKeys.put("layout/fragment_order_list_0", com.hk.garbelix.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_user_msg_0", com.hk.garbelix.R.layout.fragment_user_msg);
      sKeys.put("layout/elranor_card_fragment_download_layout_0", com.hk.garbelix.R.layout.elranor_card_fragment_download_layout);
      sKeys.put("layout/elranor_card_fragment_timeline_layout_0", com.hk.garbelix.R.layout.elranor_card_fragment_timeline_layout);
      sKeys.put("layout/elranor_cloud_fragment_download_layout_0", com.hk.garbelix.R.layout.elranor_cloud_fragment_download_layout);
      sKeys.put("layout/elranor_cloud_fragment_event_list_layout_0", com.hk.garbelix.R.layout.elranor_cloud_fragment_event_list_layout);
      sKeys.put("layout/elranor_cloud_fragment_layout_0", com.hk.garbelix.R.layout.elranor_cloud_fragment_layout);
      sKeys.put("layout/elranor_cloud_fragment_timeline_layout_0", com.hk.garbelix.R.layout.elranor_cloud_fragment_timeline_layout);
      sKeys.put("layout/hank_cloud_fragment_layout_0", com.hk.garbelix.R.layout.hank_cloud_fragment_layout);
      sKeys.put("layout/hank_kt_playback_layout_0", com.hk.garbelix.R.layout.hank_kt_playback_layout);
      sKeys.put("layout/hh_fragment_card_hiseexplayback_0", com.hk.garbelix.R.layout.hh_fragment_card_hiseexplayback);
      sKeys.put("layout/hh_fragment_gun_ball_card_hiseexplayback_0", com.hk.garbelix.R.layout.hh_fragment_gun_ball_card_hiseexplayback);
      sKeys.put("layout/hk_playback_view_controller_0", com.hk.garbelix.R.layout.hk_playback_view_controller);
      sKeys.put("layout/torrelia_card_fragment_layout_0", com.hk.garbelix.R.layout.torrelia_card_fragment_layout);
      sKeys.put("layout/item_elranor_event_list_layout_0", com.hk.garbelix.R.layout.item_elranor_event_list_layout);
      sKeys.put("layout/item_order_list_layout_0", com.hk.garbelix.R.layout.item_order_list_layout);
      sKeys.put("layout/item_pop_alarm_type_choice_0", com.hk.garbelix.R.layout.item_pop_alarm_type_choice);
      sKeys.put("layout/item_pop_speed_choice_0", com.hk.garbelix.R.layout.item_pop_speed_choice);
      sKeys.put("layout/item_user_message_0", com.hk.garbelix.R.layout.item_user_message);
      sKeys.put("layout/layout_card_playback_action_container_0", com.hk.garbelix.R.layout.layout_card_playback_action_container);
      // The two date-change containers are listed here like any other layout; getLayoutId does not
      // distinguish layouts that also accept several root views.
      sKeys.put("layout/layout_card_playback_date_change_container_0", com.hk.garbelix.R.layout.layout_card_playback_date_change_container);
      sKeys.put("layout/layout_playback_action_container_0", com.hk.garbelix.R.layout.layout_playback_action_container);
      sKeys.put("layout/layout_playback_date_change_container_0", com.hk.garbelix.R.layout.layout_playback_date_change_container);
      sKeys.put("layout/playback_bottom_control_view_0", com.hk.garbelix.R.layout.playback_bottom_control_view);
      sKeys.put("layout/playback_layout_error_control_view_0", com.hk.garbelix.R.layout.playback_layout_error_control_view);
      sKeys.put("layout/playback_layout_second_video_error_control_view_0", com.hk.garbelix.R.layout.playback_layout_second_video_error_control_view);
      sKeys.put("layout/playback_prepare_control_view_0", com.hk.garbelix.R.layout.playback_prepare_control_view);
      sKeys.put("layout/pop_alarm_type_choose_layout_0", com.hk.garbelix.R.layout.pop_alarm_type_choose_layout);
      sKeys.put("layout/pop_calendar_choose_layout_0", com.hk.garbelix.R.layout.pop_calendar_choose_layout);
      sKeys.put("layout/pop_player_speed_layout_0", com.hk.garbelix.R.layout.pop_player_speed_layout);
      // This is the last of the 59 entries, in the same order as the INTERNAL_LAYOUT_ID_LOOKUP
      // puts. The order has no effect on HashMap lookups.
      sKeys.put("layout/pop_video_and_alarm_choose_layout_0", com.hk.garbelix.R.layout.pop_video_and_alarm_choose_layout);
    }
  }
}
