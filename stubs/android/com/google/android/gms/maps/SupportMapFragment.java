/*
 * Stand-in for Google Maps SupportMapFragment (not served): a support Fragment whose view is a
 * MapView. getMapAsync hands that view's GoogleMap to the callback on the main looper once the
 * view exists.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing a map.
 */
public class SupportMapFragment extends Fragment {

    private MapView mapView;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        for (OnMapReadyCallback callback : pendingCallbacks) {
            deliver(callback);
        }
        pendingCallbacks.clear();
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView = null;
    }

    /**
     * Calls back with the map on the main looper; before the view exists the call waits for it,
     * and a map whose view is gone by then is not handed out.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView != null) {
            deliver(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        final MapView view = mapView;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mapView == view) {
                callback.onMapReady(view.getMap());
            }
        });
    }
}
