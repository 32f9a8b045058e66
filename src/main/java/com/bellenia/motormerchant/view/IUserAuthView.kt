/*
 * Identity-verification contract: two optional picked images come back as a pair, and the screen
 * receives errors, OCR results and success.
 */
package com.bellenia.motormerchant.view

import android.widget.Button
import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.model.bean.response.IDCardOcrResponse
import com.luck.picture.lib.entity.LocalMedia

interface IUserAuthView: IBaseView {
    fun getImages(): Pair<LocalMedia?, LocalMedia?>
    fun getBtnNext(): Button
    fun alertError(msg: String)
    fun certificationSuccess()
    fun ocrSuccess(data: IDCardOcrResponse)
}
