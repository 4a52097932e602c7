/*
 * Copies six extras from the target activity's launching Intent into its public fields, using the
 * keys named in each field's @Autowired annotation. Each field's current value is the default, so
 * a missing extra leaves the field unchanged. The four coordinates come from getDoubleExtra. The
 * two address strings are read only when the extras Bundle exists, because getExtras() can be
 * null.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppointSpeCallCarActivity$$ARouter$$Autowired implements ISyringe  {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be an AppointSpeCallCarActivity, or this cast throws ClassCastException.
        AppointSpeCallCarActivity substitute = (AppointSpeCallCarActivity) target;
                substitute.latitude = substitute.getIntent().getDoubleExtra("getLatitude", substitute.latitude);
        substitute.longitude = substitute.getIntent().getDoubleExtra("getLongitude", substitute.longitude);
        // When no extras Bundle exists, the ternary keeps the field as it is instead of calling
        // getString on null.
        substitute.getStartAddress = substitute.getIntent().getExtras() == null ? substitute.getStartAddress : substitute.getIntent().getExtras().getString("getStartAddress", substitute.getStartAddress);
        substitute.endLatitude = substitute.getIntent().getDoubleExtra("getEndLatitude", substitute.endLatitude);
        substitute.endLongitude = substitute.getIntent().getDoubleExtra("getEndLongitude", substitute.endLongitude);
        substitute.getEndAddress = substitute.getIntent().getExtras() == null ? substitute.getEndAddress : substitute.getIntent().getExtras().getString("getEndAddress", substitute.getEndAddress);
    }
}
