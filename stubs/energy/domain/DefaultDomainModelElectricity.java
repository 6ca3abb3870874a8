/** Stand-in for the energy option model library, which no registry serves. */
package energy.domain;

public class DefaultDomainModelElectricity {

	public enum PowerType {
		ActivePower, ReactivePower, ApparentPower
	}

	private PowerType powerType;

	public PowerType getPowerType() {
		return powerType;
	}
	public void setPowerType(PowerType powerType) {
		this.powerType = powerType;
	}
}
