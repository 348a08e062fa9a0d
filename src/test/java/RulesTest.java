/*
 * Checks the beam's precomputed tables directly: the two reactions add up to the unit load in each
 * of the five load cases, displacements are symmetric, and each getValuesReverse gives the negated
 * getValues result. The second test hands Member's update and draw methods a load case past the
 * last one and checks that neither the nodes nor the canvas change.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import processing.core.PImage;
import processing.core.PVector;

// The rules that the jobs rest on, through the sketch's own tables and members.
public class RulesTest extends SketchHarness {

	@Test
	public void tablesKeepTheirRules() {
		sketch_01.supportReactions reactions = sketch.suppReactions;
		reactions.getValues(1);
		// The array read after getValues is kept so it can be compared with value after
		// getValuesReverse.
		PVector[][] forward = reactions.value;
		reactions.getValuesReverse(1);
		for (int k = 0; k < 5; k++) {
			// The -1 turns the unit load into screen y.
			assertEquals("reactions of load case " + k, -1, forward[0][k].y + forward[1][k].y, 1e-6);
			for (int s = 0; s < 2; s++) {
				assertEquals("reverse reaction", -forward[s][k].y, reactions.value[s][k].y, 1e-6);
			}
		}

		sketch_01.Displacements displacements = sketch.nodesDisplacements;
		displacements.getValues(1);
		PVector[][] deflection = displacements.value[0];
		displacements.getValuesReverse(1);
		sketch.elementsBendingMoments.getValues(1);
		float[][] moment = sketch.elementsBendingMoments.value[0];
		sketch.elementsBendingMoments.getValuesReverse(1);
		sketch.elementsShear.getValues(1);
		float[][] shear = sketch.elementsShear.value[0];
		sketch.elementsShear.getValuesReverse(1);
		sketch.elementsAxial.getValues(1);
		float[][] axial = sketch.elementsAxial.value[0];
		sketch.elementsAxial.getValuesReverse(1);
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				// Symmetry means the displacement at node i under a load at node j equals that at
				// node j under a load at node i.
				assertEquals("symmetric displacements", deflection[i][j].y, deflection[j][i].y, 1e-12);
				assertEquals("reverse displacement", -deflection[i][j].y, displacements.value[0][i][j].y, 1e-12);
				assertEquals("reverse moment", -moment[i][j], sketch.elementsBendingMoments.value[0][i][j], 1e-9);
				assertEquals("reverse shear", -shear[i][j], sketch.elementsShear.value[0][i][j], 1e-9);
				assertEquals("reverse axial", -axial[i][j], sketch.elementsAxial.value[0][i][j], 1e-9);
			}
		}
	}

	@Test
	public void outOfRangeLoadCaseDrawsNothing() {
		modelView();
		PImage before = shot();
		sketch_01.Member beam = sketch.member[0];
		PVector[] nodes = beam.nodesTemp.clone();
		// Load case 5 is one past the last of the beam's five.
		int[] loadCase = { 5, 0 };
		int[] closestPoints = { 1, 2 };
		PVector load = new PVector(440, 400);
		// The large scale factors make any node move or drawn diagram plainly visible.
		sketch.nodesDisplacements.getValues(1e7f);
		sketch.elementsBendingMoments.getValues(100);
		sketch.elementsShear.getValues(100);
		sketch.elementsAxial.getValues(100);
		beam.update(sketch.nodesDisplacements.value[0], closestPoints, 0, 0.5f, 0.5f, loadCase, 1, true);
		beam.drawBendingMoment(sketch.elementsBendingMoments.value[0], closestPoints, 0, 0, 0.5f, 0.5f, loadCase, 1, load, true);
		beam.drawShear(sketch.elementsShear.value[0], closestPoints, 0, 0, 0.5f, 0.5f, loadCase, 1, load, true);
		beam.drawAxial(sketch.elementsAxial.value[0], closestPoints, 0, 0, 0.5f, 0.5f, loadCase, 1, load, true);
		assertArrayEquals(nodes, beam.nodesTemp);
		// shot() left the loop stopped, so only the calls above could have changed the canvas.
		PImage after = sketch.get();
		after.loadPixels();
		assertArrayEquals(before.pixels, after.pixels);
	}
}
