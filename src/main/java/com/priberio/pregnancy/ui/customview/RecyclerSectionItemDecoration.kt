/*
 * Draws section headers over a RecyclerView. Rows for which SectionCallback.isSection is true get
 * headerOffset pixels of space above them, and onDrawOver paints a header with that row's section
 * text into the space. With sticky set, the first visible row also gets a header pinned to the
 * top.
 */
package com.priberio.pregnancy.ui.customview

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priberio.pregnancy.R

class RecyclerSectionItemDecoration(
    private val headerOffset: Int,
    private val sticky: Boolean,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {

    interface SectionCallback {
        fun isSection(position: Int): Boolean
        fun getSectionHeader(position: Int): CharSequence
    }

    /**
     * Inflated on the first draw and reused for every header, with its text, measure and layout
     * redone each time.
     */
    private var headerView: View? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos != RecyclerView.NO_POSITION && sectionCallback.isSection(pos)) outRect.top = headerOffset
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val header = headerView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_header, parent, false).also { headerView = it }
        // Bottom up, so the sticky header at the top is pushed up by the next section's header.
        var nextTop = Int.MAX_VALUE
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION) continue
            var top = child.top - headerOffset
            // Example with headerOffset 100: a first child at top 40 gives -60, which is raised to
            // 0; if a section header below was drawn at 50, the cap 50 - 100 = -50 slides the
            // pinned header up by 50.
            if (sticky && i == 0) top = minOf(maxOf(0, top), nextTop - headerOffset)
            else if (!sectionCallback.isSection(pos)) continue
            header.findViewById<TextView>(R.id.tvMonth).text = sectionCallback.getSectionHeader(pos)
            header.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY)
            )
            header.layout(0, 0, parent.width, headerOffset)
            c.save()
            c.translate(0f, top.toFloat())
            header.draw(c)
            c.restore()
            nextTop = top
        }
    }
}
