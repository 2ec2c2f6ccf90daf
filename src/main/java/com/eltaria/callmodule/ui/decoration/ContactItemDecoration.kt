/*
 * Draws section headers for a RecyclerView of ContactInfo, where neighbouring items with equal tag
 * form one group. getItemOffsets reserves a band of mItemHeight above the first item of each
 * group. onDraw paints a header into that band, and onDrawOver paints a sticky header for the
 * first visible item that the next group pushes upward. All three read contactInfos by position
 * and share one Paint and Rect that init prepares.
 */
package com.eltaria.callmodule.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.callmodule.data.model.ContactInfo
import unnamed.DeviceInfoHelper
import unnamed.DimensionHelper
import unnamed.StringDecoder

/**
 * contactInfos is indexed by adapter and layout positions, so it must be the same list, in the
 * same order, that the adapter shows, or headers land on the wrong rows.
 */
class ContactItemDecoration (val context: Context, val contactInfos: List<ContactInfo>) : RecyclerView.ItemDecoration() {

    /**
     * 分组标题高度
     */
    private var mItemHeight = 0

    /**
     * 颜色
     */
    private var mItemBgColor = 0

    /**
     * 标题颜色
     */
    private var mTitleColor = 0

    /**
     * 标题尺寸
     */
    private var mTitleSize = 0

    /**
     * 左边开始位置
     */
    private var mPaddingLeft = 0

    /**
     * 画笔
     */
    private lateinit var mPaint: Paint

    /**
     * 标题的bounds
     */
    private lateinit var mBounds: Rect

    /**
     * Calling init() here sets the lateinit mPaint and mBounds before any draw callback can read
     * them.
     */
    init {
        init()
    }

    private fun init() {
        // Header band height is 30dp and text inset 13dp, both in pixels; the text size uses a
        // separate helper.
        mItemHeight = DeviceInfoHelper.dip2px(context, 30)
        mPaddingLeft = DeviceInfoHelper.dip2px(context, 13)
        mTitleSize = DimensionHelper.dpToPx(context, 15)
        // parseColor throws if the decoded text is not a color it recognises, which would fail
        // construction.
        mItemBgColor = Color.parseColor(StringDecoder.decode(""))
        mTitleColor = Color.parseColor(StringDecoder.decode(""))
        mPaint = Paint()
        mPaint.run {
            isAntiAlias = true
            isDither = true
        }
        mBounds = Rect()
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // While a view is being removed its adapter position can be -1; the bounds check then
        // leaves outRect as super set it.
        val position: Int = parent.getChildAdapterPosition(view)
        // 数据为空或者越界就结束
        if (contactInfos.isEmpty() || position < 0 || position > contactInfos.size - 1) return
        // 第一个item 或者 和前一个tag不相等就设置间距
        if (position == 0) {
            // Example: tags A, A, B give top offsets of 30dp, 0 and 30dp, so only group starts get
            // header room.
            outRect.set(0, mItemHeight, 0, 0)
        } else {
            if (!TextUtils.equals(contactInfos[position].tag, contactInfos[position - 1].tag)) {
                outRect.set(0, mItemHeight, 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            // Layout position is used here while getItemOffsets uses adapter position; they can
            // differ while adapter updates are pending.
            val params: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
            // 当前布局position
            val position: Int = params.viewLayoutPosition
            // 数据为空或者越界结束
            if (contactInfos.isEmpty() || position < 0 || position > contactInfos.size - 1) break
            // 绘制
            if (position == 0) {
                drawItem(c, left, right, view, contactInfos[position].tag)
            } else {
                // The same group-start test as getItemOffsets, so each header is painted exactly
                // into the band reserved above that child.
                if (!TextUtils.equals(
                        contactInfos[position].tag,
                        contactInfos[position - 1].tag
                    )
                ) drawItem(c, left, right, view, contactInfos[position].tag)
            }
        }
    }

    /**
     * 绘制矩形和文字
     * @param c Canvas
     * @param left left
     * @param right right
     * @param view View
     * @param tag tag
     */
    private fun drawItem(c: Canvas, left: Int, right: Int, view: View, tag: String) {
        // 绘制背景
        mPaint.color = mItemBgColor
        // The band spans from mItemHeight above the child's top edge down to that edge, across the
        // parent's padded width.
        c.drawRect(
            left.toFloat(),
            (view.top - mItemHeight).toFloat(), right.toFloat(), view.top.toFloat(), mPaint
        )
        // 绘制文字
        mPaint.color = mTitleColor
        mPaint.textSize = mTitleSize.toFloat()
        mPaint.getTextBounds(tag, 0, tag.length, mBounds)
        // Example: band 90px and text bounds 30px high give a baseline 30px above view.top,
        // centring the text box in the band; x uses mPaddingLeft, not left.
        c.drawText(
            tag, mPaddingLeft.toFloat(),
            (view.top - (mItemHeight / 2 - mBounds.height() / 2)).toFloat(), mPaint
        )
    }

    /**
     * Runs after the children are drawn, so this header covers whatever row sits at the top.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Any layout manager other than LinearLayoutManager makes this cast throw.
        val linearLayoutManager = parent.layoutManager as LinearLayoutManager
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        // 数据为空或者越界结束
        if (contactInfos.isEmpty() || position < 0 || position > contactInfos.size - 1) return
        val data: String = contactInfos[position].tag
        // Throws if no view holder is laid out at that position.
        val childViewHolder: RecyclerView.ViewHolder = parent.findViewHolderForLayoutPosition(position)!!
        val itemView = childViewHolder.itemView
        var flag = false
        if (position + 1 < contactInfos.size) {
            if (!TextUtils.equals(
                    contactInfos[position].tag,
                    contactInfos[(position + 1)].tag
                )
            ) {
                // When the top item ends its group and its bottom is above the band's height, the
                // header is shifted up by the shortfall so the next group pushes it out. Example:
                // band 90px, item bottom at 40px gives a translate of -50px.
                if (itemView.top + itemView.height < mItemHeight) {
                    c.save()
                    flag = true
                    c.translate(0f, (itemView.top + itemView.height - mItemHeight).toFloat())
                }
            }
        }
        // 绘制背景
        mPaint.color = mItemBgColor
        c.drawRect(
            parent.paddingLeft.toFloat(), parent.paddingTop.toFloat(),
            (parent.right - parent.paddingRight).toFloat(),
            (parent.paddingTop + mItemHeight).toFloat(), mPaint
        )
        // 绘制文字
        mPaint.color = mTitleColor
        mPaint.textSize = mTitleSize.toFloat()
        mPaint.getTextBounds(data, 0, data.length, mBounds)
        // Same vertical centring as drawItem, measured from paddingTop; x also adds the item's own
        // left padding.
        c.drawText(
            data, (itemView.paddingLeft + mPaddingLeft).toFloat(),
            (parent.paddingTop + mItemHeight - (mItemHeight / 2 - mBounds.height() / 2)).toFloat(), mPaint
        )
        // restore runs only when save did, keeping the canvas save stack balanced.
        if (flag) c.restore()
    }

}
