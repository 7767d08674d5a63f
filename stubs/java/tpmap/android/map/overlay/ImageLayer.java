/*
 * Stand-in for the map SDK's icon layer, which can't be had here (no map renderer is rebuilt).
 * A layer serves its icons by index; subclasses say which and how many.
 */
package tpmap.android.map.overlay;

public abstract class ImageLayer {

    protected abstract Image getIcon(int index);

    protected abstract int size();
}
