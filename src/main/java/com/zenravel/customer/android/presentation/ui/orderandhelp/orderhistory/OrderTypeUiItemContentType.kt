/*
 * Maps a grid index to a content type by applying contentType to items[index].
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

class OrderTypeUiItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
