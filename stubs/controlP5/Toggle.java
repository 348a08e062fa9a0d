// Stand-in for the controlP5 GUI library, which no registry serves: a box that a left press
// switches between 0 and 1, with its caption.
package controlP5;

import processing.core.PApplet;

public class Toggle extends Controller {
	int width, height;
	int colorLabel, colorBackground, colorActive;
	float value;
	Label caption;

	Toggle(String name, float x, float y, int width, int height) {
		super(x, y);
		this.width = width;
		this.height = height;
		caption = new Label(name);
	}

	public void setColorLabel(int color) {
		colorLabel = color;
	}

	public void setColorBackground(int color) {
		colorBackground = color;
	}

	public void setColorActive(int color) {
		colorActive = color;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public float value() {
		return value;
	}

	public Label captionLabel() {
		return caption;
	}

	void draw(PApplet app) {
		app.fill(value == 1 ? colorActive : colorBackground);
		app.rect(x, y, width, height);
		caption.draw(app, x, y + height, colorLabel);
	}

	void press(int mouseX, int mouseY) {
		if (mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height) {
			value = 1 - value;
		}
	}
}
