/*
 * Line indicator painted with a horizontal gradient taken from setGradientColors; both colours
 * start at 0, which is fully transparent, until that call.
 */
package com.bellenia.motormerchant.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * A LinePagerIndicator whose line runs from one colour to another, left to right.
 */
class MyLinePagerIndicator(context: Context) : LinePagerIndicator(context) {

    private var startColor = 0
    private var endColor = 0

    fun setGradientColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The base class draws the line first, and the same rect is then painted over with the
        // gradient.
        super.onDraw(canvas)
        // The shader is rebuilt on each draw from lineRect's current left and right, so the
        // gradient always spans the line wherever it has moved.
        paint.shader = LinearGradient(lineRect.left, 0f, lineRect.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }
}
