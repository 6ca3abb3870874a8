/** Stand-in for the energy option model library, which no registry serves. */
package energy.optionModel;

public class EnergyFlowInWatt extends AbstractInterfaceFlow {

	private double value;
	private EnergyUnitFactorPrefixSI siPrefix;

	public double getValue() {
		return value;
	}
	public void setValue(double value) {
		this.value = value;
	}

	public EnergyUnitFactorPrefixSI getSIPrefix() {
		return siPrefix;
	}
	public void setSIPrefix(EnergyUnitFactorPrefixSI siPrefix) {
		this.siPrefix = siPrefix;
	}
}
