/*
 * Shows a paged list of case reward records for a start and end time taken from the launching
 * intent, with pull-to-refresh and load-more. Loads start through the view model's initModel. The
 * getters here expose the token, time range, page and page size through IApplyPayWorkListView, and
 * results come back through getDataSuccess or showFailure. The tag field records which action
 * started a request, and both callbacks use it to decide whether rows replace or extend the list
 * and how current, page and pagesize are restored. No request is made while no token is stored.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.BR;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityApplyWorkCaseListBinding;
import com.renvevan.rentcarapplication.model.adapter.ApplyCaseListAdapter;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.CaseRewardRecordListResponse;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IApplyPayWorkListView;
import com.renvevan.rentcarapplication.viewmodel.ApplyPayWorkListViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/meminfo/applyPayWorkList")
public class ApplyWorkCaseListActivity extends MvvmBaseActivity<ActivityApplyWorkCaseListBinding, ApplyPayWorkListViewModel> implements IApplyPayWorkListView {

    @Autowired public String startTimeStr = null;
    @Autowired public String endTimeStr = null;

    /**
     * Count of pages loaded so far, starting at 1; load-more increments it and a successful
     * refresh resets it to 1.
     */
    private int current = 1;//第幾頁
    /**
     * Last page reported by the server; because it starts at 1, load-more reports that everything
     * is loaded until a response arrives.
     */
    private int pages = 1;//總頁數
    /**
     * Page number handed to the request; refresh always asks for page 1, and load-more copies
     * current.
     */
    private int page = 1;//第幾頁
    /**
     * Refresh temporarily multiplies this by current, so the whole loaded range comes back in one
     * page; for example, 3 loaded pages of 100 become one page of 300.
     */
    private int pagesize = 100;//每頁顯示數量

    /**
     * One of firstData, refreshData or loadMore; the starting value makes the first response
     * replace the list.
     */
    private String tag = "firstData";

    private ApplyCaseListAdapter applyCaseListAdapter = null;

    /**
     * Given to the adapter at creation; each non-empty response replaces this reference with the
     * response's own list.
     */
    private List<CaseRewardRecordListResponse.DataDTO.InnerDataDTO> data = new ArrayList<CaseRewardRecordListResponse.DataDTO.InnerDataDTO>();

    @Override
    protected ApplyPayWorkListViewModel getViewModel() {
        return new ViewModelProvider(this).get(ApplyPayWorkListViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return BR.myViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_work_case_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).statusBarColor(R.color.white)
                .navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();

        // Fills startTimeStr and endTimeStr from the intent extras, and it runs before initModel
        // so the time getters already hold those values.
        ARouter.getInstance().inject(this);

        // getToken shows a toast and returns null when no token is stored; in that case no loading
        // state is shown and nothing is requested.
        if (getToken() != null) {
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }

        initView();

    }

    private void initView() {

        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyWorkCaseListActivity.this.finish();
            }
        });

        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        viewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off until getDataSuccess or showFailure turns it back on, so a
                // refresh and a load-more cannot overlap.
                viewDataBinding.refreshLayout.setEnableLoadMore(false);
                tag = "refreshData";
                getData();
                viewDataBinding.refreshLayout.finishRefresh();
            }
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Refresh is off only while this handler runs and is turned back on at its end.
                viewDataBinding.refreshLayout.setEnableRefresh(false);
                // With current 1 and pages 1, which is also the state before any response, there
                // is nothing more to fetch.
                if (current >= pages) {
                    ToastUtil.show(ApplyWorkCaseListActivity.this, "數據已全部加載");
                    viewDataBinding.refreshLayout.finishLoadMore();
                } else {
                    tag = "loadMore";
                    // Incremented before the request; showFailure puts it back if the load fails.
                    current++;
                    getData();
                    viewDataBinding.refreshLayout.finishLoadMore();
                }
                viewDataBinding.refreshLayout.setEnableRefresh(true);
            }
        });

        // Created here but attached to the RecyclerView only in getDataSuccess.
        applyCaseListAdapter = new ApplyCaseListAdapter(this, R.layout.item_apply_work_case_list, data);
    }

    /**
     * Turns current and tag into the page and pagesize for the request. On refresh with current 3
     * and pagesize 100, it asks for page 1 with pagesize 300. On load-more with current 2, it asks
     * for page 2 and pagesize stays unchanged.
     */
    private void getData() {
        if (tag.equals("refreshData")) {
            page = 1;
            pagesize = current * pagesize;
        } else {
            page = current;
        }
        viewModel.initModel();
    }

    @Override
    protected void onRetryBtnClick() {
        // Retries the same token-guarded load as onCreate, keeping the current tag and paging
        // values.
        if (getToken() != null) {
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }
    }

    @Override
    public void getDataSuccess(CaseRewardRecordListResponse response) {
        showContent();
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        if (response.getData() != null) {
            // lastPage is the bound that later load-more attempts compare current against.
            pages = response.getData().getLastPage();
            viewDataBinding.txtTotalItems.setText("總數：" + response.getData().getTotal());

            List<CaseRewardRecordListResponse.DataDTO.InnerDataDTO> sort = new ArrayList<>();
            sort.clear();
            if (response.getData().getData() != null && response.getData().getData().size() > 0) {
                data = response.getData().getData();
                for (int i = 1; i <= data.size(); i++) {
                    // Running row number across pages; for example, page 2 with 100 per page makes
                    // the first item 101, and after a refresh page is 1, so numbering restarts at
                    // 1.
                    int index = (pagesize * (page - 1)) + i;
                    data.get(i - 1).setIndex(index);
                    sort.add(data.get(i - 1));
                }
            }
            if (tag.equals("firstData")) {
                applyCaseListAdapter.setList(sort);
            } else if (tag.equals("refreshData")) {
                current = 1;
                // After a refresh, pagesize is taken from the server's perPage instead of being
                // divided back, and current returns to 1 because all rows now sit in one page.
                pagesize = response.getData().getPerPage();
                applyCaseListAdapter.setList(sort);
            } else if (tag.equals("loadMore")) {
                // Load-more appends rows; a response without rows leaves sort empty, so nothing is
                // added.
                applyCaseListAdapter.addData(sort);
            }
            // The adapter is set again on every successful response, including the first.
            viewDataBinding.rvApplyBillrecord.setAdapter(applyCaseListAdapter);

        }
    }

    @Override
    public void showFailure(String errorMessage) {
        // Undoes the paging changes of the failed request. A failed refresh divides pagesize by
        // current, so 300 over 3 gives back 100. A failed load-more sets current to page - 1,
        // reverting the increment, because page equals the incremented current.
        showContent();
        if (tag.equals("refreshData")) {
            pagesize = pagesize / current;
        } else if (tag.equals("loadMore")) {
            current = page - 1;
        }
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        ToastUtil.show(this, errorMessage);
    }

    @Override
    public String getToken() {
        // Reads the token from MMKV's default instance; a missing or empty token shows a toast and
        // makes the method return null.
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
        } else {
            return token;
        }
        return null;
    }

    @Override
    public String getStartTimeStr() {
        return startTimeStr;
    }

    @Override
    public String getEndTimeStr() {
        return endTimeStr;
    }

    @Override
    public int getPage() {
        return this.page;
    }

    @Override
    public int getPageSize() {
        return this.pagesize;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
