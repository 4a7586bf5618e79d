/*
 * IOException raised on a format version mismatch; the byte constructors build the message from
 * the found version and, optionally, the expected one.
 */
package app.graph.io;

import java.io.IOException;

/**
 * Thrown in cases of version mismatch.
 */
public class VersionException extends IOException {
	public VersionException(byte foundVersion) {
		super("Incompatible version number found : " + foundVersion);
	}

	public VersionException(byte expectedVersion, byte foundVersion) {
		super("Expected version " + expectedVersion + " but found : " + foundVersion);
	}
	
	public VersionException() {
		super();
	}
	
	public VersionException(String msg) {
		super(msg);
	}

}
