/*
 * Swipe handling for RecyclerView rows that hold a foreground over a background of option views;
 * openFg and openPos track the one open row. onInterceptTouchEvent records each gesture's row at
 * ACTION_DOWN, startDrag decides when a horizontal drag begins, and onTouchEvent moves the
 * foreground, snaps it open or shut on release, or handles a tap. The setters return this for
 * chaining.
 */
package com.priberio.pregnancy.ui.customview

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Swipes a row's foreground left to reveal its background options. While a row is open, every
 * touch goes here: a tap on an option reports it, any other tap or drag closes the row.
 */
class RecyclerTouchListener(activity: Activity, private val recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {

    fun interface OnSwipeOptionsClickListener {
        fun onSwipeOptionClicked(viewID: Int, position: Int)
    }

    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var optionViews = intArrayOf()
    private var fgId = 0
    private var bgId = 0
    private var listener: OnSwipeOptionsClickListener? = null

    private var openFg: View? = null
    private var openPos = RecyclerView.NO_POSITION
    /**
     * Per-gesture state, reset at each ACTION_DOWN: the touched row, its foreground and position,
     * how far it may slide, and where the finger and the foreground started.
     */
    private var item: View? = null
    private var fg: View? = null
    private var pos = RecyclerView.NO_POSITION
    private var bgWidth = 0
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var dragging = false

    fun setSwipeOptionViews(vararg viewIds: Int) = apply { optionViews = viewIds }

    fun setSwipeable(foregroundId: Int, backgroundId: Int, listener: OnSwipeOptionsClickListener) = apply {
        fgId = foregroundId
        bgId = backgroundId
        this.listener = listener
    }

    fun openSwipeOptions(position: Int) {
        // Does nothing when that position has no laid-out row or the row has no foreground.
        val row = recyclerView.findViewHolderForAdapterPosition(position)?.itemView ?: return
        val f = row.findViewById<View>(fgId) ?: return
        val w = revealWidth(row)
        if (openFg != f) closeOpen()
        f.animate().translationX(-w.toFloat())
        openFg = f
        openPos = position
    }

    // From the first option's left edge to the background's right edge.
    private fun revealWidth(row: View): Int {
        val bg = row.findViewById<View>(bgId) ?: return 0
        // With no option ids the minimum is null and the whole background width is revealed. For
        // example, width 1080 with option left edges at 780 and 930 gives 300.
        return bg.width - (optionViews.minOfOrNull { bg.findViewById<View>(it)?.left ?: 0 } ?: 0)
    }

    private fun closeOpen() {
        openFg?.animate()?.translationX(0f)
        openFg = null
        openPos = RecyclerView.NO_POSITION
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
                item = rv.findChildViewUnder(e.x, e.y)
                pos = item?.let { rv.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
                fg = item?.findViewById(fgId)
                bgWidth = item?.let { revealWidth(it) } ?: 0
                startX = fg?.translationX ?: 0f
                return openFg != null
            }
            MotionEvent.ACTION_MOVE -> return startDrag(rv, e)
        }
        return false
    }

    private fun startDrag(rv: RecyclerView, e: MotionEvent): Boolean {
        val dx = abs(e.x - downX)
        // A drag starts only once sideways travel passes the touch slop and exceeds vertical
        // travel, so vertical scrolls still reach the list; the parent is then told not to
        // intercept.
        if (!dragging && fg != null && bgWidth > 0 && dx > touchSlop && dx > abs(e.y - downY)) {
            dragging = true
            if (openFg != fg) closeOpen()
            rv.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return dragging
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val f = fg
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (startDrag(rv, e) && f != null)
                // Clamped between fully open and shut: with bgWidth 200, an open row (startX -200)
                // moved 150 to the right ends at -50.
                f.translationX = (startX + e.x - downX).coerceIn(-bgWidth.toFloat(), 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging && f != null) {
                    // Past half the reveal width it snaps open, otherwise shut: with bgWidth 200,
                    // -120 opens and -80 closes.
                    if (f.translationX < -bgWidth / 2f) {
                        f.animate().translationX(-bgWidth.toFloat())
                        openFg = f
                        openPos = pos
                    } else {
                        f.animate().translationX(0f)
                        if (openFg == f) closeOpen()
                    }
                } else if (e.actionMasked == MotionEvent.ACTION_UP) {
                    val clickedPos = openPos
                    // An option counts only on the open row and outside its foreground; the open
                    // row closes either way before the listener is called.
                    val id = if (pos == clickedPos && f != null && !hit(f, e))
                        optionViews.firstOrNull { v -> item?.findViewById<View>(v)?.let { hit(it, e) } == true }
                    else null
                    closeOpen()
                    if (id != null) listener?.onSwipeOptionClicked(id, clickedPos)
                }
                dragging = false
            }
        }
    }

    private fun hit(v: View, e: MotionEvent): Boolean {
        if (!v.isShown) return false
        val loc = IntArray(2)
        v.getLocationOnScreen(loc)
        // Compares the raw touch with the view's on-screen box, left and top inclusive; views not
        // shown never match.
        return e.rawX >= loc[0] && e.rawX < loc[0] + v.width && e.rawY >= loc[1] && e.rawY < loc[1] + v.height
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
