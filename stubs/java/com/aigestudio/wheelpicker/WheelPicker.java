// Stand-in for com.aigestudio.wheelpicker.WheelPicker: a small working replacement written for this project.
// A vertical wheel of five visible rows; the middle row is the current item.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;
import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE = 5;
    private List data = new ArrayList();
    private int currentPosition, selectedPosition;
    private float offset, lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker tracker;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View here: none of the library's wheel_ XML attributes (data, text
     * size, visible item count, cyclic) are read, so this wheel always shows five rows in 18sp
     * text.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        currentPosition = Math.max(0, Math.min(currentPosition, this.data.size() - 1));
        offset = currentPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) return;
        scroller.forceFinished(true);
        position = Math.max(0, Math.min(position, data.size() - 1));
        selectedPosition = currentPosition = position;
        offset = position * itemHeight();
        invalidate();
        if (listener != null) listener.onItemSelected(this, data.get(position), position);
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return getHeight() / (float) VISIBLE;
    }

    private float maxOffset() {
        return Math.max(0, data.size() - 1) * itemHeight();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float w = paint.measureText("0000");
        for (Object o : data) w = Math.max(w, paint.measureText(String.valueOf(o)));
        int h = (int) (VISIBLE * paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) w * 2 + getPaddingLeft() + getPaddingRight(), widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        offset = currentPosition * itemHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight(), cy = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, paint);
        canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, paint);
        int center = ih > 0 ? Math.round(offset / ih) : currentPosition;
        float baseline = (paint.descent() + paint.ascent()) / 2;
        for (int i = center - VISIBLE / 2 - 1; i <= center + VISIBLE / 2 + 1; i++) {
            if (i < 0 || i >= data.size()) continue;
            paint.setColor(i == center ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, cy + i * ih - offset - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (data.isEmpty() || getHeight() == 0) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(maxOffset(), offset + lastY - e.getY()));
                lastY = e.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                float vy = tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                float ih = itemHeight();
                if (Math.abs(vy) > 50 * getResources().getDisplayMetrics().density) {
                    scroller.fling(0, (int) offset, 0, (int) -vy, 0, 0, 0, (int) maxOffset());
                    scroller.setFinalY((int) (Math.round(scroller.getFinalY() / ih) * ih));
                } else {
                    scroller.startScroll(0, (int) offset, 0, (int) (Math.round(offset / ih) * ih - offset), 200);
                }
                postOnAnimation(step);
                return true;
        }
        return super.onTouchEvent(e);
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!scroller.computeScrollOffset()) return;
            offset = scroller.getCurrY();
            invalidate();
            if (!scroller.isFinished()) {
                postOnAnimation(this);
                return;
            }
            int position = Math.max(0, Math.min(data.size() - 1, Math.round(offset / itemHeight())));
            offset = position * itemHeight();
            if (position != currentPosition) {
                currentPosition = position;
                if (listener != null) listener.onItemSelected(WheelPicker.this, data.get(position), position);
            }
        }
    };
}
