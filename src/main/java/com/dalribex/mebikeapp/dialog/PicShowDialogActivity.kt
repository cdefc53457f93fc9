/*
 * Full-screen picture viewer reached through its route path. It takes a list of image strings and
 * a start index from the intent, pages through them with PicShowDialogAdapter, and keeps an
 * n/total label in step with the current page. Closing by the button or the back key runs the same
 * exit animation. The activity registers itself in AppManager under a name it removes again in
 * onDestroy.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import clickstream.ClickObservable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher
import com.dalribex.mebikeapp.databinding.DialogPicShow2Binding
import com.velnono.base.util.AppManager
import com.mmuu.travel.client.R
import java.util.concurrent.TimeUnit

/**
 * 图片查看
 */
@Route(path = "/app/picture/check")
class PicShowDialogActivity : FragmentActivity() {
    @Autowired
    @JvmField
    var currentPosition: Int = 0

    @Autowired(name = "pics")
    @JvmField
    var pics: ArrayList<String> = arrayListOf()
    private lateinit var binding: DialogPicShow2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the fields first; the block below then reads the same extras directly
        // and overwrites them, giving an empty list or index 0 when an extra is missing.
        ARouter.getInstance().inject(this)
        binding = DialogPicShow2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            pics = it.getStringArrayListExtra("pics") ?: arrayListOf()
            currentPosition = it.getIntExtra("currentPosition", 0)
        }
        // One-based label: currentPosition 2 with five pictures shows 3/5.
        binding.picNumTv.text = "${currentPosition + 1}/${pics.size}"
        val adapter = PicShowDialogAdapter()
        adapter.context = this
        adapter.pictures = pics
        binding.picShowViewPager.adapter = adapter

        // Set after the adapter so the pager already has pages to move to.
        binding.picShowViewPager.setCurrentItem(currentPosition)
        // Keeps every page built at once, so swiping never reloads an image, at a memory cost that
        // grows with the list size.
        binding.picShowViewPager.offscreenPageLimit = pics.size
        binding.picShowViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.picNumTv.text = "${position + 1}/${pics.size}"
            }
        }
        )
        // 点击关闭
        ClickObservable.clicks(binding.closeButtonIv).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(CallbackDispatcher(11, { _: Any? ->
                finish()
                // The click stream above drops further taps for one second after the first, so
                // finish runs once; the transition call right after finish replaces the default
                // exit with dialog_out.
                overridePendingTransition(R.anim.anim_no, R.anim.dialog_out)
            }))
        //记录当前界面
        AppManager.instance.addActivity(this, "PicShowDialogActivity")
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.anim_no, R.anim.dialog_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same name as the addActivity call in onCreate.
        AppManager.instance.removeActivity("PicShowDialogActivity")
    }
}
