package com.zenravel.customer.android.presentation.ui.home.restaurants.NlevelVR

class NLevelVrScreenNLevelStoreFrontUiContentInvokeInlinedItemsDefaultClosure1x1x2x2(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any>{
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
