package com.zenravel.customer.android.presentation.ui.home.restaurants.NlevelVR

// Default content type for lazy list items: none.
object NLevelVrScreenNLevelStoreFrontUiContentInvokeInlinedItemsDefaultClosure1x1x2x1 : Function1<Any?, Any?>{
    override fun invoke(item: Any?): Any? {
        return null
    }
}
