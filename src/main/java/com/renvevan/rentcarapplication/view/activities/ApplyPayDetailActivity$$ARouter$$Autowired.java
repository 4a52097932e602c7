/*
 * Copies the case_times list from the intent that started an ApplyPayDetailActivity into that
 * activity's public field, so the activity can read it after it calls ARouter's inject.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ApplyPayDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyPayDetailActivity substitute = (ApplyPayDetailActivity)target;
    // The cast is unchecked, and a missing extra leaves case_times null.
    substitute.case_times = (ArrayList<String>)substitute.getIntent().getSerializableExtra("case_times");
  }
}
