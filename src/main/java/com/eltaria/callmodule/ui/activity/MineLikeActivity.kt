/*
 * Shows the user's liked themes in a three-column grid, with an empty view when there are none.
 * initView inflates the layout by hand, builds the binding from the views it finds, and sets up
 * the grid and adapter. Each onResume reads the liked themes from ThemeDao on the IO dispatcher,
 * then switches to the main thread to pass them to the adapter and toggle the empty view.
 */
package com.eltaria.callmodule.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.telravik.tool.ui.CommonTitleBar
import com.telravik.toolmodularui.decoration.GridSpaceItemDecoration
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ActivityMineLikeBinding
import com.eltaria.callmodule.simple.base.SimpleActivity
import com.eltaria.callmodule.ui.adapter.MineLikeAdapter
import com.eltaria.callmodule.ui.view.EmptyView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Analytics2
import unnamed.AppContext3
import unnamed.StringDecoder

@Route(path = "/callshow/CollectActivity")
class MineLikeActivity : SimpleActivity<ActivityMineLikeBinding>(R.layout.activity_mine_like), View.OnClickListener {

    private lateinit var mAdapter: MineLikeAdapter
    private lateinit var mThemeList: List<ThemeData>

    private suspend fun getData() {
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // Shows the empty view whenever a change notification leaves the adapter with zero
                // items.
                binding.emptyView.visibility = if (mAdapter.itemCount <= 0) View.VISIBLE else View.GONE
            }
        })

        // Runs on the IO dispatcher because onResume launches getData there; the list is read
        // before switching to the main thread.
        mThemeList = ThemeDao.getLikeThemeList()
        withContext(Dispatchers.Main) {
            binding.emptyView.visibility = if (mThemeList.isEmpty()) View.VISIBLE else View.GONE
            mAdapter.setData(mThemeList)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_mine_like, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.empty_view
        val emptyView = view.findViewById<EmptyView>(id)
        if (emptyView != null) {
            id = R.id.rcy_like
            val rcyLike = view.findViewById<RecyclerView>(id)
            if (rcyLike != null) {
                id = R.id.setting_title
                val settingTitle = view.findViewById<CommonTitleBar>(id)
                if (settingTitle != null) {
                    // The layout's root must be a LinearLayout, or this cast throws.
                    binding = ActivityMineLikeBinding(view as LinearLayout, emptyView, rcyLike, settingTitle)
                    setContentView(binding.root)
                    initView()
                    return
                }
            }
        }
        // Here id holds the last lookup that returned null; for example, if empty_view is found
        // but rcy_like is not, the message names rcy_like.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Only iv_back is handled, but the click is tracked for every view.
        finish()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            onBackPressed()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is re-read each time the activity returns.
        launch(Dispatchers.IO) {
            getData()
        }
    }

    /**
     * mAdapter is lateinit and getData uses it, so this must run before onResume.
     */
    private fun initView() {
        AppContext3.setupWindow(this, true)
        Analytics2.instance.trackPage(StringDecoder.decode(""), this)
        // The grid has three columns.
        val gridLayoutManager = GridLayoutManager(this, 3)
        mAdapter = MineLikeAdapter(this)
        binding.rcyLike.layoutManager = gridLayoutManager

        val spacing = SizeUtils.dp2px(12f)
        val decoration = GridSpaceItemDecoration()
        // The spacing from the 12dp conversion is clamped so it is never negative.
        decoration.spacing = if (spacing < 0) 0 else spacing
        binding.rcyLike.addItemDecoration(decoration)

        binding.rcyLike.adapter = mAdapter
    }


}
