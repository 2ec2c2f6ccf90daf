/*
 * Lists the user's stored faces from templateList, which callers fill and change directly. Binding
 * mirrors each face's isSelect on the item view and editMode on the edit mark. It also builds a
 * click listener whose first argument is "0" in edit mode and "1" otherwise.
 */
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
import com.eltaria.aiface.database.UserFaceDataBean
import com.eltaria.aiface.databinding.RecycleItemUserFaceBinding
import unnamed.FaceItemClickListener

/** The user's saved faces; a tap selects the face for swaps, or in [editMode] (each face's edit mark shown) deletes it. */
class FaceListAdapter : RecyclerView.Adapter<FaceItemViewHolder>() {
    val templateList = ArrayList<UserFaceDataBean>()
    var editMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceItemViewHolder {
        // The row root is cast to FrameLayout and its three views are looked up with
        // requireViewById, which throws if the layout lacks any of them.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.recycle_item_user_face, parent, false) as FrameLayout
        return FaceItemViewHolder(
            RecycleItemUserFaceBinding(root, root.requireViewById<ImageView>(R.id.photo_image), root.requireViewById<ImageView>(R.id.face_image), root.requireViewById<TextView>(R.id.name_text))
        )
    }

    override fun onBindViewHolder(holder: FaceItemViewHolder, position: Int) {
        val face = templateList[position]
        holder.itemView.isSelected = face.isSelect
        // Changing editMode alone redraws nothing. Rows pick up the new mode only when they are
        // rebound.
        holder.binding.faceImage.visibility = if (editMode) View.VISIBLE else View.GONE
        Glide.with(holder.itemView).load(face.imgUrl).into(holder.binding.photoImage)
        // The mode string is fixed when the row is bound, so a row bound before editMode changed
        // keeps its old tap behaviour until rebound.
        holder.itemView.setOnClickListener(FaceItemClickListener(if (editMode) "0" else "1", holder, face))
    }

    override fun getItemCount() = templateList.size
}
