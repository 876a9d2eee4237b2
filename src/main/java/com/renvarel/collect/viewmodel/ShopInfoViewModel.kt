/*
 * Keeps a shop's name and type as plain mutable view model state.
 */
package com.renvarel.collect.viewmodel

class ShopInfoViewModel : BaseViewModel() {

    var shopName: String? = null

    var shopType: Int? = null

    companion object

}
