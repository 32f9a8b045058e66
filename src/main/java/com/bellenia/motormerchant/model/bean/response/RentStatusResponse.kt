/*
 * Carries a deletion flag, isDel, together with a message text, msg.
 */
package com.bellenia.motormerchant.model.bean.response

data class RentStatusResponse (val isDel: Boolean,
                               val msg: String)
