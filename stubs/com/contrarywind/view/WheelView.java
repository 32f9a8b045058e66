// Stand-in for Android-PickerView's wheel (com.contrarywind), which no registry serves: a picker that
// draws the items around the current one; a drag moves it item by item and tells the listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic;
    private boolean alphaGradient;
    private int visibleCount = 5;
    private float lineSpacingMultiplier = 2f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private int downItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(17f);
    }

    public WheelAdapter<?> getAdapter() { return adapter; }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public int getCurrentItem() { return currentItem; }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }
    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }
    public void setAlphaGradient(boolean alphaGradient) { this.alphaGradient = alphaGradient; }
    public void setItemsVisibleCount(int visibleCount) { this.visibleCount = visibleCount; }
    public void setLineSpacingMultiplier(float multiplier) { this.lineSpacingMultiplier = multiplier; }

    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier / 2 + paint.getTextSize();
    }

    private int wrap(int index) {
        int count = adapter.getItemsCount();
        if (cyclic) return ((index % count) + count) % count;
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        float center = getHeight() / 2f;
        for (int i = -visibleCount / 2; i <= visibleCount / 2; i++) {
            int index = currentItem + i;
            if (!cyclic && (index < 0 || index >= adapter.getItemsCount())) continue;
            // Centre and outer text colours are fixed at black and gray here, and no divider lines
            // are drawn, while the library's wheel lets both colours be set and draws dividers by
            // default.
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            if (alphaGradient) paint.setAlpha(255 - Math.abs(i) * 255 / (visibleCount / 2 + 1));
            canvas.drawText(String.valueOf(adapter.getItem(wrap(index))), getWidth() / 2f,
                    center + i * itemHeight() + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Unlike the library's wheel, which scrolls smoothly and keeps flinging after
                // release, this stub jumps by whole rows while the finger moves and stops as soon
                // as it lifts.
                setCurrentItem(wrap(downItem + Math.round((downY - event.getY()) / itemHeight())));
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.onItemSelected(currentItem);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
