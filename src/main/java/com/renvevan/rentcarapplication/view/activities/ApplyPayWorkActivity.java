/*
 * A screen for requesting payment of case rewards over a date range. On creation it fetches the
 * first page of case-reward bills, finds the latest period end among bills with status 2 or 3, and
 * shows that date as the last apply date with the day after it as the default start date. It also
 * asks the view model for the remaining reward. The "get data" button asks the view model for a
 * trial calculation of the chosen range, and the next button asks it to submit the application.
 * The callbacks implemented here display the trial totals, the apply result, the remaining reward
 * and failures. The trial result is kept in `data` and `isAllowApply`, and the next button reads
 * `isAllowApply`.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.BR;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityApplyPayWorkBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.BillListResponse;
import com.renvevan.rentcarapplication.model.bean.CaseRewardApplyResponse;
import com.renvevan.rentcarapplication.model.bean.CaseRewardBillListResponse;
import com.renvevan.rentcarapplication.model.bean.CaseRewardLeftResponse;
import com.renvevan.rentcarapplication.model.bean.CaseRewardTryResponse;
import com.renvevan.rentcarapplication.model.bean.LastApplyTimeBean;
import com.renvevan.rentcarapplication.model.utils.DateHelper;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IApplyPayWorkView;
import com.renvevan.rentcarapplication.viewmodel.ApplyPayWorkViewModel;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyPayWorkActivity extends MvvmBaseActivity<ActivityApplyPayWorkBinding, ApplyPayWorkViewModel> implements IApplyPayWorkView, OnItemChildClickListener {
    //請款
    private Disposable disposable;
    /**
     * Running total of the caseFee values of list items toggled in onItemChildClick. A
     * "refreshUserBillList" event resets it to 0.
     */
    private int pay_sum = 0;
    /**
     * Prints at most two decimals and drops trailing zeros, so 12345 cents / 100 prints as
     * "123.45" and 12300 / 100 prints as "123".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.##");
    /**
     * Set by getDataSuccess from the net amount. It starts true, so the next button blocks on it
     * only after a trial result with a non-positive net.
     */
    private boolean isAllowApply = true;
    /**
     * Layout of the periodEnd strings in the bill list, with date and time. pattern2 below is the
     * date-only layout used for the date fields.
     */
    private String pattern1 = "yyyy-MM-dd HH:mm:ss";

    private String pattern2 = "yyyy-MM-dd";

    /**
     * Last trial result. It stays null until getDataSuccess receives non-null data, and the
     * case-count click reads it to reject a zero count.
     */
    private CaseRewardTryResponse.DataDTO data = null;

    /**
     * Date-only form of the latest qualifying bill period end, filled by getLastApplyDate.
     */
    private String defaultStartTimeStr = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        ARouter.getInstance().inject(this);
        // EventBus throws when one subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getLastApplyDate();
        initView();
    }

    private void getLastApplyDate() {
        // Builds an EasyHttp client for the base URL stored under "apiUrl" in MMKV, falling back
        // to a built-in default, and requests page 1 of 10 bills. The request runs on the IO
        // scheduler and delivers its result on the main thread.
        disposable = EasyHttp.custom()
                .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.rentcar.example/api/"))
                .build()
                .create(ApiManager.class)
                .getCaseRewardBillListWithPS("Bearer " + getToken(),1,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallBackSubsciber<CaseRewardBillListResponse>(this, new CallBack<CaseRewardBillListResponse>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(ApplyPayWorkActivity.this, e.getMessage());
                        // Only this exact server message is treated as an expired session. The
                        // stored token, login flags, FCM token and call-car data are cleared, and
                        // the login guide starts in a new task that clears the old one, so Back
                        // cannot return here.
                        if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")) {
                            MMKV.defaultMMKV().encode("token", "");
                            MMKV.defaultMMKV().encode("loginFlag","");
                            MMKV.defaultMMKV().encode("isLogin",false);
                            MMKV.defaultMMKV().encode("fcm_token","");
                            MmkvHelper.getInstance().emptyCallCarBean();
                            Intent intent = new Intent(ApplyPayWorkActivity.this, RegLoginGuideActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(CaseRewardBillListResponse caseRewardBillListResponse) {
                        // 尋找最新的結束日期
                        if (caseRewardBillListResponse.getCode() == 0) {
                            if (caseRewardBillListResponse.getData() != null &&
                                    caseRewardBillListResponse.getData().getData() != null &&
                                    caseRewardBillListResponse.getData().getData().size() > 0) {
                                List<CaseRewardBillListResponse.OutDataDTO.DataDTO> dateList = caseRewardBillListResponse.getData().getData();
                                List<LastApplyTimeBean> list = new ArrayList<LastApplyTimeBean>();
                                list.clear();
                                for (int i = 0; i < dateList.size(); i++) {
                                    // Only bills with status 2 or 3 take part. Bills with other
                                    // statuses, or with an empty periodEnd, are skipped.
                                    if (dateList.get(i).getStatus() == 2 || dateList.get(i).getStatus() == 3 ) {
                                        if (!TextUtils.isEmpty(dateList.get(i).getPeriodEnd())) {
                                            LastApplyTimeBean lastApplyTimeBean = new LastApplyTimeBean();
                                            try {
                                                // The period end is formatted to a date-only string
                                                // and parsed back, which truncates it to midnight.
                                                // Two bills ending at different times on the same
                                                // day therefore compare equal, and the displayed
                                                // string matches pattern2.
                                                Date date = new SimpleDateFormat(pattern1).parse(dateList.get(i).getPeriodEnd());
                                                String timeStr = (new SimpleDateFormat(pattern2)).format(date);
                                                lastApplyTimeBean.setPeriodEndStr(timeStr);
                                                Date date2 = new SimpleDateFormat(pattern2).parse(timeStr);
                                                lastApplyTimeBean.setPeriodEndDate(date2);
                                                lastApplyTimeBean.setPeriodEndDateLong(date2.getTime());
                                                lastApplyTimeBean.setPeriodEnd(dateList.get(i).getPeriodEnd());
                                                list.add(lastApplyTimeBean);
                                            } catch (ParseException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                }
                                if (list.size() > 0) {
                                    // Picks the bill with the greatest period-end millis. Only the
                                    // first 10 bills returned are considered, because of the page
                                    // size above.
                                    LastApplyTimeBean max = list.stream()
                                            .max(Comparator.comparing(LastApplyTimeBean::getPeriodEndDateLong))
                                            .get();
                                    if (max != null) {
                                        defaultStartTimeStr = max.getPeriodEndStr();
                                        viewDataBinding.txtLastApplyTime.setText("上次請款日期：" + defaultStartTimeStr);
                                        // The start field is set to the day after the last claimed
                                        // period only when the helper returns a non-empty string.
                                        // Otherwise it keeps its current text.
                                        String tomorrow = DateHelper.getTomorrow(max.getPeriodEndDate());
                                        if (!TextUtils.isEmpty(tomorrow)) {
                                            viewDataBinding.startTime.setText(tomorrow);
                                        }
                                    }
                                }
                            }
                        } else if (caseRewardBillListResponse.getCode() == 500 || caseRewardBillListResponse.getCode() == 502) {
                            ToastUtil.show(ApplyPayWorkActivity.this, "目前維護中，請稍候使用");
                        } else {
                            ToastUtil.show(ApplyPayWorkActivity.this, caseRewardBillListResponse.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCarStatus(String excuteStr) {
        if (excuteStr.equals("refreshUserBillList")) {
            pay_sum = 0;
            getCaseRewardData();
        }
    }

    private void initView() {
        // Wraps the root view for loading and retry states, shows loading, and requests the
        // remaining reward. showContent in the callbacks ends the loading state.
        setLoadSir(viewDataBinding.getRoot());
        showLoading();
        viewModel.initLeftRewardModel();
        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewDataBinding.caseRewardCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both date fields must be non-empty. If a trial result exists and counts zero
                // cases, the list is not opened. Otherwise the range is passed to the
                // applyPayWorkList route.
                if (!TextUtils.isEmpty(getStartTimeStr()) && !TextUtils.isEmpty(getEndTimeStr())) {
                    if (data != null) {
                        if (data.getCaseCount()==0) {
                            ToastUtil.show(ApplyPayWorkActivity.this, "件數為0");
                            return;
                        }
                    }
                    ARouter.getInstance().build("/meminfo/applyPayWorkList")
                            .withString("startTimeStr",getStartTimeStr())
                            .withString("endTimeStr",getEndTimeStr())
                            .navigation(ApplyPayWorkActivity.this);
                } else {
                    ToastUtil.show(ApplyPayWorkActivity.this, "起止時間錯誤");
                }
            }
        });
        viewDataBinding.getData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields show placeholder prompts until a date is picked, so the placeholder
                // text counts as no input here.
                if (TextUtils.isEmpty(getStartTimeStr()) || TextUtils.isEmpty(getEndTimeStr()) || getStartTimeStr().equals("請選擇起始日期") || getEndTimeStr().equals("請選擇結束日期")) {
                    ToastUtil.show(ApplyPayWorkActivity.this, "請輸入日期區間");
                } else {
                    // Rejects an end date equal to today. Year and month are compared as text and
                    // the day as an integer, so the end text must split on "-" into three parts
                    // like today's yyyy-MM-dd.
                    String now = (new SimpleDateFormat(pattern2)).format(new Date());
                    String endTimeStr = getEndTimeStr();
                    if (!TextUtils.isEmpty(now) && !TextUtils.isEmpty(endTimeStr)) {
                        String[] mNowStr = now.split("-");
                        String[] mEndTimeStr = endTimeStr.split("-");
                        if (mNowStr[0].equals(mEndTimeStr[0]) && mNowStr[1].equals(mEndTimeStr[1]) && Integer.parseInt(mNowStr[2]) == Integer.parseInt(mEndTimeStr[2])) {
                            ToastUtil.show(ApplyPayWorkActivity.this, "結束日期不能選擇當日");
                            return;
                        }
                    }
                    getCaseRewardData();
                }
            }
        });
        viewDataBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the date-range and not-today checks of the get-data button before
                // submitting.
                if (TextUtils.isEmpty(getStartTimeStr()) || TextUtils.isEmpty(getEndTimeStr()) || getStartTimeStr().equals("請選擇起始日期") || getEndTimeStr().equals("請選擇結束日期")) {
                    ToastUtil.show(ApplyPayWorkActivity.this, "請輸入日期區間");
                } else {
                    String now = (new SimpleDateFormat(pattern2)).format(new Date());
                    String endTimeStr = getEndTimeStr();
                    if (!TextUtils.isEmpty(now) && !TextUtils.isEmpty(endTimeStr)) {
                        String[] mNowStr = now.split("-");
                        String[] mEndTimeStr = endTimeStr.split("-");
                        if (mNowStr[0].equals(mEndTimeStr[0]) && mNowStr[1].equals(mEndTimeStr[1]) && Integer.parseInt(mNowStr[2]) == Integer.parseInt(mEndTimeStr[2])) {
                            ToastUtil.show(ApplyPayWorkActivity.this, "結束日期不能選擇當日");
                            return;
                        }
                    }
                    // Blocks the submission when the last trial result had a net amount of 0 or
                    // less.
                    if (!isAllowApply) {
                        ToastUtil.show(ApplyPayWorkActivity.this, "總計金額等於或低於0，不能請款");
                        return;
                    }
                    // getToken itself shows the token error toast when it returns null, so no
                    // request starts in that case.
                    if (getToken() != null) {
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        viewModel.initApplyModel();
                    }
                }
            }
        });
    }

    private void getCaseRewardData() {
        // Shared by the get-data button, the retry button and the refresh event. It does nothing,
        // apart from getToken's toast, when no token is stored.
        if (getToken() != null) {
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }
    }

    @Override
    protected ApplyPayWorkViewModel getViewModel() {
        // ViewModelProvider scopes the view model to this activity, so the same instance survives
        // configuration changes.
        return new ViewModelProvider(this).get(ApplyPayWorkViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return BR.myViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_pay_work;
    }

    @Override
    public Context getContext() {
        return ApplyPayWorkActivity.this;
    }

    @Override
    protected void onRetryBtnClick() {
        // A retry reruns the trial query for the current date range.
        getCaseRewardData();
    }

    @Override
    public void showFailure(String errorMessage) {
        showContent();
        // Two known English server messages are replaced with localized text, and any other
        // message is shown unchanged. errorMessage must not be null here.
        if (errorMessage.equals("not all cases in range is unbilled")) {
            errorMessage = "不可重複請款";
        } else if (errorMessage.equals("invalid end parameter")) {
            errorMessage = "結束日不可選當日";
        }
        ToastUtil.show(ApplyPayWorkActivity.this, errorMessage);
    }

    @Override
    public void getDataSuccess(CaseRewardTryResponse dataResponse) {
        showContent();
        // Reveals the result area and the next button only once a trial result has arrived.
        viewDataBinding.valueLayout.setVisibility(View.VISIBLE);
        viewDataBinding.btnNext.setVisibility(View.VISIBLE);
        viewDataBinding.caseRewardStart.setText(getString(R.string.case_reward_start) + getStartTimeStr());
        viewDataBinding.caseRewardEnd.setText(getString(R.string.case_reward_end) + getEndTimeStr());
        if (dataResponse.getData() != null) {
            data = dataResponse.getData();
            viewDataBinding.caseRewardCount.setText(getString(R.string.case_reward_count) + data.getCaseCount());
            // Amounts arrive as integers in cents and are divided by 100 for display. A
            // totalReward of 15050 shows as "150.5".
            viewDataBinding.caseRewardTotalReward.setText(getString(R.string.case_reward_totalReward) + decimalFormat.format((double) data.getTotalReward() / 100) + "元");
            viewDataBinding.caseRewardTotalService.setText(getString(R.string.case_reward_totalService) + decimalFormat.format((double) data.getTotalService() / 100) + "元");
            // The net is reward minus service. For example, 15000 − 2000 = 13000 cents gives 130
            // and allows applying. An equal reward and service gives 0 and blocks applying.
            if (((double) data.getTotalReward() - (double) data.getTotalService()) / 100 <= 0) {
                isAllowApply = false;
            } else {
                isAllowApply = true;
            }
            // The same net amount fills both the fare line and the apply-fare line.
            viewDataBinding.caseRewardFare.setText(getString(R.string.case_reward_fare) + decimalFormat.format(((double) data.getTotalReward() - (double) data.getTotalService()) / 100) + "元");
            viewDataBinding.caseRewardApplyFare.setText(getString(R.string.case_reward_applyFare) + decimalFormat.format(((double) data.getTotalReward() - (double) data.getTotalService()) / 100) + "元");
        }
    }

    @Override
    public String getToken() {
        // The token is read from MMKV on every call, and an empty or missing token is reported as
        // null.
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        }
        return token;
    }

    @Override
    public String getStartTimeStr() {
        // Returns the field text as displayed, including a placeholder prompt if no date was
        // picked.
        return viewDataBinding.startTime.getText().toString();
    }

    @Override
    public String getEndTimeStr() {
        return viewDataBinding.endTime.getText().toString();
    }


    @Override
    public void applyCaseRewardSuccess(CaseRewardApplyResponse caseRewardApplyResponse) {
        showContent();
        // After a successful application the screen closes. The result can be seen in the apply
        // records.
        ToastUtil.show(ApplyPayWorkActivity.this, "請款成功，詳情請至請款記錄中查看");
        finish();
    }

    @Override
    public void getCaseLeftRewardSuccess(CaseRewardLeftResponse caseRewardLeftResponse) {
        showContent();
        DecimalFormat decimalFormat2 = new DecimalFormat("0.##");
        // The remaining reward is shown as the raw value of getData, without dividing by 100 or
        // formatting.
        viewDataBinding.caseRewardSum.setText("累計至昨日回饋金：" + caseRewardLeftResponse.getData() + "元");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's items are cast to BillListResponse.DataDTO, and caseFee must parse as an
        // int. Settle marks the item and adds its fee. Cancel unmarks it and subtracts the fee
        // only while the total is positive, otherwise it sets the total to 0. A total of 300 with
        // a 100 fee cancelled gives 200.
        BillListResponse.DataDTO dataItem = (BillListResponse.DataDTO) adapter.getData().get(position);
        if (view.getId() == R.id.txt_settle) {
            dataItem.setSum(true);
            pay_sum = pay_sum + Integer.parseInt(dataItem.getCaseFee());
        } else if (view.getId() == R.id.txt_cancel) {
            dataItem.setSum(false);
            if (pay_sum > 0) {
                pay_sum = pay_sum - Integer.parseInt(dataItem.getCaseFee());
            } else {
                pay_sum = 0;
            }
        }
        // Redraws every row so that the changed sum flag is shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the last-apply-date request if it is still running and drops the EventBus
        // registration made in onCreate.
        EasyHttp.cancelSubscription(disposable);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
