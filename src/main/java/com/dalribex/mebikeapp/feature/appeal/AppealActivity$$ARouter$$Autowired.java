/*
 * Copies launch-intent extras into an AppealActivity's orderNo and intentType fields when ARouter
 * injects it. Each field keeps its current value when its extra is missing.
 */
package com.dalribex.mebikeapp.feature.appeal;

import app.arouter.ARouterManager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AppealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouterManager.getInstance().getService(SerializationService.class);
    AppealActivity substitute = (AppealActivity)target;
    // getExtras() is checked first, so orderNo keeps its existing value when the intent carries no
    // extras bundle at all.
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    substitute.intentType = substitute.getIntent().getIntExtra("intentType", substitute.intentType);
  }
}
