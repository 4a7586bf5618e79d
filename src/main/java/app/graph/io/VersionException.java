package app.graph.io;

import java.io.IOException;

/**
 * Thrown in cases of version mismatch.
 */
public class VersionException extends IOException {
	public VersionException(byte foundBytes) {
		super("Incompatible version number found : " + foundBytes);
	}

	public VersionException(byte expectedBytes, byte foundBytes) {
		super("Expected version " + expectedBytes + " but found : " + foundBytes);
	}
	
	public VersionException() {
		super();
	}
	
	public VersionException(String msg) {
		super(msg);
	}

}
