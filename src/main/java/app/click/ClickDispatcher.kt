/*
 * Routes one click to behaviour picked by the integer type, casting target to the class that
 * behaviour needs. The meaning of position depends on the type: an item index, a pager page or a
 * coupon tab. Types 1 to 6 forward to adapter listeners or open a notice, types 7 to 9 switch
 * pages or tabs, and any other type drives a photo grid. A target whose class does not match its
 * type throws ClassCastException only when the click happens, not when the listener is built.
 */
package app.click

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.navigation.ActivityNavigator
import com.dalribex.mebikeapp.feature.exclusive.powerStation.PowerStationAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.SelectBackAddressAdapter
import com.dalribex.mebikeapp.feature.join.record.JoinRecordListAdapter
import com.dalribex.mebikeapp.feature.main.MainTopBannerAdapter
import com.dalribex.mebikeapp.feature.main.fault.BikeRepairFaultAdapter
import com.dalribex.mebikeapp.feature.personal.company.mirebex.ChangeBikeAdapter
import com.dalribex.mebikeapp.feature.scan.mirebex.ConfirmMireBex580Activity
import com.dalribex.mebikeapp.feature.usercenter.mycards.MyCardsActivity
import com.dalribex.mebikeapp.feature.usercenter.mycards.coupons.CouponsFragment
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoAdapter

/**
 * All three values are fixed at construction, so each clickable view needs its own instance
 * carrying its position.
 */
class ClickDispatcher(
    val position: Int,
    val type: Int,
    val target: Any
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (type) {
      1 -> {
        val adapter = target as PowerStationAdapter
        // When no child-click listener is set, the safe call makes the click do nothing; types 2
        // and 3 behave the same way.
        adapter.itemChildClickListener?.onItemChildClick(position, view)
      }
      2 -> {
        val adapter = target as SelectBackAddressAdapter
        adapter.itemChildClickListener?.onItemChildClick(position, view)
      }
      3 -> {
        val adapter = target as JoinRecordListAdapter
        adapter.itemChildClickListener?.onItemChildClick(position, view)
      }
      4 -> {
        val adapter = target as MainTopBannerAdapter
        // The position is wrapped by the notice count, so a looping banner with more pages than
        // notices still opens a real notice: position 7 with 3 notices opens notice 1.
        ActivityNavigator.openNotice(adapter.context, adapter.notices[position % adapter.notices.size])
      }
      5 -> {
        val adapter = target as BikeRepairFaultAdapter
        // Types 5 and 6 pass only the position, not the clicked view.
        adapter.itemClickListener?.onItemClick(position)
      }
      6 -> {
        val adapter = target as ChangeBikeAdapter
        adapter.itemClickListener?.onItemClick(position)
      }
      7 -> {
        val activity = target as ConfirmMireBex580Activity
        // Zoom and slide the bike image when switching between the two pages
        when (position) {
          // The animation runs only on a real page change, because the current item is read before
          // it is updated below. Going back to page 0 shrinks the image from 1.375 to 1.0, slides
          // it back to 0 and fades both texts in.
          0 -> if (activity.mBinding.viewPager.currentItem == 1) {
            val set = AnimatorSet()
            val sx = ObjectAnimator.ofFloat(activity.mBinding.bikeImageView, "scaleX", 1.375f, 1.0f).setDuration(100)
            val sy = ObjectAnimator.ofFloat(activity.mBinding.bikeImageView, "scaleY", 1.375f, 1.0f).setDuration(100)
            // The slide distance is endTranslationX minus startTranslationX: with 40 and 160 the
            // image moves 120 pixels.
            val tx = ObjectAnimator.ofFloat(activity.mBinding.bikeImageView, "translationX",
                activity.endTranslationX - activity.startTranslationX, 0.0f).setDuration(100)
            val alpha1 = ObjectAnimator.ofFloat(activity.mBinding.bikeDriveDistanceTextView, "alpha",
                0.0f, 1.0f).setDuration(100)
            val alpha2 = ObjectAnimator.ofFloat(activity.mBinding.batteryIntroduceTextView, "alpha",
                0.0f, 1.0f).setDuration(100)
            // play().with() starts all five 100 ms animators together, so they finish at the same
            // moment.
            set.play(sx).with(sy).with(tx).with(alpha1).with(alpha2)
            set.start()
          }
          // Moving to page 1 is the exact inverse: the image grows to 1.375, slides out by the
          // same distance, and both texts fade out.
          1 -> if (activity.mBinding.viewPager.currentItem == 0) {
            val set = AnimatorSet()
            val sx = ObjectAnimator.ofFloat(activity.mBinding.bikeImageView, "scaleX", 1.0f, 1.375f).setDuration(100)
            val sy = ObjectAnimator.ofFloat(activity.mBinding.bikeImageView, "scaleY", 1.0f, 1.375f).setDuration(100)
            val tx = ObjectAnimator.ofFloat(activity.mBinding.bikeImageView, "translationX",
                0.0f, activity.endTranslationX - activity.startTranslationX).setDuration(100)
            val alpha1 = ObjectAnimator.ofFloat(activity.mBinding.bikeDriveDistanceTextView, "alpha",
                1.0f, 0.0f).setDuration(100)
            val alpha2 = ObjectAnimator.ofFloat(activity.mBinding.batteryIntroduceTextView, "alpha",
                1.0f, 0.0f).setDuration(100)
            set.play(sx).with(sy).with(tx).with(alpha1).with(alpha2)
            set.start()
          }
        }
        // The page is set whether or not an animation ran, so tapping the current page just keeps
        // it.
        activity.mBinding.viewPager.currentItem = position
      }
      8 -> {
        val activity = target as MyCardsActivity
        activity.viewPager.currentItem = position
      }
      9 -> {
        val fragment = target as CouponsFragment
        // The old list is cleared and the adapter notified before the reload, so the previous
        // tab's coupons are not shown meanwhile.
        fragment.couponType = fragment.couponTabs[position].couponType
        fragment.userCoupons.clear()
        fragment.getAdapter().notifyDataSetChanged()
        fragment.presenter?.loadCoupons(true)
        // MagicIndicator's FragmentContainerHelper animates the tab indicators towards the
        // selected tab.
        fragment.tabHelper.handlePageSelected(position)
      }
      else -> {
        // When size equals position, the tap is on the trailing add cell, which becomes a replace
        // once maxCount is reached. With maxCount 3, position 3 with 3 photos replaces, position 2
        // with 2 photos adds, and position 1 replaces. If photos is null, nothing happens.
        val adapter = target as BasePhotoAdapter
        val size = adapter.photos?.size
        if (size != null) {
          if (size == position) {
            if (position == adapter.maxCount) {
              adapter.onReplaceListener?.invoke(position)
            }
            else {
              adapter.onAddListener?.invoke(position)
            }
          }
          else {
            adapter.onReplaceListener?.invoke(position)
          }
        }
      }
    }
  }

  /**
   * This constructor fixes type 7, so callers pass only the page index and the activity.
   */
  constructor (position: Int, context: ConfirmMireBex580Activity) : this(
      position,
      7,
      context
  )
}
