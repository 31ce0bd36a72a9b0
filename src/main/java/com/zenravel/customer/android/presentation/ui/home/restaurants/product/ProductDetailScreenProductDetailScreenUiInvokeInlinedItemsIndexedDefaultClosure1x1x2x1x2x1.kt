package com.zenravel.customer.android.presentation.ui.home.restaurants.product

public class ProductDetailScreenProductDetailScreenUiInvokeInlinedItemsIndexedDefaultClosure1x1x2x1x2x1(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    public override operator fun invoke(index: Int): Any = key.invoke(index, items[index])
}
