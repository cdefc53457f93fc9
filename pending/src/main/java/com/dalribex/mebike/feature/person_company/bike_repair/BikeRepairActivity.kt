/*
 * Runs a screen for reporting a bike fault: the user toggles damaged parts in a four-column grid,
 * types a description and takes photos with the camera, then taps confirm to hand off to a
 * BikeRepairPresenter built with this activity as its view. Form state lives in fields that the
 * overridden contract methods return, so the presenter gets description, photo files, bike id,
 * order id and the joined part names from the activity rather than from arguments. Photos are kept
 * in two parallel lists, display paths and compressed files, which every add, delete and replace
 * edits at the same index. Camera results come back asynchronously, so the replacing and
 * replaceIndex flags must be set before a capture starts and are read when addPicture runs.
 */
package com.dalribex.mebike.feature.person_company.bike_repair

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.listener.ImagePickListener
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BasePresenter
import com.dalribex.mebike.data.response.company_personal.BikeRepairLocationResponse
import com.dalribex.mebike.dialog.ActionSheetDialog
import com.dalribex.mebike.feature.image.ImageAdapter
import com.dalribex.mebike.feature.image.OnImageAddListener
import com.dalribex.mebike.feature.image.OnImageDeleteListener
import com.dalribex.mebike.feature.image.OnItemClickListener
import com.dalribex.mebike.feature.exclusive.shopping.repairlist.RepairListActivity
import com.dalribex.mebike.util.DensityUtil
import com.dalribex.mebike.util.FileUtils
import com.dalribex.mebike.util.ScrollUtil
import com.dalribex.mebike.util.ToastUtil
import com.dalribex.mebike.util.decoration.GridSpacingItemDecoration
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.Album
import id.zelory.compressor.Compressor
import kotlinx.android.synthetic.main.activity_company_personal_bike_repair.*
import java.io.File
import java.io.IOException
import kotlin.jvm.JvmStatic

class BikeRepairActivity : BaseActivity(), BikeRepairContract.View {
    private val requestCode = 1002
    /**
     * Filled from the launch intent; it is also what initToolbar returns and what the record
     * button passes to RepairListActivity.
     */
    private var bikeId = 0
    private var pmallOrderId = -1
    private var virGroupId: Long = 0
    private var firstLoad = true
    /**
     * Holds the editor text with leading and trailing whitespace removed, refreshed on every edit;
     * validation and showGpsSettingsDialog use this trimmed value.
     */
    private var description = ""
    private val repairLocations = arrayListOf<BikeRepairLocationResponse>()
    private var presenter: BikeRepairPresenter? = null
    private var locationAdapter: BikeRepairLocationAdapter? = null
    private var pictureAdapter: ImageAdapter? = null
    /**
     * Index-aligned with pictureFileList: entry i here is the camera path shown in the grid, entry
     * i there is its compressed file.
     */
    private val pictureList = arrayListOf<String>()
    private val pictureFileList = arrayListOf<File>()
    private var replaceIndex = 0
    private var replacing = false
    private var sourceFile: File? = null
    /**
     * Output of the latest compressPicture call, null when that call failed; addPicture reads it
     * right after compressing.
     */
    private var compressedFile: File? = null

    override fun getTitleString() = "维修保养"
    override fun getRightButtonString() = "记录"
    override fun isToolbarEnabled() = true
    /**
     * The toolbar's right button opens the repair record list for the current bikeId.
     */
    override fun setRightButtonClickListener(view: View?) {
        super.setRightButtonClickListener(view)
        RepairListActivity.start(this, initToolbar())
    }

    override fun getLayoutResId(): Int = R.layout.activity_company_personal_bike_repair
    override fun onInitView(bundle: Bundle?) {
        // A null argument given to start leaves these reads on their defaults, 0 for bikeId and -1
        // for pmallOrderId.
        intent?.let {
            bikeId = it.getIntExtra("bikeId", 0)
            virGroupId = it.getLongExtra("virGroupId", virGroupId)
            pmallOrderId = it.getIntExtra("pmallOrderId", -1)
        }
        initRepairLocations()
        initPictureGrid()
        presenter = BikeRepairPresenter(this, this)
        confirmButton.text = "上报故障"
        setViewClickListener(confirmButton, 1)
        ScrollUtil.scrollToView(
            this,
            R.id.personalRepairScrollView,
            com.mmuu.travel.client.R.id.repairIntroduceEditText
        )
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when (view) {
            confirmButton -> {
                // An empty joined string means no part is selected, so nothing is submitted.
                if (getSelectedRepairParts().isEmpty()) {
                    ToastUtil.showToast(this, "请选择损坏部位")
                    return
                }
                // Counts the trimmed text, so twenty spaces plus one letter is length 1 and is
                // rejected.
                if (description.length < 20) {
                    ToastUtil.showToast(this, "请输入故障描述，至少输入20字")
                    return
                }
                presenter?.submitRepair()
            }
        }
    }

    private fun initPictureGrid() {
        val layoutManager = GridLayoutManager(this, 4)
        pictureRecyclerView.layoutManager = layoutManager
        // Leaves scrolling to the enclosing scroll view, so the grid scrolls with the rest of the
        // form.
        pictureRecyclerView.isNestedScrollingEnabled = false
        pictureAdapter = ImageAdapter(this, pictureList)
        pictureRecyclerView.adapter = pictureAdapter
        pictureAdapter?.setOnImageDeleteListener(object : OnImageDeleteListener {
            override fun onDelete(position: Int) {
                val commentPicturePickDialog = ActionSheetDialog(this@BikeRepairActivity)
                commentPicturePickDialog.show()
                commentPicturePickDialog.setImagePickListener(object : ImagePickListener {
                    override fun onDelete(string: String?) {
                        // Both lists lose the same position, keeping paths and files aligned.
                        pictureList.removeAt(position)
                        pictureFileList.removeAt(position)
                        pictureAdapter?.notifyDataSetChanged()
                    }

                    override fun onReplace(string: String?) {
                        // Recorded before the camera opens because the capture result arrives
                        // later in a callback, where addPicture reads these flags.
                        replacing = true
                        replaceIndex = position
                        Album.camera(this@BikeRepairActivity)
                            .image()
                            .onResult(object : Action<String> {
                                override fun onAction(result: String) {
                                    addPicture(result)
                                }
                            })
                            .start()
                    }
                })
            }
        })
        pictureAdapter?.setOnImageAddListener(object : OnImageAddListener {
            override fun onAdd(position: Int) {
                // Cleared so that a capture started from the add cell appends instead of
                // overwriting an earlier replace target.
                replacing = false
                Album.camera(this@BikeRepairActivity)
                    .image()
                    .onResult(object : Action<String> {
                        override fun onAction(result: String) {
                            addPicture(result)
                        }
                    })
                    .start()
            }
        })
        pictureAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
            }
        })
        repairIntroduceEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the raw length, including whitespace that the trimmed description will
                // drop.
                textCountTextView.text = s.length.toString() + "/400"
            }

            override fun afterTextChanged(s: Editable) {
                // 去掉首尾的空白字符
                val value = repairIntroduceEditText.text.toString()
                // Walks inward from both ends, treating any char at or below ' ' as whitespace.
                // For "  ab " start moves 0→2, end moves 4→3, giving "ab"; an all-whitespace
                // string pushes start past end and yields "".
                var start = 0
                var end = value.length - 1
                var leadingCharIsSpace = false
                while (start <= end) {
                    // Until the first non-blank char is found the scan reads from the front; after
                    // that it reads from the back.
                    val c = if (leadingCharIsSpace) value[end] else value[start]
                    if (!leadingCharIsSpace) {
                        if (c <= ' ') {
                            start++
                        } else {
                            leadingCharIsSpace = true
                        }
                    } else {
                        if (c <= ' ') {
                            end--
                        } else {
                            break
                        }
                    }
                }
                description = value.subSequence(start, end + 1).toString()
            }

        })
    }

    private fun initRepairLocations() {
        fillRepairLocations()
        // Fills the list before the adapter is created so the first layout already shows all eight
        // parts.
        repairLocationRecyclerView.layoutManager = GridLayoutManager(this, 4)
        locationAdapter = BikeRepairLocationAdapter(
            this,
            repairLocations,
            R.layout.item_bike_repair_location
        )
        repairLocationRecyclerView.adapter = locationAdapter
        // Spacing for four columns, with 27dp converted to pixels for the current screen density.
        repairLocationRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtil.dip2px(this, 27f),
                false
            )
        )
        locationAdapter?.setOnItemClickListener { itemView, position ->
            repairLocations[position].isSelect = !repairLocations[position].isSelect
            locationAdapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Entries are added in display order, which puts "其他" last even though its fourth argument, 6,
     * is lower than those of the two before it.
     */
    private fun fillRepairLocations() {
        repairLocations.add(
            BikeRepairLocationResponse(
                R.mipmap.icon_bike_handlebar,
                "车把",
                false,
                1
            )
        )
        repairLocations.add(BikeRepairLocationResponse(R.mipmap.icon_bike_light, "车灯", false, 2))
        repairLocations.add(BikeRepairLocationResponse(R.mipmap.icon_bike_brake, "刹车", false, 3))
        repairLocations.add(BikeRepairLocationResponse(R.mipmap.icon_bike_wheel, "车轮", false, 4))
        repairLocations.add(BikeRepairLocationResponse(R.mipmap.icon_bike_battery, "电池", false, 5))
        repairLocations.add(BikeRepairLocationResponse(R.mipmap.icon_bike_seat, "车座", false, 7))
        repairLocations.add(BikeRepairLocationResponse(R.mipmap.icon_bike_support, "支撑", false, 8))
        repairLocations.add(BikeRepairLocationResponse(R.mipmap.icon_bike_other, "其他", false, 6))
    }

    fun bindPresenter(presenter: BikeRepairContract.Presenter?) {
    }

    override fun setPresenter(presenter: BasePresenter?) {
        // The cast throws ClassCastException if a presenter not implementing
        // BikeRepairContract.Presenter is passed.
        bindPresenter(presenter as BikeRepairContract.Presenter?)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initToolbar(): Int {
        return bikeId
    }

    /**
     * Returns the trimmed description rather than anything about GPS.
     */
    override fun showGpsSettingsDialog(): String {
        return description
    }

    /**
     * Returns the live list of compressed photo files in grid order.
     */
    override fun showPermissionSettingsDialog(): MutableList<File> {
        return pictureFileList
    }

    override fun getPmallOrderId(): Int {
        return pmallOrderId
    }


    /**
     * Joins the labels of selected parts in grid order with "、": selecting the handlebar and brake
     * gives "车把、刹车"; no selection gives "".
     */
    override fun getSelectedRepairParts(): String {
        var repairParts = ""
        repairLocations.forEach {
            if (it.isSelect) {
                if (TextUtils.isEmpty(repairParts)) {
                    repairParts = it.introduce.toString()
                } else {
                    repairParts += "、" + it.introduce
                }
            }
        }
        return repairParts
    }

    fun addPicture(result: String) {
        if (replacing) {
            // Removes the old entry first and then inserts at the same index, so the replaced
            // photo keeps its position.
            pictureList.removeAt(replaceIndex)
            pictureFileList.removeAt(replaceIndex)
            compressPicture(result)
            // Only a successful compression adds an entry, keeping the two lists the same length.
            compressedFile?.let {
                pictureList.add(replaceIndex, result)
                pictureFileList.add(replaceIndex, it)
            }
        } else {
            compressPicture(result)
            compressedFile?.let {
                pictureList.add(result)
                pictureFileList.add(it)
            }
        }
        pictureAdapter?.notifyDataSetChanged()
    }

    private fun compressPicture(result: String) {
        val file = Uri.parse("file://" + result)
        // Both outputs are reset first so a failure here cannot leave the previous photo's file
        // for addPicture to pick up.
        sourceFile = null
        compressedFile = null
        try {
            sourceFile = FileUtils.uriToFile(this, file)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (sourceFile != null) {
            try {
                // Scales to fit within 640×480 and re-encodes as JPEG at quality 75, writing into
                // the public Pictures directory; an IOException leaves compressedFile null.
                compressedFile = Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath)
                    .compressToFile(sourceFile)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    companion object Launcher {
        @JvmStatic
        fun start(activity: Context, pmallOrderId: Int?, bikeId: Int?, virGroupId: Long?) {
            val intent = Intent(activity, BikeRepairActivity::class.java)
            intent.putExtra("pmallOrderId", pmallOrderId)
            intent.putExtra("bikeId", bikeId)
            intent.putExtra("virGroupId", virGroupId)
            activity.startActivity(intent)
        }
    }

}
