/*
 * Exercises the GraphML archive reader and the image exporters against real files in a temporary
 * folder. One GraphML text is written as plain, gzip and zip files, and each must read back as the
 * same two-vertex graph; an empty zip must fail. For images, a graph of two 60x40 vertices and one
 * link is placed in a view. Each exporter then runs through write(), which points it at the view
 * and its graph, and the file read back is probed pixel by pixel.
 */
package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.diagram.ActionContext;
import app.diagram.CanvasItem;
import app.diagram.Graph;
import app.graph.io.GifFormat;
import app.graph.io.GraphMLFormat;
import app.lookup.Edge;
import app.lookup.EdgeList;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IOHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Graph read(File file) throws IOException {
        // The handler fills the graph it is given, so the caller gets back the same Graph it set,
        // now holding the file's contents.
        GraphMLZipInput input = new GraphMLZipInput();
        Graph graph = new Graph();
        input.setGraph(graph);
        input.setFileName(file.getPath());
        input.run();
        return graph;
    }

    @Test
    public void readsPlainGzipAndZippedGraphMLIntoTheHandlersGraph() throws Exception {
        Graph graph = new Graph();
        Edge a = graph.createNode();
        graph.createEdge(a, graph.createNode());
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        new GraphMLFormat().writeStream(graph, text);

        File plain = folder.newFile("g.graphml");
        File gzip = folder.newFile("g.graphml.gz");
        File zip = folder.newFile("g.zip");
        try (OutputStream out = new FileOutputStream(plain)) {
            text.writeTo(out);
        }
        try (OutputStream out = new GZIPOutputStream(new FileOutputStream(gzip))) {
            text.writeTo(out);
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("g.graphml"));
            text.writeTo(out);
        }
        for (File file : new File[] {plain, gzip, zip}) {
            Graph read = read(file);
            EdgeList vertices = new EdgeList(read.edges());
            // Two vertices, the first with its one outgoing link, whichever of the three wrappers
            // held the text.
            assertEquals(2, vertices.size());
            assertEquals(1, vertices.first().outDegree());
        }

        File empty = folder.newFile("empty.zip");
        // A zip with no entries holds no GraphML, and reading it must throw IOException.
        new ZipOutputStream(new FileOutputStream(empty)).close();
        try {
            read(empty);
            fail();
        } catch (IOException expected) {
        }
    }

    /** Runs the image handler on the view's graph and reads the file back. */
    private BufferedImage write(ImageIOExporter handler, ActionContext view, String name) throws IOException {
        File file = folder.newFile(name);
        handler.setGraph(view.getGraph());
        handler.setContext(view);
        handler.setFileName(file.getPath());
        handler.run();
        // Running a handler must leave this view as the graph's default context.
        assertSame(view, view.getGraph().getDefaultContext());
        return ImageIO.read(file);
    }

    /** Whether the column between the two vertices holds an opaque dark pixel of the link. */
    private static boolean linkIn(BufferedImage img) {
        // Image x = 145 is world x 130 after the 15-pixel margin, between the first vertex's right
        // edge at 60 and the second's left edge at 200. A pixel counts when it is fully opaque
        // with a blue byte under 0x40.
        for (int y = 0; y < img.getHeight(); y++) {
            int argb = img.getRGB(145, y);
            if (argb >>> 24 == 0xff && (argb & 0xff) < 0x40) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void imageHandlersWriteTheGraphAsPngAndAsGifWithTransparentBackground() throws Exception {
        Graph graph = new Graph();
        Edge a = graph.createNode(new CanvasItem());
        Edge b = graph.createNode(new CanvasItem());
        graph.setSize(a, 60, 40);
        graph.setLocation(b, 200, 100);
        graph.setSize(b, 60, 40);
        graph.createEdge(a, b);
        ActionContext view = new ActionContext();
        view.setGraph(graph);
        view.getCanvasComponent().setSize(100, 100);
        // The same opaque yellow as FILL in the view tests, 255, 204, 0.
        int fill = 0xffffcc00;

        BufferedImage png = write(new ImageIOExporter(ImageIO.getImageWritersByFormatName("png").next()), view, "g.png");
        // the whole graph with a margin of 15
        assertEquals(290, png.getWidth());
        assertEquals(0xffffffff, png.getRGB(0, 0));
        // The box (0,0)-(260,140) plus 15 on each side gives the width 290. The vertex centres
        // (30,20) and (230,120), shifted by 15, give pixels (45,35) and (245,135).
        assertEquals(fill, png.getRGB(45, 35));
        assertEquals(fill, png.getRGB(245, 135));
        assertTrue(linkIn(png));

        ImageIOExporter sharp = new ImageIOExporter(ImageIO.getImageWritersByFormatName("png").next());
        sharp.getOutputOptions().put("ANTIALIASING", false);
        BufferedImage plain = write(sharp, view, "sharp.png");
        // Taking the blue byte mod 0xff passes only 0 or 255, so the column holds no in-between
        // shades.
        for (int y = 0; y < plain.getHeight(); y++) {
            // no smoothed grey along the link
            assertTrue((plain.getRGB(145, y) & 0xff) % 0xff == 0);
        }

        GifExporter gif = new GifExporter();
        assertEquals(0xffffffff, write(gif, view, "opaque.gif").getRGB(0, 0));
        // By default the GIF keeps an opaque white corner; with this option the corner is fully
        // transparent while the fill and the link remain.
        gif.getOutputOptions().put("TRANSPARENT_BACKGROUND", true);
        BufferedImage clear = write(gif, view, "clear.gif");
        assertEquals(0, clear.getRGB(0, 0) >>> 24);
        assertEquals(fill, clear.getRGB(45, 35));
        assertTrue(linkIn(clear));

        ImageIOExporter tiled = new ImageIOExporter(ImageIO.getImageWritersByFormatName("png").next());
        tiled.getOutputOptions().put("TILED", true);
        tiled.getOutputOptions().put("TILE_WIDTH", 200);
        write(tiled, view, "t.png");
        // With TILE_WIDTH 200 the 290-wide image splits into widths 200 and 90. This tile starts
        // at image x 200, so its (45,135) is the second vertex's centre at (245,135).
        BufferedImage tile = ImageIO.read(new File(folder.getRoot(), "t_0_1.png"));
        assertEquals(90, tile.getWidth());
        assertEquals(fill, tile.getRGB(45, 135));

        File file = folder.newFile("f.gif");
        // GifFormat's own file writing gives a transparent corner with no option set.
        new GifFormat().writeFile(graph, file.getPath());
        assertEquals(0, ImageIO.read(file).getRGB(0, 0) >>> 24);
    }
}
