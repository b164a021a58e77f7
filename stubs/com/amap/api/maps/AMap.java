/* Stand-in for the AMap map SDK (com.amap.api.maps), whose native renderer cannot load on this host: a plain map view that keeps the camera and shows the markers and their info windows, with the device's last known location. Called members only. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The map behind a MapView. It keeps the camera (moves are reported to the camera listener), places
 * each marker's picture where its point falls on the view (web Mercator), shows one info window at a
 * time, and reports the device's last known location once when my-location is enabled.
 */
public class AMap {
    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Map<Marker, View> markers = new LinkedHashMap<Marker, View>();
    private final Map<Marker, Point> pinned = new HashMap<Marker, Point>();
    private final Map<Marker, View> windows = new HashMap<Marker, View>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
    private boolean cameraFinishPending;
    private OnMyLocationChangeListener locationListener;
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        view.requestLayout();
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
        if (!cameraFinishPending) {
            cameraFinishPending = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    cameraFinishPending = false;
                    if (cameraListener != null) {
                        cameraListener.onCameraChangeFinish(camera);
                    }
                }
            });
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        locationListener = listener;
    }

    /** No dot is drawn, so the style changes nothing. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Passing false does nothing in this stub, since nothing keeps locating; AMap keeps
        // locating while enabled, reports each change, and stops when disabled.
        if (!enabled) {
            return;
        }
        Location last = null;
        try {
            LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            return;
        }
        final Location found = last;
        if (found != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (locationListener != null) {
                        locationListener.onMyLocationChange(found);
                    }
                }
            });
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        ImageView picture = new ImageView(view.getContext());
        BitmapDescriptor icon = marker.getIcon();
        if (icon != null && icon.bitmap != null) {
            picture.setImageBitmap(icon.bitmap);
        } else if (icon != null && icon.resourceId != 0) {
            picture.setImageResource(icon.resourceId);
        } else {
            // A marker with no icon shows as a plain red square in this stub, where AMap draws its
            // default marker pin.
            picture.setMinimumWidth(24);
            picture.setMinimumHeight(24);
            picture.setBackgroundColor(Color.RED);
        }
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
            }
        });
        markers.put(marker, picture);
        view.addView(picture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    /** For Marker.setPositionByPixels. */
    public void pinToPixels(Marker marker, int x, int y) {
        pinned.put(marker, new Point(x, y));
        view.requestLayout();
    }

    /** For Marker: shows its info window (the adapter's view, else its title), closing any other. */
    public void showInfoWindow(Marker marker) {
        for (Marker shown : windows.keySet().toArray(new Marker[0])) {
            hideInfoWindow(shown);
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            TextView title = new TextView(view.getContext());
            title.setText(marker.getTitle());
            title.setBackgroundColor(Color.WHITE);
            title.setTextColor(Color.BLACK);
            title.setPadding(16, 8, 16, 8);
            window = title;
        }
        windows.put(marker, window);
        view.addView(window, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** For Marker. */
    public void hideInfoWindow(Marker marker) {
        View window = windows.remove(marker);
        if (window != null) {
            view.removeView(window);
        }
    }

    /** For Marker. */
    public boolean isInfoWindowShown(Marker marker) {
        return windows.containsKey(marker);
    }

    /** Draws the view (its markers and windows) into a bitmap, or hands on null before it has a size. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmap));
                }
                listener.onMapScreenShot(bitmap);
            }
        });
    }

    /** The size of the whole world in pixels at the camera's zoom. */
    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom) * view.getResources().getDisplayMetrics().density;
    }

    private Point toScreen(LatLng point) {
        double size = worldSize();
        double x = (point.longitude - camera.target.longitude) / 360 * size;
        double y = (mercatorY(point.latitude) - mercatorY(camera.target.latitude)) * size;
        return new Point(view.getWidth() / 2 + (int) Math.round(x), view.getHeight() / 2 + (int) Math.round(y));
    }

    /** A latitude's place from the top of the world (0) to its bottom (1). */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    void click(float x, float y) {
        if (mapClickListener == null) {
            return;
        }
        double size = worldSize();
        double longitude = camera.target.longitude + (x - view.getWidth() / 2.0) / size * 360;
        double my = mercatorY(camera.target.latitude) + (y - view.getHeight() / 2.0) / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        mapClickListener.onMapClick(new LatLng(latitude, longitude));
    }

    /** Sets each marker's picture with its foot on the marker's point, and its info window above it. */
    void placeMarkers() {
        for (Map.Entry<Marker, View> entry : markers.entrySet()) {
            Marker marker = entry.getKey();
            View picture = entry.getValue();
            Point at = pinned.containsKey(marker) ? pinned.get(marker)
                    : marker.getPosition() != null ? toScreen(marker.getPosition()) : new Point(view.getWidth() / 2, view.getHeight() / 2);
            int width = picture.getMeasuredWidth();
            int height = picture.getMeasuredHeight();
            picture.layout(at.x - width / 2, at.y - height, at.x - width / 2 + width, at.y);
            View window = windows.get(marker);
            if (window != null) {
                int windowWidth = window.getMeasuredWidth();
                int bottom = at.y - height;
                window.layout(at.x - windowWidth / 2, bottom - window.getMeasuredHeight(), at.x - windowWidth / 2 + windowWidth, bottom);
            }
        }
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        /** True when the click was handled; else the marker's info window opens. */
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }
}
