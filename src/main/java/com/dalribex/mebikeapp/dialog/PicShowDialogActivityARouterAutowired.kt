/*
 * Copies intent extras into a PicShowDialogActivity: pics from a serializable extra and
 * currentPosition from an int extra, each keeping the field's current value when the extra is
 * missing; any other target type fails the cast.
 */
package com.dalribex.mebikeapp.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `PicShowDialogActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
      serializationService = ARouter.getInstance().navigation(
        SerializationService::class.java)
    val substitute = target as PicShowDialogActivity
    substitute.pics = substitute.intent.getSerializableExtra("pics") as
        ArrayList<String>? ?: substitute.pics
    substitute.currentPosition = substitute.intent.getIntExtra("currentPosition",
        substitute.currentPosition)
  }
}
