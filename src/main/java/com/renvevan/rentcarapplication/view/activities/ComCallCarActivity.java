/*
 * Collects a call-car form and sends it through ComCallCarViewModel. The form is first filled from
 * the first saved request, and a start address passed in the intent then overrides it. The start
 * and end pickers are opened for results under request codes 22 and 23, and they write text and
 * coordinates back into the fields. Button highlights follow the view model's LiveData. On
 * calling, getCarInstantRequest validates the form, the start text is geocoded when it no longer
 * matches the stored coordinates, and initModel is called; results come back through the
 * IComCallCarView callbacks, which route to the result screen.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.BR;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityCallCarInfoBinding;
import com.renvevan.rentcarapplication.model.adapter.FastSettingListAdapter;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.CarInstantBean;
import com.renvevan.rentcarapplication.model.bean.CarInstantRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.PaymentType;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IComCallCarView;
import com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 一般會員叫車. Extras: loginFlag, and getLatitude/getLongitude/getStartAddress from the map. The
 * form starts from the last saved request; the option buttons call the view model from the layout.
 */
@Route(path = "/call/comCallCar")
public class ComCallCarActivity extends MvvmBaseActivity<ActivityCallCarInfoBinding, ComCallCarViewModel> implements IComCallCarView {

    private String loginFlag;
    /**
     * A point of 0.0 on both axes counts as unknown, and the call button then geocodes the start
     * text.
     */
    private double latitude = 0.0, longitude = 0.0, endLatitude = 0.0, endLongitude = 0.0;
    /**
     * The start text that goes with latitude/longitude; any other text is geocoded on calling.
     */
    private String startStr = "";
    /**
     * Filled from the saved request, then replaced by the profile name when it loads. It is sent
     * as the request's name.
     */
    private String memName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        // No Autowired injector exists for this screen, so the extras are read directly.
        loginFlag = getIntent().getStringExtra("loginFlag");
        // Only the first saved bean is used. A null or empty list leaves the form blank.
        List<CarInstantBean> beans = MmkvHelper.getInstance().getCallCarBean();
        if (beans != null && beans.size() > 0 && beans.get(0) != null) {
            CarInstantBean bean = beans.get(0);
            setStart(bean.getAwaited_address(), bean.getLatitude(), bean.getLongitude());
            viewDataBinding.edtEndAddress.setText(bean.getDestination());
            viewDataBinding.edtNote.setText(bean.getAdditional_info());
            viewDataBinding.cbIsTaxiCard.setChecked(bean.isIs_taxi_card());
            if (!TextUtils.isEmpty(bean.getPayment_method())) {
                // The stored text must be a PaymentType constant name, as getCarInstantRequest
                // writes it with name(); valueOf throws on any other value.
                viewModel.paymentType.setValue(PaymentType.valueOf(bean.getPayment_method()));
            }
            memName = bean.getName();
        }
        // A start passed in the intent overrides the saved one. Coordinates missing from the
        // intent default to 0.0.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("getStartAddress"))) {
            setStart(getIntent().getStringExtra("getStartAddress"), getIntent().getDoubleExtra("getLatitude", 0.0), getIntent().getDoubleExtra("getLongitude", 0.0));
        }
        initView();
    }

    private void setStart(String address, double lat, double lng) {
        // startStr is never null, so the equals check in the call button always has a value to
        // compare against.
        startStr = address == null ? "" : address;
        latitude = lat;
        longitude = lng;
        viewDataBinding.edtStartAddress.setText(address);
    }

    private void initView() {
        setLoadSir(viewDataBinding.getRoot());
        // The loading view stays until a callback calls showContent: getMemInfoSuccess,
        // showFailure or a call result.
        showLoading();
        viewModel.initMemInfoModel();
        viewModel.initSettingListModel();
        viewDataBinding.imgBack.setOnClickListener(v -> finish());
        viewDataBinding.imgClose.setOnClickListener(v -> finish());
        View[] tabs = {viewDataBinding.btnPayment, viewDataBinding.btnNote, viewDataBinding.btnCarType, viewDataBinding.btnCarCount};
        View[] panels = {viewDataBinding.llPayment, viewDataBinding.llNote, viewDataBinding.llCarType, viewDataBinding.llCarCount};
        // ExtraTitleType's first four constants are in the order of the tabs.
        viewModel.extraType.observe(this, type -> {
            // Only the tab and panel at the selected ordinal are highlighted and shown; the others
            // are hidden.
            for (int i = 0; i < tabs.length; i++) {
                tabs[i].setBackgroundResource(i == type.ordinal() ? R.drawable.shape_extra_d : R.drawable.shape_extra_n);
                panels[i].setVisibility(i == type.ordinal() ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.onPaymentClick();
        // The button order must follow PaymentType's ordinals, because the button at
        // type.ordinal() is the one marked selected.
        View[] payments = {viewDataBinding.btnPaymentCash, viewDataBinding.btnPaymentCard, viewDataBinding.btnPaymentVoucher};
        viewModel.paymentType.observe(this, type -> {
            for (int i = 0; i < payments.length; i++) {
                select(payments[i], i == type.ordinal());
            }
        });
        // The five buttons match car_quantity ordinals 0 to 4. getCarInstantRequest sends ordinal
        // + 1, so button i stands for i + 1 cars.
        View[] counts = {viewDataBinding.btnCarCount1, viewDataBinding.btnCarCount2, viewDataBinding.btnCarCount3, viewDataBinding.btnCarCount4, viewDataBinding.btnCarCount5};
        viewModel.car_quantity.observe(this, count -> {
            for (int i = 0; i < counts.length; i++) {
                select(counts[i], i == count.ordinal());
            }
        });
        // Each flag's observer sets the background of one button, through the same select helper
        // the payment and count buttons use.
        viewModel.is_handicapable.observe(this, b -> select(viewDataBinding.btnNoteWheelchair, b));
        viewModel.is_pet_allowed.observe(this, b -> select(viewDataBinding.btnNotePet, b));
        viewModel.is_large_baggage.observe(this, b -> select(viewDataBinding.btnNoteLargeBaggage, b));
        viewModel.is_non_smoking.observe(this, b -> select(viewDataBinding.btnNoteNonSmoking, b));
        viewModel.is_child_seat_allowed.observe(this, b -> select(viewDataBinding.btnNoteChildSeat, b));
        viewModel.is_car_type_no_need.observe(this, b -> select(viewDataBinding.btnCarTypeNoNeed, b));
        viewModel.is_rv.observe(this, b -> select(viewDataBinding.btnCarTypeRv, b));
        viewModel.is_crv.observe(this, b -> select(viewDataBinding.btnCarTypeCrv, b));
        viewModel.is_ccrv.observe(this, b -> select(viewDataBinding.btnCarTypeCcrv, b));
        viewDataBinding.imgChooseStart.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChooseStartAddressActivity.class);
            // The current text and coordinates are passed so the picker can fall back to them when
            // its own geocode finds nothing.
            intent.putExtra("startAddressStr", viewDataBinding.edtStartAddress.getText().toString());
            intent.putExtra("startAddressStrLat", latitude);
            intent.putExtra("startAddressStrLong", longitude);
            // Request code 22 is matched in onActivityResult to read the start reply.
            startActivityForResult(intent, 22);
        });
        viewDataBinding.imgChooseEnd.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChooseEndAddressActivity.class);
            intent.putExtra("endAddressStr", viewDataBinding.edtEndAddress.getText().toString());
            intent.putExtra("endAddressStrLat", endLatitude);
            intent.putExtra("endAddressStrLong", endLongitude);
            // Request code 23 is matched in onActivityResult to read the end reply.
            startActivityForResult(intent, 23);
        });
        // AppointComCallCarActivity has no route; these are the keys its injector reads.
        viewDataBinding.llAppointCall.setOnClickListener(v -> {
            Intent intent = new Intent(this, AppointComCallCarActivity.class);
            intent.putExtra("getLatitude", latitude);
            intent.putExtra("getLongitude", longitude);
            intent.putExtra("getStartAddress", viewDataBinding.edtStartAddress.getText().toString().trim());
            intent.putExtra("getEndLatitude", endLatitude);
            intent.putExtra("getEndLongitude", endLongitude);
            intent.putExtra("getEndAddress", viewDataBinding.edtEndAddress.getText().toString().trim());
            startActivity(intent);
        });
        // A start text without matching coordinates is geocoded first; with no match the known
        // coordinates are sent.
        viewDataBinding.btnCallCar.setOnClickListener(v -> {
            // Validation runs first, so a bad form only shows a toast. The request built here is
            // thrown away.
            if (getCarInstantRequest() == null) {
                return;
            }
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            String start = viewDataBinding.edtStartAddress.getText().toString().trim();
            // Geocoding is skipped when the text equals the last text set with coordinates and a
            // point is known, e.g. after the picker returned 25.03, 121.56 for that exact text.
            if (start.equals(startStr) && (latitude != 0.0 || longitude != 0.0)) {
                viewModel.initModel();
                return;
            }
            ChooseStartAddressActivity.geocode(this, start, address -> {
                if (address != null) {
                    // Only a match calls setStart, which also stores the text in startStr, so
                    // tapping again with the same text skips the lookup.
                    setStart(start, address.getLatitude(), address.getLongitude());
                }
                viewModel.initModel();
            });
        });
    }

    private void select(View view, Boolean selected) {
        view.setBackgroundResource(selected ? R.drawable.shape_payment_d : R.drawable.shape_payment_n);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed by back or by its close button returns no data, so the fields stay
        // unchanged.
        if (data == null) {
            return;
        }
        // A reply with an empty address is ignored, and the current start is kept.
        if (requestCode == 22 && !TextUtils.isEmpty(data.getStringExtra("getStartAddress"))) {
            setStart(data.getStringExtra("getStartAddress"), data.getDoubleExtra("getLatitude", 0.0), data.getDoubleExtra("getLongitude", 0.0));
        } else if (requestCode == 23 && !TextUtils.isEmpty(data.getStringExtra("getEndAddress"))) {
            // The end coordinates are used only by the pickers and the appointment screen; the
            // request sends just the destination text.
            endLatitude = data.getDoubleExtra("getEndLatitude", 0.0);
            endLongitude = data.getDoubleExtra("getEndLongitude", 0.0);
            viewDataBinding.edtEndAddress.setText(data.getStringExtra("getEndAddress"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_car_info;
    }

    @Override
    protected ComCallCarViewModel getViewModel() {
        return new ViewModelProvider(this).get(ComCallCarViewModel.class);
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
        // A missing or empty token shows a toast and returns null, so callers must check for null.
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        }
        return token;
    }

    /**
     * Checks the form (start address, payment, car count) and builds the request; null after a
     * toast.
     */
    @Override
    public CarInstantRequest getCarInstantRequest() {
        String start = viewDataBinding.edtStartAddress.getText().toString().trim();
        if (TextUtils.isEmpty(start)) {
            ToastUtil.show(this, "請輸入上車點");
            return null;
        }
        if (viewModel.paymentType.getValue() == null) {
            ToastUtil.show(this, "請選擇付款方式");
            return null;
        }
        if (viewModel.car_quantity.getValue() == null) {
            ToastUtil.show(this, "請選擇叫車數量");
            return null;
        }
        // The flag LiveData must already hold values, because getValue() is unboxed here. When the
        // no-need option is on, all three car-type flags are sent as false, whatever their buttons
        // show.
        boolean anyType = !viewModel.is_car_type_no_need.getValue();
        CarInstantRequest request = new CarInstantRequest();
        // Ordinal 0 means one car. For example, the third button (ordinal 2) sends 3.
        request.setQuantity(viewModel.car_quantity.getValue().ordinal() + 1);
        request.setAwaited_address(start);
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setDestination(viewDataBinding.edtEndAddress.getText().toString().trim());
        request.setPayment_method(viewModel.paymentType.getValue().name());
        request.setIs_handicapable(viewModel.is_handicapable.getValue());
        // The large-baggage option is sent in the is_trunk_empty field.
        request.setIs_trunk_empty(viewModel.is_large_baggage.getValue());
        request.setIs_pet_allowed(viewModel.is_pet_allowed.getValue());
        request.setIs_non_smoking(viewModel.is_non_smoking.getValue());
        request.setIs_taxi_card(viewDataBinding.cbIsTaxiCard.isChecked());
        request.setIs_rv(anyType && viewModel.is_rv.getValue());
        request.setIs_crv(anyType && viewModel.is_crv.getValue());
        request.setIs_ccrv(anyType && viewModel.is_ccrv.getValue());
        // An empty note leaves additional_info unset instead of sending an empty string.
        if (!TextUtils.isEmpty(viewDataBinding.edtNote.getText().toString().trim())) {
            request.setAdditional_info(viewDataBinding.edtNote.getText().toString().trim());
        }
        // This is null if neither the saved request nor the profile supplied a name.
        request.setName(memName);
        return request;
    }

    @Override
    public void showFailure(String msg) {
        showContent();
        ToastUtil.show(this, msg);
        // Only messages with this prefix open the result screen with caseFlag 1 and close the
        // form. Other failures just show the toast and keep the form open. msg must not be null.
        if (msg.startsWith("叫車失敗")) {
            ARouter.getInstance().build("/call/callCarResult")
                    .withString("error", msg)
                    .withObject("request", null)
                    .withObject("answerRequest", null)
                    .withObject("driveRequest", null)
                    .withString("loginFlag", loginFlag)
                    .withInt("caseFlag", 1)
                    .navigation(this);
            finish();
        }
    }

    @Override
    public void callCarSuccess(CarInstantResponse response) {
        showContent();
        // The request passed on is rebuilt from the form as it is now, not taken from the view
        // model.
        ARouter.getInstance().build("/call/callCarResult")
                .withObject("data", response.getData())
                .withObject("request", getCarInstantRequest())
                .withObject("answerRequest", null)
                .withObject("driveRequest", null)
                .withString("loginFlag", loginFlag)
                .withInt("caseFlag", 1)
                .navigation(this);
        finish();
    }

    @Override
    public void appointCallCarSuccess(CarInstantResponse response) {
        // Only the loading view is cleared here; no navigation happens.
        showContent();
    }

    @Override
    public void getMemInfoSuccess(MemProfileResponse response) {
        showContent();
        if (response.getData() != null) {
            // The profile name replaces any name that came from the saved request.
            memName = response.getData().getName();
        }
    }

    /**
     * Tapping a preset puts its start point in the form; it is geocoded on calling.
     */
    @Override
    public void getSettingListSuccess(SettingResponse response) {
        if (response.getData() != null) {
            FastSettingListAdapter adapter = new FastSettingListAdapter(this, R.layout.item_fast_setting, response.getData());
            // Only the text changes and the coordinates stay. Because the new text differs from
            // startStr, the call path treats the coordinates as stale. A preset whose text equals
            // startStr keeps them.
            adapter.setOnItemClickListener((a, view, position) -> viewDataBinding.edtStartAddress.setText(response.getData().get(position).getStart()));
            viewDataBinding.rvFastList.setAdapter(adapter);
        }
    }
}
