/*
 * Input handler named "ZipGraphMLInput" in mode 1 that reads graphs through a GraphMLReader.
 */
package app.export;

import app.graph.io.GraphExporter;
import app.graph.io.GraphMLReader;

public class GraphMLZipInput extends IOHandler {
   public GraphMLZipInput() {
      super("ZipGraphMLInput");
      this.setMode((byte)1);
   }

   protected GraphExporter createGraphReader() {
      return new GraphMLReader();
   }
}
