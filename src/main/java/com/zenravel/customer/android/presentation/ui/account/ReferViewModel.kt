/*
 * Supplies the text for sharing a referral code and opens share targets. On construction it reads
 * the stored user once through the use case. It then copies the referral code and the sender
 * description into read-only strings, using empty strings when the user or those fields are null.
 * Every share method builds a plain-text ACTION_SEND intent from the description with the code
 * filled in. The app-specific variants pin the intent to one package and show a short toast when
 * no activity handles it.
 */
package com.zenravel.customer.android.presentation.ui.account

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.zenravel.customer.android.R
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.domain.models.response.userdata.User
import com.zenravel.customer.domain.usecase.GetUserInfoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReferViewModel(
    private val getUserInfoUseCase: GetUserInfoUseCase
) : BaseViewModel() {

    private val _userDetails = MutableStateFlow<User?>(null)
    private val userDetails: StateFlow<User?> get() = _userDetails.asStateFlow()
    val referralCode: String
    val referDescription: String

    /**
     * The order matters: loadUserProfile must fill _userDetails before the two vals read it,
     * because they are assigned only here and never updated.
     */
    init {
        loadUserProfile()
        referralCode = userDetails.value?.vendorDetails?.referralCode ?: ""
        referDescription = userDetails.value?.referral?.senderDescription ?: ""
    }

    private fun loadUserProfile() {
        _userDetails.value = getUserInfoUseCase.invoke().getUserData()
    }

    /**
     * For example, the description "Use <referral> to join" with code "AB12" gives "Use AB12 to
     * join". An empty code just removes the placeholder. A null packageName leaves the intent open
     * to any app that accepts it.
     */
    private fun getShareIntent(packageName: String? = null): Intent {
        val shareText = referDescription
            .replace("<referral>", referralCode)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
            packageName?.let {
                setPackage(it)
            }
        }
        return shareIntent
    }

    fun shareReferralCodeViaWhatsapp(context: Context) {
        try {
            // If no activity in this package can take the intent, startActivity throws
            // ActivityNotFoundException, and the catch shows a toast instead.
            val shareIntent = getShareIntent("com.whatsapp")
            context.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                R.string.whatsApp_is_not_installed,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun shareReferralCodeViaTwitter(context: Context) {
        try {
            val shareIntent = getShareIntent("com.twitter.android")
            context.startActivity(shareIntent)

        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                R.string.twitter_is_not_installed,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun shareReferralCodeViaFacebook(context: Context) {
        try {
            val shareIntent = getShareIntent("com.facebook.katana")
            context.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                R.string.facebook_is_not_installed,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * No package is set and no exception is caught here, so a missing handler is thrown on to the
     * caller.
     */
    fun shareReferralCode(context: Context) {
        val shareIntent = getShareIntent()
        context.startActivity(shareIntent)
    }

}
