// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// what every chart component has: whether it is shown.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
