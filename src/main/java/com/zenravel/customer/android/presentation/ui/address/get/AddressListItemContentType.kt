package com.zenravel.customer.android.presentation.ui.address.get

import com.zenravel.customer.domain.models.response.location.SavedLocation

// The default content type of LazyListScope.items(list): none.
internal object AddressListItemContentType : (SavedLocation) -> Any? {
    /**
     * Returns null for every item, so all rows share one content type.
     */
    override fun invoke(item: SavedLocation): Any? = null
}
