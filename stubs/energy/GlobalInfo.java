/** Stand-in for the energy option model library, which no registry serves. */
package energy;

public class GlobalInfo {

	/**
	 * @return a uniformly random value in [min, max]
	 */
	public static float getRandomFloat(float min, float max) {
		return min + (float) Math.random() * (max - min);
	}
}
