/*
 * Device stand-in (Robolectric shadow): the fused location provider of Google Play services.
 * LocationServices.getFusedLocationProviderClient hands out a client backed by the device's
 * LocationManager (Robolectric's): a test gives fixes with
 * shadowOf(locationManager).simulateLocation(location); the setting `device.location`
 * ("latitude,longitude", set by ByteTestRunner) is the device's position until then.
 * Only the calls the app makes are answered.
 */
package stubs.shadows

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @Implementation
        @JvmStatic
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            FusedLocationStandIn(context).client
    }
}

private class FusedLocationStandIn(context: Context) : InvocationHandler {

    private val locationManager = context.getSystemService(LocationManager::class.java)!!
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    val client = Proxy.newProxyInstance(
        FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java), this
    ) as FusedLocationProviderClient

    init {
        val setting = System.getProperty("device.location")?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
        if (lastFix() == null && setting?.size == 2) {
            shadowOf(locationManager).simulateLocation(Location(PROVIDER).apply {
                latitude = setting[0]
                longitude = setting[1]
                accuracy = 10f
                time = System.currentTimeMillis()
            })
        }
    }

    private fun lastFix(): Location? = locationManager.getLastKnownLocation(PROVIDER)

    /**
     * Any call not named here throws UnsupportedOperationException, unlike the real client, which
     * answers them. This includes getCurrentLocation and the requestLocationUpdates overloads
     * taking an Executor or a PendingIntent.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when {
        method.declaringClass == Any::class.java -> method.invoke(this, *args.orEmpty())
        // Only the request's interval reaches the LocationManager. Its priority and minimum update
        // distance are ignored, unlike the real client, which honours both.
        method.name == "requestLocationUpdates" && args?.get(1) is LocationCallback && args[2] is Looper -> {
            requestUpdates(args[0] as LocationRequest, args[1] as LocationCallback, args[2] as Looper)
            Tasks.forResult<Void>(null)
        }
        method.name == "removeLocationUpdates" && args?.get(0) is LocationCallback -> {
            listeners.remove(args[0])?.let { locationManager.removeUpdates(it) }
            Tasks.forResult<Void>(null)
        }
        method.name == "getLastLocation" && args.isNullOrEmpty() -> Tasks.forResult(lastFix())
        else -> throw UnsupportedOperationException("fused location stand-in: ${method.name} is not answered")
    }

    private fun requestUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper) {
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners[callback] = listener
        locationManager.requestLocationUpdates(PROVIDER, request.intervalMillis, 0f, listener, looper)
        lastFix()?.let { fix ->
            Handler(looper).post { if (listeners[callback] === listener) listener.onLocationChanged(fix) }
        }
    }

    private companion object {
        const val PROVIDER = LocationManager.GPS_PROVIDER
    }
}
