// Stand-in for the controlP5 GUI library, which no registry serves: it keeps the toggles and text
// labels that sketch_01 adds, draws them after the sketch's draw() and flips a toggle on a left
// press, with only the members that the sketch calls.
package controlP5;

import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.event.MouseEvent;

public class ControlP5 {
	PApplet app;
	ControlFont font;
	ArrayList<Controller> controllers = new ArrayList<Controller>();

	public ControlP5(PApplet app) {
		this.app = app;
		app.registerMethod("draw", this);
		app.registerMethod("mouseEvent", this);
	}

	public void setControlFont(ControlFont font) {
		this.font = font;
	}

	public Toggle addToggle(String name, float x, float y, int width, int height) {
		Toggle toggle = new Toggle(name, x, y, width, height);
		controllers.add(toggle);
		return toggle;
	}

	public Textlabel addTextlabel(String name, String text, int x, int y) {
		Textlabel label = new Textlabel(text, x, y);
		controllers.add(label);
		return label;
	}

	// Called by the PApplet after the sketch's draw() in every frame.
	public void draw() {
		app.pushStyle();
		app.textFont(font.font, font.size);
		// Lines of a text label stand two pixels apart.
		app.textLeading(font.size + 2);
		app.textAlign(PConstants.LEFT, PConstants.TOP);
		app.noStroke();
		for (Controller controller : controllers) {
			if (controller.visible) {
				controller.draw(app);
			}
		}
		app.popStyle();
	}

	public void mouseEvent(MouseEvent event) {
		if (event.getAction() == MouseEvent.PRESS && event.getButton() == PConstants.LEFT) {
			for (Controller controller : controllers) {
				if (controller.visible) {
					controller.press(event.getX(), event.getY());
				}
			}
		}
	}
}
