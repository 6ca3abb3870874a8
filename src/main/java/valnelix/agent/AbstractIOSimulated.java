package valnelix.agent;

import agentgui.envModel.graph.networkModel.NetworkModel;
import agentgui.simulationService.transaction.EnvironmentNotification;

import java.io.Serializable;

/**
 * The base of an energy agent's IO in a simulation.
 */
public abstract class AbstractIOSimulated implements Serializable {

	/**
	 * Changing this makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = -6930624146542718417L;

	private AbstractEnergyAgent energyAgent;

	/**
	 * A null agent is not checked.
	 */
	public AbstractIOSimulated(AbstractEnergyAgent energyAgent) {
		this.energyAgent = energyAgent;
	}

	/**
	 * @return the notification, unchanged
	 */
	protected EnvironmentNotification onEnvironmentNotification(EnvironmentNotification notification) {
		// Subclasses may override this to change the notification. PvJobsTest expects the same
		// instance back.
		return notification;
	}

	/**
	 * @return true if measurements are handed to the agent manually
	 */
	protected abstract boolean commitMeasurementsToAgentsManually();

	protected abstract void prepareForSimulation(NetworkModel networkModel);
}
