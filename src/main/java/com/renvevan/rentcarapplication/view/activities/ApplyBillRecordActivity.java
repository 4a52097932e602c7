/*
 * Shows a member's reward bills split into four tabs (created, paid, cancelled and recycled) and
 * lets the member cancel a bill or open the work list for a bill's period. On create, when a token
 * exists, the profile is requested first. Its success stores the reward rate in caseFare and then
 * requests the bill list. The list callback sorts every bill into one of four shared lists by
 * status and date. The tab LiveData and the list callback both rebuild the adapter for the tab
 * named by caseRewardBillType, so a reload keeps the tab the user is on.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.BR;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityApplyBillRecordBinding;
import com.renvevan.rentcarapplication.model.adapter.ApplyBillRecordAdapter;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.ApplyBillRecordSelectType;
import com.renvevan.rentcarapplication.model.bean.CaseRewardBillListResponse;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.utils.DateHelper;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IApplyBillRecordView;
import com.renvevan.rentcarapplication.viewmodel.ApplyBillRecordViewModel;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ApplyBillRecordActivity extends MvvmBaseActivity<ActivityApplyBillRecordBinding, ApplyBillRecordViewModel>
        implements IApplyBillRecordView, OnItemChildClickListener {

    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Current tab key, set only by the tab observer to one of four literals. The list callback
     * reads it to decide which list to show after a reload. It starts on the created-bills tab.
     */
    private String caseRewardBillType = "billed";
    /**
     * These four lists are cleared and refilled in place on each list load. Adapters receive these
     * same instances, so the observer can switch tabs without another request.
     */
    List<CaseRewardBillListResponse.OutDataDTO.DataDTO> billedData = new ArrayList<>();
    List<CaseRewardBillListResponse.OutDataDTO.DataDTO> payedData = new ArrayList<>();
    List<CaseRewardBillListResponse.OutDataDTO.DataDTO> canceledData = new ArrayList<>();
    List<CaseRewardBillListResponse.OutDataDTO.DataDTO> trashData = new ArrayList<>();

    /**
     * Stays null until the tab LiveData first emits or the bill list first loads. A new instance
     * replaces it on every tab switch and every reload.
     */
    private ApplyBillRecordAdapter applyBillRecordAdapter = null;
    /**
     * Reward rate from the member profile, passed to every new adapter. It stays 0 when the
     * profile request fails and the list is loaded anyway through showFailure.
     */
    private Integer caseFare = 0;

    /**
     * pattern1 parses the server's date-time strings. pattern2 reduces them to a date for
     * navigation, so a value shaped like yyyy-MM-dd HH:mm:ss becomes yyyy-MM-dd.
     */
    private String pattern1 = "yyyy-MM-dd HH:mm:ss";
    private String pattern2 = "yyyy-MM-dd";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360.0F);
        super.onCreate(savedInstanceState);

        // Sets white status and navigation bars and fits the content to system windows.
        ImmersionBar.with(this)
                //設定背景色，狀態顏色
                .statusBarColor(R.color.white)
                //設定導航列顏色
                .navigationBarColor(R.color.white)
                //是否適配系統視窗
                .fitsSystemWindows(true)
                //是否自動切換顏色
                .autoDarkModeEnable(true)
                .init();


        ARouter.getInstance().inject(this);


        // Without a token, getToken has already shown its toast and no request is sent. The tab
        // observer is still registered by initView below.
        if (getToken() != null) {
            // The load-state wrapper is attached to the root before showLoading, so the spinner
            // covers the page until a callback calls showContent.
            setLoadSir((View) viewDataBinding.getRoot());
            // Only the profile is requested here. The bill list follows from getSpeMeminfoSuccess,
            // or from showFailure when the profile request fails, so caseFare is normally set
            // before any adapter is built with it.
            viewModel.initMeminfoModel();
            showLoading();
        }

        initView();

    }

    private void initView() {

        //返回
        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyBillRecordActivity.this.finish();
            }
        });

        //畫面切換
        viewModel.billRecordSelectTypeMutableLiveData.observe(this, new Observer<ApplyBillRecordSelectType>() {
            @Override
            public void onChanged(ApplyBillRecordSelectType billRecordSelectType) {

                if (billRecordSelectType.name() == ApplyBillRecordSelectType.billed.name()) {
                    //已建立的單子
                    caseRewardBillType = "billed";
                    viewDataBinding.btnBilled.setTextColor(getResources().getColor(R.color.color_forget_psd));
                    viewDataBinding.btnBilled.setBackgroundResource(R.drawable.case_list_pressed_btn_bg);

                    viewDataBinding.btnPayed.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnPayed.setBackgroundResource(R.drawable.case_list_btn_bg);

                    viewDataBinding.btnCanceled.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnCanceled.setBackgroundResource(R.drawable.case_list_btn_bg);

                    viewDataBinding.btnTrash.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnTrash.setBackgroundResource(R.drawable.case_list_btn_bg);

                    // The adapter takes caseFare by value at construction, so a later rate change
                    // reaches the list only when an adapter is next built.
                    applyBillRecordAdapter = new ApplyBillRecordAdapter(ApplyBillRecordActivity.this, R.layout.item_apply_bill_record, billedData, caseFare);
                    applyBillRecordAdapter.setOnItemChildClickListener(ApplyBillRecordActivity.this);
                    viewDataBinding.rvApplyBillrecord.setAdapter(applyBillRecordAdapter);

                } else if (billRecordSelectType.name() == ApplyBillRecordSelectType.payed.name()) {
                    //已請款
                    caseRewardBillType = "payed";
                    viewDataBinding.btnBilled.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnBilled.setBackgroundResource(R.drawable.case_list_btn_bg);

                    viewDataBinding.btnPayed.setTextColor(getResources().getColor(R.color.color_forget_psd));
                    viewDataBinding.btnPayed.setBackgroundResource(R.drawable.case_list_pressed_btn_bg);

                    viewDataBinding.btnCanceled.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnCanceled.setBackgroundResource(R.drawable.case_list_btn_bg);

                    viewDataBinding.btnTrash.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnTrash.setBackgroundResource(R.drawable.case_list_btn_bg);

                    applyBillRecordAdapter = new ApplyBillRecordAdapter(ApplyBillRecordActivity.this, R.layout.item_apply_bill_record, payedData, caseFare);
                    applyBillRecordAdapter.setOnItemChildClickListener(ApplyBillRecordActivity.this);
                    viewDataBinding.rvApplyBillrecord.setAdapter(applyBillRecordAdapter);


                } else if (billRecordSelectType.name() == ApplyBillRecordSelectType.canceled.name()) {
                    //已取消
                    caseRewardBillType = "canceled";
                    viewDataBinding.btnBilled.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnBilled.setBackgroundResource(R.drawable.case_list_btn_bg);

                    viewDataBinding.btnPayed.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnPayed.setBackgroundResource(R.drawable.case_list_btn_bg);

                    viewDataBinding.btnCanceled.setTextColor(getResources().getColor(R.color.color_forget_psd));
                    viewDataBinding.btnCanceled.setBackgroundResource(R.drawable.case_list_pressed_btn_bg);

                    viewDataBinding.btnTrash.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnTrash.setBackgroundResource(R.drawable.case_list_btn_bg);

                    applyBillRecordAdapter = new ApplyBillRecordAdapter(ApplyBillRecordActivity.this, R.layout.item_apply_bill_record, canceledData, caseFare);
                    applyBillRecordAdapter.setOnItemChildClickListener(ApplyBillRecordActivity.this);
                    viewDataBinding.rvApplyBillrecord.setAdapter(applyBillRecordAdapter);

                } else if (billRecordSelectType.name() == ApplyBillRecordSelectType.trash.name()) {
                    //資源回收
                    caseRewardBillType = "trash";
                    viewDataBinding.btnBilled.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnBilled.setBackgroundResource(R.drawable.case_list_btn_bg);

                    viewDataBinding.btnPayed.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnPayed.setBackgroundResource(R.drawable.case_list_btn_bg);

                    viewDataBinding.btnCanceled.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnCanceled.setBackgroundResource(R.drawable.case_list_btn_bg);

                    viewDataBinding.btnTrash.setTextColor(getResources().getColor(R.color.color_forget_psd));
                    viewDataBinding.btnTrash.setBackgroundResource(R.drawable.case_list_pressed_btn_bg);


                    applyBillRecordAdapter = new ApplyBillRecordAdapter(ApplyBillRecordActivity.this, R.layout.item_apply_bill_record, trashData, caseFare);
                    applyBillRecordAdapter.setOnItemChildClickListener(ApplyBillRecordActivity.this);
                    viewDataBinding.rvApplyBillrecord.setAdapter(applyBillRecordAdapter);

                }

            }
        });

    }

    /**
     * Requests the bill list only while a token is stored. Profile success, bill cancellation,
     * retry and profile failure all call this method.
     */
    private void initData() {

        if (getToken() != null) {
            viewModel.initModel();
        }

    }

    @Override
    protected ApplyBillRecordViewModel getViewModel() {
        return new ViewModelProvider(this).get(ApplyBillRecordViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_bill_record;
    }

    @Override
    protected int getBindingVariable() {
        return BR.myViewModel;
    }


    /**
     * The retry button on the load-state page reloads only the bill list, not the profile.
     */
    @Override
    protected void onRetryBtnClick() {
        initData();
    }


    @Override
    public void showFailure(String message) {
        showContent();
        ToastUtil.show(ApplyBillRecordActivity.this, message);
        // A failure whose message starts with the profile-fetch prefix still loads the bill list,
        // with caseFare left at its current value. Other failures just show the message.
        if (message.startsWith("個人資料獲取")) {
            initData();
        }
    }

    @Override
    public void getCaseRewardBillListSuccess(CaseRewardBillListResponse response) {
        // Clears the loading state even when the response has no data.
        showContent();

        if (response.getData() != null) {
            // A missing list returns before anything is cleared. The four lists and the current
            // adapter then keep whatever the previous load put in them.
            if (response.getData().getData() != null) {
                List<CaseRewardBillListResponse.OutDataDTO.DataDTO> temp = response.getData().getData();

                billedData.clear();
                payedData.clear();
                canceledData.clear();
                trashData.clear();

                for (int i = 0; i < temp.size(); i++) {
                    CaseRewardBillListResponse.OutDataDTO.DataDTO temp1 = temp.get(i);

                    try {
                        // Every item's time is parsed before its status is checked, so an item of
                        // any status needs a pattern1-shaped time. A string that fails to parse is
                        // rethrown as RuntimeException.
                        Date paramDate = new SimpleDateFormat(pattern1).parse(temp1.getTime());

                        // Status 1 goes to cancelled, 2 to created, 3 to paid and 4 to recycled,
                        // and any other status is dropped. Statuses 1, 3 and 4 are kept only when
                        // the time lies between DateHelper.getTodayMinusYear(-1) and
                        // DateHelper.getTodayTime(), both ends inclusive. Status 2 is kept at any
                        // time.
                        if (temp1.getStatus() == 1) {
                            //已取消的，一年給他留著
                            if (DateHelper.getTodayMinusYear(-1).getTime() <= paramDate.getTime() && paramDate.getTime() <= DateHelper.getTodayTime().getTime())
                                canceledData.add(temp1);
                        } else if (temp1.getStatus() == 2) {
                            //已建立,沒時間限制
                            billedData.add(temp1);
                        } else if (temp1.getStatus() == 3) {
                            //已請款，保留一年
                            if (DateHelper.getTodayMinusYear(-1).getTime() <= paramDate.getTime() && paramDate.getTime() <= DateHelper.getTodayTime().getTime())
                                payedData.add(temp1);
                        } else if (temp1.getStatus() == 4) {
                            //資源回收一年
                            if (DateHelper.getTodayMinusYear(-1).getTime() <= paramDate.getTime() && paramDate.getTime() <= DateHelper.getTodayTime().getTime())
                                trashData.add(temp1);
                        }

                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }


                }


                // Rebuilds the adapter over the list for the tab in caseRewardBillType, so the
                // page stays on the same tab after a reload or a cancellation. The field only ever
                // holds these four literals, so one branch always assigns the adapter.
                if (caseRewardBillType == "billed") {
                    applyBillRecordAdapter = new ApplyBillRecordAdapter(ApplyBillRecordActivity.this, R.layout.item_apply_bill_record, billedData, caseFare);
                } else if (caseRewardBillType == "payed") {
                    applyBillRecordAdapter = new ApplyBillRecordAdapter(ApplyBillRecordActivity.this, R.layout.item_apply_bill_record, payedData, caseFare);
                } else if (caseRewardBillType == "canceled") {
                    applyBillRecordAdapter = new ApplyBillRecordAdapter(ApplyBillRecordActivity.this, R.layout.item_apply_bill_record, canceledData, caseFare);
                } else if (caseRewardBillType == "trash") {
                    applyBillRecordAdapter = new ApplyBillRecordAdapter(ApplyBillRecordActivity.this, R.layout.item_apply_bill_record, trashData, caseFare);
                }

                applyBillRecordAdapter.setOnItemChildClickListener(ApplyBillRecordActivity.this);
                viewDataBinding.rvApplyBillrecord.setAdapter(applyBillRecordAdapter);


            }
        }
    }


    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Reads the "token" key from the default MMKV store. A missing or empty value shows a toast
     * and yields null, and each call repeats that toast.
     */
    @Override
    public String getToken() {
        String token = MMKV.defaultMMKV().decodeString("token", null);
        //判斷token是否為空
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(ApplyBillRecordActivity.this, "token錯誤");
            return null;
        } else {
            return token;
        }
    }

    /**
     * Stores the profile's reward rate, then loads the bill list so adapters built from that list
     * use it. A response with no data leaves caseFare unchanged and sends no list request.
     */
    @Override
    public void getSpeMeminfoSuccess(MemProfileResponse response) {
        showContent();
        if (response.getData() != null) {
            caseFare = response.getData().getReward();
            initData();
        }
    }

    /**
     * A successful cancellation reloads the whole list. The bill then moves to the tab for its new
     * status, and the current tab is rebuilt.
     */
    @Override
    public void billCancelSuccess(ComRegisterResponse response) {
        showContent();
        initData();
    }


    /**
     * Handles clicks on the item buttons of whichever list the current adapter shows. The bill is
     * looked up by position in that adapter's data, not in a fixed list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String startTimeStr = null;
        String endTimeStr = null;

        CaseRewardBillListResponse.OutDataDTO.DataDTO temp = (CaseRewardBillListResponse.OutDataDTO.DataDTO) adapter.getData().get(position);

        if (view.getId() == R.id.btn_cancel_bill) {
            // Requests cancellation of the clicked bill by its id. billCancelSuccess then reloads
            // the list.
            setLoadSir((View) viewDataBinding.getRoot());
            viewModel.initBillCancelModel(temp.getId());
            showLoading();

        } else if (view.getId() == R.id.btn_case_reward_bill_cases_count) {

            // An empty period start leaves startTimeStr null. An unparseable one is rethrown as
            // RuntimeException.
            if (!TextUtils.isEmpty(temp.getPeriodStart())) {
                try {
                    Date temp1 = new SimpleDateFormat(pattern1).parse(temp.getPeriodStart());
                    startTimeStr = new SimpleDateFormat(pattern2).format(temp1);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }

            if (!TextUtils.isEmpty(temp.getPeriodEnd())) {
                try {
                    Date temp2 = new SimpleDateFormat(pattern1).parse(temp.getPeriodEnd());
                    endTimeStr = new SimpleDateFormat(pattern2).format(temp2);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }

            // Navigation needs both period ends. A bill with a zero case count shows a toast and
            // stops instead. Otherwise the work-list route receives both dates as yyyy-MM-dd
            // strings.
            if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
                if (temp.getCasesCount() == 0) {
                    ToastUtil.show(ApplyBillRecordActivity.this, "件數為0");
                    return;
                } else {
                    ARouter.getInstance().build("/meminfo/applyPayWorkList")
                            .withString("startTimeStr", startTimeStr)
                            .withString("endTimeStr", endTimeStr)
                            .navigation(ApplyBillRecordActivity.this);
                }
            } else {
                // Shown when either period end was empty.
                ToastUtil.show(ApplyBillRecordActivity.this, "起止時間錯誤");
            }
        }

    }


}
