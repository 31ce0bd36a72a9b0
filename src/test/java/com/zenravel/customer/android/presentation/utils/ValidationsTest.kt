package com.zenravel.customer.android.presentation.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The phone number typed at login (A2) loses its leading 0; anything else is only trimmed. */
class ValidationsTest {

    @Test
    fun phoneNumbersLoseTheLeadingZeroOtherTextIsTrimmed() {
        // Spaces are trimmed, then the leading 0 is dropped.
        assertEquals("3001234567", Validations.getEmailOrPhoneFormattedText(" 03001234567 "))
        assertEquals("3001234567", Validations.getEmailOrPhoneFormattedText("3001234567"))
        // "0a12" and "01" keep their leading 0.
        assertEquals("0a12", Validations.getEmailOrPhoneFormattedText("0a12"))
        assertEquals("01", Validations.getEmailOrPhoneFormattedText("01"))
    }
}
