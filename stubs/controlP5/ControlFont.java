// Stand-in for the controlP5 GUI library, which no registry serves: the font that a ControlP5
// draws its controllers in.
package controlP5;

import processing.core.PFont;

public class ControlFont {
	PFont font;
	int size;

	public ControlFont(PFont font, int size) {
		this.font = font;
		this.size = size;
	}
}
