package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.databinding.CardSeekBarBinding;
import app.ui.databinding.InfoBinding;

/**
 * Maps the layouts of the bindings in app.ui.databinding to those bindings, as the binding
 * generator does for each module. A layout's root carries the tag "layout/name_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_DIALOGSEEK = 1;

  private static final int LAYOUT_SIMPLETEXT = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYCONTAINERTITLE = 4;

  private static final int LAYOUT_LAYOUTTITLETOOLBAR = 5;

  private static final int LAYOUT_REWARDVIEW = 6;

  private static final int LAYOUT_ITEMDATED = 7;

  private static final int LAYOUT_TOOLBARLAYOUT = 8;

  private static final int LAYOUT_NEWWATERFRAGMENTHOME = 9;

  private static final int LAYOUT_BODY = 10;

  private static final int LAYOUT_FRAGMENTPURSE = 701;

  private static final int LAYOUT_PURSECONTENT = 702;

  private static final int LAYOUT_BANNERADVIEW = 703;

  private static final int LAYOUT_LAYOUTTOPWITHDRAWAL = 1001;

  private static final int LAYOUT_LAYOUTTIMINGBOX = 1002;

  private static final int LAYOUT_FRAGMENTVIDEOMONEYHOME = 1004;

  private static final int LAYOUT_ADDIALOG = 1005;

  private static final int LAYOUT_LAYOUTTEXTMIXED = 1003;

  private static final int LAYOUT_HEADERTOOLBAR = 1101;

  private static final int LAYOUT_USERWALLET = 1102;

  private static final int LAYOUT_FRAGMENTHOME = 801;

  private static final int LAYOUT_OPENREDPACKET = 802;

  private static final int LAYOUT_REDPACKDETAIL = 803;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.header_toolbar, LAYOUT_HEADERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.user_wallet, LAYOUT_USERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.open_red_packet, LAYOUT_OPENREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.red_pack_detail, LAYOUT_REDPACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.feature.ui.main.LayoutIds.dialog_seek, LAYOUT_DIALOGSEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.simple_text, LAYOUT_SIMPLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.activity_container_title, LAYOUT_ACTIVITYCONTAINERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.layout_title_toolbar, LAYOUT_LAYOUTTITLETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.reward_view, LAYOUT_REWARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.item_dated, LAYOUT_ITEMDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.new_water_fragment_home, LAYOUT_NEWWATERFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.body, LAYOUT_BODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.fragment_purse, LAYOUT_FRAGMENTPURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.purse_content, LAYOUT_PURSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.banner_ad_view, LAYOUT_BANNERADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.layout_top_withdrawal, LAYOUT_LAYOUTTOPWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.layout_timing_box, LAYOUT_LAYOUTTIMINGBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.fragment_video_money_home, LAYOUT_FRAGMENTVIDEOMONEYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.ad_dialog, LAYOUT_ADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.layout_text_mixed, LAYOUT_LAYOUTTEXTMIXED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new com.mc.cpyr.chat.databinding.FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENREDPACKET: {
          if("layout/open_red_packet_0".equals(tag)) {
            return new app.chat.module.core.databinding.OpenRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for open_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_REDPACKDETAIL: {
          if("layout/red_pack_detail_0".equals(tag)) {
            return new com.mc.cpyr.chat.databinding.RedPackDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for red_pack_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERTOOLBAR: {
          if("layout/header_toolbar_0".equals(tag)) {
            return new app.common.lib.base.databinding.HeaderToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_USERWALLET: {
          if("layout/user_wallet_0".equals(tag)) {
            return new app.common.lib.base.databinding.UserWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEEK: {
          if("layout/dialog_seek_0".equals(tag)) {
            return new CardSeekBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_seek is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLETEXT: {
          if("layout/simple_text_0".equals(tag)) {
            return new InfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new app.splash.databinding.SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINERTITLE: {
          if("layout/activity_container_title_0".equals(tag)) {
            return new app.lifecycle.tracker.BaseBindingFragment(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLETOOLBAR: {
          if("layout/layout_title_toolbar_0".equals(tag)) {
            return new app.lifecycle.tracker.TitleToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDVIEW: {
          if("layout/reward_view_0".equals(tag)) {
            return new app.reward.main.gold.databinding.RewardViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATED: {
          if("layout/item_dated_0".equals(tag)) {
            return new app.ui.adapter.databinding.ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dated is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLAYOUT: {
          if("layout/toolbar_layout_0".equals(tag)) {
            return new app.running.common.ui.base.databinding.Result2(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWWATERFRAGMENTHOME: {
          if("layout/new_water_fragment_home_0".equals(tag)) {
            return new app.feature.water.main.databinding.NewWaterFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_water_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPWITHDRAWAL: {
          if("layout/layout_top_withdrawal_0".equals(tag)) {
            return new app.module.main.databinding.LayoutTopWithdrawalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDIALOG: {
          if("layout/ad_dialog_0".equals(tag)) {
            return new app.ad.core.databinding.AdDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOMONEYHOME: {
          if("layout/fragment_video_money_home_0".equals(tag)) {
            return new core.main.module.databinding.VideoMoneyHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_money_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMINGBOX: {
          if("layout/layout_timing_box_0".equals(tag)) {
            return new app.module.main.databinding.LayoutTimingBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_timing_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTMIXED: {
          if("layout/layout_text_mixed_0".equals(tag)) {
            return new app.module.main.databinding.LayoutTextMixedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_mixed is invalid. Received: " + tag);
        }
        case  LAYOUT_BODY: {
          if("layout/body_0".equals(tag)) {
            return new app.ui.core.feature.body.databinding.BodyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for body is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURSE: {
          if("layout/fragment_purse_0".equals(tag)) {
            return new com.mc.cpyr.running.module_purse.databinding.PurseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purse is invalid. Received: " + tag);
        }
        case  LAYOUT_PURSECONTENT: {
          if("layout/purse_content_0".equals(tag)) {
            return new com.mc.cpyr.running.module_purse.databinding.PurseContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for purse_content is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERADVIEW: {
          if("layout/banner_ad_view_0".equals(tag)) {
            return new app.core.ui.databinding.FingerprintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_ad_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has a merge root, so none binds to several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer id = NameLookup.nameToId.get(tag);
    return id != null ? id : 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout ids.
  public static class NameLookup {

    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(2);

    static {
      nameToId.put("layout/header_toolbar_0", com.android.bbctsuwm.zictsapple.R.layout.header_toolbar);
      nameToId.put("layout/user_wallet_0", com.android.bbctsuwm.zictsapple.R.layout.user_wallet);
      nameToId.put("layout/fragment_home_0", com.android.bbctsuwm.zictsapple.R.layout.fragment_home);
      nameToId.put("layout/open_red_packet_0", com.android.bbctsuwm.zictsapple.R.layout.open_red_packet);
      nameToId.put("layout/red_pack_detail_0", com.android.bbctsuwm.zictsapple.R.layout.red_pack_detail);
      nameToId.put("layout/layout_top_withdrawal_0", com.android.bbctsuwm.zictsapple.R.layout.layout_top_withdrawal);
      nameToId.put("layout/layout_timing_box_0", com.android.bbctsuwm.zictsapple.R.layout.layout_timing_box);
      nameToId.put("layout/fragment_video_money_home_0", com.android.bbctsuwm.zictsapple.R.layout.fragment_video_money_home);
      nameToId.put("layout/ad_dialog_0", com.android.bbctsuwm.zictsapple.R.layout.ad_dialog);
      nameToId.put("layout/layout_text_mixed_0", com.android.bbctsuwm.zictsapple.R.layout.layout_text_mixed);
      nameToId.put("layout/dialog_seek_0", app.feature.ui.main.LayoutIds.dialog_seek);
      nameToId.put("layout/simple_text_0", com.android.bbctsuwm.zictsapple.R.layout.simple_text);
      nameToId.put("layout/activity_splash_0", com.android.bbctsuwm.zictsapple.R.layout.activity_splash);
      nameToId.put("layout/activity_container_title_0", com.android.bbctsuwm.zictsapple.R.layout.activity_container_title);
      nameToId.put("layout/layout_title_toolbar_0", com.android.bbctsuwm.zictsapple.R.layout.layout_title_toolbar);
      nameToId.put("layout/reward_view_0", com.android.bbctsuwm.zictsapple.R.layout.reward_view);
      nameToId.put("layout/item_dated_0", com.android.bbctsuwm.zictsapple.R.layout.item_dated);
      nameToId.put("layout/toolbar_layout_0", com.android.bbctsuwm.zictsapple.R.layout.toolbar_layout);
      nameToId.put("layout/new_water_fragment_home_0", com.android.bbctsuwm.zictsapple.R.layout.new_water_fragment_home);
      nameToId.put("layout/body_0", com.android.bbctsuwm.zictsapple.R.layout.body);
      nameToId.put("layout/fragment_purse_0", com.android.bbctsuwm.zictsapple.R.layout.fragment_purse);
      nameToId.put("layout/purse_content_0", com.android.bbctsuwm.zictsapple.R.layout.purse_content);
      nameToId.put("layout/banner_ad_view_0", com.android.bbctsuwm.zictsapple.R.layout.banner_ad_view);
    }
  }
}
