/*
 * Device stand-in (Robolectric shadow): the Google Maps view, which needs the maps module of
 * Google Play services. MapView.getMapAsync hands the app a real GoogleMap whose delegate is
 * answered here: the camera (moveCamera, getCameraPosition), my-location and UI settings, and
 * the camera listeners. A test drags the map with [MapStandIn.userMovesCameraTo]
 * on [ShadowMapView.lastMap]. Only the calls the app makes are answered.
 */
package stubs.shadows

import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowViewGroup
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

@Implements(MapView::class)
class ShadowMapView : ShadowViewGroup() {

    private var map: MapStandIn? = null

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        val standIn = map ?: MapStandIn().also { map = it }
        lastMap = standIn
        Handler(Looper.getMainLooper()).post { callback.onMapReady(standIn.googleMap) }
    }

    companion object {
        /** The map the app was last handed. */
        var lastMap: MapStandIn? = null

        @Resetter
        @JvmStatic
        fun resetLastMap() {
            lastMap = null
        }
    }
}

class MapStandIn {

    var cameraPosition: CameraPosition = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 2f)
        private set
    var isMyLocationEnabled = false
        private set
    val uiSettings = mutableMapOf<String, Boolean>()
    private var onCameraMoveStarted: Pair<Any, Method>? = null
    private var onCameraIdle: Pair<Any, Method>? = null

    /**
     * Only these GoogleMap calls are answered. Any other, such as animateCamera, addMarker or
     * setMapType, throws UnsupportedOperationException, while the real map answers them.
     */
    val googleMap = GoogleMap(proxy<IGoogleMapDelegate> { method, args ->
        when (method.name) {
            "setMyLocationEnabled" -> isMyLocationEnabled = args[0] as Boolean
            "getUiSettings" -> return@proxy uiSettingsDelegate
            "getCameraPosition" -> return@proxy cameraPosition
            "moveCamera" -> moveTo(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as CameraPosition, REASON_DEVELOPER_ANIMATION)
            "setOnCameraMoveStartedListener" -> onCameraMoveStarted = listenerOf(method, args)
            "setOnCameraIdleListener" -> onCameraIdle = listenerOf(method, args)
            else -> unanswered(method)
        }
        null
    })

    private val uiSettingsDelegate = proxy<IUiSettingsDelegate> { method, args ->
        when {
            method.name.startsWith("set") && args.size == 1 -> uiSettings[method.name.removePrefix("set")] = args[0] as Boolean
            // A setting never set reads true here, whereas the real map starts with its zoom
            // controls off.
            method.name.startsWith("is") -> return@proxy uiSettings[method.name.removePrefix("is")] ?: true
            else -> unanswered(method)
        }
        null
    }

    init {
        // Of the camera update factory, only newLatLngZoom is answered. newLatLng, zoomTo,
        // newLatLngBounds and the rest throw here, unlike the real factory.
        CameraUpdateFactory.zza(proxy<ICameraUpdateFactoryDelegate> { method, args ->
            when (method.name) {
                "newLatLngZoom" -> ObjectWrapper.wrap(CameraPosition.fromLatLngZoom(args[0] as LatLng, args[1] as Float))
                else -> unanswered(method)
            }
        })
    }

    /** The user drags the map so that its centre is [target]. */
    fun userMovesCameraTo(target: LatLng) =
        moveTo(CameraPosition.fromLatLngZoom(target, cameraPosition.zoom), GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)

    private fun moveTo(position: CameraPosition, reason: Int) {
        notify(onCameraMoveStarted, reason)
        cameraPosition = position
        notify(onCameraIdle)
    }

    // The map hands its listeners to the delegate wrapped in one-method binder interfaces.
    private fun listenerOf(setter: Method, args: Array<out Any?>): Pair<Any, Method>? = args[0]?.let { listener ->
        listener to setter.parameterTypes[0].declaredMethods.single { it.name != "asBinder" }
    }

    private fun notify(listener: Pair<Any, Method>?, vararg args: Any) {
        listener?.let { (target, method) -> method.invoke(target, *args) }
    }

    private companion object {
        const val REASON_DEVELOPER_ANIMATION = GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION

        inline fun <reified T> proxy(crossinline answer: (Method, Array<out Any?>) -> Any?): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java), InvocationHandler { self, method, args ->
                when (method.name) {
                    "asBinder" -> null
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args?.get(0)
                    "toString" -> T::class.java.simpleName + " stand-in"
                    else -> answer(method, args.orEmpty())
                }
            }) as T

        fun unanswered(method: Method): Nothing =
            throw UnsupportedOperationException("maps stand-in: ${method.name} is not answered")
    }
}
