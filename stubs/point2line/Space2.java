// Stand-in for the point2line geometry library, which no registry serves: the 2D tests and
// constructions that sketch_01 calls, written from its calls.
package point2line;

public class Space2 {

	// Even-odd rule: a ray from p to the right crosses the outline an odd number of times when p
	// is inside.
	public static boolean insidePolygon(Vect2 p, Vect2[] polygon) {
		boolean inside = false;
		for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
			Vect2 a = polygon[i];
			Vect2 b = polygon[j];
			if ((a.y > p.y) != (b.y > p.y) && p.x < a.x + (p.y - a.y) * (b.x - a.x) / (b.y - a.y)) {
				inside = !inside;
			}
		}
		return inside;
	}

	// The foot of the perpendicular from p on the line through a and b.
	public static Vect2 closestPointOnLine(Vect2 p, Vect2 a, Vect2 b) {
		float dx = b.x - a.x;
		float dy = b.y - a.y;
		float t = ((p.x - a.x) * dx + (p.y - a.y) * dy) / (dx * dx + dy * dy);
		return new Vect2(a.x + t * dx, a.y + t * dy);
	}

	// Where the infinite lines through a1, a2 and through b1, b2 meet, or null when they are
	// parallel.
	public static Vect2 lineIntersection(Vect2 a1, Vect2 a2, Vect2 b1, Vect2 b2) {
		float rx = a2.x - a1.x;
		float ry = a2.y - a1.y;
		float sx = b2.x - b1.x;
		float sy = b2.y - b1.y;
		float denominator = rx * sy - ry * sx;
		if (denominator == 0) {
			return null;
		}
		float t = ((b1.x - a1.x) * sy - (b1.y - a1.y) * sx) / denominator;
		return new Vect2(a1.x + t * rx, a1.y + t * ry);
	}

	// Signed distance of p from the line a to b: (b - a) x (p - a) / |b - a|. In screen
	// coordinates (y down) a point below a left-to-right line is positive.
	public static float pointToLineDistance(Vect2 p, Vect2 a, Vect2 b) {
		float dx = b.x - a.x;
		float dy = b.y - a.y;
		return (dx * (p.y - a.y) - dy * (p.x - a.x)) / (float) Math.sqrt(dx * dx + dy * dy);
	}
}
