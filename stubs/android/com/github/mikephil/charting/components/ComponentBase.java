/*
 * Stand-in for MPAndroidChart 3.0 ComponentBase (not served): a part of a chart that can be
 * switched on or off.
 */
package com.github.mikephil.charting.components;

/**
 * A chart component with an enabled flag.
 */
public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
