/*
 * Checks that the sketch starts in the render view with toggle t4 at 0, that the toggle at (1010,
 * 105) switches to the model view and back, resetting the diagram toggles, and that a press on a
 * hidden toggle or a drag across the beam in the render view changes nothing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import processing.core.PImage;
import processing.event.MouseEvent;

// The start in the render view, the switch between the views and presses in the render view.
public class ViewTest extends SketchHarness {

	static final int BACKGROUND = 0xEEEEEE, WHITE = 0xFFFFFF, LABEL = 0x373737;

	@Test
	public void startsInRenderView() {
		PImage shot = shot();
		assertEquals(0, sketch.t4.value(), 0);
		// get() returns ARGB, so the mask drops the alpha before comparing.
		assertEquals("background", BACKGROUND, shot.get(50, 50) & 0xFFFFFF);
		// The 800 x 500 rendering is centred at (565, 352), so its left edge stands at x 165.
		assertEquals("left of the rendering", BACKGROUND, shot.get(160, 352) & 0xFFFFFF);
		// The centre and a point just inside the rendering's left edge have the same colour.
		assertEquals("rendering", shot.get(565, 352), shot.get(170, 352));
		assertTrue("rendering", shot.get(565, 352) != shot.get(160, 352));
		assertTrue("draw-model toggle", count(shot, 0xE6E6E6, 1000, 95, 1020, 115) > 300);
		assertTrue("its caption", count(shot, WHITE, 1020, 92, 1096, 105) > 100);
		assertTrue("title", count(shot, 0x323232, 165, 670, 400, 690) > 50);
	}

	@Test
	public void toggleSwitchesViews() {
		modelView();
		assertEquals(1, sketch.t4.value(), 0);
		toggle(1);
		// The beam's stroke fades in over about a hundred frames.
		frames(110);
		PImage model = shot();
		for (int n = 0; n < 5; n++) {
			// Each caption lies 25 pixels below the last, the same step that toggle(n) uses.
			assertTrue("caption of diagram toggle " + n, count(model, WHITE, 1020, 117 + 25 * n, 1096, 130 + 25 * n) > 100);
		}
		assertTrue("instruction labels", count(model, LABEL, 35, 100, 200, 120) > 0);
		assertTrue(count(model, LABEL, 35, 230, 200, 250) > 0);
		assertTrue(count(model, LABEL, 35, 340, 200, 360) > 0);
		assertTrue("beam", count(model, 0x313131, 250, 398, 870, 403) > 1000);
		int pin = count(model, 0x323232, 215, 435, 275, 450);
		int rollers = count(model, 0x323232, 845, 435, 905, 450);
		// The rollers give more dark pixels than the pin in the same band.
		assertTrue("pin and rollers", pin > 0 && rollers > pin + 20);

		// shot() stopped the loop; click() waits for frames, so it must run again.
		sketch.loop();
		modelView();
		PImage render = shot();
		assertEquals(0, sketch.t4.value(), 0);
		for (int n = 0; n < 5; n++) {
			assertEquals("caption of diagram toggle " + n, 0, count(render, WHITE, 1020, 117 + 25 * n, 1096, 130 + 25 * n));
		}
		// Switching back turns off the moment toggle set on earlier.
		assertEquals("moment toggle reset", 0, sketch.t1.value(), 0);
	}

	@Test
	public void pressesInRenderViewDoNothing() {
		// The hidden " moment" toggle sits here.
		click(1010, 155);
		// The same drag that places a load from above in the model view.
		mouse(MouseEvent.PRESS, 560, 330);
		mouse(MouseEvent.DRAG, 440, 450);
		frames(3);
		PImage shot = shot();
		assertEquals(0, sketch.t1.value(), 0);
		assertEquals(0, sketch.t4.value(), 0);
		assertEquals("no load", 0, count(shot, PURPLE, 0, 0, 1200, 765));
	}
}
