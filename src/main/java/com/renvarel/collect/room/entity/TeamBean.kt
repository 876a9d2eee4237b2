/*
 * Serializable team record for a salesman, with a checked flag starting false.
 */
package com.renvarel.collect.room.entity

import java.io.Serializable

data class TeamBean(
    var salesmanId: String? = null,
    var teamId: String? = null,
    var teamName: String? = null,
    var checked:Boolean = false
) : Serializable
