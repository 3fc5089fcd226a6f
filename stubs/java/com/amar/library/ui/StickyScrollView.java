// Stand-in for com.amar.library StickyScrollView: a small working replacement written for this project.
// The view named by app:stickyHeader is moved down with the scroll once its top has scrolled past.
package com.amar.library.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import androidx.core.widget.NestedScrollView;
import com.amar.library.ui.interfaces.IScrollViewListener;

public class StickyScrollView extends NestedScrollView {
    private int headerId;
    private View header;
    private boolean headerSticky;
    private IScrollViewListener scrollViewListener;
    private final Runnable stopped = () -> {
        if (scrollViewListener != null) scrollViewListener.onScrollStopped(true);
    };

    public StickyScrollView(Context context) {
        this(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only app:stickyHeader is read, and it is looked up by name at run time; the library's
        // app:stickyFooter attribute has no effect in this stub.
        int attr = context.getResources().getIdentifier("stickyHeader", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        headerId = a.getResourceId(0, 0);
        a.recycle();
    }

    public void setScrollViewListener(IScrollViewListener listener) {
        scrollViewListener = listener;
    }

    public boolean isHeaderSticky() {
        return headerSticky;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateHeader();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateHeader();
        if (scrollViewListener != null) scrollViewListener.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(stopped);
        postDelayed(stopped, 100);
    }

    protected void updateHeader() {
        if (header == null && headerId != 0) header = findViewById(headerId);
        if (header == null) return;
        int top = 0;
        for (View v = header; v != this; v = (View) v.getParent()) top += v.getTop();
        headerSticky = getScrollY() > top;
        header.setTranslationY(headerSticky ? getScrollY() - top : 0);
        header.setTranslationZ(headerSticky ? 1 : 0);
    }
}
