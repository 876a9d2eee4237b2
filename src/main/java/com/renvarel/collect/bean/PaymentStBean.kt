/*
 * Carries payment status flags and payment records in one mutable, Serializable data class.
 */
package com.renvarel.collect.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so no-argument construction works; elsePayment starts null, not
 * empty.
 */
data class PaymentStBean(var openPayment:OpenPayment?=null,
     var presentBusiness:Boolean?=true,
     var elseBusiness: Boolean?=false,
     var toBeSigned: Boolean?=false,
     var elsePayment: ArrayList<OpenPayment>? = null
, var atPresent: Boolean?=false, var atPresentContractNumber: String?=null,var show:Boolean?=false


, var baoliMainAccount: String?=null, var iovAdvPicUrl: String?=null)
    :  Serializable
