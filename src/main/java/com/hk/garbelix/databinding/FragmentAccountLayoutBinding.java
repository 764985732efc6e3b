/*
 * Binds the ScrollView-rooted account layout to public fields: config rows, text views, linear and
 * relative containers, an image and several custom widget types. inflate creates the tree and
 * forwards it to bind. bind resolves twenty-four descendants by ID in a fixed order and takes the
 * root itself as svContent. It returns a binding only if every lookup succeeds, and the first
 * missing ID stops the search and becomes the message of a thrown exception.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ad.AdBannerView;
import com.hk.garbelix.widget.view.CircleImageView;
import com.hk.garbelix.widget.view.NewConfigItemLayout;
import com.hk.garbelix.widget.yifan.YifanAccountbaneer;

public final class FragmentAccountLayoutBinding implements ViewBinding {
  /**
   * Same instance as svContent. Both refer to the top of the inflated tree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout accounttop;

  /**
   * The NewConfigItemLayout fields are custom widgets from com.hk.garbelix.widget.view. bind only
   * checks that a view with each ID exists and has this type.
   */
  @NonNull
  public final NewConfigItemLayout cilFeekback;

  @NonNull
  public final NewConfigItemLayout cilQuestion;

  /**
   * Declared as AdBannerView, so the view with this ID must be of that class, or the implicit cast
   * in the lookup throws.
   */
  @NonNull
  public final AdBannerView expressContainer;

  @NonNull
  public final YifanAccountbaneer expressYifanBanner;

  @NonNull
  public final ImageView ivUserMassage;

  /**
   * The LinearLayout fields are each found independently anywhere beneath the root, so how they
   * nest inside one another does not matter to bind.
   */
  @NonNull
  public final LinearLayout llCare;

  @NonNull
  public final LinearLayout llExpressContainer;

  @NonNull
  public final LinearLayout llLog;

  @NonNull
  public final LinearLayout llOrderNew;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final TextView logout;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final NewConfigItemLayout ncilCareModel;

  @NonNull
  public final NewConfigItemLayout ncilCommonSetting;

  @NonNull
  public final NewConfigItemLayout ncilContact;

  @NonNull
  public final NewConfigItemLayout ncilProblem;

  @NonNull
  public final NewConfigItemLayout ncilSendLog;

  /**
   * Held as the CircleImageView type rather than ImageView, so its own methods are available
   * without casting.
   */
  @NonNull
  public final CircleImageView pic22;

  @NonNull
  public final RelativeLayout reAbout;

  /**
   * Not a child: bind fills it by casting the root, because findChildViewById searches only
   * beneath rootView and would not match the root's own ID.
   */
  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountname;

  @NonNull
  public final TextView tvMsgCont;

  /**
   * Only bind calls this private constructor, and it passes rootView twice: once as the root and
   * once as svContent.
   */
  private FragmentAccountLayoutBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout accounttop, @NonNull NewConfigItemLayout cilFeekback,
      @NonNull NewConfigItemLayout cilQuestion, @NonNull AdBannerView expressContainer,
      @NonNull YifanAccountbaneer expressYifanBanner, @NonNull ImageView ivUserMassage,
      @NonNull LinearLayout llCare, @NonNull LinearLayout llExpressContainer,
      @NonNull LinearLayout llLog, @NonNull LinearLayout llOrderNew, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llTopContent, @NonNull TextView logout,
      @NonNull ConstraintLayout messageContainer, @NonNull NewConfigItemLayout ncilCareModel,
      @NonNull NewConfigItemLayout ncilCommonSetting, @NonNull NewConfigItemLayout ncilContact,
      @NonNull NewConfigItemLayout ncilProblem, @NonNull NewConfigItemLayout ncilSendLog,
      @NonNull CircleImageView pic22, @NonNull RelativeLayout reAbout,
      @NonNull ScrollView svContent, @NonNull TextView tvAccount, @NonNull TextView tvAccountname,
      @NonNull TextView tvMsgCont) {
    this.rootView = rootView;
    this.accounttop = accounttop;
    this.cilFeekback = cilFeekback;
    this.cilQuestion = cilQuestion;
    this.expressContainer = expressContainer;
    this.expressYifanBanner = expressYifanBanner;
    this.ivUserMassage = ivUserMassage;
    this.llCare = llCare;
    this.llExpressContainer = llExpressContainer;
    this.llLog = llLog;
    this.llOrderNew = llOrderNew;
    this.llPhoto = llPhoto;
    this.llTopContent = llTopContent;
    this.logout = logout;
    this.messageContainer = messageContainer;
    this.ncilCareModel = ncilCareModel;
    this.ncilCommonSetting = ncilCommonSetting;
    this.ncilContact = ncilContact;
    this.ncilProblem = ncilProblem;
    this.ncilSendLog = ncilSendLog;
    this.pic22 = pic22;
    this.reAbout = reAbout;
    this.svContent = svContent;
    this.tvAccount = tvAccount;
    this.tvAccountname = tvAccountname;
    this.tvMsgCont = tvMsgCont;
  }

  /**
   * Returns the ScrollView given to bind. Callers attach it to a parent themselves when inflate
   * was not asked to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false lets the parent shape the layout params.
    // Attaching, when requested, requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id holds the ID
    // assigned last, which is the missing one.
    missingId: {
      id = R.id.accounttop;
      // The lookup is generic and casts to the variable's type. An ID that matches a view of
      // another class raises ClassCastException instead of taking the null branch.
      RelativeLayout accounttop = ViewBindings.findChildViewById(rootView, id);
      if (accounttop == null) {
        break missingId;
      }

      id = R.id.cil_feekback;
      NewConfigItemLayout cilFeekback = ViewBindings.findChildViewById(rootView, id);
      if (cilFeekback == null) {
        break missingId;
      }

      id = R.id.cil_question;
      NewConfigItemLayout cilQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cilQuestion == null) {
        break missingId;
      }

      id = R.id.express_container;
      AdBannerView expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.express_yifan_banner;
      // Found by ID like the others. Because of its place in the order, a missing banner is
      // reported only if every earlier lookup succeeded.
      YifanAccountbaneer expressYifanBanner = ViewBindings.findChildViewById(rootView, id);
      if (expressYifanBanner == null) {
        break missingId;
      }

      id = R.id.ivUserMassage;
      ImageView ivUserMassage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMassage == null) {
        break missingId;
      }

      id = R.id.ll_care;
      LinearLayout llCare = ViewBindings.findChildViewById(rootView, id);
      if (llCare == null) {
        break missingId;
      }

      id = R.id.ll_express_container;
      LinearLayout llExpressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExpressContainer == null) {
        break missingId;
      }

      id = R.id.ll_log;
      LinearLayout llLog = ViewBindings.findChildViewById(rootView, id);
      if (llLog == null) {
        break missingId;
      }

      id = R.id.ll_order_new;
      LinearLayout llOrderNew = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNew == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.ncil_care_model;
      NewConfigItemLayout ncilCareModel = ViewBindings.findChildViewById(rootView, id);
      if (ncilCareModel == null) {
        break missingId;
      }

      id = R.id.ncil_common_setting;
      NewConfigItemLayout ncilCommonSetting = ViewBindings.findChildViewById(rootView, id);
      if (ncilCommonSetting == null) {
        break missingId;
      }

      id = R.id.ncil_contact;
      NewConfigItemLayout ncilContact = ViewBindings.findChildViewById(rootView, id);
      if (ncilContact == null) {
        break missingId;
      }

      id = R.id.ncil_problem;
      NewConfigItemLayout ncilProblem = ViewBindings.findChildViewById(rootView, id);
      if (ncilProblem == null) {
        break missingId;
      }

      id = R.id.ncil_send_log;
      NewConfigItemLayout ncilSendLog = ViewBindings.findChildViewById(rootView, id);
      if (ncilSendLog == null) {
        break missingId;
      }

      id = R.id.pic22;
      CircleImageView pic22 = ViewBindings.findChildViewById(rootView, id);
      if (pic22 == null) {
        break missingId;
      }

      id = R.id.re_about;
      RelativeLayout reAbout = ViewBindings.findChildViewById(rootView, id);
      if (reAbout == null) {
        break missingId;
      }

      // The cast also checks that the layout's top element is a ScrollView. A root of any other
      // type throws here, even if all earlier children were found.
      ScrollView svContent = (ScrollView) rootView;

      // Lookups after the root cast follow the same rule. For example, a missing tv_msg_cont is
      // reported only after the other twenty-three lookups have succeeded.
      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_accountname;
      TextView tvAccountname = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountname == null) {
        break missingId;
      }

      id = R.id.tv_msg_cont;
      TextView tvMsgCont = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCont == null) {
        break missingId;
      }

      // Reaching this return means all twenty-four lookups succeeded. The root is cast again for
      // the root field and passed alongside svContent.
      return new FragmentAccountLayoutBinding((ScrollView) rootView, accounttop, cilFeekback,
          cilQuestion, expressContainer, expressYifanBanner, ivUserMassage, llCare,
          llExpressContainer, llLog, llOrderNew, llPhoto, llTopContent, logout, messageContainer,
          ncilCareModel, ncilCommonSetting, ncilContact, ncilProblem, ncilSendLog, pic22, reAbout,
          svContent, tvAccount, tvAccountname, tvMsgCont);
    }
    // getResourceName maps the numeric ID back to its package:type/entry name. For example, a
    // missing ll_log gives a name ending in id/ll_log for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partial binding. Callers that can tolerate a
    // missing view must catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
