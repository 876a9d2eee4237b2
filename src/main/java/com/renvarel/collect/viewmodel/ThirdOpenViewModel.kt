package com.renvarel.collect.viewmodel

/**
 * 第三方打开 ViewModel: the page, token and pageId of the opening link.
 */
class ThirdOpenViewModel : BaseViewModel() {
    var page: String? = null
    var token: String? = null
    var pageId: String? = null
}
