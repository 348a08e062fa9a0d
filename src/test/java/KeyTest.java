import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

import processing.core.PConstants;
import processing.event.MouseEvent;

// The keys of the model view: i, r and ENTER.
public class KeyTest extends SketchHarness {

	void assertFrozen() {
		// The frame that handles the key is let finish first.
		sleep(500);
		int frame = sketch.frameCount;
		sleep(300);
		assertEquals("the loop stopped", frame, sketch.frameCount);
	}

	// The next press in the model view starts the loop again.
	void assertResumedByPress() {
		mouse(MouseEvent.PRESS, 100, 700);
		mouse(MouseEvent.RELEASE, 100, 700);
		frames(3);
	}

	@Test
	public void iFreezesAndSavesTheModel() throws Exception {
		File image = new File("sketch_model_01.tif");
		image.delete();
		modelView();
		key('i', 'I');
		assertFrozen();
		BufferedImage saved = ImageIO.read(image);
		assertEquals(1200, saved.getWidth());
		assertEquals(765, saved.getHeight());
		assertResumedByPress();
	}

	@Test
	public void enterFreezesTheModel() {
		modelView();
		key(PConstants.ENTER, 10);
		assertFrozen();
		assertResumedByPress();
	}

	@Test
	public void rRecordsTheDraggedFrame() throws Exception {
		File pdf = new File("sketch_01.pdf");
		pdf.delete();
		modelView();
		toggle(0);
		key('r', 'R');
		drag(560, 330, 440, 450);
		mouse(MouseEvent.RELEASE, 440, 450);
		frames(5);
		String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(text.startsWith("%PDF"));
		assertTrue(text.trim().endsWith("%%EOF"));
		// One press of r records one frame, so the next drag leaves the file alone.
		pdf.delete();
		drag(560, 330, 440, 450);
		mouse(MouseEvent.RELEASE, 440, 450);
		frames(5);
		assertFalse(pdf.exists());
	}
}
