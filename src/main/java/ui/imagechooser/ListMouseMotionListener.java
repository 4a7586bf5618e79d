/*
 * Makes the selection of the popup's image list follow the mouse pointer, so the entry under the
 * cursor is highlighted while hovering.
 */
package ui.imagechooser;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JList;

class ListMouseMotionListener extends
		MouseMotionAdapter {
	
	private final ImageOptionMenu menu;
	
	private final JList list;

	ListMouseMotionListener(ImageOptionMenu menu, JList list) {
		this.menu = menu;
		this.list = list;
	}

	public void mouseMoved(MouseEvent evt) {
		int index = list.locationToIndex(evt.getPoint());
		list.setSelectedIndex(index);
	}
}
