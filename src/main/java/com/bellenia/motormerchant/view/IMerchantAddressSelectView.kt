/*
 * Marker contract for the address-select screen, adding nothing to IBaseView.
 */
package com.bellenia.motormerchant.view

import com.bellenia.motormerchant.base.IBaseView

interface IMerchantAddressSelectView: IBaseView
