package com.renvarel.collect.viewmodel

import com.renvarel.collect.bean.UserTreeNode

/**
 * State of the qualification supplement screen.
 */
class QualificationViewModel2 : BaseViewModel() {
    var serialNumber: String? = null
    var agreed = false
    var selectedUser: UserTreeNode? = null
}
