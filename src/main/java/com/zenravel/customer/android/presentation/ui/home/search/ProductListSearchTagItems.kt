package com.zenravel.customer.android.presentation.ui.home.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import ir.kaaveh.sdpcompose.ssp

// The product's tags, one chip each
internal fun ProductListSearchTagItems(item: ProductData): LazyListScope.() -> Unit = {
    items(item.searchTagNames.orEmpty()) { tag ->
        Text(
            text = tag,
            style = byte_Typography.body1,
            fontSize = 10.ssp,
            color = Color.White,
            modifier = Modifier
                .padding(top = 3.dp, end = 4.dp)
                .background(theme_light_primary, RoundedCornerShape(10.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp)
        )
    }
}
