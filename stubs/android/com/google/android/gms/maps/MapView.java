/*
 * Stand-in for Google Maps MapView (not served): the view that shows a map. Nothing is rendered
 * here; the view owns the GoogleMap that records markers and camera.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A plain view holding one GoogleMap.
 */
public class MapView extends FrameLayout {

    private final GoogleMap map;

    public MapView(Context context) {
        super(context);
        map = new GoogleMap(this);
    }

    /**
     * The map of this view.
     */
    GoogleMap getMap() {
        return map;
    }
}
