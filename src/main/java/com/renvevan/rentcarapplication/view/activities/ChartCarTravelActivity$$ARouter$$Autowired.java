/*
 * Fills the activity's three routed fields from the Intent that launched it when ARouter injects
 * it: the two coordinates come from the double extras "getLatitude" and "getLongitude", and the
 * start address comes from the "getStartAddress" string extra.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChartCarTravelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChartCarTravelActivity substitute = (ChartCarTravelActivity)target;
    substitute.latitude = substitute.getIntent().getDoubleExtra("getLatitude", substitute.latitude);
    substitute.longitude = substitute.getIntent().getDoubleExtra("getLongitude", substitute.longitude);
    // With no extras bundle, or no such key, the field keeps the value it already holds, which is
    // null by default.
    substitute.getStartAddress = substitute.getIntent().getExtras() == null ? substitute.getStartAddress : substitute.getIntent().getExtras().getString("getStartAddress", substitute.getStartAddress);
  }
}
