/*
 * Builds a placeholder view for empty content. The factory collects title, image, button text and
 * retry listener through chainable setters, defaulting to the no_content string and the img_empty
 * image. build packs these into an EmptyConfig for a new EmptyView. EmptyView inflates
 * layout_empty into itself and redraws whenever its config is assigned, so an existing view can be
 * updated in place.
 */
package com.bellenia.motormerchant.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bellenia.motormerchant.R

class EmptyViewFactory(val context: Context) {

    private var title :String = context.getString(R.string.no_content)
    private var imageResId: Int = R.mipmap.img_empty
    private var btnString: String = ""
    /**
     * Left null, the built view keeps its retry button hidden.
     */
    private var retryClickListener: View.OnClickListener? = null

    fun setTitle(title: String) :EmptyViewFactory{
        this.title = title
        return this
    }

    fun setImageResId(imageResId: Int) :EmptyViewFactory{
        this.imageResId = imageResId
        return this
    }

    fun setBtnString(btnString: String) :EmptyViewFactory{
        this.btnString = btnString
        return this
    }

    fun setRetryClickListener(onClickListener : View.OnClickListener) :EmptyViewFactory{
        this.retryClickListener = onClickListener
        return this
    }

    /**
     * Each call creates a new view from the current settings; later setter calls don't change
     * views already built.
     */
    fun build() :EmptyView{
        return EmptyView(context, EmptyConfig(title,imageResId,btnString,retryClickListener))
    }

    data class EmptyConfig(
        var title :String,
        var imageRes :Int = R.mipmap.img_empty,
        var btnString :String = "",
        var onClickListener :View.OnClickListener? = null
    )


    class EmptyView(context : Context,emptyConfig: EmptyConfig) : RelativeLayout(context){
        var config : EmptyConfig? = null
           set(value) {
               field = value
               show()
           }

        init {
            // Attaching to this view lets show find the layout's children by id. It must run
            // before config is assigned, because the setter calls show.
            LayoutInflater.from(context).inflate(R.layout.layout_empty,this,true)
            this.config = emptyConfig
            show()
        }

        fun show(){
            // Reassigning config therefore also reveals a view that had been hidden.
            this.visibility = View.VISIBLE
            val ivEmpty = this.findViewById<ImageView>(R.id.ivEmpty)
            config?.apply {
                // With a null config the image keeps the layout's own drawable, while the title
                // and button text become null.
                ivEmpty.setImageResource(this.imageRes)
            }

            val tvEmpty = this.findViewById<TextView>(R.id.tvEmpty)
            tvEmpty.text = config?.title

            val btnRetry = this.findViewById<Button>(R.id.btnRetry)
            btnRetry.text = config?.btnString

            // The retry button is only shown when a listener is set
            config?.onClickListener?.apply {
                btnRetry.setOnClickListener(this)
                btnRetry.visibility = View.VISIBLE
            } ?: apply {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                btnRetry.visibility = View.INVISIBLE
            }
        }

    }

}
