/*
 * Holds one contract sign option as nullable key, remark, type and value fields, with one check on
 * value and a labelled string form.
 */
package com.renvarel.collect.bean

data class ContractSignType(
    var key: Int? = null,
    var remark: String? = null,
    var type: Int? = null,
    var value: String? = null
) {

    /**
     * True only when value is exactly the string "2", so null, "02" or " 2" all give false.
     */
    fun isValueTwo(): Boolean {
        return value == "2"
    }

    override fun toString(): String {
        return "ContractSignTypeStBean(" +
                "key=$key" +
                ", remark=$remark" +
                ", type=$type" +
                ", value=$value" +
                ")"
    }
}
