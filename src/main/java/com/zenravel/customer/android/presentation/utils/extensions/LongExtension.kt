/*
 * Formats a millisecond duration as whole minutes and remaining seconds; for example, 125000 with
 * TIME_FORMAT gives "02:05".
 */
package com.zenravel.customer.android.presentation.utils.extensions

import java.util.concurrent.TimeUnit

val TIME_FORMAT = "%02d:%02d"
fun Long.getMinutesAndSeconds(format: String): String {
    return String.format(
        format,
        TimeUnit.MILLISECONDS.toMinutes(this),
        TimeUnit.MILLISECONDS.toSeconds(this) % 60
    )
}
