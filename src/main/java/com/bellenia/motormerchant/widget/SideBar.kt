/*
 * Vertical letter index that draws 27 labels in equal slots and highlights the one under the
 * finger. It reports each newly touched label to the listener and mirrors it in the optional text
 * dialog.
 */
package com.bellenia.motormerchant.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The letters "#", A to Z down the side of a list; touching one tells the listener and shows it in
 * the text dialog while the finger is down.
 */
class SideBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String)
    }

    private val letters = listOf("#") + ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private var listener: OnTouchingLetterChangedListener? = null
    private var textDialog: TextView? = null
    private var chosen = -1

    fun setTextDialog(textDialog: TextView?) {
        this.textDialog = textDialog
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        // Each label gets an equal slice of the height, and its baseline sits three quarters of
        // the way down that slice.
        val itemHeight = height / letters.size.toFloat()
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == chosen) Color.parseColor("#FF7703") else Color.parseColor("#83888F")
            canvas.drawText(letter, width / 2f, itemHeight * i + itemHeight * 0.75f, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Maps the touch to a slot. With a height of 540, each of the 27 slots is 20 px, so y = 45
        // gives 2.25, which is index 2, "B". Touches above or below the view are clamped to the
        // first or last slot.
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            chosen = -1
            textDialog?.visibility = INVISIBLE
        } else if (index != chosen) {
            chosen = index
            listener?.onTouchingLetterChanged(letters[index])
            textDialog?.text = letters[index]
            textDialog?.visibility = VISIBLE
        }
        invalidate()
        // Consuming every event keeps move and up events coming to this view.
        return true
    }
}
