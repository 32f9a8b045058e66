/*
 * WebView that tells refreshStateListener whether pull-to-refresh may start. Each touch-down
 * resets the state and reports false, and each over-scroll reports true only while the page is
 * clamped at scrollY 0.
 */
package com.bellenia.motormerchant.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class SwipeRefreshWebView : WebView {

  var refreshStateListener: ((Boolean) -> Unit)? = null
  private var preEnable = true

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    // Once a gesture moves away from scrollY 0, the flag stays false until the next ACTION_DOWN,
    // so returning to the top mid-gesture does not enable refresh.
    preEnable = preEnable && scrollY == 0
    refreshStateListener?.invoke(clampedY && preEnable)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
      preEnable = true
      refreshStateListener?.invoke(false)
    }
    return super.onTouchEvent(event)
  }

}
