/*
 * Copies the startTimeStr and endTimeStr string extras from the launching intent into an
 * ApplyWorkCaseListActivity. Each field keeps its current value when the intent has no extras
 * bundle or lacks that key.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyWorkCaseListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyWorkCaseListActivity substitute = (ApplyWorkCaseListActivity)target;
    // The default argument of getString is the field itself, so a missing key leaves the field
    // unchanged, which is null unless it was set earlier.
    substitute.startTimeStr = substitute.getIntent().getExtras() == null ? substitute.startTimeStr : substitute.getIntent().getExtras().getString("startTimeStr", substitute.startTimeStr);
    substitute.endTimeStr = substitute.getIntent().getExtras() == null ? substitute.endTimeStr : substitute.getIntent().getExtras().getString("endTimeStr", substitute.endTimeStr);
  }
}
