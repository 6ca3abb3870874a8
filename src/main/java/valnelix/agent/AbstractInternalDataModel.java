package valnelix.agent;

import energy.OptionModelController;

import java.io.Serializable;
import java.util.Observable;

/**
 * The base of an energy agent's internal data model, which holds the agent's option model controller.
 */
@SuppressWarnings("deprecation")
public abstract class AbstractInternalDataModel extends Observable implements Serializable {

	private static final long serialVersionUID = -2675301569851430563L;

	private AbstractEnergyAgent energyAgent;
	private OptionModelController optionModelController;

	/**
	 * This agent becomes the controlling agent of the controller created below.
	 */
	public AbstractInternalDataModel(AbstractEnergyAgent energyAgent) {
		this.energyAgent = energyAgent;
	}

	/**
	 * Created once, with the agent as its controlling agent.
	 */
	public OptionModelController getOptionModelController() {
		// The controller is created on the first call only. Later calls return the same instance,
		// so everything shares one technical system.
		if (optionModelController == null) {
			optionModelController = new OptionModelController();
			optionModelController.setControllingAgent(energyAgent);
		}
		return optionModelController;
	}
}
