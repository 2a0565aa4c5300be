/*
 * Turns a layout resource id and its inflated root view into the matching binding class.
 * INTERNAL_LAYOUT_ID_LOOKUP first maps the resource id to a small local constant. The switch then
 * checks that the root's tag names the same layout and constructs the binding. NameLookup holds
 * the reverse mapping from root tag to resource id for getLayoutId, and collectDependencies adds
 * the base adapters mapper. Adding a layout means keeping four places in step: a constant, a
 * lookup entry, a case and a nameToId entry.
 */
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

  /**
   * Local ids only need to be positive and distinct. getDataBinder reads 0 from the lookup as a
   * miss, and two equal values would clash as case labels. They come in numbered blocks: 1 to 10
   * here, then blocks starting at 601, 701, 801 and so on.
   */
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

  /**
   * The 701 block holds the two purse layouts and the banner ad view.
   */
  private static final int LAYOUT_FRAGMENTPURSE = 701;

  private static final int LAYOUT_PURSECONTENT = 702;

  private static final int LAYOUT_BANNERADVIEW = 703;

  /**
   * The 1001 block is declared out of numeric order, with 1003 after 1005. This has no effect,
   * since only distinct values matter.
   */
  private static final int LAYOUT_LAYOUTTOPWITHDRAWAL = 1001;

  private static final int LAYOUT_LAYOUTTIMINGBOX = 1002;

  private static final int LAYOUT_FRAGMENTVIDEOMONEYHOME = 1004;

  private static final int LAYOUT_ADDIALOG = 1005;

  private static final int LAYOUT_LAYOUTTEXTMIXED = 1003;

  /**
   * The 1101 block holds header_toolbar and user_wallet, whose bindings share one package.
   */
  private static final int LAYOUT_HEADERTOOLBAR = 1101;

  private static final int LAYOUT_USERWALLET = 1102;

  /**
   * The 801 block holds fragment_home, open_red_packet and red_pack_detail.
   */
  private static final int LAYOUT_FRAGMENTHOME = 801;

  private static final int LAYOUT_OPENREDPACKET = 802;

  private static final int LAYOUT_REDPACKDETAIL = 803;

  /**
   * The 601 block holds the movement, option item and popularity layouts.
   */
  private static final int LAYOUT_FRAGMENTMOVEMENT = 601;

  private static final int LAYOUT_MOVEMENTHISTORY = 602;

  private static final int LAYOUT_OPTIONITEM = 603;

  private static final int LAYOUT_FRAGMENTPOPULARITY = 604;

  /**
   * The 1401 block starts here and continues from 1402 below, with the 1301 walking block declared
   * in between.
   */
  private static final int LAYOUT_NEWWATERFRAGMENTHISTORY = 1401;

  private static final int LAYOUT_FRAGMENTSTEP = 1301;

  private static final int LAYOUT_WALKHOME = 1302;

  private static final int LAYOUT_WALKINC = 1303;

  private static final int LAYOUT_WALLETLAYOUT = 1304;

  private static final int LAYOUT_NEWARTICLEDAILYLIFEHEAD = 1402;

  private static final int LAYOUT_NEWHEALTHYFRAGMENTHOME = 1403;

  /**
   * The 901 to 922 block has no gap and covers the list, page, ad holder, web and keyword layouts.
   */
  private static final int LAYOUT_NEWSLIST = 901;

  private static final int LAYOUT_EMPTYSTATE = 902;

  private static final int LAYOUT_NEWSTABS = 903;

  private static final int LAYOUT_ERRORRETRY = 904;

  private static final int LAYOUT_PAGECONTAINER = 905;

  private static final int LAYOUT_ITEMTITLE = 906;

  private static final int LAYOUT_ITEMCARD = 907;

  private static final int LAYOUT_ITEMDETAIL = 908;

  private static final int LAYOUT_PAGEFRAGMENT = 909;

  private static final int LAYOUT_PAGECARD = 910;

  private static final int LAYOUT_PAGEBANNER = 911;

  private static final int LAYOUT_PAGEFOOTER = 912;

  private static final int LAYOUT_ALBUMITEM = 913;

  private static final int LAYOUT_THREADITEM = 914;

  private static final int LAYOUT_ADHOLDERCARD = 915;

  private static final int LAYOUT_ADHOLDERBANNER = 916;

  private static final int LAYOUT_ADHOLDERFOOTER = 917;

  private static final int LAYOUT_ACTIVITYWEB = 918;

  private static final int LAYOUT_WEBERROR = 919;

  private static final int LAYOUT_ADHOLDERLIST = 920;

  private static final int LAYOUT_KEYWORDLIST = 921;

  private static final int LAYOUT_ACTIVITYHOTINPUT = 922;

  /**
   * The 1401 block continues here from 1404 up to 1410.
   */
  private static final int LAYOUT_SLEEP = 1404;

  private static final int LAYOUT_SLEEPHISTORY = 1405;

  private static final int LAYOUT_RECORDSCOUNTDOWN = 1406;

  private static final int LAYOUT_RECORDSTIMERANGE = 1407;

  private static final int LAYOUT_GETUPEARLY = 1408;

  private static final int LAYOUT_GETUPEARLYHISTORY = 1409;

  private static final int LAYOUT_DATEDIALOG = 1410;

  private static final int LAYOUT_SPLASHAD = 1601;

  /**
   * The 1851 block is split: 1701 to 1703 are declared between 1855 and 1856.
   */
  private static final int LAYOUT_LOGINFRAGMENT = 1851;

  private static final int LAYOUT_WITHDRAWHIS = 1852;

  private static final int LAYOUT_FRAGMENTMINE = 1853;

  private static final int LAYOUT_ITEMAWARD = 1854;

  private static final int LAYOUT_RPGTOOLBAR = 1855;

  private static final int LAYOUT_VIEWCOMMONWITHDRAW = 1701;

  private static final int LAYOUT_ITEMTOGGLE = 1702;

  private static final int LAYOUT_FINGERPRINT = 1703;

  private static final int LAYOUT_WALLETOPTIONITEM = 1856;

  private static final int LAYOUT_FRAGMENTWALLET = 1857;

  /**
   * 1912 is not used, so this block runs 1911 and then 1913 to 1918.
   */
  private static final int LAYOUT_OPTIONSHEET = 1911;

  private static final int LAYOUT_CONSENTLINKITEM = 1913;

  private static final int LAYOUT_OPTIONSHEETDIALOG = 1914;

  private static final int LAYOUT_GUIDE = 1915;

  private static final int LAYOUT_EMBEDWEB = 1916;

  private static final int LAYOUT_RPGCONTAINERACTIVITY = 1917;

  private static final int LAYOUT_RPGCONTAINERITEM = 1918;

  private static final int LAYOUT_CASHPROGRESS = 2001;

  /**
   * In the 2601 to 2607 block, every binding comes from app.ui.databinding under a class name
   * unlike its layout name.
   */
  private static final int LAYOUT_BUTTONCARD = 2601;

  private static final int LAYOUT_IMAGETEXTITEM = 2602;

  private static final int LAYOUT_RECYCLERPAGE = 2603;

  private static final int LAYOUT_TOOLBARPAGE = 2604;

  private static final int LAYOUT_ITEMTEXT = 2605;

  private static final int LAYOUT_CONTENTLIST = 2606;

  private static final int LAYOUT_LAYOUTHOME = 2607;

  /**
   * The capacity of 2 is only a starting size, and the SparseIntArray grows as the entries below
   * are added. Keys are layout resource ids and values are the local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.header_toolbar, LAYOUT_HEADERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.user_wallet, LAYOUT_USERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.open_red_packet, LAYOUT_OPENREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.red_pack_detail, LAYOUT_REDPACKDETAIL);
    // dialog_seek's key comes from LayoutIds instead of R.layout, and nameToId uses the same id,
    // so both lookups agree for this layout.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.fragment_movement, LAYOUT_FRAGMENTMOVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.movement_history, LAYOUT_MOVEMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.option_item, LAYOUT_OPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.fragment_popularity, LAYOUT_FRAGMENTPOPULARITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.new_water_fragment_history, LAYOUT_NEWWATERFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.fragment_step, LAYOUT_FRAGMENTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.walk_home, LAYOUT_WALKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.walk_inc, LAYOUT_WALKINC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.wallet_layout, LAYOUT_WALLETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.new_article_daily_life_head, LAYOUT_NEWARTICLEDAILYLIFEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.new_healthy_fragment_home, LAYOUT_NEWHEALTHYFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.news_list, LAYOUT_NEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.empty_state, LAYOUT_EMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.news_tabs, LAYOUT_NEWSTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.error_retry, LAYOUT_ERRORRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.page_container, LAYOUT_PAGECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.item_card, LAYOUT_ITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.item_detail, LAYOUT_ITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.page_fragment, LAYOUT_PAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.page_card, LAYOUT_PAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.page_banner, LAYOUT_PAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.page_footer, LAYOUT_PAGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.album_item, LAYOUT_ALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.thread_item, LAYOUT_THREADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.ad_holder_card, LAYOUT_ADHOLDERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.ad_holder_banner, LAYOUT_ADHOLDERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.ad_holder_footer, LAYOUT_ADHOLDERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.web_error, LAYOUT_WEBERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.ad_holder_list, LAYOUT_ADHOLDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.keyword_list, LAYOUT_KEYWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.activity_hot_input, LAYOUT_ACTIVITYHOTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.sleep, LAYOUT_SLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.sleep_history, LAYOUT_SLEEPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.records_countdown, LAYOUT_RECORDSCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.records_time_range, LAYOUT_RECORDSTIMERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.get_up_early, LAYOUT_GETUPEARLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.get_up_early_history, LAYOUT_GETUPEARLYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.date_dialog, LAYOUT_DATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.splash_ad, LAYOUT_SPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.withdraw_his, LAYOUT_WITHDRAWHIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.item_award, LAYOUT_ITEMAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.rpg_toolbar, LAYOUT_RPGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.view_common_withdraw, LAYOUT_VIEWCOMMONWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.item_toggle, LAYOUT_ITEMTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.fingerprint, LAYOUT_FINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.wallet_option_item, LAYOUT_WALLETOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.option_sheet, LAYOUT_OPTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.consent_link_item, LAYOUT_CONSENTLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.option_sheet_dialog, LAYOUT_OPTIONSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.guide, LAYOUT_GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.embed_web, LAYOUT_EMBEDWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.rpg_container_activity, LAYOUT_RPGCONTAINERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.rpg_container_item, LAYOUT_RPGCONTAINERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.cash_progress, LAYOUT_CASHPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.button_card, LAYOUT_BUTTONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.image_text_item, LAYOUT_IMAGETEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.recycler_page, LAYOUT_RECYCLERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.toolbar_page, LAYOUT_TOOLBARPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.content_list, LAYOUT_CONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.bbctsuwm.zictsapple.R.layout.layout_home, LAYOUT_LAYOUTHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. A layout this mapper does not know therefore
    // yields 0 and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a root inflated without a tag fails here for
      // every known layout, before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id put in the lookup has a case here, and each case either returns a binding
      // or throws, so no lookup hit falls through to the end. Case order is free, because a switch
      // matches by value.
      switch(localizedLayoutId) {
        case  LAYOUT_RPGCONTAINERACTIVITY: {
          // The tag must equal this string exactly. A root tagged layout/rpg_container_activity_1,
          // for example, ends at the throw below.
          if("layout/rpg_container_activity_0".equals(tag)) {
            return new app.game.module.rpg.main.databinding.ContainerActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rpg_container_activity is invalid. Received: " + tag);
        }
        // rpg_container_activity and rpg_container_item both build bindings from the same rpg main
        // databinding package.
        case  LAYOUT_RPGCONTAINERITEM: {
          if("layout/rpg_container_item_0".equals(tag)) {
            return new app.game.module.rpg.main.databinding.ContainerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rpg_container_item is invalid. Received: " + tag);
        }
        // Like every case, EmbedWebBinding's constructor takes the binding component and the
        // tagged root, nothing else.
        case  LAYOUT_EMBEDWEB: {
          if("layout/embed_web_0".equals(tag)) {
            return new com.client.base.model.databinding.EmbedWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for embed_web is invalid. Received: " + tag);
        }
        // option_sheet builds OptionSheetBinding, while option_sheet_dialog further down builds a
        // different class, SheetBinding, from app.option.databinding.
        case  LAYOUT_OPTIONSHEET: {
          if("layout/option_sheet_0".equals(tag)) {
            return new app.lifecycle.tracker.databinding.OptionSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for option_sheet is invalid. Received: " + tag);
        }
        // Builds the ItemBinding from app.text.span, whose constructor maps two slots: the root
        // and linkLabel. The item_dated case builds a second class named ItemBinding from
        // app.ui.adapter.databinding, and only the full names keep the two apart.
        case  LAYOUT_CONSENTLINKITEM: {
          if("layout/consent_link_item_0".equals(tag)) {
            return new app.text.span.ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for consent_link_item is invalid. Received: " + tag);
        }
        // cash_progress is the only layout in the 2001 block, and its binding comes from
        // app.core.lib.common.databinding.
        case  LAYOUT_CASHPROGRESS: {
          if("layout/cash_progress_0".equals(tag)) {
            return new app.core.lib.common.databinding.CashProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_progress is invalid. Received: " + tag);
        }
        // From here to layout_home, layout names and class names differ: button_card gives
        // ShapedButtonBinding and recycler_page gives DetailBinding. The mapping must be read from
        // these cases, not guessed from names.
        case  LAYOUT_BUTTONCARD: {
          if("layout/button_card_0".equals(tag)) {
            return new app.ui.databinding.ShapedButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_card is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGETEXTITEM: {
          if("layout/image_text_item_0".equals(tag)) {
            return new app.ui.databinding.BannerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERPAGE: {
          if("layout/recycler_page_0".equals(tag)) {
            return new app.ui.databinding.DetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_page is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARPAGE: {
          if("layout/toolbar_page_0".equals(tag)) {
            return new app.ui.databinding.ContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if("layout/item_text_0".equals(tag)) {
            return new app.ui.databinding.StatusCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLIST: {
          if("layout/content_list_0".equals(tag)) {
            return new app.ui.databinding.RunningPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOME: {
          if("layout/layout_home_0".equals(tag)) {
            return new app.ui.databinding.RoundProgressPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONSHEETDIALOG: {
          if("layout/option_sheet_dialog_0".equals(tag)) {
            return new app.option.databinding.SheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for option_sheet_dialog is invalid. Received: " + tag);
        }
        // guide and option_sheet_dialog fall in the same 1911 block but build bindings from
        // unrelated packages.
        case  LAYOUT_GUIDE: {
          if("layout/guide_0".equals(tag)) {
            return new app.scenes.guide.databinding.GuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTINPUT: {
          if("layout/activity_hot_input_0".equals(tag)) {
            return new app.sdk.feature.main.databinding.ActivityHotInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_input is invalid. Received: " + tag);
        }
        // keyword_list gives a ListBinding from the news feature package, and news_list below
        // gives another ListBinding from app.list.ui.
        case  LAYOUT_KEYWORDLIST: {
          if("layout/keyword_list_0".equals(tag)) {
            return new app.main.feature.news.databinding.ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for keyword_list is invalid. Received: " + tag);
        }
        // ad_holder_list builds ListItemBinding in app.ui.databinding, the package that also holds
        // the ad holder card, banner and footer bindings.
        case  LAYOUT_ADHOLDERLIST: {
          if("layout/ad_holder_list_0".equals(tag)) {
            return new app.ui.databinding.ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_holder_list is invalid. Received: " + tag);
        }
        // activity_web and web_error both build bindings from app.news.databinding.
        case  LAYOUT_ACTIVITYWEB: {
          if("layout/activity_web_0".equals(tag)) {
            return new app.news.databinding.ActivityWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBERROR: {
          if("layout/web_error_0".equals(tag)) {
            return new app.news.databinding.WebErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for web_error is invalid. Received: " + tag);
        }
        // Two classes are named CardBinding: this one in app.ui.databinding for ad_holder_card,
        // and another in app.databinding for page_card.
        case  LAYOUT_ADHOLDERCARD: {
          if("layout/ad_holder_card_0".equals(tag)) {
            return new app.ui.databinding.CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_holder_card is invalid. Received: " + tag);
        }
        // ad_holder_banner and page_banner each build a BannerBinding, from app.ui.databinding and
        // app.client.feature.main.databinding. ad_holder_footer and page_footer pair up the same
        // way with FooterBinding.
        case  LAYOUT_ADHOLDERBANNER: {
          if("layout/ad_holder_banner_0".equals(tag)) {
            return new app.ui.databinding.BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_holder_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ADHOLDERFOOTER: {
          if("layout/ad_holder_footer_0".equals(tag)) {
            return new app.ui.databinding.FooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_holder_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGECARD: {
          if("layout/page_card_0".equals(tag)) {
            return new app.databinding.CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEBANNER: {
          if("layout/page_banner_0".equals(tag)) {
            return new app.client.feature.main.databinding.BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEFOOTER: {
          if("layout/page_footer_0".equals(tag)) {
            return new app.client.feature.main.databinding.FooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_footer is invalid. Received: " + tag);
        }
        // album_item shares app.databinding with page_card, item_title, item_card, item_toggle,
        // wallet_option_item and date_dialog's binding.
        case  LAYOUT_ALBUMITEM: {
          if("layout/album_item_0".equals(tag)) {
            return new app.databinding.AlbumItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADITEM: {
          if("layout/thread_item_0".equals(tag)) {
            return new app.client.feature.feed.databinding.ThreadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for thread_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEFRAGMENT: {
          if("layout/page_fragment_0".equals(tag)) {
            // PageFragmentBinding sits directly in app.pages.detail, not in a databinding
            // subpackage.
            return new app.pages.detail.PageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLIST: {
          if("layout/news_list_0".equals(tag)) {
            return new app.list.ui.ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list is invalid. Received: " + tag);
        }
        // empty_state shares app.list.ui with news_list.
        case  LAYOUT_EMPTYSTATE: {
          if("layout/empty_state_0".equals(tag)) {
            return new app.list.ui.EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_state is invalid. Received: " + tag);
        }
        // news_tabs and date_dialog both build a class named RunMineWatchVideoSelDialogBinding,
        // one from the news reader package and one from app.databinding, and only the full name
        // tells them apart.
        case  LAYOUT_NEWSTABS: {
          if("layout/news_tabs_0".equals(tag)) {
            return new app.news.reader.main.databinding.RunMineWatchVideoSelDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_tabs is invalid. Received: " + tag);
        }
        // error_retry shares the news reader package with news_tabs.
        case  LAYOUT_ERRORRETRY: {
          if("layout/error_retry_0".equals(tag)) {
            return new app.news.reader.main.databinding.ErrorRetryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for error_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGECONTAINER: {
          if("layout/page_container_0".equals(tag)) {
            return new app.main.features.pages.databinding.PageContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLE: {
          if("layout/item_title_0".equals(tag)) {
            return new app.databinding.ItemTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARD: {
          if("layout/item_card_0".equals(tag)) {
            return new app.databinding.ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
        }
        // item_detail's binding comes from app.ui3.databinding, apart from the other item layouts.
        case  LAYOUT_ITEMDETAIL: {
          if("layout/item_detail_0".equals(tag)) {
            return new app.ui3.databinding.ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail is invalid. Received: " + tag);
        }
        // fragment_home and red_pack_detail share one chat databinding package, while
        // open_red_packet's binding comes from app.chat.module.core.databinding.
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
        // header_toolbar and user_wallet both come from app.common.lib.base.databinding.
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
        // dialog_seek and simple_text use the imported CardSeekBarBinding and InfoBinding, while
        // every other case names its class in full.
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
          // A mismatched tag throws instead of returning null, so the layout id passed in and the
          // root's tag must name the same layout.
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
            // Both tracker bindings, this one and the title toolbar's, sit directly in
            // app.lifecycle.tracker.
            return new app.lifecycle.tracker.ActivityContainerTitleBinding(component, view);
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
        // toolbar_layout and wallet_layout share app.running.common.ui.base.databinding.
        case  LAYOUT_TOOLBARLAYOUT: {
          if("layout/toolbar_layout_0".equals(tag)) {
            return new app.running.common.ui.base.databinding.ToolbarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
        // new_water_fragment_home and new_water_fragment_history share
        // app.feature.water.main.databinding.
        case  LAYOUT_NEWWATERFRAGMENTHOME: {
          if("layout/new_water_fragment_home_0".equals(tag)) {
            return new app.feature.water.main.databinding.NewWaterFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_water_fragment_home is invalid. Received: " + tag);
        }
        // layout_top_withdrawal, layout_timing_box and layout_text_mixed share
        // app.module.main.databinding.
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
            // This binding's package starts with core instead of app.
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
        // fragment_purse and purse_content build bindings from one purse module package.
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
        // banner_ad_view builds the FingerprintBinding of app.core.ui.databinding. The fingerprint
        // layout further down builds a different FingerprintBinding from
        // app.base.resources.databinding.
        case  LAYOUT_BANNERADVIEW: {
          if("layout/banner_ad_view_0".equals(tag)) {
            return new app.core.ui.databinding.FingerprintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_ad_view is invalid. Received: " + tag);
        }
        // fragment_movement's binding comes from lib.common.sdk.module.movement.databinding, while
        // movement_history's comes from app.main.common.module.movement.databinding.
        case  LAYOUT_FRAGMENTMOVEMENT: {
          if("layout/fragment_movement_0".equals(tag)) {
            return new lib.common.sdk.module.movement.databinding.FragmentMovementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movement is invalid. Received: " + tag);
        }
        case  LAYOUT_MOVEMENTHISTORY: {
          if("layout/movement_history_0".equals(tag)) {
            return new app.main.common.module.movement.databinding.MovementHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for movement_history is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONITEM: {
          if("layout/option_item_0".equals(tag)) {
            return new app.schedule.databinding.OptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULARITY: {
          if("layout/fragment_popularity_0".equals(tag)) {
            return new lib.module.feature.popularity.databinding.PopularityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popularity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWWATERFRAGMENTHISTORY: {
          if("layout/new_water_fragment_history_0".equals(tag)) {
            return new app.feature.water.main.databinding.NewWaterFragmentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_water_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWARTICLEDAILYLIFEHEAD: {
          if("layout/new_article_daily_life_head_0".equals(tag)) {
            return new lib.module.article.life.databinding.NewArticleDailyLifeHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_article_daily_life_head is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWHEALTHYFRAGMENTHOME: {
          if("layout/new_healthy_fragment_home_0".equals(tag)) {
            return new app.feature.healthy.main.databinding.NewHealthyFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_healthy_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEP: {
          if("layout/fragment_step_0".equals(tag)) {
            return new app.core.lib.feature.step.databinding.FragmentStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step is invalid. Received: " + tag);
        }
        // walk_home and walk_inc share app.walk.home.databinding.
        case  LAYOUT_WALKHOME: {
          if("layout/walk_home_0".equals(tag)) {
            return new app.walk.home.databinding.WalkHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for walk_home is invalid. Received: " + tag);
        }
        case  LAYOUT_WALKINC: {
          if("layout/walk_inc_0".equals(tag)) {
            return new app.walk.home.databinding.WalkIncBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for walk_inc is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETLAYOUT: {
          if("layout/wallet_layout_0".equals(tag)) {
            return new app.running.common.ui.base.databinding.WalletLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_layout is invalid. Received: " + tag);
        }
        // sleep and sleep_history share app.core.common.module.sleep.databinding.
        case  LAYOUT_SLEEP: {
          if("layout/sleep_0".equals(tag)) {
            return new app.core.common.module.sleep.databinding.SleepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPHISTORY: {
          if("layout/sleep_history_0".equals(tag)) {
            return new app.core.common.module.sleep.databinding.SleepHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_history is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDSCOUNTDOWN: {
          if("layout/records_countdown_0".equals(tag)) {
            return new app.records.databinding.RecordsCountdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for records_countdown is invalid. Received: " + tag);
        }
        // This binding's package ends in binding instead of databinding.
        case  LAYOUT_RECORDSTIMERANGE: {
          if("layout/records_time_range_0".equals(tag)) {
            return new app.main.module.feature.records.binding.RecordsTimeRangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for records_time_range is invalid. Received: " + tag);
        }
        case  LAYOUT_GETUPEARLY: {
          if("layout/get_up_early_0".equals(tag)) {
            return new app.walk.module.signin.morning.databinding.GetUpEarlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for get_up_early is invalid. Received: " + tag);
        }
        // get_up_early_history gives HistoryBinding, from a package separate from the one that
        // get_up_early's binding uses.
        case  LAYOUT_GETUPEARLYHISTORY: {
          if("layout/get_up_early_history_0".equals(tag)) {
            return new app.module.signin.morning.history.databinding.HistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for get_up_early_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DATEDIALOG: {
          if("layout/date_dialog_0".equals(tag)) {
            return new app.databinding.RunMineWatchVideoSelDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for date_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHAD: {
          if("layout/splash_ad_0".equals(tag)) {
            return new app.ad.page.databinding.SplashAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if("layout/login_fragment_0".equals(tag)) {
            return new com.game.core.login.module.databinding.LoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWHIS: {
          if("layout/withdraw_his_0".equals(tag)) {
            return new com.game.app.wallet.main.databinding.WithdrawHisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_his is invalid. Received: " + tag);
        }
        // fragment_mine and item_award share com.game.app.rpg.main.databinding, while
        // fragment_wallet near the end uses a different rpg main package.
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new com.game.app.rpg.main.databinding.FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAWARD: {
          if("layout/item_award_0".equals(tag)) {
            return new com.game.app.rpg.main.databinding.ItemAwardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_award is invalid. Received: " + tag);
        }
        case  LAYOUT_RPGTOOLBAR: {
          if("layout/rpg_toolbar_0".equals(tag)) {
            return new com.mc.cpyr.rgp.model.ui.RpgToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rpg_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMONWITHDRAW: {
          if("layout/view_common_withdraw_0".equals(tag)) {
            return new app.core.base.common.res.databinding.ViewCommonWithdrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_common_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOGGLE: {
          if("layout/item_toggle_0".equals(tag)) {
            return new app.databinding.ItemToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_FINGERPRINT: {
          if("layout/fingerprint_0".equals(tag)) {
            return new app.base.resources.databinding.FingerprintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETOPTIONITEM: {
          if("layout/wallet_option_item_0".equals(tag)) {
            return new app.databinding.WalletOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if("layout/fragment_wallet_0".equals(tag)) {
            return new com.mc.cpyr.rpg.main.databinding.FragmentWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup missed. The null tells the caller that this mapper has no
    // binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has a merge root, so none binds to several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if(tag == null) {
      return 0;
    }
    // Keys are whole root tags such as layout/guide_0, not bare layout names.
    Integer id = NameLookup.nameToId.get(tag);
    return id != null ? id : 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the base adapters mapper, so layouts bound through that library are resolved as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout ids.
  public static class NameLookup {

    /**
     * Capacity 2 is only a start, and the HashMap resizes as the entries below go in. It lists the
     * same layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact tags that the switch compares.
     */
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
      nameToId.put("layout/fragment_movement_0", com.android.bbctsuwm.zictsapple.R.layout.fragment_movement);
      nameToId.put("layout/movement_history_0", com.android.bbctsuwm.zictsapple.R.layout.movement_history);
      nameToId.put("layout/option_item_0", com.android.bbctsuwm.zictsapple.R.layout.option_item);
      nameToId.put("layout/fragment_popularity_0", com.android.bbctsuwm.zictsapple.R.layout.fragment_popularity);
      nameToId.put("layout/new_water_fragment_history_0", com.android.bbctsuwm.zictsapple.R.layout.new_water_fragment_history);
      nameToId.put("layout/fragment_step_0", com.android.bbctsuwm.zictsapple.R.layout.fragment_step);
      nameToId.put("layout/walk_home_0", com.android.bbctsuwm.zictsapple.R.layout.walk_home);
      nameToId.put("layout/walk_inc_0", com.android.bbctsuwm.zictsapple.R.layout.walk_inc);
      nameToId.put("layout/wallet_layout_0", com.android.bbctsuwm.zictsapple.R.layout.wallet_layout);
      nameToId.put("layout/new_article_daily_life_head_0", com.android.bbctsuwm.zictsapple.R.layout.new_article_daily_life_head);
      nameToId.put("layout/new_healthy_fragment_home_0", com.android.bbctsuwm.zictsapple.R.layout.new_healthy_fragment_home);
      nameToId.put("layout/news_list_0", com.android.bbctsuwm.zictsapple.R.layout.news_list);
      nameToId.put("layout/empty_state_0", com.android.bbctsuwm.zictsapple.R.layout.empty_state);
      nameToId.put("layout/news_tabs_0", com.android.bbctsuwm.zictsapple.R.layout.news_tabs);
      nameToId.put("layout/error_retry_0", com.android.bbctsuwm.zictsapple.R.layout.error_retry);
      nameToId.put("layout/page_container_0", com.android.bbctsuwm.zictsapple.R.layout.page_container);
      nameToId.put("layout/item_title_0", com.android.bbctsuwm.zictsapple.R.layout.item_title);
      nameToId.put("layout/item_card_0", com.android.bbctsuwm.zictsapple.R.layout.item_card);
      nameToId.put("layout/item_detail_0", com.android.bbctsuwm.zictsapple.R.layout.item_detail);
      nameToId.put("layout/page_fragment_0", com.android.bbctsuwm.zictsapple.R.layout.page_fragment);
      nameToId.put("layout/page_card_0", com.android.bbctsuwm.zictsapple.R.layout.page_card);
      nameToId.put("layout/page_banner_0", com.android.bbctsuwm.zictsapple.R.layout.page_banner);
      nameToId.put("layout/page_footer_0", com.android.bbctsuwm.zictsapple.R.layout.page_footer);
      nameToId.put("layout/album_item_0", com.android.bbctsuwm.zictsapple.R.layout.album_item);
      nameToId.put("layout/thread_item_0", com.android.bbctsuwm.zictsapple.R.layout.thread_item);
      nameToId.put("layout/ad_holder_card_0", com.android.bbctsuwm.zictsapple.R.layout.ad_holder_card);
      nameToId.put("layout/ad_holder_banner_0", com.android.bbctsuwm.zictsapple.R.layout.ad_holder_banner);
      nameToId.put("layout/ad_holder_footer_0", com.android.bbctsuwm.zictsapple.R.layout.ad_holder_footer);
      nameToId.put("layout/activity_web_0", com.android.bbctsuwm.zictsapple.R.layout.activity_web);
      nameToId.put("layout/web_error_0", com.android.bbctsuwm.zictsapple.R.layout.web_error);
      nameToId.put("layout/ad_holder_list_0", com.android.bbctsuwm.zictsapple.R.layout.ad_holder_list);
      nameToId.put("layout/keyword_list_0", com.android.bbctsuwm.zictsapple.R.layout.keyword_list);
      nameToId.put("layout/activity_hot_input_0", com.android.bbctsuwm.zictsapple.R.layout.activity_hot_input);
      nameToId.put("layout/sleep_0", com.android.bbctsuwm.zictsapple.R.layout.sleep);
      nameToId.put("layout/sleep_history_0", com.android.bbctsuwm.zictsapple.R.layout.sleep_history);
      nameToId.put("layout/records_countdown_0", com.android.bbctsuwm.zictsapple.R.layout.records_countdown);
      nameToId.put("layout/records_time_range_0", com.android.bbctsuwm.zictsapple.R.layout.records_time_range);
      nameToId.put("layout/get_up_early_0", com.android.bbctsuwm.zictsapple.R.layout.get_up_early);
      nameToId.put("layout/get_up_early_history_0", com.android.bbctsuwm.zictsapple.R.layout.get_up_early_history);
      nameToId.put("layout/date_dialog_0", com.android.bbctsuwm.zictsapple.R.layout.date_dialog);
      nameToId.put("layout/splash_ad_0", com.android.bbctsuwm.zictsapple.R.layout.splash_ad);
      nameToId.put("layout/login_fragment_0", com.android.bbctsuwm.zictsapple.R.layout.login_fragment);
      nameToId.put("layout/withdraw_his_0", com.android.bbctsuwm.zictsapple.R.layout.withdraw_his);
      nameToId.put("layout/fragment_mine_0", com.android.bbctsuwm.zictsapple.R.layout.fragment_mine);
      nameToId.put("layout/item_award_0", com.android.bbctsuwm.zictsapple.R.layout.item_award);
      nameToId.put("layout/rpg_toolbar_0", com.android.bbctsuwm.zictsapple.R.layout.rpg_toolbar);
      nameToId.put("layout/view_common_withdraw_0", com.android.bbctsuwm.zictsapple.R.layout.view_common_withdraw);
      nameToId.put("layout/item_toggle_0", com.android.bbctsuwm.zictsapple.R.layout.item_toggle);
      nameToId.put("layout/fingerprint_0", com.android.bbctsuwm.zictsapple.R.layout.fingerprint);
      nameToId.put("layout/wallet_option_item_0", com.android.bbctsuwm.zictsapple.R.layout.wallet_option_item);
      nameToId.put("layout/fragment_wallet_0", com.android.bbctsuwm.zictsapple.R.layout.fragment_wallet);
      nameToId.put("layout/option_sheet_0", com.android.bbctsuwm.zictsapple.R.layout.option_sheet);
      nameToId.put("layout/consent_link_item_0", com.android.bbctsuwm.zictsapple.R.layout.consent_link_item);
      nameToId.put("layout/option_sheet_dialog_0", com.android.bbctsuwm.zictsapple.R.layout.option_sheet_dialog);
      nameToId.put("layout/guide_0", com.android.bbctsuwm.zictsapple.R.layout.guide);
      nameToId.put("layout/embed_web_0", com.android.bbctsuwm.zictsapple.R.layout.embed_web);
      nameToId.put("layout/rpg_container_activity_0", com.android.bbctsuwm.zictsapple.R.layout.rpg_container_activity);
      nameToId.put("layout/rpg_container_item_0", com.android.bbctsuwm.zictsapple.R.layout.rpg_container_item);
      nameToId.put("layout/cash_progress_0", com.android.bbctsuwm.zictsapple.R.layout.cash_progress);
      nameToId.put("layout/button_card_0", com.android.bbctsuwm.zictsapple.R.layout.button_card);
      nameToId.put("layout/image_text_item_0", com.android.bbctsuwm.zictsapple.R.layout.image_text_item);
      nameToId.put("layout/recycler_page_0", com.android.bbctsuwm.zictsapple.R.layout.recycler_page);
      nameToId.put("layout/toolbar_page_0", com.android.bbctsuwm.zictsapple.R.layout.toolbar_page);
      nameToId.put("layout/item_text_0", com.android.bbctsuwm.zictsapple.R.layout.item_text);
      nameToId.put("layout/content_list_0", com.android.bbctsuwm.zictsapple.R.layout.content_list);
      nameToId.put("layout/layout_home_0", com.android.bbctsuwm.zictsapple.R.layout.layout_home);
    }
  }
}
