/*
 * Configures a Google map once it is ready. It enables the my-location layer and button, rotate
 * and tilt gestures and the compass, and centres the camera on position at zoom 15. It also wires
 * two camera listeners: gesture-started moves notify the view model, and each idle camera position
 * is stored in cameraPositionState for the action button to read later.
 */
package com.zenravel.customer.android.presentation.ui.address.googlemap

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.atomic.AtomicReference

internal class MapViewContainerMapUpdate(
    private val mapView: MapView,
    private val position: LatLng,
    private val viewModel: MapViewModel,
    private val cameraPositionState: AtomicReference<CameraPosition?>
) : kotlin.Function1<MapView, Unit> {
    /**
     * The view argument is not used; configuration always targets the constructor's mapView. Each
     * call requests the map again and registers the listeners anew.
     */
    override fun invoke(view: MapView) {
        mapView.getMapAsync { map ->
            with(map) {
                isMyLocationEnabled = true
            }

            with(map.uiSettings) {
                isMyLocationButtonEnabled = true
            }

            with(map.uiSettings) {
                isRotateGesturesEnabled = true
            }

            with(map.uiSettings) {
                isTiltGesturesEnabled = true
            }

            with(map.uiSettings) {
                isCompassEnabled = true
            }

            with(map) {
                moveCamera(
                    CameraUpdateFactory.newLatLngZoom(position, 15.toFloat())
                )
            }

            with(map) {
                // Only moves started by a user gesture reach the view model; moves started by the
                // app or the API are ignored.
                setOnCameraMoveStartedListener { reason ->
                    if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                        viewModel.onMapCameraMoveStarted()
                    }
                }
            }

            with(map) {
                setOnCameraIdleListener {
                    cameraPositionState.set(map.cameraPosition)
                }
            }
        }
    }
}
