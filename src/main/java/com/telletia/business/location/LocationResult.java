/*
 * Single-method callback through which LocationTracker hands an accepted location fix to its
 * caller.
 */
package com.telletia.business.location;

import android.location.Location;

//                          Location Result
/*------------------------------------------------------------------------------------------------------*/

public interface  LocationResult{
		  public void gotLocation(Location location);
	}
