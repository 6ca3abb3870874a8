/*
 * Simulated input/output handler for the orientation-based PV agent. It passes environment
 * notifications unchanged to the superclass, answers true to the manual-commit query, and reads
 * nothing from the network model before a simulation starts.
 */
package valnelix.agent.photovoltaic.orientationBased;

import agentgui.envModel.graph.networkModel.NetworkModel;
import agentgui.simulationService.transaction.EnvironmentNotification;

import valnelix.agent.AbstractIOSimulated;

/**
 * The Class IOSimulated.
 */
public class IOSimulated extends AbstractIOSimulated {

	private static final long serialVersionUID = 3659353219575016108L;

	/**
	 * Instantiates a new IOSimulated.
	 *
	 * @param myAgent the myAgent
	 */
	public IOSimulated(PVAgent myAgent) {
		super(myAgent);
	}

	/* (non-Javadoc)
	 * @see valnelix.agent.AbstractIOSimulated#onEnvironmentNotification(agentgui.simulationService.transaction.EnvironmentNotification)
	 */
	@Override
	protected EnvironmentNotification onEnvironmentNotification(EnvironmentNotification envNote) {
		return super.onEnvironmentNotification(envNote);
	}
	
	/* (non-Javadoc)
	 * @see valnelix.agent.AbstractIOSimulated#commitMeasurementsToAgentsManually()
	 */
	@Override
	protected boolean commitMeasurementsToAgentsManually() {
		// The answer is a constant and does not depend on agent or simulation state.
		return true;
	}
	
	/**
	 * Left empty because this handler needs no values from the network model.
	 */
	@Override
	protected void prepareForSimulation(NetworkModel networkModel) {
		// --- Nothing to prepare ------
	}
	
}
