// Stand-in for com.willy.ratingbar.BaseRatingBar: a small working replacement written for this project.
// A row of drawn stars (android:numStars, default 5); a tap on a star sets the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private final int numStars;
    private float rating;
    private OnRatingChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads the star count from android:numStars, while the real library takes it
        // from its own srb_numStars attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.numStars});
        numStars = Math.max(1, a.getInt(0, 5));
        a.recycle();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        value = Math.max(0, Math.min(numStars, value));
        if (value == rating) return;
        rating = value;
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private float cell() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * numStars + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = Math.min(cell, h) * 0.45f, cy = getPaddingTop() + h / 2;
        for (int i = 0; i < numStars; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f);
            star.reset();
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI * k / 5 - Math.PI / 2;
                float d = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (d * Math.cos(angle)), y = cy + (float) (d * Math.sin(angle));
                if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            // This stub paints a fixed grey star and a fixed amber fill, while the real library
            // draws the empty and filled drawables set through its srb_drawableEmpty and
            // srb_drawableFilled attributes.
            paint.setColor(0xFFD6D6D6);
            canvas.drawPath(star, paint);
            float fill = Math.min(1, rating - i);
            if (fill <= 0) continue;
            canvas.save();
            canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
            paint.setColor(0xFFFFB300);
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        int action = e.getActionMasked();
        // Both a drag and a release set the rating here, with no indicator, clickable or
        // scrollable switches like the real library's.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
            float cell = cell();
            if (cell > 0) setRating((float) Math.ceil((e.getX() - getPaddingLeft()) / cell), true);
        }
        return true;
    }
}
