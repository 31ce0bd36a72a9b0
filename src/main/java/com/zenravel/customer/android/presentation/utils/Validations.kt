/*
 * Normalizes login input by trimming the text and, when it reads as a phone number, dropping one
 * leading 0. For example, " 0771 " becomes "771", while an email address is only trimmed.
 */
package com.zenravel.customer.android.presentation.utils

object Validations {

    fun getEmailOrPhoneFormattedText(editable: String): String {
        val getPhoneText = editable.trim { it <= ' ' }
        if (checkIfPhoneNumber(getPhoneText))
            if (getPhoneText[0] == '0')
                return getPhoneText.substring(1)
        return getPhoneText
    }

    private fun checkIfPhoneNumber(string: String?): Boolean {
        if (string == null) return false
        val phoneText = try {
            val phone = string.replace("-", " ").trim { it <= ' ' }.split(" ")
            // With exactly two space- or dash-separated parts, such as "+44 123", only the second
            // part must be all digits and at least three long. Any other split tests the whole
            // string.
            if (phone.size == 2)
                phone[1]
            else string
        } catch (ex: Exception) {
            string
        }
        if (phoneText.trim { it <= ' ' }.isEmpty()) return false
        val isNumber = (phoneText).filter {
            it.isDigit()
        }.length == phoneText.length
        return if (isNumber) phoneText.trim { it <= ' ' }.length >= 3 else false
    }

}
