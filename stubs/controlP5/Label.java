// Stand-in for the controlP5 GUI library, which no registry serves: a toggle's caption, placed
// below the toggle and moved by its style's margins, on an optional box of its background colour.
package controlP5;

import processing.core.PApplet;

public class Label {
	String text;
	boolean upperCase;
	int colorBackground;
	Style style = new Style();

	Label(String text) {
		this.text = text;
	}

	public void set(String text) {
		this.text = text;
	}

	public void toUpperCase(boolean upperCase) {
		this.upperCase = upperCase;
	}

	public void setColorBackground(int color) {
		colorBackground = color;
	}

	public Style style() {
		return style;
	}

	void draw(PApplet app, float x, float y, int color) {
		x += style.marginLeft;
		y += style.marginTop;
		if (style.backgroundWidth > 0 && style.backgroundHeight > 0) {
			app.fill(colorBackground);
			app.rect(x, y, style.backgroundWidth, style.backgroundHeight);
		}
		app.fill(color);
		app.text(upperCase ? text.toUpperCase() : text, x + style.paddingLeft, y + style.paddingTop);
	}

	public static class Style {
		int paddingTop, paddingLeft;
		int marginTop, marginLeft;
		public int backgroundWidth, backgroundHeight;

		public void movePadding(int top, int right, int bottom, int left) {
			paddingTop += top;
			paddingLeft += left;
		}

		public void moveMargin(int top, int right, int bottom, int left) {
			marginTop += top;
			marginLeft += left;
		}
	}
}
