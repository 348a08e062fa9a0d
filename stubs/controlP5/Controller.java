// Stand-in for the controlP5 GUI library, which no registry serves: what a toggle and a text
// label share, a place and whether they are shown.
package controlP5;

import processing.core.PApplet;

abstract class Controller {
	float x, y;
	boolean visible = true;

	Controller(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	abstract void draw(PApplet app);

	void press(int mouseX, int mouseY) {
	}
}
