/*
 * Drives the sketch through the harness: each test opens the model view, may switch on diagram
 * toggles, drags a load onto the beam, freezes a frame with shot() and checks the sketch's fields
 * and the counts of set colours in screen rectangles. The asserted load position puts the beam
 * along y 400. release() starts the loop again and lets go of the mouse, so a test can toggle or
 * drag a second load after a shot. top() finds an arrow's tip in one column, so two shots can be
 * compared.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import processing.core.PImage;
import processing.event.MouseEvent;

// A load dragged onto the beam in the model view and what it shows, and a press far from it.
public class LoadTest extends SketchHarness {

	/**
	 * count() compares only the low 24 bits of each pixel, so these colours carry no alpha.
	 */
	static final int RED = 0xFF0000, GREEN = 0x00FF00, YELLOW = 0xFFFF00;

	// The press above the beam and the drag down past it.
	void loadFromAbove() {
		drag(560, 330, 440, 450);
	}

	// The press below the beam and the drag up past it.
	void loadFromBelow() {
		drag(700, 470, 640, 330);
	}

	void release() {
		// shot() stopped the loop; without loop() here, frames(3) would wait out its 15-second
		// limit and fail.
		sketch.loop();
		mouse(MouseEvent.RELEASE, 0, 0);
		frames(3);
	}

	// The highest row in which column x holds the colour, or -1.
	static int top(PImage shot, int rgb, int x) {
		// Rows are scanned from the top, so for an arrow above the beam a smaller result means a
		// taller arrow.
		for (int y = 0; y < shot.height; y++) {
			if (count(shot, rgb, x, y, x + 1, y + 1) > 0) {
				return y;
			}
		}
		return -1;
	}

	@Test
	public void loadFromAboveStandsOnTheBeam() {
		modelView();
		loadFromAbove();
		PImage shot = shot();
		assertTrue(sketch.mouseClose && sketch.loadArrowIsInside);
		// The load at x 440 falls between nodes 1 and 2 of the beam's five nodes.
		assertEquals(1, sketch.closestPoints[0]);
		assertEquals(2, sketch.closestPoints[1]);
		// The x follows the drag, but the y lies on the beam line even though the drag ended at y
		// 450.
		assertEquals(440, sketch.loadPosition.x, 1);
		assertEquals(400, sketch.loadPosition.y, 0.5);
		// The weights blend the two nearest nodes and favour the nearer one.
		assertEquals(1, sketch.dist0 + sketch.dist1, 1e-5);
		assertTrue(sketch.dist0 > sketch.dist1);
		assertTrue("arrow above the beam", count(shot, PURPLE, 430, 340, 450, 395) > 200);
		assertEquals("nothing below it", 0, count(shot, PURPLE, 430, 405, 450, 460));
		int near = top(shot, PURPLE, 440);

		// The loop was stopped by shot() and must run again before the drag can be drawn.
		sketch.loop();
		mouse(MouseEvent.DRAG, 440, 550);
		frames(3);
		assertTrue("the arrow grows with the distance", top(shot(), PURPLE, 440) < near - 5);

		release();
		assertEquals("the load goes", 0, count(shot(), PURPLE, 0, 0, 1200, 765));
		// assertSame checks identity: after the load goes, the member's ends are the very vectors
		// the supports use.
		assertSame(sketch.member[0].start, sketch.supports[0].origin);
		assertSame(sketch.member[0].end, sketch.supports[1].origin);
	}

	@Test
	public void loadFromBelowPointsUp() {
		modelView();
		loadFromBelow();
		PImage shot = shot();
		// A press below the beam sets only the Reverse flags.
		assertTrue(sketch.mouseCloseReverse && sketch.loadArrowIsInsideReverse);
		assertFalse(sketch.mouseClose);
		assertEquals(640, sketch.loadPosition.x, 1);
		assertTrue("arrow below the beam", count(shot, PURPLE, 630, 405, 650, 460) > 200);
		assertEquals("nothing above it", 0, count(shot, PURPLE, 630, 340, 650, 395));
	}

	@Test
	public void deformedShapeFollowsTheLoad() {
		modelView();
		toggle(0);
		loadFromAbove();
		shot();
		sketch_01.Member beam = sketch.member[0];
		// nodesTemp[2] is the middle node; above 403 means it moved more than 3 pixels below the
		// beam at y 400.
		assertTrue("deflected down", beam.nodesTemp[2].y > 403);
		assertTrue("load on the deflected beam", sketch.loadPosition.y > 403);
		assertSame(beam.nodesTemp[0], sketch.supports[0].origin);
		assertSame(beam.nodesTemp[4], sketch.supports[1].origin);

		release();
		loadFromBelow();
		shot();
		assertTrue("deflected up", beam.nodesTemp[2].y < 397);
	}

	@Test
	public void momentPeaksUnderTheLoad() {
		modelView();
		toggle(1);
		loadFromAbove();
		PImage above = shot();
		// The diagram lies on the side of the beam away from the load, for either direction of
		// load.
		assertTrue("below the beam", count(above, RED, 430, 450, 450, 520) > 0);
		assertEquals("not above it", 0, count(above, RED, 250, 250, 870, 395));

		release();
		loadFromBelow();
		PImage below = shot();
		assertTrue("above the beam", count(below, RED, 630, 250, 650, 350) > 0);
		assertEquals("not below it", 0, count(below, RED, 250, 405, 870, 550));
	}

	@Test
	public void shearStepsAtTheLoad() {
		modelView();
		toggle(2);
		loadFromAbove();
		PImage shot = shot();
		// The diagram changes side at the load's x 440: below the beam to its left, above it to
		// its right.
		assertTrue("left of the load, below", count(shot, GREEN, 260, 420, 420, 470) > 100);
		assertEquals("left of the load, above", 0, count(shot, GREEN, 260, 340, 420, 395));
		assertTrue("right of the load, above", count(shot, GREEN, 460, 360, 860, 395) > 100);
		assertEquals("right of the load, below", 0, count(shot, GREEN, 460, 405, 860, 470));
	}

	@Test
	public void axialLiesAlongTheBeam() {
		modelView();
		loadFromAbove();
		assertEquals("toggle off", 0, count(shot(), YELLOW, 0, 0, 1200, 765));

		// release() also lets the toggle's click run, since click() waits for frames.
		release();
		toggle(3);
		loadFromAbove();
		assertTrue("toggle on", count(shot(), YELLOW, 250, 396, 870, 405) > 300);
	}

	@Test
	public void reactionsShareTheLoad() {
		modelView();
		toggle(4);
		loadFromAbove();
		PImage shot = shot();
		int left = count(shot, PURPLE, 235, 405, 255, 460);
		int right = count(shot, PURPLE, 865, 405, 885, 460);
		assertTrue("both supports", right > 0);
		// With the load at x 440, the left support region near x 245 is much closer than the right
		// one near x 875.
		assertTrue("the nearer support takes more", left > 2 * right);
	}

	@Test
	public void pressFarFromTheBeamDoesNothing() {
		modelView();
		toggle(1);
		toggle(2);
		toggle(4);
		drag(100, 700, 150, 650);
		PImage shot = shot();
		assertFalse(sketch.mouseClose || sketch.mouseCloseReverse);
		// The rectangles stop at x 950, short of the toggle column at x 1010.
		assertEquals("no load", 0, count(shot, PURPLE, 0, 300, 950, 765));
		assertEquals("no moment", 0, count(shot, RED, 0, 250, 950, 765));
		assertEquals("no shear", 0, count(shot, GREEN, 0, 250, 950, 765));
	}
}
