/*
 * View factory that ignores the given Context and always returns the MapView it was built with, so
 * the same view instance is reused.
 */
package com.zenravel.customer.android.presentation.ui.address.googlemap

import android.content.Context
import com.google.android.gms.maps.MapView

internal class MapViewContainerMapFactory(private val mapView: MapView) : kotlin.Function1<Context, MapView> {
    override fun invoke(context: Context): MapView {
        return mapView
    }
}
