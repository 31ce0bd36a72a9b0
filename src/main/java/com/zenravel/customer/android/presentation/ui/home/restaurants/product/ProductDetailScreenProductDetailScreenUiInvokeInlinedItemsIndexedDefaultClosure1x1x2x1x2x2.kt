package com.zenravel.customer.android.presentation.ui.home.restaurants.product

public class ProductDetailScreenProductDetailScreenUiInvokeInlinedItemsIndexedDefaultClosure1x1x2x1x2x2(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    public override operator fun invoke(index: Int): Any? {
        // The item is still looked up; the default content type is null
        items[index]
        return null
    }

}
