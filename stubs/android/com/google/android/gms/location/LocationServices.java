/*
 * Stand-in for Google Play services LocationServices (not served): the entry to the fused
 * location provider and the settings check. There is no fused provider here; fixes come from
 * Android's LocationManager (GPS and network providers), which a Robolectric run can set:
 * on a request the newest last-known fix is handed over first, then every fix the providers
 * report, all on the main looper.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Location APIs reached through a GoogleApiClient.
 */
public final class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new ManagerFusedLocationApi();

    public static final SettingsApi SettingsApi = new ManagerSettingsApi();

    private LocationServices() {
    }

    /**
     * Android providers that serve a request: high accuracy may use GPS or network, anything
     * else the network only.
     */
    static List<String> providersFor(LocationRequest request) {
        if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            return Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);
        }
        return Collections.singletonList(LocationManager.NETWORK_PROVIDER);
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Fused provider built on LocationManager. Callers must hold the location permission, as
     * LocationManager demands.
     */
    private static final class ManagerFusedLocationApi implements FusedLocationProviderApi {

        private final Map<LocationListener, Registration> registrations = new IdentityHashMap<>();

        @Override
        public void requestLocationUpdates(@NonNull GoogleApiClient client, @NonNull LocationRequest request,
                                           @NonNull LocationListener listener) {
            removeLocationUpdates(client, listener);
            LocationManager manager = locationManager(client);
            List<String> wanted = new ArrayList<>(providersFor(request));
            wanted.retainAll(manager.getAllProviders());

            Registration registration = new Registration(manager, listener);
            registrations.put(listener, registration);

            // The newest fix any of the providers already has comes first, as the fused
            // provider answers at once when it knows a recent location.
            Location last = null;
            for (String provider : wanted) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (last != null) {
                final Location first = last;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (registrations.get(listener) == registration) {
                        listener.onLocationChanged(first);
                    }
                });
            }
            for (String provider : wanted) {
                manager.requestLocationUpdates(provider, 0L, 0f, registration, Looper.getMainLooper());
            }
        }

        @Override
        public void removeLocationUpdates(@NonNull GoogleApiClient client, @NonNull LocationListener listener) {
            Registration registration = registrations.remove(listener);
            if (registration != null) {
                registration.manager.removeUpdates(registration);
            }
        }

        /**
         * Forwards a provider's fixes to one fused listener.
         */
        private final class Registration implements android.location.LocationListener {

            private final LocationManager manager;
            private final LocationListener listener;

            Registration(LocationManager manager, LocationListener listener) {
                this.manager = manager;
                this.listener = listener;
            }

            @Override
            public void onLocationChanged(@NonNull Location location) {
                // A fix already queued may arrive after the listener was removed.
                if (registrations.get(listener) == this) {
                    listener.onLocationChanged(location);
                }
            }
        }
    }

    /**
     * Settings check: SUCCESS when each request has one of its providers enabled.
     */
    private static final class ManagerSettingsApi implements SettingsApi {

        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(@NonNull GoogleApiClient client,
                                                                           @NonNull LocationSettingsRequest request) {
            LocationManager manager = locationManager(client);
            boolean satisfied = true;
            for (LocationRequest locationRequest : request.getLocationRequests()) {
                boolean enabled = false;
                for (String provider : providersFor(locationRequest)) {
                    enabled |= manager.isProviderEnabled(provider);
                }
                satisfied &= enabled;
            }
            final LocationSettingsResult result = new LocationSettingsResult(new Status(satisfied
                    ? LocationSettingsStatusCodes.SUCCESS : LocationSettingsStatusCodes.RESOLUTION_REQUIRED));
            return new PendingResult<LocationSettingsResult>() {
                @Override
                public void setResultCallback(@NonNull ResultCallback<? super LocationSettingsResult> callback) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
                }
            };
        }
    }
}
