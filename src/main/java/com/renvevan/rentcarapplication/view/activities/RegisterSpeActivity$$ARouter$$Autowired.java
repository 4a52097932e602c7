/*
 * Generated ARouter injector that fills RegisterSpeActivity.regFlag from the launching intent's
 * "registerFlag" string extra when ARouter.inject is called on the activity.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterSpeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterSpeActivity substitute = (RegisterSpeActivity)target;
    // With no extras bundle, or no such key, the field keeps its current value instead of becoming
    // null.
    substitute.regFlag = substitute.getIntent().getExtras() == null ? substitute.regFlag : substitute.getIntent().getExtras().getString("registerFlag", substitute.regFlag);
  }
}
