/*
 * Energy agent for an orientation-based PV system. It creates one internal data model on first
 * request, caches it and registers itself as its observer. Each request for a simulated or real
 * I/O handler builds a new instance.
 */
package valnelix.agent.photovoltaic.orientationBased;

import valnelix.agent.AbstractEnergyAgent;
import valnelix.agent.AbstractIOReal;
import valnelix.agent.AbstractIOSimulated;

/**
 * The extended AgentGUI reference agent.
 */
public class PVAgent extends AbstractEnergyAgent {

	private static final long serialVersionUID = -2493803948645554649L;

	
	private InternalDataModel internalDataModel;
	
	
	@Override
	public InternalDataModel getInternalDataModel() {
		if (internalDataModel==null) {
			internalDataModel = new InternalDataModel(this);
			internalDataModel.getOptionModelController();
			internalDataModel.addObserver(this);
		}
		return internalDataModel;
	}

	@Override
	public AbstractIOSimulated getIOSimulated() {
			// Nothing is cached here, so each call returns a separate handler bound to this agent.
			return new IOSimulated(this);
	}
	
	@Override
	public AbstractIOReal getIOReal() {
		return new IOReal(this);
	}

}
