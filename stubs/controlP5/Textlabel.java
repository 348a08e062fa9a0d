// Stand-in for the controlP5 GUI library, which no registry serves: a text drawn line by line at
// its place.
package controlP5;

import processing.core.PApplet;

public class Textlabel extends Controller {
	String text;
	int colorValue;

	Textlabel(String text, int x, int y) {
		super(x, y);
		this.text = text;
	}

	public void setColorValue(int color) {
		colorValue = color;
	}

	void draw(PApplet app) {
		app.fill(colorValue);
		app.text(text, x, y);
	}
}
