package valnelix.agent.photovoltaic.orientationBased;

import valnelix.agent.AbstractEnergyAgent;
import valnelix.agent.AbstractInternalDataModel;

/**
 * The internal data model (a complex DataModel that can be changed during the simulation)
 * that can be used to transport the input and output data.
 */
public class InternalDataModel extends AbstractInternalDataModel {

	private static final long serialVersionUID = 3913554312467337020L;
	/**
	 * Reference PV power in watts, set from outside and read by RefPVPowerAcquisition as the
	 * "PowerOfRefPV" input.
	 */
	private double referencePvPower;


	/**
	 * The agent passed in is handed straight to the base data model.
	 */
	public InternalDataModel(AbstractEnergyAgent agent) {
		super(agent);
	}


	/**
	 * @param referencePowerInWatt the referencePowerInWatt to set
	 */
	public void setReferencePvPower(double referencePowerInWatt) {
		this.referencePvPower = referencePowerInWatt;
	}
	/**
	 * @return the referencePowerInWatt
	 */
	public double getReferencePvPower() {
		return referencePvPower;
	}
	
	
	
}
