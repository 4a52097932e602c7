/*
 * Copies launch extras into the matching public fields of the activity passed to inject, which the
 * activity triggers from onCreate through ARouter. Each double extra falls back to the field's
 * current value when its key is absent, so the field initializers act as defaults.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppointComCallCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppointComCallCarActivity substitute = (AppointComCallCarActivity)target;
    substitute.latitude = substitute.getIntent().getDoubleExtra("getLatitude", substitute.latitude);
    substitute.longitude = substitute.getIntent().getDoubleExtra("getLongitude", substitute.longitude);
    // String extras are read only when the extras Bundle exists; with no Bundle the field keeps
    // its current value.
    substitute.getStartAddress = substitute.getIntent().getExtras() == null ? substitute.getStartAddress : substitute.getIntent().getExtras().getString("getStartAddress", substitute.getStartAddress);
    substitute.endLatitude = substitute.getIntent().getDoubleExtra("getEndLatitude", substitute.endLatitude);
    substitute.endLongitude = substitute.getIntent().getDoubleExtra("getEndLongitude", substitute.endLongitude);
    substitute.getEndAddress = substitute.getIntent().getExtras() == null ? substitute.getEndAddress : substitute.getIntent().getExtras().getString("getEndAddress", substitute.getEndAddress);
  }
}
