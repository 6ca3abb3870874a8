/** Stand-in for the energy option model library, which no registry serves. */
package energy.optionModel;

public class FixedDouble extends FixedVariable {

	private double value;

	public double getValue() {
		return value;
	}
	public void setValue(double value) {
		this.value = value;
	}
}
