/*
 * Serves an image layer from a growable list: the layer reads the count and icons through size and
 * getIcon, and callers fill it with addItem and empty it with removeAll.
 */
package tndn.app.chn.widget;

import java.util.ArrayList;

import tpmap.android.map.overlay.Image;
import tpmap.android.map.overlay.ImageLayer;

class IconLayerWidget extends ImageLayer{
	ArrayList<Image> list = new ArrayList<Image>();

	@Override
	protected Image getIcon(int index) {
		// An index past the end yields null instead of throwing.
		if(index>=list.size()) return null;
		return list.get(index);
	}

	@Override
	protected int size() {
		return list.size();
	}
	
	public void addItem(Image icon){
		list.add(icon);
	}
	
	public void removeAll(){
		list.clear();
		list = new ArrayList<Image>();
	}
}
