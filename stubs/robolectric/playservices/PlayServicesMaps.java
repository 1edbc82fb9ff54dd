/*
 * A stand-in for Google Play services' maps, not part of the app: the map's renderer and its tiles are
 * part of Play services on the device, which this machine lacks. Its Robolectric shadows (the launcher's
 * @Config registers them, and so may a test's) answer for the members that the app calls: a MapView's
 * lifecycle calls reach no maps service (so it shows no error text), and getMapAsync hands its callback,
 * on the main looper, a GoogleMap around this device's map. That map keeps the UI settings, markers and
 * circles that the app gives it, calls the map-loaded callback once it is on the screen and takes the
 * camera update's bounds. BitmapDescriptorFactory.fromBitmap and CameraUpdateFactory.newLatLngBounds
 * carry the bitmap and the bounds. The map draws plainly what it holds inside its MapView, scaled (in
 * Web Mercator, as maps are) so that the camera's bounds fit: circles in their colours, then markers'
 * icons at their places, on a plain background without tiles.
 */
package playservices;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public final class PlayServicesMaps {
    private static final double EARTH_CIRCUMFERENCE_METRES = 40075016.686;
    private static final int BACKGROUND = 0xFFE8E8E8;

    private PlayServicesMaps() {
    }

    /** The device's map inside {@code mapView}, or null before its onCreate and after its onDestroy. */
    public static DeviceMap mapOf(MapView mapView) {
        return ((ShadowMapView) Shadow.extract(mapView)).map;
    }

    private static Object notServed(Method method) {
        throw new UnsupportedOperationException("The maps stand-in has no " + method);
    }

    /** What a camera update made by newLatLngBounds carries. */
    private static final class CameraBounds {
        final LatLngBounds bounds;
        final int padding;

        CameraBounds(LatLngBounds bounds, int padding) {
            this.bounds = bounds;
            this.padding = padding;
        }
    }

    /** The map of one MapView: what the app gives it, drawn as the MapView's content. */
    public static final class DeviceMap extends View {
        public final Map<String, Boolean> uiSettings = new LinkedHashMap<>();
        public final List<MarkerOptions> markers = new ArrayList<>();
        public final List<CircleOptions> circles = new ArrayList<>();
        private CameraBounds camera;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private final IUiSettingsDelegate uiSettingsDelegate = PlayServicesLocation.answering(IUiSettingsDelegate.class, (proxy, method, args) -> {
            if (method.getName().startsWith("set") && args.length == 1 && args[0] instanceof Boolean) {
                uiSettings.put(method.getName().substring(3), (Boolean) args[0]);
                return null;
            }
            return notServed(method);
        });

        final GoogleMap googleMap = new GoogleMap(PlayServicesLocation.answering(IGoogleMapDelegate.class, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getUiSettings":
                    return uiSettingsDelegate;
                case "addMarker":
                    markers.add((MarkerOptions) args[0]);
                    invalidate();
                    return PlayServicesLocation.answering(zzx.class, (marker, markerMethod, markerArgs) -> notServed(markerMethod));
                case "addCircle":
                    circles.add((CircleOptions) args[0]);
                    invalidate();
                    return PlayServicesLocation.answering(zzl.class, (circle, circleMethod, circleArgs) -> notServed(circleMethod));
                case "setOnMapLoadedCallback":
                    zzan loaded = (zzan) args[0];
                    if (loaded != null) {
                        post(() -> {
                            try {
                                loaded.zzb();
                            } catch (RemoteException e) {
                                throw new RuntimeRemoteException(e);
                            }
                        });
                    }
                    return null;
                case "moveCamera":
                    camera = (CameraBounds) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    invalidate();
                    return null;
                default:
                    return notServed(method);
            }
        }));

        DeviceMap(Context context) {
            super(context);
        }

        /** Web Mercator: the world is the unit square, x eastwards and y southwards. */
        private static double worldX(double longitude) {
            return (longitude + 180) / 360;
        }

        private static double worldY(double latitude) {
            return 0.5 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) / (2 * Math.PI);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(BACKGROUND);
            if (camera == null) {
                return;
            }
            LatLngBounds bounds = camera.bounds;
            double west = worldX(bounds.southwest.longitude);
            double east = worldX(bounds.northeast.longitude);
            double north = worldY(bounds.northeast.latitude);
            double south = worldY(bounds.southwest.latitude);
            double scale = Math.min((getWidth() - 2 * camera.padding) / (east - west), (getHeight() - 2 * camera.padding) / (south - north));
            double centreX = (west + east) / 2;
            double centreY = (north + south) / 2;
            for (CircleOptions circle : circles) {
                LatLng centre = circle.getCenter();
                float x = (float) (getWidth() / 2.0 + (worldX(centre.longitude) - centreX) * scale);
                float y = (float) (getHeight() / 2.0 + (worldY(centre.latitude) - centreY) * scale);
                // a metre on the ground is 1 / cos(latitude) times longer in Web Mercator than at the equator
                float radius = (float) (circle.getRadius() / (EARTH_CIRCUMFERENCE_METRES * Math.cos(Math.toRadians(centre.latitude))) * scale);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(circle.getFillColor());
                canvas.drawCircle(x, y, radius, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(circle.getStrokeWidth());
                paint.setColor(circle.getStrokeColor());
                canvas.drawCircle(x, y, radius, paint);
            }
            for (MarkerOptions marker : markers) {
                // the descriptor's one accessor gives the wrapped bitmap, as the maps service reads it
                Bitmap icon = (Bitmap) ObjectWrapper.unwrap(marker.getIcon().zza());
                LatLng place = marker.getPosition();
                float x = (float) (getWidth() / 2.0 + (worldX(place.longitude) - centreX) * scale);
                float y = (float) (getHeight() / 2.0 + (worldY(place.latitude) - centreY) * scale);
                canvas.drawBitmap(icon, x - marker.getAnchorU() * icon.getWidth(), y - marker.getAnchorV() * icon.getHeight(), null);
            }
        }
    }

    @Implements(MapView.class)
    public static class ShadowMapView extends ShadowViewGroup {
        @RealObject
        private MapView mapView;
        private DeviceMap map;

        @Implementation
        protected void onCreate(Bundle savedInstanceState) {
            if (map == null) {
                map = new DeviceMap(mapView.getContext());
                mapView.addView(map, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (map != null) {
                    callback.onMapReady(map.googleMap);
                }
            });
        }

        @Implementation
        protected void onResume() {
        }

        @Implementation
        protected void onPause() {
        }

        @Implementation
        protected void onSaveInstanceState(Bundle outState) {
        }

        @Implementation
        protected void onLowMemory() {
        }

        @Implementation
        protected void onDestroy() {
            if (map != null) {
                mapView.removeView(map);
                map = null;
            }
        }
    }

    @Implements(BitmapDescriptorFactory.class)
    public static class ShadowBitmapDescriptorFactory {
        @Implementation
        protected static BitmapDescriptor fromBitmap(Bitmap image) {
            return new BitmapDescriptor(ObjectWrapper.wrap(image));
        }
    }

    @Implements(CameraUpdateFactory.class)
    public static class ShadowCameraUpdateFactory {
        @Implementation
        protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
            return ReflectionHelpers.callConstructor(CameraUpdate.class,
                    ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(new CameraBounds(bounds, padding))));
        }
    }
}
