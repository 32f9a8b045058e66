/*
 * Wraps a click listener so that rapid repeat clicks are dropped; fix and setOnTapListener are
 * shortcuts for this wrapping.
 */
package com.bellenia.motormerchant.utils

import android.view.View

class FixClickListener(val onClickListener: View.OnClickListener) : View.OnClickListener {

    var time :Long = 0

    // Drops clicks that come within 500 ms of the previous click
    override fun onClick(v: View?) {
        // Zero means no click yet, so the first click always passes.
        if(time == 0L){
            time = System.currentTimeMillis()
            onClickListener.onClick(v)
        }else{
            if(System.currentTimeMillis() - time > 500){
                onClickListener.onClick(v)
            }
            // Dropped clicks also reset the time, so tapping every 300 ms passes only the first
            // tap.
            time = System.currentTimeMillis()
        }
    }
}

fun View.OnClickListener.fix() :FixClickListener = FixClickListener(this)

fun View.setOnTapListener(onClickListener :View.OnClickListener){
    setOnClickListener(onClickListener.fix())
}
