// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// a line under the title the pager is on, as wide as the title, or lineWidth in MODE_EXACTLY.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private int mode;
    /**
     * Starts at 0, so no line shows until it is set. The library starts it at 3 dp.
     */
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF lineRect = new RectF();
    private List<View> titles = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public float getLineHeight() { return lineHeight; }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public float getRoundRadius() { return roundRadius; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        this.titles = titles;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty() || position >= titles.size()) return;
        View from = titles.get(position);
        View to = titles.get(Math.min(position + 1, titles.size() - 1));
        float center = (from.getLeft() + from.getRight()) / 2f
                + offset * ((to.getLeft() + to.getRight()) / 2f - (from.getLeft() + from.getRight()) / 2f);
        // Any mode but MODE_EXACTLY takes the whole title width. The library's MODE_WRAP_CONTENT
        // would take the width of the text instead.
        float half = (mode == MODE_EXACTLY ? lineWidth : from.getWidth()) / 2f;
        lineRect.set(center - half, getHeight() - lineHeight, center + half, getHeight());
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
