// Stand-in for the point2line geometry library, which no registry serves: a 2D point or vector,
// with only the members that sketch_01 uses.
package point2line;

public class Vect2 {
	public float x, y;

	public Vect2() {
	}

	public Vect2(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
