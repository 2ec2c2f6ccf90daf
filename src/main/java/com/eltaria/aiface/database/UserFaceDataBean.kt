package com.eltaria.aiface.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A face photo the user uploaded; [isSelect] marks the one used for swaps. */
@Entity(tableName = "user_face_bean")
data class UserFaceDataBean(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var imgUrl: String? = null,
    var isSelect: Boolean = false,
)
