/*
 * Copies the start and end coordinates and address texts from the launching Intent's extras into a
 * CarryActivity's public fields. Each field keeps its current value when its key is absent.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CarryActivity, or this cast throws ClassCastException.
    CarryActivity substitute = (CarryActivity)target;
    substitute.latitude = substitute.getIntent().getDoubleExtra("getLatitude", substitute.latitude);
    substitute.longitude = substitute.getIntent().getDoubleExtra("getLongitude", substitute.longitude);
    // String extras are read through the extras Bundle, so the null check keeps the current text
    // when the Intent carries no extras at all.
    substitute.getStartAddress = substitute.getIntent().getExtras() == null ? substitute.getStartAddress : substitute.getIntent().getExtras().getString("getStartAddress", substitute.getStartAddress);
    substitute.endLatitude = substitute.getIntent().getDoubleExtra("getEndLatitude", substitute.endLatitude);
    substitute.endLongitude = substitute.getIntent().getDoubleExtra("getEndLongitude", substitute.endLongitude);
    substitute.getEndAddress = substitute.getIntent().getExtras() == null ? substitute.getEndAddress : substitute.getIntent().getExtras().getString("getEndAddress", substitute.getEndAddress);
  }
}
