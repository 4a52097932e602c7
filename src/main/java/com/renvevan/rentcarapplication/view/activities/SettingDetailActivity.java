/*
 * Edits one dispatch preset, or adds a new one when no preset is passed. The preset arrives as
 * JSON in the "data" extra. In edit mode the name and start are shown at once, and initModel loads
 * the full record; getOneSettingSuccess then writes payment and options into the view model's
 * LiveData. Observers redraw the option buttons from that LiveData, so the view model holds the
 * form state and the views only mirror it. Save validates through getPutOneSetRequest and then
 * posts or puts depending on the mode. Delete is offered only in edit mode, and getSettingId
 * supplies the record id.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.BR;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivitySettingDetailBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.OneSettingResponse;
import com.renvevan.rentcarapplication.model.bean.PaymentType;
import com.renvevan.rentcarapplication.model.bean.PutOneSetRequest;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IPutOneSettingView;
import com.renvevan.rentcarapplication.viewmodel.PutOneSettingViewModel;
import com.tencent.mmkv.MMKV;

/**
 * 派車設定明細: adds a preset (data is null) or edits/deletes the one passed as data. Saving or
 * deleting returns an Intent, so SettingComActivity / SettingSpeActivity reload their list.
 */
@Route(path = "/meminfo/settingDetail")
public class SettingDetailActivity extends MvvmBaseActivity<ActivitySettingDetailBinding, PutOneSettingViewModel> implements IPutOneSettingView {

    /**
     * Null means add mode; it is set once in onCreate and decides the delete button's visibility,
     * post versus put on save, and the id returned by getSettingId.
     */
    private SettingResponse.DataDTO dataDTO = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        // withObject stores the preset as JSON ("null" when adding); there is no Autowired injector.
        dataDTO = new Gson().fromJson(getIntent().getStringExtra("data"), SettingResponse.DataDTO.class);
        initView();
    }

    private void initView() {
        viewDataBinding.imgBack.setOnClickListener(v -> finish());
        // The array index is matched against PaymentType.ordinal(), so the buttons must stay in
        // the order of that enum's constants; for example card, ordinal 1, highlights the second
        // button.
        View[] payments = {viewDataBinding.btnPaymentCash, viewDataBinding.btnPaymentCard, viewDataBinding.btnPaymentVoucher};
        viewModel.paymentType.observe(this, type -> {
            for (int i = 0; i < payments.length; i++) {
                select(payments[i], i == type.ordinal());
            }
        });
        // Each boolean LiveData drives the background of exactly one option button; the value
        // comes from the view model or from getOneSettingSuccess.
        viewModel.is_handicapable.observe(this, b -> select(viewDataBinding.btnNoteWheelchair, b));
        viewModel.is_pet_allowed.observe(this, b -> select(viewDataBinding.btnNotePet, b));
        viewModel.is_large_baggage.observe(this, b -> select(viewDataBinding.btnNoteLargeBaggage, b));
        viewModel.is_non_smoking.observe(this, b -> select(viewDataBinding.btnNoteNonSmoking, b));
        viewModel.is_child_seat_allowed.observe(this, b -> select(viewDataBinding.btnNoteChildSeat, b));
        viewDataBinding.btnSave.setOnClickListener(v -> {
            // The request built here is thrown away: the call only validates the form and shows
            // the toast, and nothing starts if the start address is empty.
            if (getPutOneSetRequest() != null) {
                setLoadSir(viewDataBinding.getRoot());
                showLoading();
                // The same button creates a preset in add mode and updates the passed preset in
                // edit mode.
                if (dataDTO == null) {
                    viewModel.initPostSettingModel();
                } else {
                    viewModel.initPutSettingModel();
                }
            }
        });
        viewDataBinding.btnDelete.setOnClickListener(v -> {
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            // No confirmation step: the delete request starts on the first tap, and this button is
            // hidden in add mode.
            viewModel.initDeleteOneSettingModel();
        });
        if (dataDTO == null) {
            viewDataBinding.btnDelete.setVisibility(View.GONE);
        } else {
            // Name and start come from the list entry so the form is not blank while initModel
            // fetches the remaining fields.
            viewDataBinding.edtSettingName.setText(dataDTO.getName());
            viewDataBinding.edtStartAddress.setText(dataDTO.getStart());
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }
    }

    private void select(View view, Boolean selected) {
        // Switches between the selected and unselected payment shapes; the same two drawables are
        // used for the option buttons.
        view.setBackgroundResource(selected ? R.drawable.shape_payment_d : R.drawable.shape_payment_n);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_detail;
    }

    @Override
    protected PutOneSettingViewModel getViewModel() {
        return new ViewModelProvider(this).get(PutOneSettingViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return BR.myViewModel;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getToken() {
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        }
        return token;
    }

    @Override
    public int getSettingId() {
        // Add mode has no record yet, so 0 is returned.
        return dataDTO == null ? 0 : dataDTO.getId();
    }

    /**
     * The start address is required; name, destination, payment and options may stay empty.
     */
    @Override
    public PutOneSetRequest getPutOneSetRequest() {
        // The trimmed start address is the only required field; a blank or whitespace-only value
        // stops the save.
        String start = viewDataBinding.edtStartAddress.getText().toString().trim();
        if (TextUtils.isEmpty(start)) {
            ToastUtil.show(this, "請輸入上車點");
            return null;
        }
        PutOneSetRequest request = new PutOneSetRequest();
        request.setName(viewDataBinding.edtSettingName.getText().toString().trim());
        request.setStart(start);
        request.setDestination(viewDataBinding.edtEndAddress.getText().toString().trim());
        // The payment is sent as the enum constant's name, for example "card";
        // getOneSettingSuccess turns it back with valueOf, so the stored string must match a
        // constant exactly.
        if (viewModel.paymentType.getValue() != null) {
            request.setPayment_method(viewModel.paymentType.getValue().name());
        }
        // The option flags are copied straight from the view model's LiveData, the same values the
        // buttons display.
        request.setIs_handicapable(viewModel.is_handicapable.getValue());
        request.setIs_pet_allowed(viewModel.is_pet_allowed.getValue());
        request.setIs_large_baggage(viewModel.is_large_baggage.getValue());
        request.setIs_non_smoking(viewModel.is_non_smoking.getValue());
        request.setIs_child_seat_allowed(viewModel.is_child_seat_allowed.getValue());
        return request;
    }

    @Override
    public void getOneSettingSuccess(OneSettingResponse response) {
        showContent();
        PutOneSetRequest data = response.getData();
        if (data != null) {
            viewDataBinding.edtSettingName.setText(data.getName());
            viewDataBinding.edtStartAddress.setText(data.getStart());
            viewDataBinding.edtEndAddress.setText(data.getDestination());
            // An empty payment string leaves the current selection unchanged instead of clearing
            // it.
            if (!TextUtils.isEmpty(data.getPayment_method())) {
                viewModel.paymentType.setValue(PaymentType.valueOf(data.getPayment_method()));
            }
            viewModel.is_handicapable.setValue(data.isIs_handicapable());
            viewModel.is_pet_allowed.setValue(data.isIs_pet_allowed());
            viewModel.is_large_baggage.setValue(data.isIs_large_baggage());
            viewModel.is_non_smoking.setValue(data.isIs_non_smoking());
            viewModel.is_child_seat_allowed.setValue(data.isIs_child_seat_allowed());
        }
    }

    @Override
    public void putSettingSuccess(ComRegisterResponse response) {
        showContent();
        // An empty Intent with RESULT_OK is enough for the calling list to reload; no preset data
        // is passed back.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showFailure(String msg) {
        // Any failure only removes the loading overlay and shows the message, so the user stays on
        // the form with their input intact.
        showContent();
        ToastUtil.show(this, msg);
    }
}
