package app.graph.io;

import app.diagram.Graph;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

/**
 * GraphML format that also reads compressed files: gzip data, or the first entry of a zip
 * archive. Plain GraphML is read as it is.
 */
public class GraphMLReader extends GraphMLFormat {
	
	/**
	 * Looks at the first two bytes to tell gzip (0x1f 0x8b) and zip ("PK") from plain text.
	 */
	public void readStream(Graph graph, InputStream in) throws IOException {
		BufferedInputStream buffered = new BufferedInputStream(in);
		buffered.mark(2);
		int b1 = buffered.read();
		int b2 = buffered.read();
		buffered.reset();
		if(b1 == 0x1f && b2 == 0x8b) {
			super.readStream(graph, new GZIPInputStream(buffered));
		} else if(b1 == 'P' && b2 == 'K') {
			ZipInputStream zip = new ZipInputStream(buffered);
			if(zip.getNextEntry() == null) {
				throw new IOException("The zip archive holds no entry");
			}
			super.readStream(graph, zip);
		} else {
			super.readStream(graph, buffered);
		}
	}
	
	public String getDescription() {
		return "Zipped GraphML file";
	}
	
	public String getExtension() {
		return "graphmlz";
	}
}
