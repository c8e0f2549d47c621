/*
 * Maps this app's layout resource ids to data-binding classes and back. getDataBinder turns an
 * R.layout id into a local number from 1 to 84 through INTERNAL_LAYOUT_ID_LOOKUP and checks the
 * root view's tag. It then passes the number to one of two switch methods, split at 50, which
 * compare the tag with the string layout/<name>_0 and build the matching binding. getLayoutId does
 * the reverse, turning such a tag into an R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString resolves variable ids through InnerBrLookup. All tables are static and
 * filled once by static initializers.
 */
package com.evritix.zrun;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.DataDetailBindingImpl;
import app.binding.AboutBindingImpl;
import app.binding.RemindEditBindingImpl;
import app.binding.SearchBindingImpl;
import app.binding.ToolbarRecyclerBinding2;
import app.binding.AlarmListBinding;
import app.binding.BloodFatBinding;
import app.binding.BloodSugarBindingImpl;
import app.binding.BloodPressureLayoutBindingImpl;
import app.binding.CameraBinding;
import app.binding.RecyclerToolbarBindingImpl2;
import app.binding.WalletCardBindingImpl;
import app.binding.ActivityCardPushBinding;
import app.binding.RecyclerRefreshBindingImpl;
import app.binding.ContactsBindingImpl;
import app.binding.ImagePickBindingImpl;
import app.binding.DatePickerBindingImpl2;
import app.binding.RecyclerOnlyToolbarBindingImpl;
import app.binding.HeartRateFragmentBinding;
import app.binding.RecyclerToolbarBinding;
import app.binding.MainBottomBindingImpl;
import app.binding.RefreshRecyclerBindingImpl;
import app.binding.SwitchItemBindingImpl;
import app.binding.NotDisturbSettingsBinding;
import app.binding.RecyclerToolbarBindingImpl3;
import app.binding.WelcomeDialogBindingImpl;
import app.binding.FrameToolbarBindingImpl;
import app.binding.ListBindingImpl;
import app.binding.MainTabsBindingImpl;
import app.binding.RecyclerToolbarBindingImpl;
import app.binding.SportSummaryBindingImpl;
import app.binding.TabPagerFragmentBinding;
import app.binding.TempReportBinding;
import app.binding.ToolbarBindingImpl;
import app.binding.UricAcidChartBindingImpl;
import app.binding.WebActivityBinding;
import app.binding.WebPageBinding;
import app.binding.RecyclerToolbarFragmentBindingImpl;
import app.binding.ActivityWelcomeBinding;
import app.binding.DatePickerBindingImpl;
import app.binding.DeviceBindingImpl;
import app.binding.HomeBindingImpl;
import app.binding.RecyclerBindingImpl;
import app.binding.HomeFragmentBinding;
import app.binding.SettingsFragmentBinding;
import app.binding.RecyclerBinding;
import app.binding.SleepDayBindingImpl;
import app.binding.SleepDetailBindingImpl;
import app.binding.SleepDataBinding;
import app.binding.StepDataBinding;
import app.binding.StepMonthChartBindingImpl;
import app.binding.FragmentStepWeekBinding;
import app.binding.TargetStepBindingImpl;
import app.binding.TimePickerBindingImpl;
import app.binding.HomeBloodCardBindingImpl;
import app.binding.HeartSleepCardBindingImpl;
import app.binding.HomeSportDataBinding;
import app.binding.SportHistoryCardBinding;
import app.binding.HomeTempCardBinding;
import app.binding.HomeTopStepCardBindingImpl;
import app.binding.HomeUricAcidCardBindingImpl;
import app.binding.AiStyleItemBinding;
import app.binding.AlarmClockItemBinding;
import app.binding.ItemCardBindingImpl;
import app.binding.ItemContactBinding2;
import app.binding.ContactFooterBindingImpl;
import app.binding.ContactLetterBindingImpl;
import app.binding.ItemControllBindingImpl;
import app.binding.DataTimeBindingImpl;
import app.binding.ItemDeviceBinding;
import app.binding.FuncItemBinding;
import app.binding.DialItemBindingImpl;
import app.binding.ItemDrinkBindingImpl;
import app.binding.ItemDrinkHeadBindingImpl;
import app.binding.RepeatItemBinding;
import app.binding.InfoSettingItemBinding;
import app.binding.ItemListDialBindingImpl;
import app.binding.ItemNestedHorizontalRvBinding2;
import app.binding.NotificationItemBindingImpl;
import app.binding.SportItemBindingImpl;
import app.binding.ItemTotalDataBindingImpl;
import app.binding.WeekItemBindingImpl;
import app.binding.ProgressTipBinding;
import app.binding.WheelDialogBinding2;

/**
 * Holds no instance fields, so every method reads only the static tables below and any number of
 * instances give the same answers. Each layout appears in four places that must agree: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the block method that its number
 * selects, and a key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 84 without gaps, in the order the layouts are listed. 0 is never
   * used because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads that 0 as
   * an unknown layout.
   */
  private static final int LAYOUT_ACITIVTYBODETAILS = 1;

  private static final int LAYOUT_ACTIVITYABOUT = 2;

  private static final int LAYOUT_ACTIVITYADDALARMCLOCK = 3;

  private static final int LAYOUT_ACTIVITYADDCONTACTS = 4;

  private static final int LAYOUT_ACTIVITYAIDIAL = 5;

  private static final int LAYOUT_ACTIVITYALARMCLOCK = 6;

  private static final int LAYOUT_ACTIVITYBLOODFATDETAILS = 7;

  private static final int LAYOUT_ACTIVITYBLOODSUGARDETAILS = 8;

  private static final int LAYOUT_ACTIVITYBPDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCAMERA = 10;

  private static final int LAYOUT_ACTIVITYCARD = 11;

  private static final int LAYOUT_ACTIVITYCARDLIST = 12;

  private static final int LAYOUT_ACTIVITYCARDPUSH = 13;

  private static final int LAYOUT_ACTIVITYCONNECT = 14;

  private static final int LAYOUT_ACTIVITYCONTACTS = 15;

  private static final int LAYOUT_ACTIVITYCUSTOMDIAL = 16;

  private static final int LAYOUT_ACTIVITYDETAILSDATA = 17;

  private static final int LAYOUT_ACTIVITYHEALTHMONITOR = 18;

  private static final int LAYOUT_ACTIVITYHEARTRATEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYINFOSETTING = 20;

  /**
   * Number 21. It is the worked example in getDataBinder, where (21 - 1) / 50 = 0 sends it to
   * block 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMASSIVEDIAL = 22;

  private static final int LAYOUT_ACTIVITYMONITORSETTING = 23;

  private static final int LAYOUT_ACTIVITYMORESETTING = 24;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 25;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 26;

  private static final int LAYOUT_ACTIVITYREMINDSETTING = 27;

  private static final int LAYOUT_ACTIVITYSELECTRING = 28;

  private static final int LAYOUT_ACTIVITYSLEEPDETAIL = 29;

  private static final int LAYOUT_ACTIVITYSMARTREMIND = 30;

  private static final int LAYOUT_ACTIVITYSPORTDETAILS = 31;

  private static final int LAYOUT_ACTIVITYSTEPDETAILS = 32;

  private static final int LAYOUT_ACTIVITYTEMPDETAILS = 33;

  private static final int LAYOUT_ACTIVITYTOOLBAR = 34;

  private static final int LAYOUT_ACTIVITYURICACIDDETAILS = 35;

  private static final int LAYOUT_ACTIVITYWEB = 36;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 37;

  private static final int LAYOUT_ACTIVITYWEEKREPEATSELECT = 38;

  private static final int LAYOUT_ACTIVITYWELCOME = 39;

  private static final int LAYOUT_DATEPICKERLAYOUT = 40;

  private static final int LAYOUT_FRAGMENTDEVICE = 41;

  private static final int LAYOUT_FRAGMENTDISCOVERY = 42;

  private static final int LAYOUT_FRAGMENTDRINKREMIND = 43;

  private static final int LAYOUT_FRAGMENTHOME = 44;

  private static final int LAYOUT_FRAGMENTMINE = 45;

  private static final int LAYOUT_FRAGMENTSEDENTARYREMIND = 46;

  private static final int LAYOUT_FRAGMENTSLEEPDAY = 47;

  private static final int LAYOUT_FRAGMENTSLEEPMONTH = 48;

  private static final int LAYOUT_FRAGMENTSLEEPWEEK = 49;

  /**
   * Last number handled by getBindingForBlock0, because (50 - 1) / 50 = 0. If the constants are
   * renumbered, layouts can move between blocks, so each case must sit in the block that its new
   * number selects.
   */
  private static final int LAYOUT_FRAGMENTSTEPDAY = 50;

  /**
   * First number routed to getBindingForBlock1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSTEPMONTH = 51;

  private static final int LAYOUT_FRAGMENTSTEPWEEK = 52;

  private static final int LAYOUT_FRAGMENTTARGETSTEP = 53;

  private static final int LAYOUT_HMPICKERLAYOUT = 54;

  private static final int LAYOUT_HOMEBLOODCARDLAYOUT = 55;

  private static final int LAYOUT_HOMEDOUBLECARDLAYOUT = 56;

  private static final int LAYOUT_HOMERECTANGLECARD = 57;

  private static final int LAYOUT_HOMESPORTCARD = 58;

  private static final int LAYOUT_HOMETEMPCARD = 59;

  private static final int LAYOUT_HOMETOPSTEPCARD = 60;

  private static final int LAYOUT_HOMEURICACIDCARD = 61;

  private static final int LAYOUT_ITEMAISTYLE = 62;

  private static final int LAYOUT_ITEMALARMCLOCK = 63;

  private static final int LAYOUT_ITEMCARD = 64;

  private static final int LAYOUT_ITEMCONTACT = 65;

  private static final int LAYOUT_ITEMCONTACTFOOTER = 66;

  private static final int LAYOUT_ITEMCONTACTLETTER = 67;

  private static final int LAYOUT_ITEMCONTROLL = 68;

  private static final int LAYOUT_ITEMDETAILDATA = 69;

  private static final int LAYOUT_ITEMDEVICE = 70;

  private static final int LAYOUT_ITEMDEVICEFUNCTION = 71;

  private static final int LAYOUT_ITEMDIAL = 72;

  private static final int LAYOUT_ITEMDRINK = 73;

  private static final int LAYOUT_ITEMDRINKHEAD = 74;

  private static final int LAYOUT_ITEMDRINKSETTING = 75;

  private static final int LAYOUT_ITEMINFOSETTING = 76;

  private static final int LAYOUT_ITEMLISTDIAL = 77;

  private static final int LAYOUT_ITEMNESTEDHORIZONTALRV = 78;

  private static final int LAYOUT_ITEMNOTIFICATION = 79;

  private static final int LAYOUT_ITEMSPORT = 80;

  private static final int LAYOUT_ITEMSPORTDETAILSHEAD = 81;

  private static final int LAYOUT_ITEMWEEK = 82;

  private static final int LAYOUT_PROGRESSLAYOUT = 83;

  /**
   * Highest number. It matches the initial capacity 84 given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys. A new layout numbered 85 would still go to block 1, since (85 - 1)
   * / 50 = 1, but 101 would give block 2, which getDataBinder does not dispatch.
   */
  private static final int LAYOUT_SINGLEPICKERLAYOUT = 84;

  /**
   * Maps an R.layout resource id to the local number above. The 84 passed to the constructor is an
   * initial capacity, not a limit; SparseIntArray grows if more keys are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Runs once, when the class is initialized. The field is declared above this block, so it
    // already exists here. If two puts used the same resource id, SparseIntArray.put would keep
    // only the later number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivty_bo_details, LAYOUT_ACITIVTYBODETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_alarm_clock, LAYOUT_ACTIVITYADDALARMCLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_contacts, LAYOUT_ACTIVITYADDCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_dial, LAYOUT_ACTIVITYAIDIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_clock, LAYOUT_ACTIVITYALARMCLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_fat_details, LAYOUT_ACTIVITYBLOODFATDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_sugar_details, LAYOUT_ACTIVITYBLOODSUGARDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bp_detail, LAYOUT_ACTIVITYBPDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card, LAYOUT_ACTIVITYCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_list, LAYOUT_ACTIVITYCARDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_push, LAYOUT_ACTIVITYCARDPUSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect, LAYOUT_ACTIVITYCONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_dial, LAYOUT_ACTIVITYCUSTOMDIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_data, LAYOUT_ACTIVITYDETAILSDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_monitor, LAYOUT_ACTIVITYHEALTHMONITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate_detail, LAYOUT_ACTIVITYHEARTRATEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_setting, LAYOUT_ACTIVITYINFOSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_massive_dial, LAYOUT_ACTIVITYMASSIVEDIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor_setting, LAYOUT_ACTIVITYMONITORSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_setting, LAYOUT_ACTIVITYMORESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remind_setting, LAYOUT_ACTIVITYREMINDSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_ring, LAYOUT_ACTIVITYSELECTRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_detail, LAYOUT_ACTIVITYSLEEPDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_remind, LAYOUT_ACTIVITYSMARTREMIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_details, LAYOUT_ACTIVITYSPORTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_step_details, LAYOUT_ACTIVITYSTEPDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp_details, LAYOUT_ACTIVITYTEMPDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toolbar, LAYOUT_ACTIVITYTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uric_acid_details, LAYOUT_ACTIVITYURICACIDDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_week_repeat_select, LAYOUT_ACTIVITYWEEKREPEATSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_picker_layout, LAYOUT_DATEPICKERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drink_remind, LAYOUT_FRAGMENTDRINKREMIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sedentary_remind, LAYOUT_FRAGMENTSEDENTARYREMIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_day, LAYOUT_FRAGMENTSLEEPDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_month, LAYOUT_FRAGMENTSLEEPMONTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_week, LAYOUT_FRAGMENTSLEEPWEEK);
        // Last entry of block 0, number 50.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_day, LAYOUT_FRAGMENTSTEPDAY);
        // Entries from here on carry numbers 51 to 84 and are dispatched to getBindingForBlock1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_month, LAYOUT_FRAGMENTSTEPMONTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_week, LAYOUT_FRAGMENTSTEPWEEK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_target_step, LAYOUT_FRAGMENTTARGETSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h_m_picker_layout, LAYOUT_HMPICKERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_blood_card_layout, LAYOUT_HOMEBLOODCARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_double_card_layout, LAYOUT_HOMEDOUBLECARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_rectangle_card, LAYOUT_HOMERECTANGLECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_sport_card, LAYOUT_HOMESPORTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_temp_card, LAYOUT_HOMETEMPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_step_card, LAYOUT_HOMETOPSTEPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_uric_acid_card, LAYOUT_HOMEURICACIDCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_style, LAYOUT_ITEMAISTYLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_clock, LAYOUT_ITEMALARMCLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEMCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact, LAYOUT_ITEMCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_footer, LAYOUT_ITEMCONTACTFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_letter, LAYOUT_ITEMCONTACTLETTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_controll, LAYOUT_ITEMCONTROLL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_data, LAYOUT_ITEMDETAILDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_function, LAYOUT_ITEMDEVICEFUNCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dial, LAYOUT_ITEMDIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drink, LAYOUT_ITEMDRINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drink_head, LAYOUT_ITEMDRINKHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drink_setting, LAYOUT_ITEMDRINKSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_setting, LAYOUT_ITEMINFOSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_dial, LAYOUT_ITEMLISTDIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nested_horizontal_rv, LAYOUT_ITEMNESTEDHORIZONTALRV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport, LAYOUT_ITEMSPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_details_head, LAYOUT_ITEMSPORTDETAILSHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_week, LAYOUT_ITEMWEEK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_layout, LAYOUT_PROGRESSLAYOUT);
        // Final entry, number 84. The table now holds 84 keys, one per local number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_picker_layout, LAYOUT_SINGLEPICKERLAYOUT);
  }

  /**
   * Lists the other mappers this one relies on: one from androidx.databinding.library.baseAdapters
   * and one from com.drake.brv. Each call builds a new list holding new mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view, with three outcomes. It returns null when layoutId
   * is not in INTERNAL_LAYOUT_ID_LOOKUP. It throws when the layout is known but the tag is null or
   * wrong. Otherwise it returns a new binding from a block method. Example: R.layout.item_week
   * gives 82, and (82 - 1) / 50 = 1, so getBindingForBlock1 returns a new WeekItemBindingImpl if
   * the tag equals layout/item_week_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any id that was never put, so every layout outside the 84
    // listed gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This works as a membership test because no local number is 0. Unknown ids skip the tag check
    // entirely, so a view with no tag is not an error for them; they just get null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the block method compares the same object that
      // was null-checked here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot match its expected string. This throws
      // RuntimeException here, before any block method runs, instead of the
      // IllegalArgumentException those methods would throw.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50
      int blockIndex = (localizedLayoutId - 1) / 50;
      // Numbers 1 to 50.
      if(blockIndex == 0) {
        return getBindingForBlock0(component, view, localizedLayoutId, tag);
      }
      // Numbers 51 to 84. The number is passed on unchanged, so block 1 switches on the same
      // constants and not on an offset within the block.
      if(blockIndex == 1) {
        return getBindingForBlock1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layout ids and for a known number whose block is neither 0 nor 1. With
    // the current numbers 1 to 84, one of the two blocks handles every listed layout.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with its layout's string, then
   * either returns a newly built binding for the view or throws IllegalArgumentException. The
   * method is public but does no null check of its own: a null tag just fails the equals, and the
   * exception reports Received: null.
   */
  public final ViewDataBinding getBindingForBlock0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Every case either returns or throws, so none falls through to the next. A number with no
      // case here leaves the switch and gets null.
      switch(localizedLayoutId) {
        // Every case in both block methods follows this pattern, with the expected tag
        // layout/<layout name>_0. The binding class need not share the layout's name: here
        // acitivty_bo_details builds a DataDetailBindingImpl.
        case  LAYOUT_ACITIVTYBODETAILS: {
          // Calling equals on the string literal lets the tag be any Object. A tag of another
          // type, or a different string, compares false rather than throwing ClassCastException,
          // and the throw below then reports it.
          if ("layout/acitivty_bo_details_0".equals(tag)) {
            return new DataDetailBindingImpl(component, view);
          }
          // String concatenation puts the tag's text into the message. Example: a view tagged
          // layout/activity_about_0 bound with acitivty_bo_details's id gives "The tag for
          // acitivty_bo_details is invalid. Received: layout/activity_about_0".
          throw new IllegalArgumentException("The tag for acitivty_bo_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDALARMCLOCK: {
          if ("layout/activity_add_alarm_clock_0".equals(tag)) {
            return new RemindEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_alarm_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCONTACTS: {
          if ("layout/activity_add_contacts_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIDIAL: {
          if ("layout/activity_ai_dial_0".equals(tag)) {
            return new ToolbarRecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMCLOCK: {
          if ("layout/activity_alarm_clock_0".equals(tag)) {
            return new AlarmListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOODFATDETAILS: {
          if ("layout/activity_blood_fat_details_0".equals(tag)) {
            return new BloodFatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_fat_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOODSUGARDETAILS: {
          if ("layout/activity_blood_sugar_details_0".equals(tag)) {
            return new BloodSugarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_sugar_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBPDETAIL: {
          if ("layout/activity_bp_detail_0".equals(tag)) {
            return new BloodPressureLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bp_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new CameraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARD: {
          if ("layout/activity_card_0".equals(tag)) {
            return new RecyclerToolbarBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDLIST: {
          if ("layout/activity_card_list_0".equals(tag)) {
            return new WalletCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDPUSH: {
          if ("layout/activity_card_push_0".equals(tag)) {
            return new ActivityCardPushBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECT: {
          if ("layout/activity_connect_0".equals(tag)) {
            return new RecyclerRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTS: {
          if ("layout/activity_contacts_0".equals(tag)) {
            return new ContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMDIAL: {
          if ("layout/activity_custom_dial_0".equals(tag)) {
            return new ImagePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSDATA: {
          if ("layout/activity_details_data_0".equals(tag)) {
            return new DatePickerBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHMONITOR: {
          if ("layout/activity_health_monitor_0".equals(tag)) {
            return new RecyclerOnlyToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEARTRATEDETAIL: {
          if ("layout/activity_heart_rate_detail_0".equals(tag)) {
            return new HeartRateFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_heart_rate_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOSETTING: {
          if ("layout/activity_info_setting_0".equals(tag)) {
            return new RecyclerToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_setting is invalid. Received: " + tag);
        }
        // Number 21. The single-view getDataBinder reaches this case for R.layout.activity_main,
        // since (21 - 1) / 50 = 0.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMASSIVEDIAL: {
          if ("layout/activity_massive_dial_0".equals(tag)) {
            return new RefreshRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_massive_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONITORSETTING: {
          if ("layout/activity_monitor_setting_0".equals(tag)) {
            return new SwitchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monitor_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORESETTING: {
          if ("layout/activity_more_setting_0".equals(tag)) {
            return new NotDisturbSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new RecyclerToolbarBindingImpl3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new WelcomeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDSETTING: {
          if ("layout/activity_remind_setting_0".equals(tag)) {
            return new FrameToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remind_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTRING: {
          if ("layout/activity_select_ring_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLEEPDETAIL: {
          if ("layout/activity_sleep_detail_0".equals(tag)) {
            return new MainTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sleep_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTREMIND: {
          if ("layout/activity_smart_remind_0".equals(tag)) {
            return new RecyclerToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTDETAILS: {
          if ("layout/activity_sport_details_0".equals(tag)) {
            return new SportSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sport_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTEPDETAILS: {
          if ("layout/activity_step_details_0".equals(tag)) {
            return new TabPagerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_step_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPDETAILS: {
          if ("layout/activity_temp_details_0".equals(tag)) {
            return new TempReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLBAR: {
          if ("layout/activity_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYURICACIDDETAILS: {
          if ("layout/activity_uric_acid_details_0".equals(tag)) {
            return new UricAcidChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uric_acid_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEEKREPEATSELECT: {
          if ("layout/activity_week_repeat_select_0".equals(tag)) {
            return new RecyclerToolbarFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_week_repeat_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DATEPICKERLAYOUT: {
          if ("layout/date_picker_layout_0".equals(tag)) {
            return new DatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_picker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICE: {
          if ("layout/fragment_device_0".equals(tag)) {
            return new DeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERY: {
          if ("layout/fragment_discovery_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRINKREMIND: {
          if ("layout/fragment_drink_remind_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drink_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEDENTARYREMIND: {
          if ("layout/fragment_sedentary_remind_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sedentary_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPDAY: {
          if ("layout/fragment_sleep_day_0".equals(tag)) {
            return new SleepDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPMONTH: {
          if ("layout/fragment_sleep_month_0".equals(tag)) {
            return new SleepDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPWEEK: {
          if ("layout/fragment_sleep_week_0".equals(tag)) {
            return new SleepDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_week is invalid. Received: " + tag);
        }
        // Number 50, the last case in this block. (50 - 1) / 50 = 0 keeps it here, while 51 would
        // move to block 1.
        case  LAYOUT_FRAGMENTSTEPDAY: {
          if ("layout/fragment_step_day_0".equals(tag)) {
            return new StepDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step_day is invalid. Received: " + tag);
        }
      }
    // Reached only for a number with no case above, such as 51 to 84 passed in directly.
    // getDataBinder sends only numbers whose block index is 0, which are 1 to 50.
    return null;
  }

  /**
   * Handles local numbers 51 to 84, in the same check-then-build-or-throw shape as block 0. The
   * numbers are not rebased, so the case labels are the plain constants 51 to 84.
   */
  public final ViewDataBinding getBindingForBlock1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Number 51, the first value that (n - 1) / 50 = 1 routes here.
        case  LAYOUT_FRAGMENTSTEPMONTH: {
          if ("layout/fragment_step_month_0".equals(tag)) {
            return new StepMonthChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEPWEEK: {
          if ("layout/fragment_step_week_0".equals(tag)) {
            return new FragmentStepWeekBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step_week is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTARGETSTEP: {
          if ("layout/fragment_target_step_0".equals(tag)) {
            return new TargetStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_target_step is invalid. Received: " + tag);
        }
        case  LAYOUT_HMPICKERLAYOUT: {
          if ("layout/h_m_picker_layout_0".equals(tag)) {
            return new TimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for h_m_picker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBLOODCARDLAYOUT: {
          if ("layout/home_blood_card_layout_0".equals(tag)) {
            return new HomeBloodCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_blood_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDOUBLECARDLAYOUT: {
          if ("layout/home_double_card_layout_0".equals(tag)) {
            return new HeartSleepCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_double_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMERECTANGLECARD: {
          if ("layout/home_rectangle_card_0".equals(tag)) {
            return new HomeSportDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_rectangle_card is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESPORTCARD: {
          if ("layout/home_sport_card_0".equals(tag)) {
            return new SportHistoryCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_sport_card is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETEMPCARD: {
          if ("layout/home_temp_card_0".equals(tag)) {
            return new HomeTempCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_temp_card is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOPSTEPCARD: {
          if ("layout/home_top_step_card_0".equals(tag)) {
            return new HomeTopStepCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_top_step_card is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEURICACIDCARD: {
          if ("layout/home_uric_acid_card_0".equals(tag)) {
            return new HomeUricAcidCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_uric_acid_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAISTYLE: {
          if ("layout/item_ai_style_0".equals(tag)) {
            return new AiStyleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARMCLOCK: {
          if ("layout/item_alarm_clock_0".equals(tag)) {
            return new AlarmClockItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARD: {
          if ("layout/item_card_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACT: {
          if ("layout/item_contact_0".equals(tag)) {
            return new ItemContactBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTFOOTER: {
          if ("layout/item_contact_footer_0".equals(tag)) {
            return new ContactFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTLETTER: {
          if ("layout/item_contact_letter_0".equals(tag)) {
            return new ContactLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTROLL: {
          if ("layout/item_controll_0".equals(tag)) {
            return new ItemControllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_controll is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILDATA: {
          if ("layout/item_detail_data_0".equals(tag)) {
            return new DataTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEFUNCTION: {
          if ("layout/item_device_function_0".equals(tag)) {
            return new FuncItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIAL: {
          if ("layout/item_dial_0".equals(tag)) {
            return new DialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRINK: {
          if ("layout/item_drink_0".equals(tag)) {
            return new ItemDrinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drink is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRINKHEAD: {
          if ("layout/item_drink_head_0".equals(tag)) {
            return new ItemDrinkHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drink_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRINKSETTING: {
          if ("layout/item_drink_setting_0".equals(tag)) {
            return new RepeatItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drink_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOSETTING: {
          if ("layout/item_info_setting_0".equals(tag)) {
            return new InfoSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTDIAL: {
          if ("layout/item_list_dial_0".equals(tag)) {
            return new ItemListDialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNESTEDHORIZONTALRV: {
          if ("layout/item_nested_horizontal_rv_0".equals(tag)) {
            return new ItemNestedHorizontalRvBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nested_horizontal_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPORT: {
          if ("layout/item_sport_0".equals(tag)) {
            return new SportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPORTDETAILSHEAD: {
          if ("layout/item_sport_details_head_0".equals(tag)) {
            return new ItemTotalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport_details_head is invalid. Received: " + tag);
        }
        // Number 82, the example traced in getDataBinder: (82 - 1) / 50 = 1.
        case  LAYOUT_ITEMWEEK: {
          if ("layout/item_week_0".equals(tag)) {
            return new WeekItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSLAYOUT: {
          if ("layout/progress_layout_0".equals(tag)) {
            return new ProgressTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
        }
        // Number 84, the highest constant and the last case.
        case  LAYOUT_SINGLEPICKERLAYOUT: {
          if ("layout/single_picker_layout_0".equals(tag)) {
            return new WheelDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for single_picker_layout is invalid. Received: " + tag);
        }
      }
    // Reached for a number outside 51 to 84, for example one passed to this public method
    // directly.
    return null;
  }

  /**
   * Variant for a binding built from several root views. It returns null for a null or empty array
   * and for any layout id missing from INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it reads only
   * the first view's tag and throws RuntimeException if that tag is null. With a non-null tag it
   * also returns null, since no block method is called. Every path here returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array gives null rather than
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view method: 0 means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views' tags are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root view tag of the form layout/<name>_0 into its R.layout id using
   * InnerLayoutIdLookup.sKeys. It returns 0 for a null tag or an unlisted string. Passing that 0
   * on to getDataBinder gives null, because 0 is not a key in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before InnerLayoutIdLookup is touched. The first call with a
    // non-null tag runs that nested class's static initializer.
    if (tag == null) {
      return 0;
    }
    // Matches on the exact string. For example, layout/item_week_0 returns R.layout.item_week,
    // while layout/item_week_1 or any change of letter case returns null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it exists, so a missing key becomes 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name via InnerBrLookup. Only id 0 is listed, which gives _all.
   * SparseArray.get returns null for any other id, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the table for convertBrIdToString. Being a nested class, it is initialized only on first
   * use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The single entry, matching the capacity of 1 passed above.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. It is public, so other code can read sKeys
   * directly. Its static block runs on first access to this nested class, not when
   * DataBinderMapperImpl loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity 84 up to a 128-slot table. With the default load factor of 0.75
     * its threshold is 96, so the 84 puts below fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Keys must be the same layout/<name>_0 strings the block methods compare. If one differed,
      // getLayoutId would return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/acitivty_bo_details_0", R.layout.acitivty_bo_details);
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_alarm_clock_0", R.layout.activity_add_alarm_clock);
      sKeys.put("layout/activity_add_contacts_0", R.layout.activity_add_contacts);
      sKeys.put("layout/activity_ai_dial_0", R.layout.activity_ai_dial);
      sKeys.put("layout/activity_alarm_clock_0", R.layout.activity_alarm_clock);
      sKeys.put("layout/activity_blood_fat_details_0", R.layout.activity_blood_fat_details);
      sKeys.put("layout/activity_blood_sugar_details_0", R.layout.activity_blood_sugar_details);
      sKeys.put("layout/activity_bp_detail_0", R.layout.activity_bp_detail);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_card_0", R.layout.activity_card);
      sKeys.put("layout/activity_card_list_0", R.layout.activity_card_list);
      sKeys.put("layout/activity_card_push_0", R.layout.activity_card_push);
      sKeys.put("layout/activity_connect_0", R.layout.activity_connect);
      sKeys.put("layout/activity_contacts_0", R.layout.activity_contacts);
      sKeys.put("layout/activity_custom_dial_0", R.layout.activity_custom_dial);
      sKeys.put("layout/activity_details_data_0", R.layout.activity_details_data);
      sKeys.put("layout/activity_health_monitor_0", R.layout.activity_health_monitor);
      sKeys.put("layout/activity_heart_rate_detail_0", R.layout.activity_heart_rate_detail);
      sKeys.put("layout/activity_info_setting_0", R.layout.activity_info_setting);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_massive_dial_0", R.layout.activity_massive_dial);
      sKeys.put("layout/activity_monitor_setting_0", R.layout.activity_monitor_setting);
      sKeys.put("layout/activity_more_setting_0", R.layout.activity_more_setting);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_remind_setting_0", R.layout.activity_remind_setting);
      sKeys.put("layout/activity_select_ring_0", R.layout.activity_select_ring);
      sKeys.put("layout/activity_sleep_detail_0", R.layout.activity_sleep_detail);
      sKeys.put("layout/activity_smart_remind_0", R.layout.activity_smart_remind);
      sKeys.put("layout/activity_sport_details_0", R.layout.activity_sport_details);
      sKeys.put("layout/activity_step_details_0", R.layout.activity_step_details);
      sKeys.put("layout/activity_temp_details_0", R.layout.activity_temp_details);
      sKeys.put("layout/activity_toolbar_0", R.layout.activity_toolbar);
      sKeys.put("layout/activity_uric_acid_details_0", R.layout.activity_uric_acid_details);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_week_repeat_select_0", R.layout.activity_week_repeat_select);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/date_picker_layout_0", R.layout.date_picker_layout);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
      sKeys.put("layout/fragment_drink_remind_0", R.layout.fragment_drink_remind);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_sedentary_remind_0", R.layout.fragment_sedentary_remind);
      sKeys.put("layout/fragment_sleep_day_0", R.layout.fragment_sleep_day);
      sKeys.put("layout/fragment_sleep_month_0", R.layout.fragment_sleep_month);
      sKeys.put("layout/fragment_sleep_week_0", R.layout.fragment_sleep_week);
      sKeys.put("layout/fragment_step_day_0", R.layout.fragment_step_day);
      // The entries follow the numbering of the constants only for ease of reading; HashMap keeps
      // no insertion order.
      sKeys.put("layout/fragment_step_month_0", R.layout.fragment_step_month);
      sKeys.put("layout/fragment_step_week_0", R.layout.fragment_step_week);
      sKeys.put("layout/fragment_target_step_0", R.layout.fragment_target_step);
      sKeys.put("layout/h_m_picker_layout_0", R.layout.h_m_picker_layout);
      sKeys.put("layout/home_blood_card_layout_0", R.layout.home_blood_card_layout);
      sKeys.put("layout/home_double_card_layout_0", R.layout.home_double_card_layout);
      sKeys.put("layout/home_rectangle_card_0", R.layout.home_rectangle_card);
      sKeys.put("layout/home_sport_card_0", R.layout.home_sport_card);
      sKeys.put("layout/home_temp_card_0", R.layout.home_temp_card);
      sKeys.put("layout/home_top_step_card_0", R.layout.home_top_step_card);
      sKeys.put("layout/home_uric_acid_card_0", R.layout.home_uric_acid_card);
      sKeys.put("layout/item_ai_style_0", R.layout.item_ai_style);
      sKeys.put("layout/item_alarm_clock_0", R.layout.item_alarm_clock);
      sKeys.put("layout/item_card_0", R.layout.item_card);
      sKeys.put("layout/item_contact_0", R.layout.item_contact);
      sKeys.put("layout/item_contact_footer_0", R.layout.item_contact_footer);
      sKeys.put("layout/item_contact_letter_0", R.layout.item_contact_letter);
      sKeys.put("layout/item_controll_0", R.layout.item_controll);
      sKeys.put("layout/item_detail_data_0", R.layout.item_detail_data);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_device_function_0", R.layout.item_device_function);
      sKeys.put("layout/item_dial_0", R.layout.item_dial);
      sKeys.put("layout/item_drink_0", R.layout.item_drink);
      sKeys.put("layout/item_drink_head_0", R.layout.item_drink_head);
      sKeys.put("layout/item_drink_setting_0", R.layout.item_drink_setting);
      sKeys.put("layout/item_info_setting_0", R.layout.item_info_setting);
      sKeys.put("layout/item_list_dial_0", R.layout.item_list_dial);
      sKeys.put("layout/item_nested_horizontal_rv_0", R.layout.item_nested_horizontal_rv);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_sport_0", R.layout.item_sport);
      sKeys.put("layout/item_sport_details_head_0", R.layout.item_sport_details_head);
      sKeys.put("layout/item_week_0", R.layout.item_week);
      sKeys.put("layout/progress_layout_0", R.layout.progress_layout);
      // Last of the 84 entries. A new layout needs a line here as well as a constant, a put into
      // INTERNAL_LAYOUT_ID_LOOKUP and a case in the block its number selects.
      sKeys.put("layout/single_picker_layout_0", R.layout.single_picker_layout);
    }
  }
}
