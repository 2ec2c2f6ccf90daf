/*
 * Shows the user's liked themes as a grid of cover images, and each row has a delete button and
 * can be tapped to open ThemeDetailAct. setData replaces the whole backing list. Deleting a row
 * runs on an IO coroutine scope: it cancels the like through ThemeDao and removes the theme from
 * ThemeStorage's downloadedThemes. It then switches to the main dispatcher to drop the theme from
 * mData and redraw the list.
 */
package com.eltaria.callmodule.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telravik.tool.image.glide.GlideApp
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.ui.activity.ThemeDetailAct
import unnamed.AppDispatchers
import unnamed.CoroutineLauncher
import unnamed.DiskCacheStrategies
import unnamed.MainDispatcherHolder
import unnamed.RandomColors
import unnamed.StringDecoder
import unnamed.ThemeStorage
import unnamed.TransitionFactory
import unnamed.startActivityWithExtras

class MineLikeAdapter(val context: Context) : RecyclerView.Adapter<MineLikeAdapter.ThemeViewHolder>() {

    /**
     * Created once per adapter and shared by every row's delete click, so the DAO and storage work
     * runs off the main thread.
     */
    private val scope = CoroutineLauncher.createScope(AppDispatchers.IO)

    /**
     * Entries may be null; onBindViewHolder returns early for a null entry without loading an
     * image or setting listeners.
     */
    @JvmField
    var mData: MutableList<ThemeData?> = mutableListOf()

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setData(dataList: List<ThemeData?>) {
        mData.clear()
        mData.addAll(dataList)
        // Redraws every row because the list is replaced wholesale with no per-item diff.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {

        val data: ThemeData? = mData[position]
        data ?: return

        GlideApp.with(holder.itemView.context).asBitmap().load(data.detailCoverUrl).fitCenter().placeholder(RandomColors.randomDrawable())
            .diskCacheStrategy(DiskCacheStrategies.cacheStrategy)
            .transition(TransitionFactory.build()).into(holder.mIvTheme)

        holder.mIvDelete.setOnClickListener {
            CoroutineLauncher.launch(scope) {
                ThemeDao.cancelLike(data)
                ThemeStorage.instance.downloadedThemes.remove(data)
                // List changes and notify calls have to happen on the main thread, so the removal
                // waits until the IO work has finished.
                CoroutineLauncher.withContext(MainDispatcherHolder.dispatcher) {
                    mData.remove(data)
                    notifyDataSetChanged()
                }
            }
        }

        // Passes this row's bound position as an extra, alongside a second key/value string pair.
        holder.mItemView.setOnClickListener {
            startActivityWithExtras(
                context, ThemeDetailAct::class.java,
                StringDecoder.decode("") to StringDecoder.decode(""),
                StringDecoder.decode("") to position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.mine_like_item, parent, false)
        return ThemeViewHolder(view)
    }

    class ThemeViewHolder(var mItemView: View) : RecyclerView.ViewHolder(mItemView) {
        var mIvTheme: ImageView = itemView.findViewById(R.id.iv_theme)
        var mIvDelete: ImageView = itemView.findViewById(R.id.iv_delete)
    }
}
