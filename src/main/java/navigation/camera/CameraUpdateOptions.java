/*
 * Holds mutable settings for camera updates: a maximum zoom, five flags that allow or block
 * changes to center, zoom, bearing, pitch and padding, and a nested group of geometry
 * simplification settings. The scalar fields are public and also have getters and setters, so they
 * can be changed either way. The simplification object is final and has only a getter, so it is
 * edited in place rather than replaced.
 */
package navigation.camera;

public final class CameraUpdateOptions {
    /**
     * Defaults to 16.35; setMaxZoom stores any double exactly as given.
     */
    public double maxZoom = 16.35;
    public final SimplificationOptions geometrySimplification = new SimplificationOptions();
    public boolean centerUpdatesAllowed = true;
    public boolean zoomUpdatesAllowed = true;
    public boolean bearingUpdatesAllowed = true;
    public boolean pitchUpdatesAllowed = true;
    public boolean paddingUpdatesAllowed = true;

    public static final class SimplificationOptions {
        public boolean enabled = true;
        /**
         * Defaults to 25 with simplification enabled; the setter accepts any int, including zero
         * or negative values.
         */
        public int simplificationFactor = 25;

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final int getSimplificationFactor() {
            return this.simplificationFactor;
        }

        public final void setEnabled(boolean z) {
            this.enabled = z;
        }

        public final void setSimplificationFactor(int i) {
            this.simplificationFactor = i;
        }
    }

    public final double getMaxZoom() {
        return this.maxZoom;
    }

    public final void setMaxZoom(double d) {
        this.maxZoom = d;
    }

    public final SimplificationOptions getGeometrySimplification() {
        return this.geometrySimplification;
    }

    public final boolean getCenterUpdatesAllowed() {
        return this.centerUpdatesAllowed;
    }

    public final void setCenterUpdatesAllowed(boolean z) {
        this.centerUpdatesAllowed = z;
    }

    public final boolean getZoomUpdatesAllowed() {
        return this.zoomUpdatesAllowed;
    }

    public final void setZoomUpdatesAllowed(boolean z) {
        this.zoomUpdatesAllowed = z;
    }

    public final boolean getBearingUpdatesAllowed() {
        return this.bearingUpdatesAllowed;
    }

    public final void setBearingUpdatesAllowed(boolean z) {
        this.bearingUpdatesAllowed = z;
    }

    public final boolean getPitchUpdatesAllowed() {
        return this.pitchUpdatesAllowed;
    }

    public final void setPitchUpdatesAllowed(boolean z) {
        this.pitchUpdatesAllowed = z;
    }

    public final boolean getPaddingUpdatesAllowed() {
        return this.paddingUpdatesAllowed;
    }

    public final void setPaddingUpdatesAllowed(boolean z) {
        this.paddingUpdatesAllowed = z;
    }
}
