/*
 * Draws a fixed column of index labels, taken from INDEX_STRING, and turns touches on it into
 * scrolling of a contact list. The constructors read text size and color, then copy the labels and
 * build the paint. onMeasure sizes the bar from the widest and tallest label, onSizeChanged splits
 * the height into equal rows, and onDraw centers one label per row. A touch maps its y to a row,
 * and the private listener shows that label in the toast view and scrolls the layout manager to
 * the first contact whose tag equals it. setDataSource, setLayoutManager and setToastView must all
 * be called before the first touch, since that path reads their lateinit fields.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ContactInfo
import unnamed.DeviceInfoHelper
import unnamed.StringDecoder
import unnamed.StringHelper

class IndexBar : View {
    private lateinit var mPaint: Paint
    private var mWidth = 0
    private var mHeight = 0
    private var mTextSize = 0
    private var mTextColor = 0
    private lateinit var mIndexDatas: MutableList<String>
    /**
     * Height of one row, set in onSizeChanged; onDraw and onTouchEvent both use it to map between
     * row number and y.
     */
    private var mIndexH = 0
    private var mIndexW = 0
    private var mIndexPaddingLeft = 0
    private var mIndexPaddingRight = 0
    private var mIndexPaddingTop = 0
    private var mIndexPaddingBottom = 0
    private lateinit var mToastView: TextView
    private val indexBounds = Rect()

    /**
     * Exactly 27 labels; their order here is the row order on screen and in mIndexDatas.
     */
    private val INDEX_STRING = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    private lateinit var mContactThemeList: List<ContactInfo>
    private lateinit var mLayoutManager: LinearLayoutManager
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    interface OnIndexTouchListener {
        fun onIndexTouch(index: Int)
        fun onMotionEnd()
    }

    /**
     * Called for both ACTION_DOWN and ACTION_MOVE, so it runs on every move event, often for the
     * same row again.
     */
    private val mIndexTouchListener: OnIndexTouchListener = object : OnIndexTouchListener {
        override fun onIndexTouch(index: Int) {
            val str = mIndexDatas[index]
            showToastView(str)
            val position = getPositionByIndex(str)
            // A label with no matching contact gives -1, so the toast still shows but the list
            // does not move; the itemCount check guards against a data source longer than the
            // adapter.
            if (position >= 0) {
                if (position < mLayoutManager.itemCount) {
                    // Offset 0 puts the matched contact at the top edge of the list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        }

        override fun onMotionEnd() {
        }
    }

    /**
     * Linear scan that returns the first contact whose tag equals the label, or -1;
     * TextUtils.equals treats two nulls as equal.
     */
    private fun getPositionByIndex(index: String): Int {
        val totalCount = mContactThemeList.size
        for (i in 0..<totalCount) {
            if (TextUtils.equals(index, mContactThemeList[i].tag)) {
                return i
            }
        }
        return -1
    }

    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        if (context != null) {
            // getIndex returns only attributes actually set, so an unset size or color leaves its
            // field at 0.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexBar)
            for (i in 0..<typedArray.indexCount) {
                val attr = typedArray.getIndex(i)
                if (attr == R.styleable.IndexBar_bar_textSize) {
                    mTextSize = typedArray.getDimensionPixelSize(
                        attr, DeviceInfoHelper.getDimenPixels(getContext(), 12)
                    )
                } else if (attr == R.styleable.IndexBar_bar_textColor) {
                    mTextColor = typedArray.getColor(attr, Color.BLACK)
                }
            }
            // The typed array must be recycled once reading is done.
            typedArray.recycle()
        }
        // initPaint must come after initData and the attribute loop, because it copies mTextSize
        // and mTextColor into the paint only once; later changes to those fields would not reach
        // it.
        initData()
        initPaint()
    }

    private fun initData() {
        mIndexDatas = ArrayList()
        mIndexDatas.addAll(INDEX_STRING)
        // These per-label paddings are used only by onMeasure to size a row; their values come
        // from DeviceInfoHelper.getDimenPixels.
        mIndexPaddingTop = DeviceInfoHelper.getDimenPixels(context, 5)
        mIndexPaddingBottom = DeviceInfoHelper.getDimenPixels(context, 5)
        mIndexPaddingLeft = DeviceInfoHelper.getDimenPixels(context, 1)
        mIndexPaddingRight = DeviceInfoHelper.getDimenPixels(context, 1)
    }

    private fun initPaint() {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.textSize = mTextSize.toFloat()
        mPaint.color = mTextColor
    }

    private fun showToastView(index: String) {
        // Clearing pending callbacks cancels the earlier hide, so while the finger keeps moving
        // the toast stays visible, and it is hidden 1000 ms after the last touched row.
        mHandler.removeCallbacksAndMessages(null)
        mToastView.visibility = VISIBLE
        mToastView.text = index
        mHandler.postDelayed({ mToastView.visibility = GONE }, 1000)
    }

    private fun sortData(data: List<ContactInfo>) {
        // The sorted copy is not kept; the source list keeps its order.
        data.sortedWith { o1, o2 ->
            val str1 = StringHelper.toUpperCaseAll(o1.name)
            val str2 = StringHelper.toUpperCaseAll(o2.name)
            val letter1 = StringHelper.firstLetterIfAlpha(str1)
            val letter2 = StringHelper.firstLetterIfAlpha(str2)
            // If exactly one of the two letters equals the StringDecoder value, that entry is
            // ordered after the other; otherwise the letters compare with String.compareTo.
            if (TextUtils.equals(letter1, StringDecoder.decode("")) && !TextUtils.equals(
                    letter2,
                    StringDecoder.decode("")
                )
            ) {
                return@sortedWith 1
            } else if (!TextUtils.equals(letter1, StringDecoder.decode("")) && TextUtils.equals(
                    letter2,
                    StringDecoder.decode("")
                )
            ) {
                return@sortedWith -1
            } else {
                return@sortedWith letter1.compareTo(letter2)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paddingTop = paddingTop
        for ((index, indexData) in mIndexDatas.withIndex()) {
            mPaint.getTextBounds(indexData, 0, indexData.length, indexBounds)
            val fontMetrics = mPaint.fontMetrics
            // fontMetrics.top is negative, so this centers the text vertically in its row: with
            // mIndexH 20, top -15 and bottom 4, the baseline is (20 - 4 + 15) / 2 = 15.
            val baseLine = ((mIndexH - fontMetrics.bottom - fontMetrics.top) / 2).toInt()
            // Each label is centered horizontally using its own measured width.
            val x = ((mWidth - indexBounds.width()) / 2).toFloat()
            val y = (index * mIndexH + paddingTop + baseLine).toFloat()
            canvas.drawText(indexData, x, y, mPaint)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var maxIndexWidth = 0
        var maxIndexHeight = 0
        // The widest and tallest glyph bounds set one uniform row size for all labels.
        for (indexData in mIndexDatas) {
            mPaint.getTextBounds(indexData, 0, indexData.length, indexBounds)
            maxIndexWidth = maxOf(indexBounds.width(), maxIndexWidth)
            maxIndexHeight = maxOf(indexBounds.height(), maxIndexHeight)
        }
        val maxWidth = maxIndexWidth + paddingLeft + paddingRight
        val indexViewHeight = maxIndexHeight + mIndexPaddingTop + mIndexPaddingBottom
        val maxHeight = indexViewHeight * mIndexDatas.size
        // AT_MOST takes the smaller of content size and limit, while EXACTLY and UNSPECIFIED use
        // the spec size as given. For example, 10 px glyphs with 5 px paddings give rows of 20, so
        // 20 × 27 = 540, and an AT_MOST limit of 800 yields 540.
        val mWidth = if (widthMode == MeasureSpec.AT_MOST) minOf(
            maxWidth,
            widthSize
        ) else widthSize
        val mHeight = if (heightMode == MeasureSpec.AT_MOST) minOf(
            maxHeight,
            heightSize
        ) else heightSize
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        val indexHeight = mHeight - paddingTop - paddingBottom
        // Integer division drops the remainder, so up to size - 1 pixels may stay unused at the
        // bottom: 560 px of content height over 27 rows gives 20, which uses 540.
        mIndexH = indexHeight / mIndexDatas.size
        val indexWidth = mWidth - paddingLeft - paddingRight
        mIndexW = indexWidth
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                // Row from y: with paddingTop 10 and mIndexH 20, y = 55 gives 2. Positions above
                // or below the bar are clamped to the first or last row, so dragging past the ends
                // keeps selecting them.
                var position = ((event.y - paddingTop) / mIndexH).toInt()
                if (position < 0) position = 0
                if (position >= mIndexDatas.size) position = mIndexDatas.size - 1
                mIndexTouchListener.onIndexTouch(position)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mIndexTouchListener.onMotionEnd()
                return true
            }
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true
    }

    /**
     * The list is stored by reference; touches search tags in this list in its own order.
     */
    fun setDataSource(source: List<ContactInfo>) {
        mContactThemeList = source
        sortData(mContactThemeList)
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager) {
        mLayoutManager = layoutManager
    }

    fun setToastView(toastView: TextView) {
        mToastView = toastView
    }
}
