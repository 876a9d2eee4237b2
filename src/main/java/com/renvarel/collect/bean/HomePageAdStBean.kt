/*
 * Mutable holder for one home-page ad, with two methods: one maps the jump type to a target and
 * one decides whether the popup shows.
 */
package com.renvarel.collect.bean

data class HomePageAdStBean(
    var id: String? = null,
    var name: String? = null,
    var description: String? = null,
    var showPosition: Int? = null,
    var pictureUrl: String? = null,
    var popupType: Int? = null,
    var jumpType: Int? = null,
    var jumpPage: Int? = null,
    var isClick: Boolean? = null
) {
    /**
     * Returns a (code, name) pair: jumpType 1 gives (1, "nativeAppHome"), 20 gives (2, empty
     * string), and null or any other value gives (0, empty string).
     */
    fun resolveJumpTarget(): Pair<Int, String> {
        return when (jumpType) {
            1 -> 1 to "nativeAppHome"
            20 -> 2 to ""
            else -> 0 to ""
        }
    }

    // Type 1 always shows; types 2 and 3 show only while not clicked.
    fun shouldShowPopup(): Boolean {

        // A null isClick counts as not clicked, and a null or unlisted popupType returns false.
        return popupType == 1 || (popupType == 2 && isClick != true) || (popupType == 3 && isClick != true)
    }
}
