/*
 * Reports the platform name and the installed version code. The Long from getLongVersionCode is
 * narrowed by toInt, which keeps only its low 32 bits.
 */
package com.zenravel.customer.platform

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

class ByteAppPlatform(private val context: Context) {

    fun getAppPlatform(): String = "Android"

    fun getAppVersionCode(): Int = PackageInfoCompat.getLongVersionCode(
        context.packageManager.getPackageInfo(context.packageName, 0)
    ).toInt()
}
