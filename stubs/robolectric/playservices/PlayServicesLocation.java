/*
 * A stand-in for Google Play services' location, not part of the app: Play services are part of the
 * device, which this machine lacks. Its Robolectric shadows (the launcher's @Config registers them,
 * and so may a test's) answer for the members that the app calls: Play services are available,
 * LocationServices hands out this device's fused location client and settings client, and the
 * location-settings check succeeds. The device's position is set with setPosition (the launcher's
 * "location:" input); until then the device has no fix. The fused client keeps the callbacks that the
 * app registers and drops them on removal; with a position, each gets a fresh fix as a
 * LocationResult on its looper, at once and then at its request's interval, as Android's fused
 * provider delivers them.
 */
package playservices;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class PlayServicesLocation {
    private static Location position;
    private static final Map<LocationCallback, Updates> updates = new LinkedHashMap<>();

    private PlayServicesLocation() {
    }

    /** The device is at this place from now on: each registered callback gets a fresh fix. */
    public static void setPosition(double latitude, double longitude, float accuracy) {
        position = new Location("fused");
        position.setLatitude(latitude);
        position.setLongitude(longitude);
        position.setAccuracy(accuracy);
        for (Updates registered : updates.values()) {
            registered.handler.post(registered::deliver);
        }
    }

    /** A new process: no fix yet, and no callbacks registered. */
    public static void reset() {
        position = null;
        updates.values().forEach(Updates::stop);
        updates.clear();
    }

    private static Location fix() {
        Location fix = new Location(position);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** One registered callback: it gets the position now and then at the request's interval. */
    private static final class Updates {
        final LocationCallback callback;
        final long intervalMillis;
        final Handler handler;

        Updates(LocationCallback callback, long intervalMillis, Looper looper) {
            this.callback = callback;
            this.intervalMillis = intervalMillis;
            this.handler = new Handler(looper);
        }

        void stop() {
            handler.removeCallbacksAndMessages(null);
        }

        void deliver() {
            stop();
            if (position != null) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(fix())));
            }
            handler.postDelayed(this::deliver, intervalMillis);
        }
    }

    /** A client of {@code type} that answers the members {@code calls} knows; the others are not served. */
    private static <T> T client(Class<T> type, InvocationHandler calls) {
        return answering(type, (proxy, method, args) -> {
            Object result = calls.invoke(proxy, method, args);
            if (result == null) {
                throw new UnsupportedOperationException("The location stand-in has no " + method);
            }
            return result;
        });
    }

    /** A {@code type} of this device: an object by identity, whose other members {@code calls} answers. */
    static <T> T answering(Class<T> type, InvocationHandler calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "the device's " + type.getSimpleName();
                default:
                    return calls.invoke(proxy, method, args);
            }
        }));
    }

    private static final FusedLocationProviderClient fusedLocationClient = client(FusedLocationProviderClient.class, (proxy, method, args) -> {
        switch (method.getName()) {
            case "requestLocationUpdates":
                if (args.length == 3 && args[1] instanceof LocationCallback) {
                    Updates registered = new Updates((LocationCallback) args[1], ((LocationRequest) args[0]).getIntervalMillis(), (Looper) args[2]);
                    Updates replaced = updates.put(registered.callback, registered);
                    if (replaced != null) {
                        replaced.stop();
                    }
                    registered.handler.post(registered::deliver);
                    return Tasks.forResult(null);
                }
                break;
            case "removeLocationUpdates":
                Updates removed = updates.remove(args[0]);
                if (removed != null) {
                    removed.stop();
                }
                return Tasks.forResult(null);
            default:
                break;
        }
        return null;
    });

    private static final SettingsClient settingsClient = client(SettingsClient.class, (proxy, method, args) ->
            method.getName().equals("checkLocationSettings") ? Tasks.forResult(new LocationSettingsResponse(
                    new LocationSettingsResult(Status.RESULT_SUCCESS, new LocationSettingsStates(true, true, false, true, true, false)))) : null);

    @Implements(GoogleApiAvailability.class)
    public static class ShadowGoogleApiAvailability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(LocationServices.class)
    public static class ShadowLocationServices {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return fusedLocationClient;
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Activity activity) {
            return settingsClient;
        }
    }
}
