/*
 * User-info contract: it exposes its view binding, and the avatar, gender and nickname pickers
 * report each choice through the callback given.
 */
package com.bellenia.motormerchant.view

import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.databinding.ActivityUserInfoBinding
import com.luck.picture.lib.entity.LocalMedia

interface IUserInfoView: IBaseView {
    val userInfoBinding: ActivityUserInfoBinding
    fun selectAvatar(callback: (imageMedia: LocalMedia) -> Unit)
    fun selectGender(callback: (userGender: Int) -> Unit)
    fun inputNickname(callback: (nickname: String) -> Unit)
    fun toAuth()
}
