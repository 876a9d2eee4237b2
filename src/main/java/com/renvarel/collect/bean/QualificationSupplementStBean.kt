/*
 * Groups an optional list of UserTreeNode entries with an optional mark and integer status.
 */
package com.renvarel.collect.bean

data class QualificationSupplementStBean(
    var qualifications :List<UserTreeNode>? =null,
    var mark :String? =null,

    var status :Int? =null


    )
