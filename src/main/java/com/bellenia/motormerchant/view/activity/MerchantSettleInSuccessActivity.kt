/*
 * Shows the confirmation screen after a sign-up. Its hint line is a fixed message followed by a
 * "联系我们" label. The label is built as a spanned string and made tappable, and a tap opens the
 * web-view route with the contact page URL and a title. The TextView's movement method must be set
 * for the tap to reach the span.
 */
package com.bellenia.motormerchant.view.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.motormerchant.base.BaseActivity
import com.bellenia.motormerchant.config.Urls
import com.bellenia.motormerchant.databinding.ActivityMerchantSettlerInSuccessBinding

class MerchantSettleInSuccessActivity :
        BaseActivity<ActivityMerchantSettlerInSuccessBinding>() {
    override fun initView() {
        bind.include.ibClose.setOnClickListener { finish() }
        val spannableStringBuilder = SpannableStringBuilder()
        val string = SpannableString.valueOf("信息审核中，请您耐心等待，客服人员将会在72小时内联系您，您也可以直接电话")
        spannableStringBuilder.append(string)
        val label = SpannableString.valueOf("联系我们")
        // The clickable span covers the whole label, from 0 to its length, and the label is
        // appended after the message, so only that trailing text reacts to taps.
        label.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/app/activity/web-view")
                        .withString("url", Urls.BASE_URL + "api/html/contactManage")
                        .withString("title", "联系我们")
                        .navigation()
            }

            // Uses the paint's link color and removes the default underline so the label does not
            // look like a plain hyperlink.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A second color span over the same range as the clickable span.
        label.setSpan(
                ForegroundColorSpan((Color.parseColor("#FF7703"))),
                0,
                label.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(label)
        // Without LinkMovementMethod, taps on the TextView never reach ClickableSpan.onClick.
        bind.tvHint.movementMethod = LinkMovementMethod.getInstance()

        // Sets an immutable spanned copy of the builder, keeping both spans on the label.
        bind.tvHint.text = SpannedString.valueOf(spannableStringBuilder)
    }
}
