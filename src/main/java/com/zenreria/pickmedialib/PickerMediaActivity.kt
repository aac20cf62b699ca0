/*
 * Shows a four-column grid of local images, videos or audio for the user to pick from, and returns
 * the chosen items to the caller. The launching intent supplies the options and any earlier
 * selection, and the media type decides the title, the toast texts and which loader runs. Loading
 * starts only once storage access is granted, and each loader callback fills the adapter and then
 * refreshes the empty view. Confirming checks the minimum count before finishing with the
 * selection.
 */
package com.zenreria.pickmedialib

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import base.common.permission.PermissionHelper

import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.R

/**
 * 描述：选择媒体
 */
class PickerMediaActivity : Activity() {

    /**
     * Built in initView with the caller's earlier picks, if any; it enforces maxCount itself and
     * reports overflow through OnMaxListener.
     */
    private lateinit var adapter: PickerMediaAdapter
    /**
     * Noun for the media type, reused in the top bar title and in the toast and empty-view texts.
     */
    private lateinit var mediaTitle: String
    private lateinit var pickerMediaParameter: PickerMediaParameter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picker_media)
        initView()
    }

    private fun initView() {
        findViewById<QMUITopBarLayout>(R.id.topbar_picker_media).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(R.id.topbar_picker_media).addRightTextButton("确定", R.id.topbar_right_confirm).setOnClickListener { confirmSelection() }
        // Falls back to a default PickerMediaParameter when the caller passes no options, so type,
        // minCount and maxCount are set from here on.
        pickerMediaParameter = intent.getParcelableExtra("PickerMediaOptions") ?: PickerMediaParameter()
        // Type 1 means images, 2 means videos, and any other value means audio; loadMediaByType
        // uses the same mapping.
        mediaTitle = when (pickerMediaParameter.type) {
            1 -> "图片"
            2 -> "视频"
            else -> "音频"
        }
        findViewById<QMUITopBarLayout>(R.id.topbar_picker_media).setTitle("选择$mediaTitle")
        val mSelectedFiles = intent.getParcelableArrayListExtra<MediaItem>("PickerMedia")
        // A null or empty earlier selection uses the constructor without preselected items; in
        // both cases the list starts empty until a loader delivers data.
        adapter = if (mSelectedFiles.isNullOrEmpty()) {
            PickerMediaAdapter(arrayListOf(), pickerMediaParameter.maxCount)
        } else {
            PickerMediaAdapter(arrayListOf(), pickerMediaParameter.maxCount, mSelectedFiles)
        }
        adapter.setOnMaxListener(object : PickerMediaAdapter.OnMaxListener {
            override fun onMaxReached() {
                // With maxCount 9 and type 1 this reads 最多9张图片; other types use 个 as the counter
                // word.
                Toast.makeText(this@PickerMediaActivity, "最多${pickerMediaParameter.maxCount}${if (pickerMediaParameter.type == 1) "张" else "个"}$mediaTitle", Toast.LENGTH_SHORT).show()
            }
        })
        val mRecyclerView = findViewById<RecyclerView>(R.id.recycler_picker_media)
        // Change animations are switched off so that toggling a selection redraws a cell in place
        // without a cross-fade.
        mRecyclerView.layoutManager = GridLayoutManager(this, 4)
        mRecyclerView.adapter = adapter
        (mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Either permission counts as access. Without one, the grid stays unloaded and the empty
        // view offers a button that requests MANAGE_EXTERNAL_STORAGE, then shows a loading state
        // and loads once it is granted.
        if (PermissionHelper.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || PermissionHelper.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadMediaByType()
        } else {
            findViewById<QMUIEmptyView>(R.id.empty_picker_media).show(
                    false, "未授予访问存储权限，无法访问本地$mediaTitle！",
                    "", "去授权"
            ) {
                StoragePermission.requestPermission(
                        this, "是否访问存储权限，访问本地文件",
                        object : StoragePermission.Callback {
                            override fun onGranted() {
                                findViewById<QMUIEmptyView>(R.id.empty_picker_media).show(true, "正在加载...", null, null, null)
                                loadMediaByType()
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun loadMediaByType() {
        when (pickerMediaParameter.type) {
            1 -> loadImages()
            2 -> loadVideos()
            else -> loadAudios()
        }
    }

    private fun loadAudios() {
        MediaLoader.queryAudios(this) { mediaItems ->
            adapter.setList(mediaItems)
            updateEmptyView()
        }
    }

    private fun loadImages() {
        MediaLoader.queryImages(this) { mediaItems ->
            adapter.setList(mediaItems)
            updateEmptyView()
        }
    }

    private fun loadVideos() {
        MediaLoader.queryVideos(this) { mediaItems ->
            adapter.setList(mediaItems)
            updateEmptyView()
        }
    }

    /**
     * Runs after every load: with items it hides the empty view and shows the grid, otherwise it
     * shows a no-media message.
     */
    private fun updateEmptyView() {
        if (adapter.itemCount > 0) {
            findViewById<QMUIEmptyView>(R.id.empty_picker_media).hide()
            findViewById<RecyclerView>(R.id.recycler_picker_media).visibility = View.VISIBLE
        } else {
            findViewById<QMUIEmptyView>(R.id.empty_picker_media).show(false, "暂无$mediaTitle", null, null, null)
        }
    }

    /**
     * Rejects an empty selection first, then one below minCount; for example, minCount 3 with 2
     * picked images shows 最少3张图片 and keeps the screen open.
     */
    private fun confirmSelection() {
        if (adapter.getSelectedItems().isEmpty()) {
            Toast.makeText(this, "请选择$mediaTitle", Toast.LENGTH_SHORT).show()
            return
        }
        val size: Int = adapter.getSelectedItems().size
        if (size < pickerMediaParameter.minCount) {
            Toast.makeText(this, "最少${pickerMediaParameter.minCount}${if (pickerMediaParameter.type == 1) "张" else "个"}$mediaTitle", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent()
        // The selected items go back under the same key the options came in with, and the result
        // code is 1000 rather than RESULT_OK, so callers must check for 1000.
        intent.putExtra("PickerMediaOptions", adapter.getSelectedItems())
        setResult(1000, intent)
        finish()
    }
}
