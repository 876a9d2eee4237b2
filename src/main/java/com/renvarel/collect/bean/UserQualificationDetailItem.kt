/*
 * Mutable data holder for one qualification item, combining template-side fields, a list of URL
 * strings and record ids and times.
 */
package com.renvarel.collect.bean

/**
 * Every property defaults to null, so a bare constructor call works, and equals and hashCode
 * compare all eighteen properties, with the times kept as unparsed strings.
 */
data class UserQualificationDetailItem(

    var qualificationTempleateId :Int? = null,
    var qualificationTypeCode :String? = null,
    var urlList: List<String>? = null,
    var qualificationDetailRecordsId :Int? = null,

    var templateId :Int? = null,
    var itemName:String? = null,
    var itemType :Int? = null,
    var imgUrl :String? = null,
    var itemText :String? = null,
    var requiredType :Int? = null,
    var sequence :Int? = null,
    var legend :String? = null,
    var effectiveEndTime :String? = null,

    var id :String? = null,
    var serialNumber :String? = null,
    var userId :Int? = null,
    var createTime: String? = null,
    var updateTime: String? = null


    )
