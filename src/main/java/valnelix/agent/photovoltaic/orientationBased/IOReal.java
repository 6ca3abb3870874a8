/*
 * Hands the PV agent to the base class as its real-system IO.
 */
package valnelix.agent.photovoltaic.orientationBased;

import valnelix.agent.AbstractIOReal;

/**
 * The Class IOReal.
 */
public class IOReal extends AbstractIOReal {

	public IOReal(PVAgent myAgent) {
		super(myAgent);
	}
}
