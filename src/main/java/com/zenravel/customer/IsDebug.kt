/*
 * Always reports debug mode as off, whatever the build configuration.
 */
package com.zenravel.customer

fun isDebug(): Boolean {
    return false
}
