/*
 * Feeds a banner carousel from a list of BannerBean. Each page inflates banner_item, shows a still
 * image from imgResId in one view and plays an animated GIF, loaded by Glide from bannerGifRawId,
 * in a second view. Both views are set on every bind.
 */
package com.eltaria.aiface.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter
import com.bumptech.glide.Glide

class IndexBannerAdapter(list: List<BannerBean>) :
    BannerAdapter<BannerBean, RecyclerView.ViewHolder?>(list) {
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //图片
        val imageView: ImageView = itemView.findViewById(R.id.iv_img)
        val videoView: ImageView = itemView.findViewById(R.id.video_view)
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?, data: BannerBean, position: Int, size: Int
    ) {
        // The holder is nullable here, so a null holder or one of any other type is left
        // untouched.
        if (holder is BannerViewHolder) {
            holder.imageView.setImageResource(data.imgResId)
            // asGif makes Glide decode the raw resource as an animated GIF.
            Glide.with(holder.imageView.context)
                .asGif()
                .load(data.bannerGifRawId)
                .into(holder.videoView)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root= LayoutInflater.from(parent.context).inflate(R.layout.banner_item,parent,false)
        return BannerViewHolder(root)
    }
}
