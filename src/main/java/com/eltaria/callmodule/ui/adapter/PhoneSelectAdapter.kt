/*
 * Lists phone accounts so the user can pick a calling line, and each row shows a SIM slot number
 * and the account's label from TelecomManager. The slot is worked out at bind time by comparing
 * the handle's id with the ICC ID of the active subscription in slot 0, then slot 1, after a
 * runtime permission check. A row tap reports only the adapter position to the listener set
 * through setOnItemClickListener, so the caller maps that position back to its own list.
 */
package com.eltaria.callmodule.ui.adapter

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.SubscriptionManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.callmodule.R
import unnamed.StringDecoder

open class PhoneSelectAdapter @TargetApi(Build.VERSION_CODES.LOLLIPOP)
constructor(private val mPhoneList: List<PhoneAccountHandle>?, private val mContext: Context) : RecyclerView.Adapter<PhoneSelectAdapter.PhoneViewHolder>() {
    /**
     * Fetched once at construction and reused on every bind to look up the PhoneAccount for a
     * handle.
     */
    private val mTelecomManager = mContext.getSystemService(StringDecoder.decode("")) as TelecomManager
    private var mOnItemClickListener: OnItemClickListener? = null

    open class PhoneViewHolder(@JvmField var mItemView: View) : RecyclerView.ViewHolder(mItemView) {
        @JvmField
        var mTvPhoneId: TextView = mItemView.findViewById(R.id.tv_phone_id)
        @JvmField
        var mTvPhoneType: TextView = mItemView.findViewById(R.id.tv_phone_type)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never called and its non-null
        // assertion is never reached.
        return mPhoneList?.size ?: 0
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = onItemClickListener
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        val phoneAccountHandle = mPhoneList!![position]
        val phoneAccount = mTelecomManager.getPhoneAccount(phoneAccountHandle)
        val iccId = phoneAccountHandle.id
        // 获取 simIndex
        var simIndex = -1
        val subscriptionManager = mContext.getSystemService(StringDecoder.decode("")) as SubscriptionManager
        // If the permission is not granted, neither slot is checked and simIndex stays -1.
        if (mContext.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            val firstSlotInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0)
            if (firstSlotInfo != null && TextUtils.equals(firstSlotInfo.iccId, iccId)) {
                simIndex = 0
            } else {
                val secondSlotInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1)
                if (secondSlotInfo != null && TextUtils.equals(secondSlotInfo.iccId, iccId)) {
                    simIndex = 1
                }
            }
        }
        // The number is shown 1-based: slot 0 shows 1, slot 1 shows 2, and an account with no
        // match or no permission (-1) shows 0.
        holder.mTvPhoneId.text = (simIndex + 1).toString()
        holder.mTvPhoneType.text = phoneAccount.label
        holder.mItemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(position)
        }
    }
    override fun onCreateViewHolder(group: ViewGroup, i: Int): PhoneViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_phone_select, group, false)
        return PhoneViewHolder(itemView)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
