package app.export;

import app.diagram.ActionContext;
import app.diagram.Graph;
import app.graph.io.GraphExporter;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Base of the file input and output handlers. A handler has a mode (1 reads), the graph and view
 * it works on, the file it reads or writes and the GraphExporter that does the work; its name is
 * not kept.
 */
public abstract class IOHandler {
   public static int counter;
   private byte mode;
   private Graph graph;
   private ActionContext context;
   private String fileName;
   private GraphExporter graphReader;
   private GraphExporter graphWriter;

   protected IOHandler(String name) {
   }

   public void setMode(byte mode) {
      this.mode = mode;
   }

   public Graph getGraph() {
      return this.graph;
   }

   public void setGraph(Graph graph) {
      this.graph = graph;
   }

   /**
    * Returns the view the handler was started from.
    */
   public ActionContext getContext() {
      return this.context;
   }

   public void setContext(ActionContext context) {
      this.context = context;
   }

   public String getFileName() {
      return this.fileName;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   /**
    * Returns the reader, made by createGraphReader() on first use.
    */
   public GraphExporter getGraphReader() {
      if(this.graphReader == null) {
         this.graphReader = this.createGraphReader();
      }

      return this.graphReader;
   }

   /**
    * Returns the writer, made by createGraphWriter() on first use.
    */
   public GraphExporter getGraphWriter() {
      if(this.graphWriter == null) {
         this.graphWriter = this.createGraphWriter();
      }

      return this.graphWriter;
   }

   /**
    * Makes the reader of an input handler. Output handlers have none.
    */
   protected GraphExporter createGraphReader() {
      return null;
   }

   /**
    * Makes the writer of an output handler. Input handlers have none.
    */
   protected GraphExporter createGraphWriter() {
      return null;
   }

   /**
    * Runs the handler: in mode 1 reads the file into the graph, otherwise writes the graph to the
    * file.
    */
   public void run() throws IOException {
      if(this.mode == 1) {
         this.getGraphReader().readFile(this.getGraph(), this.getFileName());
         return;
      }

      try {
         this.writeGraph();
      } catch(UncheckedIOException ex) {
         throw ex.getCause();
      }
   }

   /**
    * Writes the graph to the file.
    */
   protected void writeGraph() {
      try {
         this.getGraphWriter().writeFile(this.getGraph(), this.getFileName());
      } catch(IOException ex) {
         throw new UncheckedIOException(ex);
      }
   }
}
