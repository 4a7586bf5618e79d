/*
 * Round-trips objects through GraphExporter's object streams on a temporary file and checks
 * SuffixFileFilter's matching rules case by case.
 */
package app.graph.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import javax.swing.ImageIcon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSupportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void objectStreamsOnAFileRecordTheImageIconVersion() throws Exception {
        String file = folder.newFile("data.ser").getPath();
        ObjectOutputStream out = GraphExporter.openOutput(file);
        out.writeObject("plain");
        out.close();
        ObjectInputStream in = GraphExporter.openInput(file);
        assertEquals("plain", in.readObject());
        // openInput returns a CompatibleObjectInputStream, which records no ImageIcon version
        // until an ImageIcon has been read.
        assertNull(((CompatibleObjectInputStream) in).getImageIconSerialVersion());
        in.close();

        out = GraphExporter.openOutput(file);
        out.writeObject(new ImageIcon(new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB)));
        out.close();
        in = GraphExporter.openInput(file);
        assertEquals(2, ((ImageIcon) in.readObject()).getIconWidth());
        // After an ImageIcon is read, the recorded version equals the serialVersionUID of the
        // local ImageIcon class.
        assertEquals(Long.valueOf(ObjectStreamClass.lookup(ImageIcon.class).getSerialVersionUID()),
                ((CompatibleObjectInputStream) in).getImageIconSerialVersion());
        in.close();
    }

    @Test
    public void suffixFilterMatchesTheTextAfterTheLastDot() throws Exception {
        SuffixFileFilter png = new SuffixFileFilter("png", "PNG images");
        // Matching ignores case and looks only at the text after the last dot. A name that is just
        // a dot and the suffix, or one ending in a dot, does not match.
        assertTrue(png.accept(new File("a.b.PNG")));
        assertFalse(png.accept(new File("a.png.gif")));
        assertFalse(png.accept(new File(".png")));
        assertFalse(png.accept(new File("png.")));
        // Directories pass by default and are rejected when the third argument is false. An empty
        // suffix accepts any file, and filters with the same suffix are equal whatever their
        // descriptions.
        assertTrue(png.accept(folder.getRoot()));
        assertFalse(new SuffixFileFilter("png", "", false).accept(folder.getRoot()));
        assertTrue(new SuffixFileFilter("", "all").accept(new File("x")));
        assertEquals(png, new SuffixFileFilter("png", "other"));
    }
}
