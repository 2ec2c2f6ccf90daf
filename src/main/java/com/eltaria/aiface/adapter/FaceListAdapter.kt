package com.eltaria.aiface.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltaria.aiface.R
import com.eltaria.aiface.adapter.holder.FaceItemViewHolder
import com.eltaria.aiface.bean.AIFaceTemplateDetail
import com.eltaria.aiface.databinding.RecycleItemUserFaceBinding

/** The made items of the detail list as thumbnails; [editMode] shows each item's edit mark. */
class FaceListAdapter : RecyclerView.Adapter<FaceItemViewHolder>() {
    val templateList = ArrayList<AIFaceTemplateDetail>()
    var editMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceItemViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.recycle_item_user_face, parent, false) as FrameLayout
        return FaceItemViewHolder(
            RecycleItemUserFaceBinding(root, root.requireViewById<ImageView>(R.id.photo_image), root.requireViewById<ImageView>(R.id.face_image), root.requireViewById<TextView>(R.id.name_text))
        )
    }

    override fun onBindViewHolder(holder: FaceItemViewHolder, position: Int) {
        val item = templateList[position]
        holder.binding.nameText.text = item.templateName
        holder.binding.faceImage.visibility = if (editMode) View.VISIBLE else View.GONE
        Glide.with(holder.itemView).load(item.templateLink).into(holder.binding.photoImage)
    }

    override fun getItemCount() = templateList.size
}
