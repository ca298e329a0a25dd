/*
 * Gets one device location fix from Google Play services' fused location provider and passes it to
 * a LocationResult callback. onUpdateLocation tears down any earlier client, builds a
 * high-accuracy request and a new GoogleApiClient, and connects. onConnected then starts an
 * asynchronous location-settings check and requests updates right away. The first fix with
 * non-zero latitude and longitude goes to gotLocation, after which updates are removed and the
 * client is disconnected. onResult receives the settings answer: it either sets the shared static
 * isLocationOn flag or asks the hosting Activity to show a resolution dialog. Each request and
 * removal of updates first checks that ACCESS_FINE_LOCATION is granted.
 */
package com.telletia.business.location;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.telletia.business.utils.LogUtils;

/**
 * Acts as its own listener for connection, location and settings-check callbacks, so every
 * registration below passes this.
 */
public class LocationTracker extends Service implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult> {

    //========================= private and final variable ================================
    private Context context;
    /**
     * Null until the first onUpdateLocation call, then replaced by a fresh client on each call.
     */
    private GoogleApiClient mLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Receives the accepted fix; only the two-argument constructor sets it.
     */
    private LocationResult locationResult;

    /**
     * Passed with the resolution dialog so that the hosting Activity's onActivityResult can
     * recognise the answer to the settings check.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * Shared by every instance; a SUCCESS settings result sets it to true, and nothing in this
     * class sets it back to false.
     */
    public static boolean isLocationOn=false;

    /**
     * Leaves context and locationResult null, so onUpdateLocation, checkPermission and
     * onLocationChanged rely on the other constructor.
     */
    public LocationTracker() {

    }

    /**
     * context must be an Activity if a settings resolution dialog is to be shown, because onResult
     * casts it.
     */
    public LocationTracker(Context context, LocationResult locationResult) {
        this.context = context;
        this.locationResult = locationResult;

    }

    /**
     * A new client and a new high-accuracy request are built on every call, replacing any earlier
     * ones; an earlier client stops its updates and is disconnected first.
     */
    public void onUpdateLocation(){
        // Tearing down the previous client first keeps it from delivering further fixes to this
        // listener alongside the new one.
        if (mLocationClient != null) {
            if (mLocationClient.isConnected()) stopPeriodicUpdates();
            mLocationClient.disconnect();
        }
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mLocationClient = new GoogleApiClient.Builder(context, this, this).
                addConnectionCallbacks(this).
                addOnConnectionFailedListener(this).
                addApi(LocationServices.API).
                build();

        // connect() has not yet been called on a freshly built client, so the usual path is the
        // else branch, and updates start from onConnected.
        if(mLocationClient.isConnected()) {
            LogUtils.errorLog("Location Tracker","Location client is connected...");
            startUpdates();
        } else {
            mLocationClient.connect();
            LogUtils.errorLog("Location Tracker","Location client is going to connected...");
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        LogUtils.errorLog("Location Tracker","on connection Failed...");
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        LogUtils.errorLog("Location Tracker","on connected...");
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        // The settings answer arrives later in onResult; startUpdates below runs without waiting
        // for it.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mLocationClient, builder.build());
        result.setResultCallback(this);

        startUpdates();
    }

    @Override
    public void onLocationChanged(Location location) {
        LogUtils.errorLog("Location Tracker", "on location changed...");
        // Drops null fixes and any fix whose latitude or longitude is exactly 0.0, e.g. (0.0,
        // 12.5); the client then stays subscribed for the next fix.
        if(location!=null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0){


            locationResult.gotLocation(location);


            // This makes the tracker one-shot: after the first accepted fix, updates are removed
            // and the client is disconnected, as long as it is still connected.
            if(mLocationClient != null && mLocationClient.isConnected()) {
                stopPeriodicUpdates();
                mLocationClient.disconnect();
            }
        }
    }



    private void startPeriodicUpdates() {
        LogUtils.errorLog("Location Tracker", "start periodic updates...");
        // Without ACCESS_FINE_LOCATION no updates are requested and no error is reported, so
        // gotLocation is not reached.
        if(checkPermission()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, mLocationRequest, this);
        }
    }

    private void stopPeriodicUpdates() {
        if(checkPermission()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
        }
        LogUtils.errorLog("Location Tracker", "Stop periodic updates...");
    }

    private void startUpdates() {
        LogUtils.errorLog("Location Tracker", "Start Update...");
        startPeriodicUpdates();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Suspension and failure are only logged and nothing reconnects; to try again, a caller
        // calls onUpdateLocation again.
        LogUtils.errorLog("Location Tracker", "Connection Suspended");
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }
    
      @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
            switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
             // All location settings are satisfied. The client can initialize location requests here.
               isLocationOn= true;
              break;
            // The cast throws ClassCastException for a non-Activity context; the user's choice
            // comes back to that Activity's onActivityResult with REQUEST_CHECK_SETTINGS.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
            try {
               // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
            status.startResolutionForResult((Activity) context, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException e) {
               // Ignore the error.
             }
            // Any other status code, such as SETTINGS_CHANGE_UNAVAILABLE, matches no case and
            // leaves isLocationOn unchanged.
            break;
            }
    }

}
