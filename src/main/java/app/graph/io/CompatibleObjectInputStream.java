package app.graph.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Object input stream that records the serial version UID of javax.swing.ImageIcon
 * when that class is encountered in the stream.
 */
final class CompatibleObjectInputStream extends ObjectInputStream {
	
	private Long imageIconSerialVersion;
	
	CompatibleObjectInputStream(InputStream in) throws IOException {
		super(in);
	}
	
	protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		if("javax.swing.ImageIcon".equals(desc.getName())) {
			imageIconSerialVersion = new Long(desc.getSerialVersionUID());
		}
		return super.resolveClass(desc);
	}
	
	Long getImageIconSerialVersion() {
		return imageIconSerialVersion;
	}
}
