package valnelix.agent;

import java.io.Serializable;
import java.util.Observable;
import java.util.Observer;

/**
 * The base of the energy agents: each has an internal data model, which it observes, and a
 * simulated and a real IO.
 */
@SuppressWarnings("deprecation")
public abstract class AbstractEnergyAgent implements Serializable, Observer {

	/**
	 * Changing this makes agents serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 4186475379516263129L;

	public abstract AbstractInternalDataModel getInternalDataModel();

	public abstract AbstractIOSimulated getIOSimulated();

	public abstract AbstractIOReal getIOReal();

	/**
	 * Called when the internal data model notifies its observers; the base agent takes no action.
	 */
	@Override
	public void update(Observable observable, Object updateObject) {
	}
}
