/*
 * Asks for fine and coarse location permission through Dexter and turns the combined report into
 * one of two callbacks. If Dexter itself reports an error, it shows a toast instead. The listener
 * callbacks run on the thread that called this method.
 */
package com.zenravel.customer.android.presentation.utils

import android.Manifest
import android.content.Context
import android.widget.Toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

object AppPermission {
    fun requestPermissions(
        context: Context,
        onPermissionGrated: () -> Unit,
        onPermissionFailed: () -> Unit
    ) {
        Dexter.withContext(context)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // The two checks run independently. The success callback needs every
                    // permission granted. If a permission is denied but not permanently denied,
                    // neither callback fires.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        onPermissionGrated()
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        onPermissionFailed()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    permissionToken: PermissionToken
                ) {
                    // Goes straight on to the system dialog without showing any explanation first.
                    permissionToken.continuePermissionRequest()
                }
            }).withErrorListener({
                // Errors only produce a toast. Neither of the caller's callbacks runs for them.
                Toast.makeText(
                    context,
                    "Error occurred! ",
                    Toast.LENGTH_SHORT
                )
                    .show()
            })
            .onSameThread()
            .check()
    }
}
