/*
 * Maps layout resource ids and root-view tags to binding classes for 47 activity layouts.
 * getDataBinder turns an R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks the root view's tag string and builds the matching binding class, throwing when
 * the tag is missing or names another layout. getLayoutId works the other way, turning a tag
 * string back into an R.layout id through InnerLayoutIdLookup, and convertBrIdToString names the
 * three bindable variable ids kept in InnerBrLookup. All three tables are static, filled once
 * during class initialisation and only read afterwards, so every instance shares them, and
 * collectDependencies returns two further mappers for the binding framework.
 */
package com.renvevan.rentcarapplication;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.databinding.ActivityAnswerBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityApplyBillDetailBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityApplyBillRecordBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityApplyPayDetailBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityApplyPayWorkBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityApplyWorkCaseListBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityAppointCallCarBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityAppointInfoComBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityAppointInfoSpeBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityAppointSpeCallCarBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityAuthCodeBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityBlackListBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityCallCarInfoBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityCallCarResultBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityCarryBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityChartCarTravelBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityChooseAddressBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityChooseStartAddressBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityComRegisterBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityDriveBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityForgetPsdBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityHelpBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityLoginComBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityLoginGuideBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityLoginSpeBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityMainBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityMemInfoComBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityMemInfoSpeBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityMineComBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityMineSpeBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityPrivacyPolicyBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityRegLoginGuideBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityRegisterGuideBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityRejectedSpeMemBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityRunningCaseComBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivitySendCarInfoSpeBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivitySettingComBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivitySettingDetailBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivitySettingSpeBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivitySpeCallCarInfoBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivitySpeCallCarInfoBindingSw600dpImpl;
import com.renvevan.rentcarapplication.databinding.ActivitySpeNotifyBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivitySpeRegisterBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityTakeCarDetailInfoBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityTakeCarInfoComBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityTakeCarInfoComInsideBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityTrackRecordBindingImpl;
import com.renvevan.rentcarapplication.databinding.ActivityVersionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this package. Throughout, a null binding
 * or a 0 layout id means the requested layout is not one this mapper knows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 47 with no gaps, and 0 is never used because
   * SparseIntArray.get returns 0 for a missing key, so 0 must keep meaning "not handled here".
   * Adding a layout means taking the next number, 48, and adding it to the lookup, the switch and
   * the tag map together.
   */
  private static final int LAYOUT_ACTIVITYANSWER = 1;

  private static final int LAYOUT_ACTIVITYAPPLYBILLDETAIL = 2;

  private static final int LAYOUT_ACTIVITYAPPLYBILLRECORD = 3;

  private static final int LAYOUT_ACTIVITYAPPLYPAYDETAIL = 4;

  private static final int LAYOUT_ACTIVITYAPPLYPAYWORK = 5;

  private static final int LAYOUT_ACTIVITYAPPLYWORKCASELIST = 6;

  private static final int LAYOUT_ACTIVITYAPPOINTCALLCAR = 7;

  private static final int LAYOUT_ACTIVITYAPPOINTINFOCOM = 8;

  private static final int LAYOUT_ACTIVITYAPPOINTINFOSPE = 9;

  private static final int LAYOUT_ACTIVITYAPPOINTSPECALLCAR = 10;

  private static final int LAYOUT_ACTIVITYAUTHCODE = 11;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 12;

  private static final int LAYOUT_ACTIVITYCALLCARINFO = 13;

  private static final int LAYOUT_ACTIVITYCALLCARRESULT = 14;

  private static final int LAYOUT_ACTIVITYCARRY = 15;

  private static final int LAYOUT_ACTIVITYCHARTCARTRAVEL = 16;

  private static final int LAYOUT_ACTIVITYCHOOSEADDRESS = 17;

  private static final int LAYOUT_ACTIVITYCHOOSESTARTADDRESS = 18;

  private static final int LAYOUT_ACTIVITYCOMREGISTER = 19;

  private static final int LAYOUT_ACTIVITYDRIVE = 20;

  private static final int LAYOUT_ACTIVITYFORGETPSD = 21;

  private static final int LAYOUT_ACTIVITYHELP = 22;

  private static final int LAYOUT_ACTIVITYLOGINCOM = 23;

  private static final int LAYOUT_ACTIVITYLOGINGUIDE = 24;

  private static final int LAYOUT_ACTIVITYLOGINSPE = 25;

  private static final int LAYOUT_ACTIVITYMAIN = 26;

  private static final int LAYOUT_ACTIVITYMEMINFOCOM = 27;

  private static final int LAYOUT_ACTIVITYMEMINFOSPE = 28;

  private static final int LAYOUT_ACTIVITYMINECOM = 29;

  private static final int LAYOUT_ACTIVITYMINESPE = 30;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 31;

  private static final int LAYOUT_ACTIVITYREGLOGINGUIDE = 32;

  private static final int LAYOUT_ACTIVITYREGISTERGUIDE = 33;

  private static final int LAYOUT_ACTIVITYREJECTEDSPEMEM = 34;

  private static final int LAYOUT_ACTIVITYRUNNINGCASECOM = 35;

  private static final int LAYOUT_ACTIVITYSENDCARINFOSPE = 36;

  private static final int LAYOUT_ACTIVITYSETTINGCOM = 37;

  private static final int LAYOUT_ACTIVITYSETTINGDETAIL = 38;

  private static final int LAYOUT_ACTIVITYSETTINGSPE = 39;

  /**
   * One local number serves both variants of activity_spe_call_car_info; the switch case tells the
   * default and the sw600dp variant apart by tag, not by this number.
   */
  private static final int LAYOUT_ACTIVITYSPECALLCARINFO = 40;

  private static final int LAYOUT_ACTIVITYSPENOTIFY = 41;

  private static final int LAYOUT_ACTIVITYSPEREGISTER = 42;

  private static final int LAYOUT_ACTIVITYTAKECARDETAILINFO = 43;

  private static final int LAYOUT_ACTIVITYTAKECARINFOCOM = 44;

  private static final int LAYOUT_ACTIVITYTAKECARINFOCOMINSIDE = 45;

  private static final int LAYOUT_ACTIVITYTRACKRECORD = 46;

  private static final int LAYOUT_ACTIVITYVERSION = 47;

  /**
   * Translates R.layout ids, which are large resource values, into the small numbers above so the
   * switch in getDataBinder can branch on compact case labels; the capacity of 47 equals the
   * number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put pairs one R.layout id with its local number; a layout left out of this block is
    // never reached by the switch even if it has a case, because the lookup would return 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_bill_detail, LAYOUT_ACTIVITYAPPLYBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_bill_record, LAYOUT_ACTIVITYAPPLYBILLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_pay_detail, LAYOUT_ACTIVITYAPPLYPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_pay_work, LAYOUT_ACTIVITYAPPLYPAYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_work_case_list, LAYOUT_ACTIVITYAPPLYWORKCASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appoint_call_car, LAYOUT_ACTIVITYAPPOINTCALLCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appoint_info_com, LAYOUT_ACTIVITYAPPOINTINFOCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appoint_info_spe, LAYOUT_ACTIVITYAPPOINTINFOSPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appoint_spe_call_car, LAYOUT_ACTIVITYAPPOINTSPECALLCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_code, LAYOUT_ACTIVITYAUTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_car_info, LAYOUT_ACTIVITYCALLCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_car_result, LAYOUT_ACTIVITYCALLCARRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carry, LAYOUT_ACTIVITYCARRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart_car_travel, LAYOUT_ACTIVITYCHARTCARTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_address, LAYOUT_ACTIVITYCHOOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_start_address, LAYOUT_ACTIVITYCHOOSESTARTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_com_register, LAYOUT_ACTIVITYCOMREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drive, LAYOUT_ACTIVITYDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_psd, LAYOUT_ACTIVITYFORGETPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_com, LAYOUT_ACTIVITYLOGINCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_guide, LAYOUT_ACTIVITYLOGINGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_spe, LAYOUT_ACTIVITYLOGINSPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mem_info_com, LAYOUT_ACTIVITYMEMINFOCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mem_info_spe, LAYOUT_ACTIVITYMEMINFOSPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_com, LAYOUT_ACTIVITYMINECOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_spe, LAYOUT_ACTIVITYMINESPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reg_login_guide, LAYOUT_ACTIVITYREGLOGINGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_guide, LAYOUT_ACTIVITYREGISTERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rejected_spe_mem, LAYOUT_ACTIVITYREJECTEDSPEMEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_running_case_com, LAYOUT_ACTIVITYRUNNINGCASECOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_car_info_spe, LAYOUT_ACTIVITYSENDCARINFOSPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_com, LAYOUT_ACTIVITYSETTINGCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_detail, LAYOUT_ACTIVITYSETTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_spe, LAYOUT_ACTIVITYSETTINGSPE);
    // A single entry covers activity_spe_call_car_info even though it has two tag forms, since
    // both forms share one R.layout id; the variant is resolved later from the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spe_call_car_info, LAYOUT_ACTIVITYSPECALLCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spe_notify, LAYOUT_ACTIVITYSPENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spe_register, LAYOUT_ACTIVITYSPEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_car_detail_info, LAYOUT_ACTIVITYTAKECARDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_car_info_com, LAYOUT_ACTIVITYTAKECARINFOCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_car_info_com_inside, LAYOUT_ACTIVITYTAKECARINFOCOMINSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_record, LAYOUT_ACTIVITYTRACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
  }

  /**
   * Builds the binding object for a single root view. The two inputs must agree: layoutId selects
   * the case and the view's tag must name the same layout, otherwise an exception is thrown;
   * layouts absent from the lookup return null instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_help gives 22 here, while an id that was never put in the static
    // block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Skips every tag check for unknown layouts, so a view without a tag is only an error when its
    // layout belongs to this mapper.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view passed in; each case below compares it with a string of
      // the form layout/<name>_0, or layout-sw600dp/<name>_0 for the one two-variant layout.
      final Object tag = view.getTag();
      // A null tag could match no case, so this check fails early with a RuntimeException instead
      // of reaching the per-case IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by calling equals on the expected string literal, so a tag that
      // is not a String simply fails the comparison rather than causing a cast error; a match
      // constructs the binding, no match throws. All 47 local numbers have a case and each case
      // returns or throws.
      switch(localizedLayoutId) {
        // Example: layoutId R.layout.activity_answer maps to 1, and a root tagged
        // layout/activity_answer_0 yields an ActivityAnswerBindingImpl built from component and
        // view.
        case  LAYOUT_ACTIVITYANSWER: {
          if ("layout/activity_answer_0".equals(tag)) {
            return new ActivityAnswerBindingImpl(component, view);
          }
          // Reached when the layout id and the tag disagree, for example a layoutId of
          // activity_answer with a view tagged layout/activity_main_0; the message carries the
          // received tag to show what was found.
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYBILLDETAIL: {
          if ("layout/activity_apply_bill_detail_0".equals(tag)) {
            return new ActivityApplyBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYBILLRECORD: {
          if ("layout/activity_apply_bill_record_0".equals(tag)) {
            return new ActivityApplyBillRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_bill_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYPAYDETAIL: {
          if ("layout/activity_apply_pay_detail_0".equals(tag)) {
            return new ActivityApplyPayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_pay_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYPAYWORK: {
          if ("layout/activity_apply_pay_work_0".equals(tag)) {
            return new ActivityApplyPayWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_pay_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYWORKCASELIST: {
          if ("layout/activity_apply_work_case_list_0".equals(tag)) {
            return new ActivityApplyWorkCaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_work_case_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPOINTCALLCAR: {
          if ("layout/activity_appoint_call_car_0".equals(tag)) {
            return new ActivityAppointCallCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appoint_call_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPOINTINFOCOM: {
          if ("layout/activity_appoint_info_com_0".equals(tag)) {
            return new ActivityAppointInfoComBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appoint_info_com is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPOINTINFOSPE: {
          if ("layout/activity_appoint_info_spe_0".equals(tag)) {
            return new ActivityAppointInfoSpeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appoint_info_spe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPOINTSPECALLCAR: {
          if ("layout/activity_appoint_spe_call_car_0".equals(tag)) {
            return new ActivityAppointSpeCallCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appoint_spe_call_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHCODE: {
          if ("layout/activity_auth_code_0".equals(tag)) {
            return new ActivityAuthCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLACKLIST: {
          if ("layout/activity_black_list_0".equals(tag)) {
            return new ActivityBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLCARINFO: {
          if ("layout/activity_call_car_info_0".equals(tag)) {
            return new ActivityCallCarInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_car_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLCARRESULT: {
          if ("layout/activity_call_car_result_0".equals(tag)) {
            return new ActivityCallCarResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_car_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARRY: {
          if ("layout/activity_carry_0".equals(tag)) {
            return new ActivityCarryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARTCARTRAVEL: {
          if ("layout/activity_chart_car_travel_0".equals(tag)) {
            return new ActivityChartCarTravelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chart_car_travel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEADDRESS: {
          if ("layout/activity_choose_address_0".equals(tag)) {
            return new ActivityChooseAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSESTARTADDRESS: {
          if ("layout/activity_choose_start_address_0".equals(tag)) {
            return new ActivityChooseStartAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_start_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMREGISTER: {
          if ("layout/activity_com_register_0".equals(tag)) {
            return new ActivityComRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_com_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVE: {
          if ("layout/activity_drive_0".equals(tag)) {
            return new ActivityDriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPSD: {
          if ("layout/activity_forget_psd_0".equals(tag)) {
            return new ActivityForgetPsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_psd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCOM: {
          if ("layout/activity_login_com_0".equals(tag)) {
            return new ActivityLoginComBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_com is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINGUIDE: {
          if ("layout/activity_login_guide_0".equals(tag)) {
            return new ActivityLoginGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSPE: {
          if ("layout/activity_login_spe_0".equals(tag)) {
            return new ActivityLoginSpeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_spe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMINFOCOM: {
          if ("layout/activity_mem_info_com_0".equals(tag)) {
            return new ActivityMemInfoComBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mem_info_com is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMINFOSPE: {
          if ("layout/activity_mem_info_spe_0".equals(tag)) {
            return new ActivityMemInfoSpeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mem_info_spe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINECOM: {
          if ("layout/activity_mine_com_0".equals(tag)) {
            return new ActivityMineComBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_com is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESPE: {
          if ("layout/activity_mine_spe_0".equals(tag)) {
            return new ActivityMineSpeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_spe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGLOGINGUIDE: {
          if ("layout/activity_reg_login_guide_0".equals(tag)) {
            return new ActivityRegLoginGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reg_login_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERGUIDE: {
          if ("layout/activity_register_guide_0".equals(tag)) {
            return new ActivityRegisterGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREJECTEDSPEMEM: {
          if ("layout/activity_rejected_spe_mem_0".equals(tag)) {
            return new ActivityRejectedSpeMemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rejected_spe_mem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUNNINGCASECOM: {
          if ("layout/activity_running_case_com_0".equals(tag)) {
            return new ActivityRunningCaseComBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_running_case_com is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDCARINFOSPE: {
          if ("layout/activity_send_car_info_spe_0".equals(tag)) {
            return new ActivitySendCarInfoSpeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_car_info_spe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGCOM: {
          if ("layout/activity_setting_com_0".equals(tag)) {
            return new ActivitySettingComBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_com is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGDETAIL: {
          if ("layout/activity_setting_detail_0".equals(tag)) {
            return new ActivitySettingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSPE: {
          if ("layout/activity_setting_spe_0".equals(tag)) {
            return new ActivitySettingSpeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_spe is invalid. Received: " + tag);
        }
        // The only layout with two tag forms. The two strings cannot both equal the same tag, so
        // testing the sw600dp form first only decides which comparison runs first; a match builds
        // the separate Sw600dp binding class.
        case  LAYOUT_ACTIVITYSPECALLCARINFO: {
          if ("layout-sw600dp/activity_spe_call_car_info_0".equals(tag)) {
            return new ActivitySpeCallCarInfoBindingSw600dpImpl(component, view);
          }
          // Matches the default folder's tag; any other tag, including one for a different
          // qualifier, falls to the throw below.
          if ("layout/activity_spe_call_car_info_0".equals(tag)) {
            return new ActivitySpeCallCarInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spe_call_car_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPENOTIFY: {
          if ("layout/activity_spe_notify_0".equals(tag)) {
            return new ActivitySpeNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spe_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEREGISTER: {
          if ("layout/activity_spe_register_0".equals(tag)) {
            return new ActivitySpeRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spe_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKECARDETAILINFO: {
          if ("layout/activity_take_car_detail_info_0".equals(tag)) {
            return new ActivityTakeCarDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_car_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKECARINFOCOM: {
          if ("layout/activity_take_car_info_com_0".equals(tag)) {
            return new ActivityTakeCarInfoComBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_car_info_com is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKECARINFOCOMINSIDE: {
          if ("layout/activity_take_car_info_com_inside_0".equals(tag)) {
            return new ActivityTakeCarInfoComInsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_car_info_com_inside is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKRECORD: {
          if ("layout/activity_track_record_0".equals(tag)) {
            return new ActivityTrackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSION: {
          if ("layout/activity_version_0".equals(tag)) {
            return new ActivityVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known layout
    // hits a case that returns or throws; null tells the caller this mapper has no binding for the
    // layout.
    return null;
  }

  /**
   * Counterpart of getDataBinder for an array of root views, reading the tag from the first one.
   * In this mapper it returns null for every input: a null or empty array returns at once, and a
   * known layout only has its tag checked for null before falling through.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, so a null or empty array yields null rather than an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method; unknown layout ids give 0 and skip the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this mapper gets a binding through this path, so every call that does not throw
    // ends here.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Both tag forms of
   * activity_spe_call_car_info return the same id, so this method cannot tell the two variants
   * apart; getDataBinder does that from the tag itself.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched; 0 is this method's value for "no layout",
    // the same meaning it has in the forward lookup.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initialises that nested class, so its
    // table is built only once a tag is actually looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so an unknown tag such as layout/unknown_0 is mapped to
    // 0 explicitly, while layout/activity_version_0 returns R.layout.activity_version.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable variable id: ids 0, 1 and 2 give _all, comRegViewModel and myViewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 2, such as 3 or -1,
    // comes back as null rather than raising an error.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers the framework consults alongside this one. Each call builds a new
   * list holding new mapper instances; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits exactly the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of bindable variable names by id, read only by convertBrIdToString; as a nested class it
   * is initialised on first access of sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are dense from 0, so convertBrIdToString returns a name for exactly the ids 0, 1 and
      // 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "comRegViewModel");
      sKeys.put(2, "myViewModel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. It holds 48 entries, one more than
   * INTERNAL_LAYOUT_ID_LOOKUP, because activity_spe_call_car_info has two tags that map to one id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 48 entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key is the tag string getDataBinder compares against for that layout; changing a key
      // here without changing the matching case would make getLayoutId and getDataBinder disagree
      // about which tags are valid.
      sKeys.put("layout/activity_answer_0", R.layout.activity_answer);
      sKeys.put("layout/activity_apply_bill_detail_0", R.layout.activity_apply_bill_detail);
      sKeys.put("layout/activity_apply_bill_record_0", R.layout.activity_apply_bill_record);
      sKeys.put("layout/activity_apply_pay_detail_0", R.layout.activity_apply_pay_detail);
      sKeys.put("layout/activity_apply_pay_work_0", R.layout.activity_apply_pay_work);
      sKeys.put("layout/activity_apply_work_case_list_0", R.layout.activity_apply_work_case_list);
      sKeys.put("layout/activity_appoint_call_car_0", R.layout.activity_appoint_call_car);
      sKeys.put("layout/activity_appoint_info_com_0", R.layout.activity_appoint_info_com);
      sKeys.put("layout/activity_appoint_info_spe_0", R.layout.activity_appoint_info_spe);
      sKeys.put("layout/activity_appoint_spe_call_car_0", R.layout.activity_appoint_spe_call_car);
      sKeys.put("layout/activity_auth_code_0", R.layout.activity_auth_code);
      sKeys.put("layout/activity_black_list_0", R.layout.activity_black_list);
      sKeys.put("layout/activity_call_car_info_0", R.layout.activity_call_car_info);
      sKeys.put("layout/activity_call_car_result_0", R.layout.activity_call_car_result);
      sKeys.put("layout/activity_carry_0", R.layout.activity_carry);
      sKeys.put("layout/activity_chart_car_travel_0", R.layout.activity_chart_car_travel);
      sKeys.put("layout/activity_choose_address_0", R.layout.activity_choose_address);
      sKeys.put("layout/activity_choose_start_address_0", R.layout.activity_choose_start_address);
      sKeys.put("layout/activity_com_register_0", R.layout.activity_com_register);
      sKeys.put("layout/activity_drive_0", R.layout.activity_drive);
      sKeys.put("layout/activity_forget_psd_0", R.layout.activity_forget_psd);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_login_com_0", R.layout.activity_login_com);
      sKeys.put("layout/activity_login_guide_0", R.layout.activity_login_guide);
      sKeys.put("layout/activity_login_spe_0", R.layout.activity_login_spe);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mem_info_com_0", R.layout.activity_mem_info_com);
      sKeys.put("layout/activity_mem_info_spe_0", R.layout.activity_mem_info_spe);
      sKeys.put("layout/activity_mine_com_0", R.layout.activity_mine_com);
      sKeys.put("layout/activity_mine_spe_0", R.layout.activity_mine_spe);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_reg_login_guide_0", R.layout.activity_reg_login_guide);
      sKeys.put("layout/activity_register_guide_0", R.layout.activity_register_guide);
      sKeys.put("layout/activity_rejected_spe_mem_0", R.layout.activity_rejected_spe_mem);
      sKeys.put("layout/activity_running_case_com_0", R.layout.activity_running_case_com);
      sKeys.put("layout/activity_send_car_info_spe_0", R.layout.activity_send_car_info_spe);
      sKeys.put("layout/activity_setting_com_0", R.layout.activity_setting_com);
      sKeys.put("layout/activity_setting_detail_0", R.layout.activity_setting_detail);
      sKeys.put("layout/activity_setting_spe_0", R.layout.activity_setting_spe);
      // This tag and the next map to the same R.layout value, the only pair of tags in the table
      // that share a layout id; both strings must stay in step with the two comparisons in
      // getDataBinder's activity_spe_call_car_info case.
      sKeys.put("layout-sw600dp/activity_spe_call_car_info_0", R.layout.activity_spe_call_car_info);
      sKeys.put("layout/activity_spe_call_car_info_0", R.layout.activity_spe_call_car_info);
      sKeys.put("layout/activity_spe_notify_0", R.layout.activity_spe_notify);
      sKeys.put("layout/activity_spe_register_0", R.layout.activity_spe_register);
      sKeys.put("layout/activity_take_car_detail_info_0", R.layout.activity_take_car_detail_info);
      sKeys.put("layout/activity_take_car_info_com_0", R.layout.activity_take_car_info_com);
      sKeys.put("layout/activity_take_car_info_com_inside_0", R.layout.activity_take_car_info_com_inside);
      sKeys.put("layout/activity_track_record_0", R.layout.activity_track_record);
      sKeys.put("layout/activity_version_0", R.layout.activity_version);
    }
  }
}
