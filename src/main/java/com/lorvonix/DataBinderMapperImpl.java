/*
 * Turns an inflated view and its layout resource id into the matching data binding object for 126
 * of the app's layouts. It also answers the reverse lookups the data binding library asks a mapper
 * for: tag string to layout id, and variable id to name. getDataBinder first maps the resource id
 * to a local id from 1 to 126 through INTERNAL_LAYOUT_ID_LOOKUP, reads the view's tag, then picks
 * one of three groups of cases by local id. Each case checks the tag against one exact string,
 * then either calls the binding's own constructor or collects the views with mapBindings and wires
 * the binding by hand in a fixed order: construct, mark dirty, clear tags, link included bindings,
 * tag the root, invalidate. All lookup tables are static and filled once in static initializers,
 * and BindingAccess gives the cases reach to protected library helpers.
 */
package com.lorvonix;

import app.binding.AccountFormBinding;
import app.binding.ActionButtonBinding;
import app.binding.ActionButtonsBinding;
import app.binding.ActionButtonsBindingImpl;
import app.binding.ActionSheetBinding;
import app.binding.AddressFormBinding;
import app.binding.AddressInputBinding;
import app.binding.AnimatedTextItemBinding;
import app.binding.AnnouncementItemBinding;
import app.binding.AppBarOnlyBinding;
import app.binding.AppToolbarBinding;
import app.binding.AppToolbarBinding2;
import app.binding.AppToolbarRecyclerBinding;
import app.binding.ApplicationStatusBinding;
import app.binding.ArrowCardsBinding;
import app.binding.AutoModeTabBinding;
import app.binding.BarChartBinding2;
import app.binding.BarChartBinding4;
import app.binding.BaseBindingImpl;
import app.binding.ButtonBinding2;
import app.binding.ButtonGroupBinding;
import app.binding.ButtonPanelBinding;
import app.binding.CampaignAvatarBinding;
import app.binding.CampaignDetailBinding;
import app.binding.CardActionBinding;
import app.binding.CardBinding;
import app.binding.CardDetailBinding;
import app.binding.ChatLayoutBinding;
import app.binding.SwitchRowBaseBinding;
import app.binding.CommentItemBinding;
import app.binding.CommissionFormBinding;
import app.binding.CommunicationPrefsBinding;
import app.binding.ComposeFooterBinding;
import app.binding.ComposeHostBinding;
import app.binding.ComposeOnlyBinding;
import app.binding.ComposeOnlyBinding2;
import app.binding.ComposeOnlyBinding3;
import app.binding.ComposeOverlayBinding;
import app.binding.ContainerBinding;
import app.binding.ContentBinding;
import app.binding.DetailBinding;
import app.binding.DocumentDetailBinding;
import app.binding.DocumentItemBinding2;
import app.binding.DriverBalanceBinding;
import app.binding.EditDriverInfoBindingImpl;
import app.binding.EmptyBinding;
import app.binding.FeedbackFragmentBinding;
import app.binding.FormFieldsBinding;
import app.binding.FormScreenBinding;
import app.binding.FormWithToolbarBinding;
import app.binding.FragmentContainerBindingImpl;
import app.binding.FragmentHostBinding;
import app.binding.HomeBindingImpl;
import app.binding.InfoRowBinding;
import app.binding.ImageTextBinding;
import app.binding.ItemCampaignBinding;
import app.binding.ItemCardBinding;
import app.binding.ItemDetailContentBinding;
import app.binding.ItemToolbarBinding;
import app.binding.LinearToolbarBinding;
import app.binding.ListItemBinding;
import app.binding.ListScreenBinding;
import app.binding.ListToggleAltBinding;
import app.binding.ListToggleBinding;
import app.binding.LiveDataVisibilityBinding;
import app.binding.LocationMapBinding;
import app.binding.LottieTextBinding;
import app.binding.LottieVersionBinding;
import app.binding.MapBinding2;
import app.binding.MapScreenBinding2;
import app.binding.MapScreenBinding3;
import app.binding.NavigationMapBinding;
import app.binding.SytaViaBinding;
import app.binding.OptionsFormBinding;
import app.binding.PaymentChannelTextBinding;
import app.binding.PaymentMethodBinding;
import app.binding.PerformanceHeaderBinding;
import app.binding.PerformanceHeaderBinding2;
import app.binding.PerformanceScreenBinding;
import app.binding.PlaceSearchBinding;
import app.binding.PlainBindingImpl;
import app.binding.ProfileBinding;
import app.binding.ProfileFormBinding;
import app.binding.ProgressActionBinding;
import app.binding.ProgressCardBinding;
import app.binding.ProgressCardBinding2;
import app.binding.RatingFormBinding;
import app.binding.RatingStatsBinding;
import app.binding.RecyclerBindingImpl;
import app.binding.RecyclerListBindingImpl;
import app.binding.RecyclerListToolbarBinding;
import app.binding.RecyclerPanelBinding;
import app.binding.RecyclerRefreshBinding2;
import app.binding.RecyclerToolbarBinding2;
import app.binding.RecyclerToolbarContentBinding;
import app.binding.RecyclerToolbarDetailBinding;
import app.binding.RefreshListBinding;
import app.binding.SearchFieldBinding;
import app.binding.SearchToolbarBindingImpl;
import app.binding.SelectableListBinding;
import app.binding.ShareScreenBinding;
import app.binding.SimpleBinding2;
import app.binding.SimpleLayoutBinding;
import app.binding.SimpleTextBinding;
import app.binding.SimpleTextBindingImpl;
import app.binding.SingleViewBinding;
import app.binding.SpannedTextBindingImpl;
import app.binding.SwitchRowBinding;
import app.binding.TabLayoutBinding2;
import app.binding.TabsBinding2;
import app.binding.TextBindingImpl;
import app.binding.TextFieldBindingImpl;
import app.binding.TextFieldFormBinding2;
import app.binding.TextPairBinding;
import app.binding.TextPairItemBinding;
import app.binding.TitleBinding;
import app.binding.TitleValueBinding;
import app.binding.ToolbarContainerBinding;
import app.binding.ToolbarFormBinding;
import app.binding.ToolbarFormBinding2;
import app.binding.ToolbarListBinding;
import app.binding.TransparentToolbarBinding2;
import app.binding.TripBadgeBinding2;
import app.binding.MineTorViewBinding;
import app.binding.TripMapBinding;
import app.binding.ValidatedFormBinding;
import app.binding.WebPageBinding;
import app.binding.WebPageBinding3;
import app.binding.WebPageWithToolbarBinding;

import chatview.ChatPanel;

import util.Messages;

import androidx.viewbinding.ViewBindings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltarix.android.library.widget.cardstack.CardStack;
import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;
import com.valranix.appconnect.sdk.AppConnectInternal;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lorvonix.ui.generic.webpages.webclient.FixedWebView;
import com.lorvonix.ui.home.toggle.HomeAvailabilitySwitch;
import com.lorvonix.widget.button.TextImageButton;
import com.lorvonix.widget.layout.AutoClickerFrameLayout;
import com.lorvonix.widget.map.yandex.YandexMapView;
import com.lorvonix.widget.textview.SpannableTextView;
import com.lorvonix.widget.toolbar.AppToolbar;
import com.lorvonix.widget.toolbar.SearchToolbar;
import com.lorvonix.widget.toolbar.TransparentToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, the type the data binding library asks for bindings. It holds no
 * instance state, so every instance answers the same way from the static tables. Each layout is
 * reached by two routes: the resource id route through getDataBinder and the tag string route
 * through getLayoutId. Both tables must list the same 126 layouts for the two routes to agree, and
 * every local id from 1 to 126 has exactly one case in one of the three groups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 126 with no gaps, in the order the layouts are listed. Zero is left
   * unused because SparseIntArray.get returns 0 for a key it lacks, and getDataBinder reads 0 as
   * not a layout of this module. A new layout needs a new constant here, an entry in both lookup
   * tables, and a case in the group that (id - 1) / 50 selects for it.
   */
  private static final int LAYOUT_ACTIVITYDEBUG = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMAP = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYTRIP = 6;

  private static final int LAYOUT_ACTIVITYVERIFYPROFILE = 7;

  private static final int LAYOUT_DIALOGLOYALTYDEGREEINFO = 8;

  private static final int LAYOUT_DIALOGRECEIPT = 9;

  private static final int LAYOUT_FRAGMENTABOUT = 10;

  private static final int LAYOUT_FRAGMENTACCOUNTMENU = 11;

  private static final int LAYOUT_FRAGMENTACTIVATION = 12;

  private static final int LAYOUT_FRAGMENTAGREEMENTWEBVIEW = 13;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTDETAIL = 14;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTLIST = 15;

  private static final int LAYOUT_FRAGMENTAPPLICATIONSTATUS = 16;

  private static final int LAYOUT_FRAGMENTAPPLYONBOARDING = 17;

  private static final int LAYOUT_FRAGMENTCAMPAIGNDETAIL = 18;

  private static final int LAYOUT_FRAGMENTCAMPAIGNS = 19;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 20;

  private static final int LAYOUT_FRAGMENTCHAT = 21;

  private static final int LAYOUT_FRAGMENTCOMMUNICATIONPREFS = 22;

  private static final int LAYOUT_FRAGMENTCONTACT = 23;

  private static final int LAYOUT_FRAGMENTCONTACTINFO = 24;

  private static final int LAYOUT_FRAGMENTDAILYREVENUE = 25;

  private static final int LAYOUT_FRAGMENTDISLIKES = 26;

  private static final int LAYOUT_FRAGMENTDOCUMENTINFO = 27;

  private static final int LAYOUT_FRAGMENTDOCUMENTLIST = 28;

  private static final int LAYOUT_FRAGMENTENLIGHTENMENTWEBVIEW = 29;

  private static final int LAYOUT_FRAGMENTFAQ = 30;

  private static final int LAYOUT_FRAGMENTFEEDBACKS = 31;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 32;

  private static final int LAYOUT_FRAGMENTHELPMENU = 33;

  private static final int LAYOUT_FRAGMENTHOME = 34;

  private static final int LAYOUT_FRAGMENTHOST = 35;

  private static final int LAYOUT_FRAGMENTLEGALINFO = 36;

  private static final int LAYOUT_FRAGMENTLOGIN = 37;

  private static final int LAYOUT_FRAGMENTLOYALTY = 38;

  private static final int LAYOUT_FRAGMENTMENU = 39;

  private static final int LAYOUT_FRAGMENTMONTHLYREVENUE = 40;

  private static final int LAYOUT_FRAGMENTMONTHLYSUMMARYDETAIL = 41;

  private static final int LAYOUT_FRAGMENTMONTHLYSUMMARYLIST = 42;

  private static final int LAYOUT_FRAGMENTNEXTTRIP = 43;

  private static final int LAYOUT_FRAGMENTONGOINGTRIP = 44;

  private static final int LAYOUT_FRAGMENTOTPVALIDATION = 45;

  private static final int LAYOUT_FRAGMENTPASTCALLTAB = 46;

  private static final int LAYOUT_FRAGMENTPASTCALLS = 47;

  private static final int LAYOUT_FRAGMENTPAYMENTCHANNEL = 48;

  private static final int LAYOUT_FRAGMENTPAYMENTCHANNELS = 49;

  private static final int LAYOUT_FRAGMENTPERFORMANCE = 50;

  /**
   * First id of the second group: (51 - 1) / 50 = 1. This id and every id up to 100 are handled
   * inside getDataBinder's group == 1 switch rather than in getDataBinderForFirstLayouts.
   */
  private static final int LAYOUT_FRAGMENTPOLICIES = 51;

  private static final int LAYOUT_FRAGMENTPRAISES = 52;

  private static final int LAYOUT_FRAGMENTPRETRIP = 53;

  private static final int LAYOUT_FRAGMENTPREFERENCES = 54;

  private static final int LAYOUT_FRAGMENTPROFILE = 55;

  private static final int LAYOUT_FRAGMENTRATETRIP = 56;

  private static final int LAYOUT_FRAGMENTREGIONCHOICE = 57;

  private static final int LAYOUT_FRAGMENTREVENUE = 58;

  private static final int LAYOUT_FRAGMENTROUTESELECTION = 59;

  private static final int LAYOUT_FRAGMENTSEARCHQUERY = 60;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 61;

  private static final int LAYOUT_FRAGMENTSOFTPOSACTIVATED = 62;

  private static final int LAYOUT_FRAGMENTSOFTPOSREGISTRATION = 63;

  private static final int LAYOUT_FRAGMENTSOFTPOSRESULT = 64;

  /**
   * The static block pairs this constant with the layout fragment_pelnelin_revenue, whose name
   * does not match the constant, so a search by layout name will not find it. The same holds for
   * the three item_pelnelin_revenue constants further down, ids 96 to 98.
   */
  private static final int LAYOUT_FRAGMENTSOFTPOSREVENUE = 65;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 66;

  private static final int LAYOUT_FRAGMENTSUGGESTDRIVER = 67;

  private static final int LAYOUT_FRAGMENTTERMSOFUSE = 68;

  private static final int LAYOUT_FRAGMENTTIEREDCAMPAIGNDETAIL = 69;

  private static final int LAYOUT_FRAGMENTTIEREDCAMPAIGNLIST = 70;

  private static final int LAYOUT_FRAGMENTTRIPREQUEST = 71;

  private static final int LAYOUT_FRAGMENTUPLOADDOCUMENT = 72;

  private static final int LAYOUT_FRAGMENTVEHICLEINFO = 73;

  private static final int LAYOUT_FRAGMENTVERIFICATIONINFO = 74;

  private static final int LAYOUT_FRAGMENTVERIFICATIONSTEPS = 75;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 76;

  private static final int LAYOUT_FRAGMENTWEEKLYREVENUE = 77;

  private static final int LAYOUT_ITEMANNOUNCEMENTLIST = 78;

  private static final int LAYOUT_ITEMBADGE = 79;

  private static final int LAYOUT_ITEMCAMPAIGNLIST = 80;

  private static final int LAYOUT_ITEMCHATINBOX = 81;

  private static final int LAYOUT_ITEMCHATSENT = 82;

  private static final int LAYOUT_ITEMDAILYBARCHART = 83;

  private static final int LAYOUT_ITEMDOCUMENTLIST = 84;

  private static final int LAYOUT_ITEMEMPTYREVENUELIST = 85;

  private static final int LAYOUT_ITEMENDTRIPTOLL = 86;

  private static final int LAYOUT_ITEMFEEDBACKCOMMENT = 87;

  private static final int LAYOUT_ITEMFEEDBACKDISLIKE = 88;

  private static final int LAYOUT_ITEMPASTCALLS = 89;

  private static final int LAYOUT_ITEMPAYMENTCHANNEL = 90;

  private static final int LAYOUT_ITEMREVENUEBARCHART = 91;

  private static final int LAYOUT_ITEMREVENUEHEADER = 92;

  private static final int LAYOUT_ITEMREVENUELIST = 93;

  private static final int LAYOUT_ITEMSEARCHLIST = 94;

  private static final int LAYOUT_ITEMSOFTPOSCOMMISSION = 95;

  private static final int LAYOUT_ITEMSOFTPOSREVENUEEMPTY = 96;

  private static final int LAYOUT_ITEMSOFTPOSREVENUEHEADER = 97;

  private static final int LAYOUT_ITEMSOFTPOSREVENUELIST = 98;

  private static final int LAYOUT_ITEMTRIPBADGE = 99;

  private static final int LAYOUT_ITEMTRIPOFFERBADGE = 100;

  /**
   * First id of the third group: (101 - 1) / 50 = 2. Ids 101 through 126 are handled by the group
   * == 2 switch inside getDataBinder.
   */
  private static final int LAYOUT_LAYOUTAPPTOOLBAR = 101;

  private static final int LAYOUT_LAYOUTCHATTOPBAR = 102;

  private static final int LAYOUT_LAYOUTFEEDBACKCOMMENTS = 103;

  private static final int LAYOUT_LAYOUTFEEDBACKDISLIKES = 104;

  private static final int LAYOUT_LAYOUTFEEDBACKPRAISES = 105;

  private static final int LAYOUT_LAYOUTFEEDBACKSTARRATING = 106;

  private static final int LAYOUT_LAYOUTHOMECARD = 107;

  private static final int LAYOUT_LAYOUTLOADMORE = 108;

  private static final int LAYOUT_LAYOUTLOADMOREHORIZONTAL = 109;

  private static final int LAYOUT_LAYOUTONGOINGTRIPBOTTOMCARD = 110;

  private static final int LAYOUT_LAYOUTONGOINGTRIPCENTERCARD = 111;

  private static final int LAYOUT_LAYOUTONGOINGTRIPROUTESELECTOR = 112;

  private static final int LAYOUT_LAYOUTONGOINGTRIPROUTESELECTORINVISIBLE = 113;

  private static final int LAYOUT_LAYOUTONGOINGTRIPTOPCARD = 114;

  private static final int LAYOUT_LAYOUTOPENTAXIMETER = 115;

  private static final int LAYOUT_LAYOUTPAYMENT = 116;

  private static final int LAYOUT_LAYOUTPERFORMANCECOLLAPSINGTOOLBAR = 117;

  private static final int LAYOUT_LAYOUTPERFORMANCEGOALPROGRESSCARD = 118;

  private static final int LAYOUT_LAYOUTPERFORMANCEGOALTEXTCARD = 119;

  private static final int LAYOUT_LAYOUTPRETRIPBOTTOMCARD = 120;

  private static final int LAYOUT_LAYOUTPRETRIPTOPCARD = 121;

  private static final int LAYOUT_LAYOUTSEARCHTOOLBAR = 122;

  private static final int LAYOUT_LAYOUTTOPTOAST = 123;

  private static final int LAYOUT_LAYOUTTRANSPARENTTOOLBAR = 124;

  private static final int LAYOUT_LAYOUTTRIPCHIPS = 125;

  /**
   * Highest local id. It is the only layout the View[] overload of getDataBinder accepts. The
   * single-view overload also handles it, by wrapping the one view in an array.
   */
  private static final int LAYOUT_WIDGETVALIDATIONEDITTEXT = 126;

  /**
   * Maps a layout resource id to its local id. The capacity of 126 matches the number of puts in
   * the static block, so filling it does not grow the backing arrays. A lookup of an id that was
   * never put returns 0, which getDataBinder treats as an unknown layout and answers with null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(126);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Keys are this module's R.layout values and values are the constants above. The order of the
    // puts does not matter, because SparseIntArray keeps its keys sorted and searches them by
    // binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip, LAYOUT_ACTIVITYTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_profile, LAYOUT_ACTIVITYVERIFYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loyalty_degree_info, LAYOUT_DIALOGLOYALTYDEGREEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receipt, LAYOUT_DIALOGRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_menu, LAYOUT_FRAGMENTACCOUNTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activation, LAYOUT_FRAGMENTACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement_web_view, LAYOUT_FRAGMENTAGREEMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement_detail, LAYOUT_FRAGMENTANNOUNCEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement_list, LAYOUT_FRAGMENTANNOUNCEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application_status, LAYOUT_FRAGMENTAPPLICATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_onboarding, LAYOUT_FRAGMENTAPPLYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_campaign_detail, LAYOUT_FRAGMENTCAMPAIGNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_campaigns, LAYOUT_FRAGMENTCAMPAIGNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communication_prefs, LAYOUT_FRAGMENTCOMMUNICATIONPREFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_info, LAYOUT_FRAGMENTCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_revenue, LAYOUT_FRAGMENTDAILYREVENUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dislikes, LAYOUT_FRAGMENTDISLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_info, LAYOUT_FRAGMENTDOCUMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_list, LAYOUT_FRAGMENTDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enlightenment_web_view, LAYOUT_FRAGMENTENLIGHTENMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedbacks, LAYOUT_FRAGMENTFEEDBACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_menu, LAYOUT_FRAGMENTHELPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_host, LAYOUT_FRAGMENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_legal_info, LAYOUT_FRAGMENTLEGALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty, LAYOUT_FRAGMENTLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_revenue, LAYOUT_FRAGMENTMONTHLYREVENUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_summary_detail, LAYOUT_FRAGMENTMONTHLYSUMMARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_summary_list, LAYOUT_FRAGMENTMONTHLYSUMMARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_next_trip, LAYOUT_FRAGMENTNEXTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ongoing_trip, LAYOUT_FRAGMENTONGOINGTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_validation, LAYOUT_FRAGMENTOTPVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_past_call_tab, LAYOUT_FRAGMENTPASTCALLTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_past_calls, LAYOUT_FRAGMENTPASTCALLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_channel, LAYOUT_FRAGMENTPAYMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_channels, LAYOUT_FRAGMENTPAYMENTCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_performance, LAYOUT_FRAGMENTPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policies, LAYOUT_FRAGMENTPOLICIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_praises, LAYOUT_FRAGMENTPRAISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pre_trip, LAYOUT_FRAGMENTPRETRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preferences, LAYOUT_FRAGMENTPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_trip, LAYOUT_FRAGMENTRATETRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_region_choice, LAYOUT_FRAGMENTREGIONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_revenue, LAYOUT_FRAGMENTREVENUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_selection, LAYOUT_FRAGMENTROUTESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_query, LAYOUT_FRAGMENTSEARCHQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soft_pos_activated, LAYOUT_FRAGMENTSOFTPOSACTIVATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soft_pos_registration, LAYOUT_FRAGMENTSOFTPOSREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soft_pos_result, LAYOUT_FRAGMENTSOFTPOSRESULT);
    // The layout fragment_pelnelin_revenue gets local id 65 under the constant
    // LAYOUT_FRAGMENTSOFTPOSREVENUE. Its case in the second group compares the tag against
    // "layout/fragment_pelnelin_revenue_0", which follows the layout name, not the constant name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pelnelin_revenue, LAYOUT_FRAGMENTSOFTPOSREVENUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggest_driver, LAYOUT_FRAGMENTSUGGESTDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_of_use, LAYOUT_FRAGMENTTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiered_campaign_detail, LAYOUT_FRAGMENTTIEREDCAMPAIGNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiered_campaign_list, LAYOUT_FRAGMENTTIEREDCAMPAIGNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_request, LAYOUT_FRAGMENTTRIPREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_document, LAYOUT_FRAGMENTUPLOADDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_info, LAYOUT_FRAGMENTVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification_info, LAYOUT_FRAGMENTVERIFICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification_steps, LAYOUT_FRAGMENTVERIFICATIONSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weekly_revenue, LAYOUT_FRAGMENTWEEKLYREVENUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_announcement_list, LAYOUT_ITEMANNOUNCEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_badge, LAYOUT_ITEMBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_campaign_list, LAYOUT_ITEMCAMPAIGNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_inbox, LAYOUT_ITEMCHATINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_sent, LAYOUT_ITEMCHATSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_barchart, LAYOUT_ITEMDAILYBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_list, LAYOUT_ITEMDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_revenue_list, LAYOUT_ITEMEMPTYREVENUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_end_trip_toll, LAYOUT_ITEMENDTRIPTOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_comment, LAYOUT_ITEMFEEDBACKCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_dislike, LAYOUT_ITEMFEEDBACKDISLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_past_calls, LAYOUT_ITEMPASTCALLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_channel, LAYOUT_ITEMPAYMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_revenue_barchart, LAYOUT_ITEMREVENUEBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_revenue_header, LAYOUT_ITEMREVENUEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_revenue_list, LAYOUT_ITEMREVENUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_list, LAYOUT_ITEMSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_soft_pos_commission, LAYOUT_ITEMSOFTPOSCOMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pelnelin_revenue_empty, LAYOUT_ITEMSOFTPOSREVENUEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pelnelin_revenue_header, LAYOUT_ITEMSOFTPOSREVENUEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pelnelin_revenue_list, LAYOUT_ITEMSOFTPOSREVENUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_badge, LAYOUT_ITEMTRIPBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_offer_badge, LAYOUT_ITEMTRIPOFFERBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_toolbar, LAYOUT_LAYOUTAPPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_top_bar, LAYOUT_LAYOUTCHATTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_comments, LAYOUT_LAYOUTFEEDBACKCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_dislikes, LAYOUT_LAYOUTFEEDBACKDISLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_praises, LAYOUT_LAYOUTFEEDBACKPRAISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_star_rating, LAYOUT_LAYOUTFEEDBACKSTARRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_card, LAYOUT_LAYOUTHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_more, LAYOUT_LAYOUTLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_more_horizontal, LAYOUT_LAYOUTLOADMOREHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ongoing_trip_bottom_card, LAYOUT_LAYOUTONGOINGTRIPBOTTOMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ongoing_trip_center_card, LAYOUT_LAYOUTONGOINGTRIPCENTERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ongoing_trip_route_selector, LAYOUT_LAYOUTONGOINGTRIPROUTESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ongoing_trip_route_selector_invisible, LAYOUT_LAYOUTONGOINGTRIPROUTESELECTORINVISIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ongoing_trip_top_card, LAYOUT_LAYOUTONGOINGTRIPTOPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_open_taximeter, LAYOUT_LAYOUTOPENTAXIMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment, LAYOUT_LAYOUTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_performance_collapsing_toolbar, LAYOUT_LAYOUTPERFORMANCECOLLAPSINGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_performance_goal_progress_card, LAYOUT_LAYOUTPERFORMANCEGOALPROGRESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_performance_goal_text_card, LAYOUT_LAYOUTPERFORMANCEGOALTEXTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pre_trip_bottom_card, LAYOUT_LAYOUTPRETRIPBOTTOMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pre_trip_top_card, LAYOUT_LAYOUTPRETRIPTOPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_toolbar, LAYOUT_LAYOUTSEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_toast, LAYOUT_LAYOUTTOPTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transparent_toolbar, LAYOUT_LAYOUTTRANSPARENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trip_chips, LAYOUT_LAYOUTTRIPCHIPS);
    // Last entry, bringing the table to 126 pairs, one per constant, so each local id from 1 to
    // 126 can come out of a lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_validation_edittext, LAYOUT_WIDGETVALIDATIONEDITTEXT);
  }

  // Creates the bindings for the first group of layouts (ids 1 to 50).
  public static ViewDataBinding getDataBinderForFirstLayouts(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Within the shown code it is called only from getDataBinder, with ids 1 to 50. The method is
    // public and static, though, so any caller can pass any id. An id without a case here falls to
    // default and yields null instead of throwing.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYDEBUG: {
        // Positive-check form: a matching tag returns a binding built by its own constructor,
        // which gets only the component and the root view. Any other tag fails equals and reaches
        // the throw below, for example the same name ending in _1. The literal's equals is called
        // on the tag, so a tag that is not a String simply fails as well.
        if ("layout/activity_debug_0".equals(tag)) {
          return new OptionsFormBinding(bindingComponent, view);
        }
        // The message comes from Messages.concat given the tag and this fixed prefix, so the
        // received tag appears in the error. Every case in this file throws
        // IllegalArgumentException on a tag mismatch, which lets a caller tell a wrong tag apart
        // from an unknown layout, which gives null.
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for activity_debug is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        // Negative-check form: a mismatch throws first, so everything after it can assume the view
        // came from activity_login and has the slot layout that mapBindings expects for it.
        if (!"layout/activity_login_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for activity_login is invalid. Received: "));
        }
        // mapBindings returns an Object array with one slot per bound view. With a count of 1,
        // slot 0 is the root itself, so the fragment container is the root of this layout. A view
        // of another class in that slot makes the cast throw ClassCastException before any binding
        // exists.
        FragmentContainerView fragmentContainer = (FragmentContainerView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
        // The lines below reach the views through the binding's fields, so the binding is built
        // before any flag or tag is touched.
        FragmentContainerBindingImpl binding = new FragmentContainerBindingImpl(bindingComponent, view, fragmentContainer);
        // -1L sets all 64 bits of the dirty mask, marking every binding expression as changed. The
        // first evaluation after invalidateAll then updates every bound view, not only those whose
        // data later changes.
        binding.dirtyFlags = -1L;
        // Clears the tag that marked this view as bound in the layout file. mapBindings has
        // already placed the view in its slot, so the marker is no longer needed.
        binding.fragmentContainer.setTag(null);
        // The root is tagged before invalidateAll, so anything that looks up the binding from the
        // root view during or after the first rebind finds this object.
        BindingAccess.setRootTag(binding, view);
        // Runs last, once the fields and tags are in place, to schedule the first evaluation of
        // the binding's expressions. Every hand-built case in this file ends with this call
        // followed by the return.
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if (!"layout/activity_main_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for activity_main is invalid. Received: "));
        }
        FragmentContainerView fragmentContainer = (FragmentContainerView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
        // Same steps as the activity_login case with a different binding class. Here the root is
        // reached through binding.root rather than a named field before its tag is cleared.
        SimpleBinding2 binding = new SimpleBinding2(bindingComponent, view, fragmentContainer);
        binding.dirtyFlags = -1L;
        ((FragmentContainerView) binding.root).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          return new LocationMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for activity_map is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if (!"layout/activity_splash_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for activity_splash is invalid. Received: "));
        }
        // Passes the binding class's own view-id table, so mapBindings also fills slots for views
        // that have an id but no binding tag. With a count of 4, slot 0 holds the root and slots 1
        // to 3 hold the three views cast below.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null, LottieVersionBinding.sViewsWithIds);
        AppCompatTextView textView = (AppCompatTextView) bindings[1];
        LottieAnimationView animationView = (LottieAnimationView) bindings[3];
        AppCompatImageView imageView = (AppCompatImageView) bindings[2];
        LottieVersionBinding binding = new LottieVersionBinding(bindingComponent, view, textView, animationView);
        // The dirty mask field is called mDirtyFlags in some binding classes and dirtyFlags in
        // others. Each case must use the name its class declares, and copying a case to a new
        // class means checking that name.
        binding.mDirtyFlags = -1L;
        binding.messageText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_ACTIVITYTRIP: {
        if (!"layout/activity_trip_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for activity_trip is invalid. Received: "));
        }
        FragmentContainerView fragmentContainer = (FragmentContainerView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
        FragmentHostBinding binding = new FragmentHostBinding(bindingComponent, view, fragmentContainer);
        binding.mDirtyFlags = -1L;
        binding.fragmentContainer.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_ACTIVITYVERIFYPROFILE: {
        if (!"layout/activity_verify_profile_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for activity_verify_profile is invalid. Received: "));
        }
        // Two slots: the root in 0, and the fragment container in 1, found through
        // SingleViewBinding's id table.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 2, null, SingleViewBinding.sViewsWithIds);
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
        // The root is tagged through slot 0 of the array below, not through a field of this
        // binding.
        SingleViewBinding binding = new SingleViewBinding(bindingComponent, view, 0);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_DIALOGLOYALTYDEGREEINFO: {
        if (!"layout/dialog_loyalty_degree_info_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for dialog_loyalty_degree_info is invalid. Received: "));
        }
        // Nine slots for the dialog: the root card in 0 and eight children found through
        // ActionSheetBinding's id table. Slot numbers follow that table, not the order of the
        // casts below, which is why slot 5, the barrier, is read between slots 4 and 3.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 9, null, ActionSheetBinding.viewsWithIds);
        ImageView topImage = (ImageView) bindings[1];
        ImageView degreeImage = (ImageView) bindings[4];
        Barrier barrier = (Barrier) bindings[5];
        TextView degreeText = (TextView) bindings[3];
        LinearLayout contentLayout = (LinearLayout) bindings[7];
        Button button = (Button) bindings[8];
        TextView descriptionText = (TextView) bindings[6];
        TextView titleText = (TextView) bindings[2];
        // Arguments go in the constructor's parameter order, not slot order. Two TextViews or two
        // ImageViews swapped here would compile and bind the wrong views.
        ActionSheetBinding binding = new ActionSheetBinding(bindingComponent, view, topImage, degreeImage, degreeText,
            contentLayout, button, descriptionText, titleText);
        binding.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_DIALOGRECEIPT: {
        if ("layout/dialog_receipt_0".equals(tag)) {
          return new CardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for dialog_receipt is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new ButtonBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_about is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTACCOUNTMENU: {
        if ("layout/fragment_account_menu_0".equals(tag)) {
          return new ShareScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_account_menu is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTACTIVATION: {
        if ("layout/fragment_activation_0".equals(tag)) {
          return new FormScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_activation is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTAGREEMENTWEBVIEW: {
        if (!"layout/fragment_agreement_web_view_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_agreement_web_view is invalid. Received: "));
        }
        // Passes both an include table and a view-id table. For an included layout that uses data
        // binding, mapBindings puts the included binding itself into the slot instead of a View,
        // which is why slot 2 is cast to AppToolbarBinding.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 6, WebPageBinding.sIncludes, WebPageBinding.sViewsWithIds);
        AppCompatButton button = (AppCompatButton) bindings[5];
        LinearLayout buttonLayout = (LinearLayout) bindings[4];
        LinearLayout bottomLayout = (LinearLayout) bindings[3];
        // The included toolbar arrives as a binding object, not a View. If the include table and
        // this cast disagree, the cast throws ClassCastException.
        AppToolbarBinding toolbarLayout = (AppToolbarBinding) bindings[2];
        FixedWebView webView = (FixedWebView) bindings[1];
        WebPageBinding binding = new WebPageBinding(bindingComponent, view, button, buttonLayout, bottomLayout, toolbarLayout, webView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Linked before setRootTag and invalidateAll, so the toolbar is already tied to this
        // binding when the first rebind is scheduled.
        BindingAccess.setContainedBinding(binding, binding.toolbar);
        binding.webView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_FRAGMENTANNOUNCEMENTDETAIL: {
        if ("layout/fragment_announcement_detail_0".equals(tag)) {
          return new ItemToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_announcement_detail is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTANNOUNCEMENTLIST: {
        if (!"layout/fragment_announcement_list_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_announcement_list is invalid. Received: "));
        }
        // An include table but no id table: the three slots are the root, the list and the
        // included toolbar binding, all reached through binding tags.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, RecyclerToolbarContentBinding.sIncludes, null);
        AwareRecyclerView recyclerView = (AwareRecyclerView) bindings[1];
        AppToolbarBinding toolbarLayout = (AppToolbarBinding) bindings[2];
        RecyclerToolbarContentBinding binding = new RecyclerToolbarContentBinding(bindingComponent, view, recyclerView, toolbarLayout);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.recyclerView.setTag(null);
        // Unlike the agreement page, the include is linked here after the list's tag is cleared.
        // What every case keeps is that linking comes before setRootTag and invalidateAll.
        BindingAccess.setContainedBinding(binding, binding.toolbarBinding);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_FRAGMENTAPPLICATIONSTATUS: {
        if ("layout/fragment_application_status_0".equals(tag)) {
          return new ApplicationStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_application_status is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTAPPLYONBOARDING: {
        if ("layout/fragment_apply_onboarding_0".equals(tag)) {
          return new SearchFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_apply_onboarding is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCAMPAIGNDETAIL: {
        if ("layout/fragment_campaign_detail_0".equals(tag)) {
          return new CampaignDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_campaign_detail is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCAMPAIGNS: {
        if ("layout/fragment_campaigns_0".equals(tag)) {
          return new AppToolbarRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_campaigns is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new ValidatedFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_change_password is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if (!"layout/fragment_chat_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_chat is invalid. Received: "));
        }
        // Nine slots with both tables. Slots 5 and 6 both come from included layouts but are read
        // differently: slot 6 is cast to a binding, and slot 5 is read as a plain Object and
        // handled below as a View.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 9, ChatLayoutBinding.INCLUDES, ChatLayoutBinding.VIEWS_WITH_IDS);
        // Kept as Object because the included chat input is checked for null before it is treated
        // as a View; the slot can be null.
        Object inputRoot = bindings[5];
        ChatPanel chatInput;
        // The included chat input is bound as a plain view binding.
        inputBinding: {
          // A null slot skips the child lookups and ends in chatInput = null. A non-null slot must
          // yield all three children, or the block throws.
          if (inputRoot != null) {
            View inputView = (View) inputRoot;
            // missingId always holds the id about to be looked up, so the exception below names
            // the first child not found. Trace: the first id is found, missingId becomes the
            // second id, that lookup returns null, and the error names the second id; the third
            // lookup never runs.
            int missingId = 2131362024;
            // ViewBindings.findChildViewById searches the included view's children for the id and
            // returns null when none has it; that null drives the nested checks.
            ImageView startIcon = (ImageView) ViewBindings.findChildViewById(inputView, 2131362024);
            if (startIcon != null) {
              missingId = 2131362067;
              EditText messageInput = (EditText) ViewBindings.findChildViewById(inputView, 2131362067);
              if (messageInput != null) {
                missingId = 2131362779;
                ImageView endIcon = (ImageView) ViewBindings.findChildViewById(inputView, 2131362779);
                if (endIcon != null) {
                  // The include's own root becomes the panel's root view, so this cast requires
                  // the included layout to be rooted in a LinearLayout.
                  LinearLayout inputLayout = (LinearLayout) inputView;
                  // ChatPanel is filled field by field rather than through a constructor. All four
                  // fields are set before the break, so code that reads chatInput never sees a
                  // partly filled panel.
                  chatInput = new ChatPanel();
                  chatInput.rootView = inputLayout;
                  chatInput.startIcon = startIcon;
                  chatInput.messageInput = messageInput;
                  chatInput.endIcon = endIcon;
                  // Leaves the labelled block with chatInput assigned, jumping past both the throw
                  // and the null assignment.
                  break inputBinding;
                }
              }
            }
            // Reached only when the include exists but one child lookup failed. The resource name
            // of missingId makes the failing id readable in the message. This is a
            // NullPointerException, not the IllegalArgumentException of a tag mismatch, so a
            // caller catching only the tag error does not catch this one.
            throw new NullPointerException("Missing required view with ID: "
                .concat(inputView.getResources().getResourceName(missingId)));
          }
          // Reached only when slot 5 was null. Java requires chatInput to be definitely assigned
          // before it is passed on, and this is the one path out of the block that does not assign
          // the panel.
          chatInput = null;
        }
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        // Slot 6 holds an included layout that uses data binding, so it arrives as a binding
        // object and is linked to this binding further down.
        SwitchRowBaseBinding topBar = (SwitchRowBaseBinding) bindings[6];
        ConstraintLayout bottomLayout = (ConstraintLayout) bindings[7];
        RecyclerView secondRecyclerView = (RecyclerView) bindings[4];
        TextView textView = (TextView) bindings[8];
        // chatInput can be null here, on the path that found no include in slot 5; the constructor
        // receives it either way.
        ChatLayoutBinding binding = new ChatLayoutBinding(bindingComponent, view, chatInput, recyclerView, topBar,
            bottomLayout, secondRecyclerView, textView);
        binding.dirtyFlags = -1L;
        binding.recyclerView.setTag(null);
        // Links the top bar include before the remaining tags are cleared and before the root is
        // tagged and invalidated.
        BindingAccess.setContainedBinding(binding, binding.topBarBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        // Slots 0, 1 and 3 above are containers with no binding field, so their tags are cleared
        // straight from the array. The two lists are reached through fields of the binding.
        binding.messageList.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_FRAGMENTCOMMUNICATIONPREFS: {
        if ("layout/fragment_communication_prefs_0".equals(tag)) {
          return new CommunicationPrefsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_communication_prefs is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCONTACT: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new AddressInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_contact is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCONTACTINFO: {
        if ("layout/fragment_contact_info_0".equals(tag)) {
          return new AddressFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_contact_info is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDAILYREVENUE: {
        if (!"layout/fragment_daily_revenue_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_daily_revenue is invalid. Received: "));
        }
        // Seven slots found through RecyclerListBindingImpl's id table. The root in slot 0 is a
        // CoordinatorLayout, so the same view arrives both as view and as the coordinator argument
        // of the constructor.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 7, null, RecyclerListBindingImpl.sViewsWithIds);
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[4];
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        ConstraintLayout summaryLayout = (ConstraintLayout) bindings[6];
        Guideline guideline = (Guideline) bindings[5];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        AwareRecyclerView awareRecyclerView = (AwareRecyclerView) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        // The constructor takes the views in its own parameter order: slot 2, slot 0, slot 1, then
        // slot 3.
        RecyclerListBindingImpl binding = new RecyclerListBindingImpl(bindingComponent, view, linearLayout,
            coordinatorLayout, awareRecyclerView, recyclerView);
        binding.dirtyFlags = -1L;
        binding.container.setTag(null);
        binding.coordinator.setTag(null);
        binding.awareRecycler.setTag(null);
        binding.recyclerView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_FRAGMENTDISLIKES: {
        if ("layout/fragment_dislikes_0".equals(tag)) {
          return new RecyclerToolbarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_dislikes is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDOCUMENTINFO: {
        if ("layout/fragment_document_info_0".equals(tag)) {
          return new DocumentDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_document_info is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDOCUMENTLIST: {
        if ("layout/fragment_document_list_0".equals(tag)) {
          return new ToolbarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_document_list is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTENLIGHTENMENTWEBVIEW: {
        if (!"layout/fragment_enlightenment_web_view_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_enlightenment_web_view is invalid. Received: "));
        }
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, WebPageWithToolbarBinding.includedLayouts, null);
        AppToolbarBinding toolbarLayout = (AppToolbarBinding) bindings[2];
        FixedWebView webView = (FixedWebView) bindings[1];
        WebPageWithToolbarBinding binding = new WebPageWithToolbarBinding(bindingComponent, view, toolbarLayout, webView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The enlightenment page passes an include table only. Slot 2 holds the toolbar binding,
        // and the web view in slot 1 is found through its binding tag.
        BindingAccess.setContainedBinding(binding, binding.toolbarBinding);
        binding.webView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_FRAGMENTFAQ: {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new ToolbarContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_faq is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFEEDBACKS: {
        if ("layout/fragment_feedbacks_0".equals(tag)) {
          return new FeedbackFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_feedbacks is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new TextFieldFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_forgot_password is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTHELPMENU: {
        if ("layout/fragment_help_menu_0".equals(tag)) {
          return new ArrowCardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_help_menu is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTHOME: {
        if (!"layout/fragment_home_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_home is invalid. Received: "));
        }
        // Twenty-nine slots from HomeBindingImpl's id table, the largest map in this file. Slot 0
        // is the root frame layout, and slot 5 is an included layout that is bound from its View
        // further down.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 29, null, HomeBindingImpl.viewIdMap);
        AutoClickerFrameLayout rootLayout = (AutoClickerFrameLayout) bindings[0];
        AppCompatTextView infoText = (AppCompatTextView) bindings[7];
        AppCompatButton actionButton = (AppCompatButton) bindings[17];
        CardStack cardStack = (CardStack) bindings[4];
        CardView bottomCard = (CardView) bindings[22];
        ConstraintLayout bottomCardLayout = (ConstraintLayout) bindings[21];
        ComposeView composeView = (ComposeView) bindings[8];
        FloatingActionButton floatingButton = (FloatingActionButton) bindings[18];
        ImageView iconView = (ImageView) bindings[15];
        AppCompatImageView cardIcon = (AppCompatImageView) bindings[24];
        LinearLayout infoLayout = (LinearLayout) bindings[14];
        ConstraintLayout cardStackContainer = (ConstraintLayout) bindings[3];
        Object homeCardRoot = bindings[5];
        // The included card is bound by InfoRowBinding's static bind method on the plain View in
        // slot 5. When the slot is null, the home binding receives null instead of a card binding.
        InfoRowBinding homeCard = homeCardRoot != null ? InfoRowBinding.bind((View) homeCardRoot) : null;
        LinearLayout detailLayout = (LinearLayout) bindings[13];
        LinearLayoutCompat buttonRow = (LinearLayoutCompat) bindings[19];
        LinearLayoutCompat cardRow = (LinearLayoutCompat) bindings[23];
        ConstraintLayout statusLayout = (ConstraintLayout) bindings[6];
        YandexMapView mapView = (YandexMapView) bindings[1];
        AppCompatImageView statusIcon = (AppCompatImageView) bindings[12];
        AppCompatTextView statusText = (AppCompatTextView) bindings[11];
        HomeAvailabilitySwitch availabilitySwitch = (HomeAvailabilitySwitch) bindings[2];
        AppCompatTextView buttonText = (AppCompatTextView) bindings[16];
        TextView cardText = (TextView) bindings[20];
        TextSwitcher textSwitcher = (TextSwitcher) bindings[25];
        AppCompatTextView switcherLabel = (AppCompatTextView) bindings[28];
        AppCompatTextView switcherText = (AppCompatTextView) bindings[26];
        AppCompatImageView bannerIcon = (AppCompatImageView) bindings[10];
        ConstraintLayout bannerLayout = (ConstraintLayout) bindings[9];
        View separator = (View) bindings[27];
        // Arguments follow the constructor's parameter order, not slot order. Many of them share a
        // type, such as the six AppCompatTextViews, so swapping two would compile and bind the
        // wrong views.
        HomeBindingImpl binding = new HomeBindingImpl(bindingComponent, view, rootLayout, infoText, actionButton,
            cardStack, bottomCardLayout, composeView, floatingButton, cardIcon, infoLayout, cardStackContainer,
            homeCard, detailLayout, buttonRow, cardRow, statusLayout, mapView, statusIcon, statusText,
            availabilitySwitch, buttonText, cardText, textSwitcher, switcherLabel, switcherText, bannerLayout,
            separator);
        binding.dirtyFlags = -1L;
        binding.autoClickerLayout.setTag(null);
        binding.cardStack.setTag(null);
        binding.headerLayout.setTag(null);
        binding.mapView.setTag(null);
        binding.availabilitySwitch.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_FRAGMENTHOST: {
        if (!"layout/fragment_host_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_host is invalid. Received: "));
        }
        // Three slots: the ConstraintLayout root, the tab layout in 1 and the fragment container
        // in 2, found through TabsBinding2's id table.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, null, TabsBinding2.sViewsWithIds);
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[2];
        TabLayout tabLayout = (TabLayout) bindings[1];
        TabsBinding2 binding = new TabsBinding2(bindingComponent, view, fragmentContainer, tabLayout);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.tabs.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_FRAGMENTLEGALINFO: {
        if ("layout/fragment_legal_info_0".equals(tag)) {
          return new ActionButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_legal_info is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FormWithToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_login is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLOYALTY: {
        if ("layout/fragment_loyalty_0".equals(tag)) {
          return new PerformanceHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_loyalty is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMENU: {
        if ("layout/fragment_menu_0".equals(tag)) {
          return new ActionButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_menu is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMONTHLYREVENUE: {
        if (!"layout/fragment_monthly_revenue_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_monthly_revenue is invalid. Received: "));
        }
        // Five slots from ListItemBinding's id table. The ConstraintLayout root in slot 0 is
        // passed to the constructor as rootLayout and is also the root view.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 5, null, ListItemBinding.sViewsWithIds);
        CardView cardView = (CardView) bindings[3];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        AwareRecyclerView recyclerView = (AwareRecyclerView) bindings[1];
        AppCompatTextView textView = (AppCompatTextView) bindings[2];
        AppCompatTextView cardText = (AppCompatTextView) bindings[4];
        ListItemBinding binding = new ListItemBinding(bindingComponent, view, rootLayout, recyclerView, textView);
        binding.mDirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.listView.setTag(null);
        binding.emptyText.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_FRAGMENTMONTHLYSUMMARYDETAIL: {
        if (!"layout/fragment_monthly_summary_detail_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_monthly_summary_detail is invalid. Received: "));
        }
        // A single slot holds the root, which for this layout is the compose view itself, so the
        // binding wraps just that one view.
        ComposeView composeView = (ComposeView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
        ComposeHostBinding binding = new ComposeHostBinding(bindingComponent, view, composeView);
        binding.dirtyFlags = -1L;
        binding.composeView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_FRAGMENTMONTHLYSUMMARYLIST: {
        if (!"layout/fragment_monthly_summary_list_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_monthly_summary_list is invalid. Received: "));
        }
        // Same pattern as the detail screen, with another binding class. Five layouts in this file
        // use this one-slot compose shape, each with its own binding class.
        ComposeView composeView = (ComposeView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
        ComposeOverlayBinding binding = new ComposeOverlayBinding(bindingComponent, view, composeView);
        binding.dirtyFlags = -1L;
        binding.composeView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_FRAGMENTNEXTTRIP: {
        if ("layout/fragment_next_trip_0".equals(tag)) {
          return new DriverBalanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_next_trip is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTONGOINGTRIP: {
        if ("layout/fragment_ongoing_trip_0".equals(tag)) {
          return new SytaViaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_ongoing_trip is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTOTPVALIDATION: {
        if ("layout/fragment_otp_validation_0".equals(tag)) {
          return new ProfileFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_otp_validation is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPASTCALLTAB: {
        if (!"layout/fragment_past_call_tab_0".equals(tag)) {
          throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_past_call_tab is invalid. Received: "));
        }
        // Neither table is passed, so both views are found only through their binding tags. Slot 0
        // holds the refresh layout, which makes the refresh layout the root here.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 2, null, null);
        AwareRecyclerView recyclerView = (AwareRecyclerView) bindings[1];
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[0];
        RecyclerRefreshBinding2 binding = new RecyclerRefreshBinding2(bindingComponent, view, recyclerView, refreshLayout);
        binding.dirtyFlags = -1L;
        binding.recyclerView.setTag(null);
        binding.refreshLayout.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_FRAGMENTPASTCALLS: {
        if ("layout/fragment_past_calls_0".equals(tag)) {
          return new AutoModeTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_past_calls is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPAYMENTCHANNEL: {
        if ("layout/fragment_payment_channel_0".equals(tag)) {
          return new PlaceSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_payment_channel is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPAYMENTCHANNELS: {
        if ("layout/fragment_payment_channels_0".equals(tag)) {
          return new ToolbarFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_payment_channels is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPERFORMANCE: {
        if ("layout/fragment_performance_0".equals(tag)) {
          return new PerformanceHeaderBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_performance is invalid. Received: "));
      }
      // Any id without a case returns null here rather than throwing. With the current constants,
      // every id from 1 to 50 has a case.
      default:
        return null;
    }
  }

  /**
   * The single-view entry point of the mapper. Resource ids from other modules get 0 from the
   * table and return null without the tag being read, which leaves them to the mappers listed in
   * collectDependencies. A known id with a null tag throws instead.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layout resource id that was not put in the static block gives 0, and the method
    // goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of foreign layouts are never asked
      // for their tag.
      final Object tag = AppConnectInternal.getTag(view);
      // With no tag, no case's string comparison can match, so the call fails early with a plain
      // RuntimeException instead of the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      // Worked values: id 50 gives 49 / 50 = 0 and goes to getDataBinderForFirstLayouts; id 51
      // gives 1; ids 101 to 126 give 2. Integer division rounds down, and ids are never below 1
      // here, so group is 0, 1 or 2.
      if (group == 0) {
        return getDataBinderForFirstLayouts(bindingComponent, view, localizedLayoutId, tag);
      }
      if (group == 1) {
        // Ids 51 to 100 are handled inline. Each case has one of the two shapes used in the first
        // group: constructor-only after a positive check, or hand-built after a negative check.
        switch(localizedLayoutId) {
          case  LAYOUT_FRAGMENTPOLICIES: {
            if ("layout/fragment_policies_0".equals(tag)) {
              return new LinearToolbarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_policies is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTPRAISES: {
            if ("layout/fragment_praises_0".equals(tag)) {
              return new RecyclerToolbarDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_praises is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTPRETRIP: {
            if ("layout/fragment_pre_trip_0".equals(tag)) {
              return new TripMapBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_pre_trip is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTPREFERENCES: {
            if ("layout/fragment_preferences_0".equals(tag)) {
              return new NavigationMapBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_preferences is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTPROFILE: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new EditDriverInfoBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_profile is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTRATETRIP: {
            if ("layout/fragment_rate_trip_0".equals(tag)) {
              return new RatingFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_rate_trip is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTREGIONCHOICE: {
            if ("layout/fragment_region_choice_0".equals(tag)) {
              return new MapScreenBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_region_choice is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTREVENUE: {
            if ("layout/fragment_revenue_0".equals(tag)) {
              return new TabLayoutBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_revenue is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTROUTESELECTION: {
            if ("layout/fragment_route_selection_0".equals(tag)) {
              return new MapScreenBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_route_selection is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSEARCHQUERY: {
            if ("layout/fragment_search_query_0".equals(tag)) {
              return new RecyclerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_search_query is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSEARCHRESULT: {
            if ("layout/fragment_search_result_0".equals(tag)) {
              return new MapBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_search_result is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSOFTPOSACTIVATED: {
            if ("layout/fragment_soft_pos_activated_0".equals(tag)) {
              return new ListScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_soft_pos_activated is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSOFTPOSREGISTRATION: {
            if ("layout/fragment_soft_pos_registration_0".equals(tag)) {
              return new ContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_soft_pos_registration is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSOFTPOSRESULT: {
            if (!"layout/fragment_soft_pos_result_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_soft_pos_result is invalid. Received: "));
            }
            // Same one-slot compose shape as the monthly summary screens, with this class's
            // mDirtyFlags field name.
            ComposeView composeView = (ComposeView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
            ComposeOnlyBinding binding = new ComposeOnlyBinding(bindingComponent, view, composeView);
            binding.mDirtyFlags = -1L;
            binding.composeView.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_FRAGMENTSOFTPOSREVENUE: {
            // The tag follows the layout's own name, fragment_pelnelin_revenue, while the case
            // label uses LAYOUT_FRAGMENTSOFTPOSREVENUE. The tag and the layout name agree; the
            // constant name does not.
            if ("layout/fragment_pelnelin_revenue_0".equals(tag)) {
              return new RecyclerListToolbarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_pelnelin_revenue is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTSUBSCRIPTION: {
            if (!"layout/fragment_subscription_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_subscription is invalid. Received: "));
            }
            // Two slots: the frame layout root in 0 and the compose view in 1, the latter found
            // through the class's id table.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 2, null, ComposeOnlyBinding2.sViewsWithIds);
            ComposeView composeView = (ComposeView) bindings[1];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            ComposeOnlyBinding2 binding = new ComposeOnlyBinding2(bindingComponent, view, composeView, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_FRAGMENTSUGGESTDRIVER: {
            if ("layout/fragment_suggest_driver_0".equals(tag)) {
              return new FormFieldsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_suggest_driver is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTTERMSOFUSE: {
            if ("layout/fragment_terms_of_use_0".equals(tag)) {
              return new ToolbarFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_terms_of_use is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTTIEREDCAMPAIGNDETAIL: {
            if (!"layout/fragment_tiered_campaign_detail_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_tiered_campaign_detail is invalid. Received: "));
            }
            // Same one-slot compose shape, but this class names its mask dirtyFlags, while the
            // soft pos result and tiered list classes use mDirtyFlags.
            ComposeView composeView = (ComposeView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
            ComposeFooterBinding binding = new ComposeFooterBinding(bindingComponent, view, composeView);
            binding.dirtyFlags = -1L;
            binding.composeView.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_FRAGMENTTIEREDCAMPAIGNLIST: {
            if (!"layout/fragment_tiered_campaign_list_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_tiered_campaign_list is invalid. Received: "));
            }
            ComposeView composeView = (ComposeView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
            ComposeOnlyBinding3 binding = new ComposeOnlyBinding3(bindingComponent, view, composeView);
            binding.mDirtyFlags = -1L;
            binding.composeView.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_FRAGMENTTRIPREQUEST: {
            if ("layout/fragment_trip_request_0".equals(tag)) {
              return new RecyclerPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_trip_request is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTUPLOADDOCUMENT: {
            if ("layout/fragment_upload_document_0".equals(tag)) {
              return new ProgressActionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_upload_document is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTVEHICLEINFO: {
            if ("layout/fragment_vehicle_info_0".equals(tag)) {
              return new AccountFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_vehicle_info is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTVERIFICATIONINFO: {
            if ("layout/fragment_verification_info_0".equals(tag)) {
              return new ActionButtonsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_verification_info is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTVERIFICATIONSTEPS: {
            if ("layout/fragment_verification_steps_0".equals(tag)) {
              return new ProfileBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_verification_steps is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTWEBVIEW: {
            if ("layout/fragment_web_view_0".equals(tag)) {
              return new WebPageBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_web_view is invalid. Received: "));
          }
          case  LAYOUT_FRAGMENTWEEKLYREVENUE: {
            if (!"layout/fragment_weekly_revenue_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for fragment_weekly_revenue is invalid. Received: "));
            }
            // Six slots. The refresh layout sits in slot 1 under a ConstraintLayout root, unlike
            // the past call tab, where the refresh layout is the root.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 6, null, RefreshListBinding.sViewsWithIds);
            CardView cardView = (CardView) bindings[4];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[1];
            AppCompatTextView textView = (AppCompatTextView) bindings[3];
            AppCompatTextView cardText = (AppCompatTextView) bindings[5];
            AwareRecyclerView recyclerView = (AwareRecyclerView) bindings[2];
            // Constructor order: slot 0, slot 1, slot 3, slot 2. The fields cleared below are the
            // same four views under the binding's names.
            RefreshListBinding binding = new RefreshListBinding(bindingComponent, view, rootLayout, refreshLayout, textView, recyclerView);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            binding.emptyView.setTag(null);
            binding.recyclerView.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMANNOUNCEMENTLIST: {
            if ("layout/item_announcement_list_0".equals(tag)) {
              return new AnnouncementItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_announcement_list is invalid. Received: "));
          }
          case  LAYOUT_ITEMBADGE: {
            if ("layout/item_badge_0".equals(tag)) {
              return new CampaignAvatarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_badge is invalid. Received: "));
          }
          case  LAYOUT_ITEMCAMPAIGNLIST: {
            if (!"layout/item_campaign_list_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_campaign_list is invalid. Received: "));
            }
            // Six slots from ItemCampaignBinding's id table, with a CardView root in slot 0 and a
            // second card in slot 5.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 6, null, ItemCampaignBinding.viewIds);
            TextView firstTextView = (TextView) bindings[1];
            TextView secondTextView = (TextView) bindings[4];
            AppCompatImageView imageView = (AppCompatImageView) bindings[2];
            CardView cardView = (CardView) bindings[0];
            TextView thirdTextView = (TextView) bindings[3];
            CardView secondCardView = (CardView) bindings[5];
            ItemCampaignBinding binding = new ItemCampaignBinding(bindingComponent, view, firstTextView, secondTextView,
                imageView, cardView, thirdTextView, secondCardView);
            binding.dirtyFlags = -1L;
            binding.title.setTag(null);
            binding.subtitle.setTag(null);
            binding.icon.setTag(null);
            binding.topCard.setTag(null);
            binding.amountText.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMCHATINBOX: {
            if ("layout/item_chat_inbox_0".equals(tag)) {
              return new SimpleTextBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_chat_inbox is invalid. Received: "));
          }
          case  LAYOUT_ITEMCHATSENT: {
            if ("layout/item_chat_sent_0".equals(tag)) {
              return new TitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_chat_sent is invalid. Received: "));
          }
          case  LAYOUT_ITEMDAILYBARCHART: {
            if ("layout/item_daily_barchart_0".equals(tag)) {
              return new BarChartBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_daily_barchart is invalid. Received: "));
          }
          case  LAYOUT_ITEMDOCUMENTLIST: {
            if (!"layout/item_document_list_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_document_list is invalid. Received: "));
            }
            // Four slots with no tables: the ConstraintLayout root in 0, an icon and two texts,
            // all found through binding tags. The constructor takes the texts as slot 3, then slot
            // 2.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null, null);
            ImageView iconView = (ImageView) bindings[1];
            AppCompatTextView firstTextView = (AppCompatTextView) bindings[3];
            AppCompatTextView secondTextView = (AppCompatTextView) bindings[2];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            DocumentItemBinding2 binding = new DocumentItemBinding2(bindingComponent, view, iconView, firstTextView, secondTextView, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.mDocumentImage.setTag(null);
            binding.mTitleView.setTag(null);
            binding.mSubtitleView.setTag(null);
            binding.mRootLayout.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMEMPTYREVENUELIST: {
            if (!"layout/item_empty_revenue_list_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_empty_revenue_list is invalid. Received: "));
            }
            // One slot, so the text view is itself the item's root.
            AppCompatTextView textView = (AppCompatTextView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
            TextBindingImpl binding = new TextBindingImpl(bindingComponent, view, textView);
            binding.dirtyFlags = -1L;
            binding.label.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMENDTRIPTOLL: {
            if ("layout/item_end_trip_toll_0".equals(tag)) {
              return new AnimatedTextItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_end_trip_toll is invalid. Received: "));
          }
          case  LAYOUT_ITEMFEEDBACKCOMMENT: {
            if ("layout/item_feedback_comment_0".equals(tag)) {
              return new CommentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_feedback_comment is invalid. Received: "));
          }
          case  LAYOUT_ITEMFEEDBACKDISLIKE: {
            if ("layout/item_feedback_dislike_0".equals(tag)) {
              return new TextPairBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_feedback_dislike is invalid. Received: "));
          }
          case  LAYOUT_ITEMPASTCALLS: {
            if (!"layout/item_past_calls_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_past_calls is invalid. Received: "));
            }
            // Six slots found through MineTorViewBinding's id table, with a CardView root. The
            // four texts go to the constructor as slots 4, 3, 1 and 2.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 6, null, MineTorViewBinding.viewIdMap);
            AppCompatTextView firstTextView = (AppCompatTextView) bindings[4];
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[5];
            AppCompatTextView secondTextView = (AppCompatTextView) bindings[3];
            AppCompatTextView thirdTextView = (AppCompatTextView) bindings[1];
            AppCompatTextView fourthTextView = (AppCompatTextView) bindings[2];
            MineTorViewBinding binding = new MineTorViewBinding(bindingComponent, view, firstTextView, secondTextView,
                thirdTextView, fourthTextView);
            binding.dirtyFlags = -1L;
            binding.firstText.setTag(null);
            ((CardView) bindings[0]).setTag(null);
            binding.secondText.setTag(null);
            binding.thirdText.setTag(null);
            binding.fourthText.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMPAYMENTCHANNEL: {
            if ("layout/item_payment_channel_0".equals(tag)) {
              return new PaymentChannelTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_payment_channel is invalid. Received: "));
          }
          case  LAYOUT_ITEMREVENUEBARCHART: {
            if ("layout/item_revenue_barchart_0".equals(tag)) {
              return new BarChartBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_revenue_barchart is invalid. Received: "));
          }
          case  LAYOUT_ITEMREVENUEHEADER: {
            if (!"layout/item_revenue_header_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_revenue_header is invalid. Received: "));
            }
            // Three slots without tables. The constructor gets slot 2 before slot 1, and the
            // ConstraintLayout root is cleared straight from slot 0.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, null, null);
            AppCompatTextView firstTextView = (AppCompatTextView) bindings[2];
            AppCompatTextView secondTextView = (AppCompatTextView) bindings[1];
            TextPairItemBinding binding = new TextPairItemBinding(bindingComponent, view, firstTextView, secondTextView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.titleView.setTag(null);
            binding.subtitleView.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMREVENUELIST: {
            if ("layout/item_revenue_list_0".equals(tag)) {
              return new PaymentMethodBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_revenue_list is invalid. Received: "));
          }
          case  LAYOUT_ITEMSEARCHLIST: {
            if ("layout/item_search_list_0".equals(tag)) {
              return new TitleValueBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_search_list is invalid. Received: "));
          }
          case  LAYOUT_ITEMSOFTPOSCOMMISSION: {
            if (!"layout/item_soft_pos_commission_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_soft_pos_commission is invalid. Received: "));
            }
            // Four slots: the root, two texts and an animation view in slot 3. The animation
            // view's tag is cleared before the root's; the order of setTag calls has no effect on
            // the result.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null, null);
            LottieAnimationView animationView = (LottieAnimationView) bindings[3];
            AppCompatTextView firstTextView = (AppCompatTextView) bindings[1];
            AppCompatTextView secondTextView = (AppCompatTextView) bindings[2];
            LottieTextBinding binding = new LottieTextBinding(bindingComponent, view, animationView, firstTextView, secondTextView);
            binding.dirtyFlags = -1L;
            binding.animationView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.labelView.setTag(null);
            binding.valueView.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMSOFTPOSREVENUEEMPTY: {
            if (!"layout/item_pelnelin_revenue_empty_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_pelnelin_revenue_empty is invalid. Received: "));
            }
            AppCompatTextView textView = (AppCompatTextView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
            SimpleTextBinding binding = new SimpleTextBinding(bindingComponent, view, textView);
            binding.dirtyFlags = -1L;
            binding.textView.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMSOFTPOSREVENUEHEADER: {
            if (!"layout/item_pelnelin_revenue_header_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_pelnelin_revenue_header is invalid. Received: "));
            }
            // Four slots without tables: a plain TextView and two SpannableTextViews under a
            // ConstraintLayout root.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null, null);
            TextView textView = (TextView) bindings[1];
            SpannableTextView firstSpannableText = (SpannableTextView) bindings[2];
            SpannableTextView secondSpannableText = (SpannableTextView) bindings[3];
            SpannedTextBindingImpl binding = new SpannedTextBindingImpl(bindingComponent, view, textView,
                firstSpannableText, secondSpannableText);
            binding.dirtyFlags = -1L;
            binding.titleView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.primaryText.setTag(null);
            binding.secondaryText.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMSOFTPOSREVENUELIST: {
            if (!"layout/item_pelnelin_revenue_list_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_pelnelin_revenue_list is invalid. Received: "));
            }
            // Seven slots from DetailBinding's id table, with a CardView root. The divider and the
            // four texts are cleared through fields, and the root straight from slot 0.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 7, null, DetailBinding.sViewsWithIds);
            View dividerView = (View) bindings[4];
            AppCompatImageView imageView = (AppCompatImageView) bindings[6];
            AppCompatTextView firstTextView = (AppCompatTextView) bindings[3];
            AppCompatTextView secondTextView = (AppCompatTextView) bindings[2];
            AppCompatTextView thirdTextView = (AppCompatTextView) bindings[1];
            AppCompatTextView fourthTextView = (AppCompatTextView) bindings[5];
            DetailBinding binding = new DetailBinding(bindingComponent, view, dividerView, firstTextView, secondTextView,
                thirdTextView, fourthTextView);
            binding.mDirtyFlags = -1L;
            binding.divider.setTag(null);
            ((CardView) bindings[0]).setTag(null);
            binding.title.setTag(null);
            binding.subtitle.setTag(null);
            binding.caption.setTag(null);
            binding.action.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMTRIPBADGE: {
            if (!"layout/item_trip_badge_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_trip_badge is invalid. Received: "));
            }
            // Three slots from ContainerBinding's id table. The ConstraintLayout in slot 0 is
            // handed to the binding as its container, and its tag is cleared through that field.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, null, ContainerBinding.sViewIds);
            CardView cardView = (CardView) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            SpannableTextView badgeText = (SpannableTextView) bindings[2];
            ContainerBinding binding = new ContainerBinding(bindingComponent, view, rootLayout);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) binding.container).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_ITEMTRIPOFFERBADGE: {
            if (!"layout/item_trip_offer_badge_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for item_trip_offer_badge is invalid. Received: "));
            }
            // Three slots with a CardView root. The constructor receives the icon in slot 1 and
            // the root card.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, null, TripBadgeBinding2.sViewsWithIds);
            AppCompatImageView iconView = (AppCompatImageView) bindings[1];
            SpannableTextView badgeText = (SpannableTextView) bindings[2];
            CardView cardView = (CardView) bindings[0];
            TripBadgeBinding2 binding = new TripBadgeBinding2(bindingComponent, view, iconView, cardView);
            binding.dirtyFlags = -1L;
            binding.badgeIcon.setTag(null);
            binding.badgeCard.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // Ids 51 to 100 without a case would return null; with the current constants, every id
          // in this range has one.
          default:
            return null;
        }
      }
      // Ids 101 to 126, the last twenty-six layouts.
      if (group == 2) {
        switch(localizedLayoutId) {
          case  LAYOUT_LAYOUTAPPTOOLBAR: {
            if (!"layout/layout_app_toolbar_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_app_toolbar is invalid. Received: "));
            }
            // One slot: the toolbar widget is the root of the layout.
            AppToolbar toolbar = (AppToolbar) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
            AppToolbarBinding2 binding = new AppToolbarBinding2(bindingComponent, view, toolbar);
            binding.mDirtyFlags = -1L;
            binding.toolbar.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTCHATTOPBAR: {
            if (!"layout/layout_chat_top_bar_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_chat_top_bar is invalid. Received: "));
            }
            // Six slots from SwitchRowBinding's id table. Only the ConstraintLayout root has its
            // tag cleared here.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 6, null, SwitchRowBinding.sViewsWithIds);
            ImageButton backButton = (ImageButton) bindings[1];
            TextView titleText = (TextView) bindings[2];
            LinearLayout switchLayout = (LinearLayout) bindings[3];
            SwitchCompat switchCompat = (SwitchCompat) bindings[5];
            TextView switchText = (TextView) bindings[4];
            SwitchRowBinding binding = new SwitchRowBinding(bindingComponent, view, backButton, titleText, switchLayout,
                switchCompat, switchText);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTFEEDBACKCOMMENTS: {
            if ("layout/layout_feedback_comments_0".equals(tag)) {
              return new SelectableListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_feedback_comments is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTFEEDBACKDISLIKES: {
            if ("layout/layout_feedback_dislikes_0".equals(tag)) {
              return new ListToggleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_feedback_dislikes is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTFEEDBACKPRAISES: {
            if ("layout/layout_feedback_praises_0".equals(tag)) {
              return new ListToggleAltBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_feedback_praises is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTFEEDBACKSTARRATING: {
            if (!"layout/layout_feedback_star_rating_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_feedback_star_rating is invalid. Received: "));
            }
            // Fourteen slots: five rating bars, eight text views and the root. Six of the texts go
            // to the constructor, and their tags are cleared through the mboundView fields, with
            // the root cleared from slot 0.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 14, null, RatingStatsBinding.viewsWithIds);
            AppCompatRatingBar firstRatingBar = (AppCompatRatingBar) bindings[11];
            AppCompatRatingBar secondRatingBar = (AppCompatRatingBar) bindings[10];
            AppCompatRatingBar thirdRatingBar = (AppCompatRatingBar) bindings[9];
            AppCompatRatingBar fourthRatingBar = (AppCompatRatingBar) bindings[8];
            AppCompatRatingBar fifthRatingBar = (AppCompatRatingBar) bindings[7];
            AppCompatTextView firstTextView = (AppCompatTextView) bindings[5];
            AppCompatTextView secondTextView = (AppCompatTextView) bindings[4];
            AppCompatTextView thirdTextView = (AppCompatTextView) bindings[3];
            AppCompatTextView fourthTextView = (AppCompatTextView) bindings[2];
            AppCompatTextView fifthTextView = (AppCompatTextView) bindings[1];
            AppCompatTextView titleText = (AppCompatTextView) bindings[13];
            AppCompatTextView subtitleText = (AppCompatTextView) bindings[12];
            AppCompatTextView sixthTextView = (AppCompatTextView) bindings[6];
            RatingStatsBinding binding = new RatingStatsBinding(bindingComponent, view, firstTextView, secondTextView,
                thirdTextView, fourthTextView, fifthTextView, sixthTextView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.mboundView0.setTag(null);
            binding.mboundView2.setTag(null);
            binding.mboundView3.setTag(null);
            binding.mboundView4.setTag(null);
            binding.mboundView5.setTag(null);
            binding.mboundView6.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTHOMECARD: {
            if ("layout/layout_home_card_0".equals(tag)) {
              return new ProgressCardBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_home_card is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTLOADMORE: {
            if (!"layout/layout_load_more_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_load_more is invalid. Received: "));
            }
            // Only the root slot exists. The array is kept so that slot 0 can have its tag
            // cleared.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 1, null, null);
            BaseBindingImpl binding = new BaseBindingImpl(bindingComponent, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTLOADMOREHORIZONTAL: {
            if (!"layout/layout_load_more_horizontal_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_load_more_horizontal is invalid. Received: "));
            }
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 1, null, null);
            EmptyBinding binding = new EmptyBinding(bindingComponent, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTONGOINGTRIPBOTTOMCARD: {
            if (!"layout/layout_ongoing_trip_bottom_card_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_ongoing_trip_bottom_card is invalid. Received: "));
            }
            // Three slots from LiveDataVisibilityBinding's id table: a CardView root and two
            // buttons.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, null, LiveDataVisibilityBinding.sViewsWithIds);
            AppCompatButton firstButton = (AppCompatButton) bindings[1];
            AppCompatButton secondButton = (AppCompatButton) bindings[2];
            LiveDataVisibilityBinding binding = new LiveDataVisibilityBinding(bindingComponent, view, firstButton, secondButton);
            binding.mDirtyFlags = -1L;
            binding.confirmButton.setTag(null);
            ((CardView) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTONGOINGTRIPCENTERCARD: {
            if ("layout/layout_ongoing_trip_center_card_0".equals(tag)) {
              return new ButtonPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_ongoing_trip_center_card is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTONGOINGTRIPROUTESELECTOR: {
            if ("layout/layout_ongoing_trip_route_selector_0".equals(tag)) {
              return new ButtonGroupBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_ongoing_trip_route_selector is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTONGOINGTRIPROUTESELECTORINVISIBLE: {
            if (!"layout/layout_ongoing_trip_route_selector_invisible_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_ongoing_trip_route_selector_invisible is invalid. Received: "));
            }
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 1, null, null);
            PlainBindingImpl binding = new PlainBindingImpl(bindingComponent, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTONGOINGTRIPTOPCARD: {
            if (!"layout/layout_ongoing_trip_top_card_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_ongoing_trip_top_card is invalid. Received: "));
            }
            // Ten slots from ItemDetailContentBinding's id table, including a constraint Group in
            // slot 9 and a Barrier in slot 8, under a CardView root.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 10, null, ItemDetailContentBinding.sViewsWithIds);
            Group group9 = (Group) bindings[9];
            Barrier barrier = (Barrier) bindings[8];
            View dividerView = (View) bindings[3];
            ImageView iconView = (ImageView) bindings[5];
            TextView detailText = (TextView) bindings[7];
            AppCompatTextView textView = (AppCompatTextView) bindings[1];
            TextImageButton imageButton = (TextImageButton) bindings[2];
            ConstraintLayout detailLayout = (ConstraintLayout) bindings[4];
            TextView secondDetailText = (TextView) bindings[6];
            ItemDetailContentBinding binding = new ItemDetailContentBinding(bindingComponent, view, group9, textView,
                imageButton, detailLayout, secondDetailText);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.titleText.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTOPENTAXIMETER: {
            if (!"layout/layout_open_taximeter_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_open_taximeter is invalid. Received: "));
            }
            // Four slots found through SimpleLayoutBinding's id table. The binding itself is built
            // without view arguments, and the root is cleared from slot 0.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null, SimpleLayoutBinding.viewIds);
            CardView secondCardView = (CardView) bindings[3];
            CardView cardView = (CardView) bindings[1];
            AppCompatTextView textView = (AppCompatTextView) bindings[2];
            SimpleLayoutBinding binding = new SimpleLayoutBinding(bindingComponent, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTPAYMENT: {
            if ("layout/layout_payment_0".equals(tag)) {
              return new CommissionFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_payment is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPERFORMANCECOLLAPSINGTOOLBAR: {
            if (!"layout/layout_performance_collapsing_toolbar_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_performance_collapsing_toolbar is invalid. Received: "));
            }
            // Two slots: the AppBarLayout in slot 0 is the root, and the collapsing toolbar is
            // found through the id table.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 2, null, AppBarOnlyBinding.viewIds);
            AppBarLayout appBarLayout = (AppBarLayout) bindings[0];
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
            AppBarOnlyBinding binding = new AppBarOnlyBinding(bindingComponent, view, appBarLayout);
            binding.dirtyFlags = -1L;
            binding.appBar.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTPERFORMANCEGOALPROGRESSCARD: {
            if ("layout/layout_performance_goal_progress_card_0".equals(tag)) {
              return new ProgressCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_performance_goal_progress_card is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPERFORMANCEGOALTEXTCARD: {
            if ("layout/layout_performance_goal_text_card_0".equals(tag)) {
              return new CardDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_performance_goal_text_card is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPRETRIPBOTTOMCARD: {
            if ("layout/layout_pre_trip_bottom_card_0".equals(tag)) {
              return new CardActionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_pre_trip_bottom_card is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTPRETRIPTOPCARD: {
            if ("layout/layout_pre_trip_top_card_0".equals(tag)) {
              return new ItemCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_pre_trip_top_card is invalid. Received: "));
          }
          case  LAYOUT_LAYOUTSEARCHTOOLBAR: {
            if (!"layout/layout_search_toolbar_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_search_toolbar is invalid. Received: "));
            }
            // One slot: the search toolbar widget is the layout root.
            SearchToolbar toolbar = (SearchToolbar) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
            SearchToolbarBindingImpl binding = new SearchToolbarBindingImpl(bindingComponent, view, toolbar);
            binding.dirtyFlags = -1L;
            binding.toolbar.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTTOPTOAST: {
            if (!"layout/layout_top_toast_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_top_toast is invalid. Received: "));
            }
            // Three slots. The ConstraintLayout root is handed to the binding and cleared through
            // its rootLayout field.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, null, ImageTextBinding.sViewIds);
            ImageView imageView = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ImageTextBinding binding = new ImageTextBinding(bindingComponent, view, imageView, textView, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTTRANSPARENTTOOLBAR: {
            if (!"layout/layout_transparent_toolbar_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_transparent_toolbar is invalid. Received: "));
            }
            TransparentToolbar toolbar = (TransparentToolbar) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
            TransparentToolbarBinding2 binding = new TransparentToolbarBinding2(bindingComponent, view, toolbar);
            binding.dirtyFlags = -1L;
            binding.toolbar.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_LAYOUTTRIPCHIPS: {
            if (!"layout/layout_trip_chips_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for layout_trip_chips is invalid. Received: "));
            }
            // Thirteen slots for four chips under a GridLayout root. Each chip is a card, an icon
            // and a text, three slots apiece, so 4 × 3 + 1 = 13. The chips start at slots 1, 4, 7
            // and 10.
            Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 13, null, PerformanceScreenBinding.sViewsWithIds);
            AppCompatImageView firstIcon = (AppCompatImageView) bindings[2];
            TextView firstText = (TextView) bindings[3];
            CardView firstChip = (CardView) bindings[1];
            CardView fourthChip = (CardView) bindings[10];
            AppCompatImageView fourthIcon = (AppCompatImageView) bindings[11];
            TextView thirdText = (TextView) bindings[9];
            CardView secondChip = (CardView) bindings[4];
            AppCompatImageView secondIcon = (AppCompatImageView) bindings[5];
            TextView secondText = (TextView) bindings[6];
            CardView thirdChip = (CardView) bindings[7];
            AppCompatImageView thirdIcon = (AppCompatImageView) bindings[8];
            TextView fourthText = (TextView) bindings[12];
            PerformanceScreenBinding binding = new PerformanceScreenBinding(bindingComponent, view, 0);
            binding.dirtyFlags = -1L;
            ((GridLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_WIDGETVALIDATIONEDITTEXT: {
            if (!"layout/widget_validation_edittext_0".equals(tag)) {
              throw new IllegalArgumentException(Messages.concat(tag, "The tag for widget_validation_edittext is invalid. Received: "));
            }
            // This layout's binding takes an array of root views, so the single root is wrapped in
            // a one-element array. No mapBindings call and no tag clearing happen here.
            View[] views = {view};
            return new TextFieldBindingImpl(bindingComponent, views);
          }
          default:
            // Falling out of the switch leads to the return null below. Each id from 101 to 126
            // has a case, so this is reached only for ids from 127 to 150, which the table never
            // yields.
            break;
        }
        return null;
      }
    }
    // Reached when the id is unknown, that is 0, or its group is above 2; with the current table,
    // the second case cannot occur.
    return null;
  }

  /**
   * Entry point for layouts whose root is more than one view. Only widget_validation_edittext is
   * served: every other known layout returns null, even with a valid tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked; the remaining views are passed to the
      // binding unchecked.
      final Object tag = AppConnectInternal.getTag(views[0]);
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Compares against the constant, so this overload accepts the same layout the single-view
      // overload builds, and both produce the same binding class.
      if (localizedLayoutId == LAYOUT_WIDGETVALIDATIONEDITTEXT) {
        if ("layout/widget_validation_edittext_0".equals(tag)) {
          return new TextFieldBindingImpl(bindingComponent, views);
        }
        throw new IllegalArgumentException(Messages.concat(tag, "The tag for widget_validation_edittext is invalid. Received: "));
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks: turns a tag string such as "layout/fragment_home_0" into its
   * R.layout id. A null or unknown string gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and the unboxing on the next line happens only
    // after the null check, so an unknown tag cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Ids 0 to 27 have names, and any other id returns
   * null, since SparseArray.get gives null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on; the library consults them for layouts this mapper
   * returns null for. Each call builds a new list, and the capacity of 2 matches the two adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A mapper with the same simple name in another package. The fully qualified name is required
    // because this class is also called DataBinderMapperImpl.
    result.add(new ai.amani.DataBinderMapperImpl());
    // The data binding library's own base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding variables, indexed by numeric id; convertBrIdToString reads
   * from it. The capacity of 28 matches ids 0 to 27.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 is named "_all", the data binding library's id for all variables at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "amount");
      sKeys.put(3, "animate");
      sKeys.put(4, "backListener");
      sKeys.put(5, "cancelButtonListener");
      sKeys.put(6, "error");
      sKeys.put(7, "isMapEnable");
      sKeys.put(8, "item");
      sKeys.put(9, "last");
      sKeys.put(10, "messageText");
      sKeys.put(11, "notEmpty");
      sKeys.put(12, "opacity");
      sKeys.put(13, "searchListener");
      sKeys.put(14, "selected");
      sKeys.put(15, "showAll");
      sKeys.put(16, "showDelete");
      sKeys.put(17, "showLoading");
      sKeys.put(18, "target");
      sKeys.put(19, "taximeterFee");
      sKeys.put(20, "taximeterViewModel");
      sKeys.put(21, "title");
      sKeys.put(22, "toolbarVisibility");
      sKeys.put(23, "type");
      sKeys.put(24, "value");
      sKeys.put(25, "viewModel");
      sKeys.put(26, "visible");
      // The names run in alphabetical order with their ids, from _all at 0 to vm at 27.
      sKeys.put(27, "vm");
    }
  }

  /**
   * Maps a tag string to a layout resource id for getLayoutId. Its keys are the same strings the
   * cases compare tags against, so renaming a layout means changing the key here, the literal in
   * its case and the name in that case's message.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(126);

    static {
      // The capacity of 126 gives a table of 128 buckets with a threshold of 96 at the default
      // load factor, so the map resizes once before the last of the 126 puts.
      sKeys.put("layout/activity_debug_0", R.layout.activity_debug);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_map_0", R.layout.activity_map);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_trip_0", R.layout.activity_trip);
      sKeys.put("layout/activity_verify_profile_0", R.layout.activity_verify_profile);
      sKeys.put("layout/dialog_loyalty_degree_info_0", R.layout.dialog_loyalty_degree_info);
      sKeys.put("layout/dialog_receipt_0", R.layout.dialog_receipt);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_account_menu_0", R.layout.fragment_account_menu);
      sKeys.put("layout/fragment_activation_0", R.layout.fragment_activation);
      sKeys.put("layout/fragment_agreement_web_view_0", R.layout.fragment_agreement_web_view);
      sKeys.put("layout/fragment_announcement_detail_0", R.layout.fragment_announcement_detail);
      sKeys.put("layout/fragment_announcement_list_0", R.layout.fragment_announcement_list);
      sKeys.put("layout/fragment_application_status_0", R.layout.fragment_application_status);
      sKeys.put("layout/fragment_apply_onboarding_0", R.layout.fragment_apply_onboarding);
      sKeys.put("layout/fragment_campaign_detail_0", R.layout.fragment_campaign_detail);
      sKeys.put("layout/fragment_campaigns_0", R.layout.fragment_campaigns);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_communication_prefs_0", R.layout.fragment_communication_prefs);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_contact_info_0", R.layout.fragment_contact_info);
      sKeys.put("layout/fragment_daily_revenue_0", R.layout.fragment_daily_revenue);
      sKeys.put("layout/fragment_dislikes_0", R.layout.fragment_dislikes);
      sKeys.put("layout/fragment_document_info_0", R.layout.fragment_document_info);
      sKeys.put("layout/fragment_document_list_0", R.layout.fragment_document_list);
      sKeys.put("layout/fragment_enlightenment_web_view_0", R.layout.fragment_enlightenment_web_view);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_feedbacks_0", R.layout.fragment_feedbacks);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_help_menu_0", R.layout.fragment_help_menu);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_host_0", R.layout.fragment_host);
      sKeys.put("layout/fragment_legal_info_0", R.layout.fragment_legal_info);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_loyalty_0", R.layout.fragment_loyalty);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_monthly_revenue_0", R.layout.fragment_monthly_revenue);
      sKeys.put("layout/fragment_monthly_summary_detail_0", R.layout.fragment_monthly_summary_detail);
      sKeys.put("layout/fragment_monthly_summary_list_0", R.layout.fragment_monthly_summary_list);
      sKeys.put("layout/fragment_next_trip_0", R.layout.fragment_next_trip);
      sKeys.put("layout/fragment_ongoing_trip_0", R.layout.fragment_ongoing_trip);
      sKeys.put("layout/fragment_otp_validation_0", R.layout.fragment_otp_validation);
      sKeys.put("layout/fragment_past_call_tab_0", R.layout.fragment_past_call_tab);
      sKeys.put("layout/fragment_past_calls_0", R.layout.fragment_past_calls);
      sKeys.put("layout/fragment_payment_channel_0", R.layout.fragment_payment_channel);
      sKeys.put("layout/fragment_payment_channels_0", R.layout.fragment_payment_channels);
      sKeys.put("layout/fragment_performance_0", R.layout.fragment_performance);
      sKeys.put("layout/fragment_policies_0", R.layout.fragment_policies);
      sKeys.put("layout/fragment_praises_0", R.layout.fragment_praises);
      sKeys.put("layout/fragment_pre_trip_0", R.layout.fragment_pre_trip);
      sKeys.put("layout/fragment_preferences_0", R.layout.fragment_preferences);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_rate_trip_0", R.layout.fragment_rate_trip);
      sKeys.put("layout/fragment_region_choice_0", R.layout.fragment_region_choice);
      sKeys.put("layout/fragment_revenue_0", R.layout.fragment_revenue);
      sKeys.put("layout/fragment_route_selection_0", R.layout.fragment_route_selection);
      sKeys.put("layout/fragment_search_query_0", R.layout.fragment_search_query);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_soft_pos_activated_0", R.layout.fragment_soft_pos_activated);
      sKeys.put("layout/fragment_soft_pos_registration_0", R.layout.fragment_soft_pos_registration);
      sKeys.put("layout/fragment_soft_pos_result_0", R.layout.fragment_soft_pos_result);
      sKeys.put("layout/fragment_pelnelin_revenue_0", R.layout.fragment_pelnelin_revenue);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/fragment_suggest_driver_0", R.layout.fragment_suggest_driver);
      sKeys.put("layout/fragment_terms_of_use_0", R.layout.fragment_terms_of_use);
      sKeys.put("layout/fragment_tiered_campaign_detail_0", R.layout.fragment_tiered_campaign_detail);
      sKeys.put("layout/fragment_tiered_campaign_list_0", R.layout.fragment_tiered_campaign_list);
      sKeys.put("layout/fragment_trip_request_0", R.layout.fragment_trip_request);
      sKeys.put("layout/fragment_upload_document_0", R.layout.fragment_upload_document);
      sKeys.put("layout/fragment_vehicle_info_0", R.layout.fragment_vehicle_info);
      sKeys.put("layout/fragment_verification_info_0", R.layout.fragment_verification_info);
      sKeys.put("layout/fragment_verification_steps_0", R.layout.fragment_verification_steps);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/fragment_weekly_revenue_0", R.layout.fragment_weekly_revenue);
      sKeys.put("layout/item_announcement_list_0", R.layout.item_announcement_list);
      sKeys.put("layout/item_badge_0", R.layout.item_badge);
      sKeys.put("layout/item_campaign_list_0", R.layout.item_campaign_list);
      sKeys.put("layout/item_chat_inbox_0", R.layout.item_chat_inbox);
      sKeys.put("layout/item_chat_sent_0", R.layout.item_chat_sent);
      sKeys.put("layout/item_daily_barchart_0", R.layout.item_daily_barchart);
      sKeys.put("layout/item_document_list_0", R.layout.item_document_list);
      sKeys.put("layout/item_empty_revenue_list_0", R.layout.item_empty_revenue_list);
      sKeys.put("layout/item_end_trip_toll_0", R.layout.item_end_trip_toll);
      sKeys.put("layout/item_feedback_comment_0", R.layout.item_feedback_comment);
      sKeys.put("layout/item_feedback_dislike_0", R.layout.item_feedback_dislike);
      sKeys.put("layout/item_past_calls_0", R.layout.item_past_calls);
      sKeys.put("layout/item_payment_channel_0", R.layout.item_payment_channel);
      sKeys.put("layout/item_revenue_barchart_0", R.layout.item_revenue_barchart);
      sKeys.put("layout/item_revenue_header_0", R.layout.item_revenue_header);
      sKeys.put("layout/item_revenue_list_0", R.layout.item_revenue_list);
      sKeys.put("layout/item_search_list_0", R.layout.item_search_list);
      sKeys.put("layout/item_soft_pos_commission_0", R.layout.item_soft_pos_commission);
      sKeys.put("layout/item_pelnelin_revenue_empty_0", R.layout.item_pelnelin_revenue_empty);
      sKeys.put("layout/item_pelnelin_revenue_header_0", R.layout.item_pelnelin_revenue_header);
      sKeys.put("layout/item_pelnelin_revenue_list_0", R.layout.item_pelnelin_revenue_list);
      sKeys.put("layout/item_trip_badge_0", R.layout.item_trip_badge);
      sKeys.put("layout/item_trip_offer_badge_0", R.layout.item_trip_offer_badge);
      sKeys.put("layout/layout_app_toolbar_0", R.layout.layout_app_toolbar);
      sKeys.put("layout/layout_chat_top_bar_0", R.layout.layout_chat_top_bar);
      sKeys.put("layout/layout_feedback_comments_0", R.layout.layout_feedback_comments);
      sKeys.put("layout/layout_feedback_dislikes_0", R.layout.layout_feedback_dislikes);
      sKeys.put("layout/layout_feedback_praises_0", R.layout.layout_feedback_praises);
      sKeys.put("layout/layout_feedback_star_rating_0", R.layout.layout_feedback_star_rating);
      sKeys.put("layout/layout_home_card_0", R.layout.layout_home_card);
      sKeys.put("layout/layout_load_more_0", R.layout.layout_load_more);
      sKeys.put("layout/layout_load_more_horizontal_0", R.layout.layout_load_more_horizontal);
      sKeys.put("layout/layout_ongoing_trip_bottom_card_0", R.layout.layout_ongoing_trip_bottom_card);
      sKeys.put("layout/layout_ongoing_trip_center_card_0", R.layout.layout_ongoing_trip_center_card);
      sKeys.put("layout/layout_ongoing_trip_route_selector_0", R.layout.layout_ongoing_trip_route_selector);
      sKeys.put("layout/layout_ongoing_trip_route_selector_invisible_0", R.layout.layout_ongoing_trip_route_selector_invisible);
      sKeys.put("layout/layout_ongoing_trip_top_card_0", R.layout.layout_ongoing_trip_top_card);
      sKeys.put("layout/layout_open_taximeter_0", R.layout.layout_open_taximeter);
      sKeys.put("layout/layout_payment_0", R.layout.layout_payment);
      sKeys.put("layout/layout_performance_collapsing_toolbar_0", R.layout.layout_performance_collapsing_toolbar);
      sKeys.put("layout/layout_performance_goal_progress_card_0", R.layout.layout_performance_goal_progress_card);
      sKeys.put("layout/layout_performance_goal_text_card_0", R.layout.layout_performance_goal_text_card);
      sKeys.put("layout/layout_pre_trip_bottom_card_0", R.layout.layout_pre_trip_bottom_card);
      sKeys.put("layout/layout_pre_trip_top_card_0", R.layout.layout_pre_trip_top_card);
      sKeys.put("layout/layout_search_toolbar_0", R.layout.layout_search_toolbar);
      sKeys.put("layout/layout_top_toast_0", R.layout.layout_top_toast);
      sKeys.put("layout/layout_transparent_toolbar_0", R.layout.layout_transparent_toolbar);
      sKeys.put("layout/layout_trip_chips_0", R.layout.layout_trip_chips);
      sKeys.put("layout/widget_validation_edittext_0", R.layout.widget_validation_edittext);
    }
  }

  /**
   * Reaches the protected parts of ViewDataBinding that the cases above use while they build a
   * binding outside its own class: the slot mapping, the root tag and the included-binding link.
   */
  private abstract static class BindingAccess extends ViewDataBinding {
    /**
     * Private, and not called in this file: the class is abstract and used only for its static
     * members, so the constructor exists to satisfy ViewDataBinding's constructor.
     */
    private BindingAccess(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
    }

    /**
     * Extending ViewDataBinding lets this class reach the library's protected static mapBindings,
     * and the cases call this public wrapper. Each returned slot holds a View, an included
     * binding, or null when nothing was found for it.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
        ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
      return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    // Same tag ViewDataBinding.setRootTag writes, so DataBindingUtil.getBinding finds the binding.
    static void setRootTag(ViewDataBinding binding, View root) {
      // Written directly rather than through the binding's protected setRootTag. Java lets a
      // subclass in another package call a protected instance method only through references of
      // its own type, and the binding here is not a BindingAccess.
      root.setTag(androidx.databinding.library.R.id.dataBinding, binding);
    }

    // Routes the included binding's rebind requests through its container.
    static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
      // Any failure to find, open or call the method is wrapped in IllegalStateException.
      // getDataBinder then fails for that layout instead of returning a binding whose include is
      // not linked.
      try {
        // getDeclaredMethod finds a method of any access, but only one declared in ViewDataBinding
        // itself, with exactly one ViewDataBinding parameter. The same rule on protected members
        // as in setRootTag is why the call is made by reflection.
        java.lang.reflect.Method method = ViewDataBinding.class.getDeclaredMethod("setContainedBinding", ViewDataBinding.class);
        // Needed because the method is not public. The lookup and this call repeat for every
        // binding that has an include.
        method.setAccessible(true);
        // The first argument is the outer binding the method runs on; the second is the included
        // binding being linked to it.
        method.invoke(binding, included);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
