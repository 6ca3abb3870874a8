/** Stand-in for the energy option model library, which no registry serves. */
package energy.optionModel;

public class EnergyInterface extends TechnicalInterface {

	private EnergyCarrier energyCarrier;
	private Object domainModel;

	public EnergyCarrier getEnergyCarrier() {
		return energyCarrier;
	}
	public void setEnergyCarrier(EnergyCarrier energyCarrier) {
		this.energyCarrier = energyCarrier;
	}

	public Object getDomainModel() {
		return domainModel;
	}
	public void setDomainModel(Object domainModel) {
		this.domainModel = domainModel;
	}
}
