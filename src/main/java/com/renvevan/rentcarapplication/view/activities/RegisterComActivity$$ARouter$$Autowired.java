/*
 * Injects route arguments into RegisterComActivity by copying the registerFlag string extra into
 * its regFlag field.
 */
package com.renvevan.rentcarapplication.view.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterComActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterComActivity substitute = (RegisterComActivity)target;
    // With no extras, or no registerFlag key, regFlag keeps its current value, because getString
    // falls back to the given default.
    substitute.regFlag = substitute.getIntent().getExtras() == null ? substitute.regFlag : substitute.getIntent().getExtras().getString("registerFlag", substitute.regFlag);
  }
}
