/*
 * Adapts a per-item content-type function to a per-index one by looking up the item at that index,
 * so an index outside the list throws.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import com.zenravel.customer.domain.models.response.location.SavedLocation

internal class AddressListIndexContentType(
    private val contentType: (SavedLocation) -> Any?,
    private val items: List<SavedLocation>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
