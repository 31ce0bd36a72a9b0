package com.zenravel.customer.android.presentation.ui.home.restaurants

import kotlin.jvm.internal.Lambda

class HomeScreenHomeScreenContentInvokeInlinedItemsDefaultClosure2x1x1x1x2(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>,
): Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        return key.invoke(items[it])
    }
}
