import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.core.PImage;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/**
 * Starts the real sketch as its main() does (under Xvfb), posts mouse and key events to it and
 * waits for its frames. Each test gets a fresh sketch.
 */
public abstract class SketchHarness {
	// The colour of the load and reaction arrows.
	static final int PURPLE = 0x8B008B;

	sketch_01 sketch;

	@Before
	public void start() {
		sketch = new sketch_01();
		PApplet.runSketch(new String[] { "sketch_01" }, sketch);
		frames(3);
	}

	@After
	public void stop() {
		// exit() would end the whole JVM, so the sketch is only disposed of.
		sketch.noLoop();
		sketch.dispose();
		sketch.frame.dispose();
	}

	void frames(int n) {
		int target = sketch.frameCount + n;
		long end = System.currentTimeMillis() + 15000;
		while (sketch.frameCount < target) {
			assertTrue("the sketch stopped drawing", System.currentTimeMillis() < end);
			sleep(5);
		}
	}

	void mouse(int action, int x, int y) {
		sketch.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, PConstants.LEFT, 1));
	}

	void click(int x, int y) {
		mouse(MouseEvent.PRESS, x, y);
		mouse(MouseEvent.RELEASE, x, y);
		frames(2);
	}

	// The button stays down, so the sketch keeps drawing the dragged state.
	void drag(int x0, int y0, int x1, int y1) {
		mouse(MouseEvent.PRESS, x0, y0);
		mouse(MouseEvent.DRAG, x1, y1);
		frames(3);
	}

	void key(char key, int keyCode) {
		sketch.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.PRESS, 0, key, keyCode));
	}

	void modelView() {
		click(1010, 105);
	}

	// Clicks the toggle whose box is n rows below " deformed shape" (0 deformed shape, 1 moment,
	// 2 shear, 3 axial, 4 reactions).
	void toggle(int n) {
		click(1010, 130 + 25 * n);
	}

	// Stops the loop and lets the frame being drawn finish, so that its pixels can be read.
	PImage shot() {
		sketch.noLoop();
		int frame;
		do {
			frame = sketch.frameCount;
			sleep(150);
		} while (frame != sketch.frameCount);
		PImage shot = sketch.get();
		shot.loadPixels();
		return shot;
	}

	// Counts the pixels near one colour (each channel within 10, for smoothed edges) in the
	// rectangle from (x0, y0) to (x1, y1).
	static int count(PImage shot, int rgb, int x0, int y0, int x1, int y1) {
		int n = 0;
		for (int y = y0; y < y1; y++) {
			for (int x = x0; x < x1; x++) {
				int pixel = shot.pixels[y * shot.width + x];
				boolean near = true;
				for (int shift = 0; shift < 24; shift += 8) {
					near &= Math.abs((pixel >> shift & 0xFF) - (rgb >> shift & 0xFF)) <= 10;
				}
				if (near) {
					n++;
				}
			}
		}
		return n;
	}

	static void sleep(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
