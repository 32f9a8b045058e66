/*
 * A name and value pair for a selectable list dialog, titled by name; select is declared in the
 * body, so it is left out of equals and copy.
 */
package com.bellenia.motormerchant.model.bean.response

import com.bellenia.motormerchant.view.dialog.DialogListSelectFactory

data class DictResponse(
    val name: String,
    val value: String
) : DialogListSelectFactory.ISelectable {
    override var select: Boolean = false
    override fun title(): String = name
}
