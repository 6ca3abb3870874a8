package valnelix.agent;

/**
 * The base of an energy agent's IO with a real system.
 */
public abstract class AbstractIOReal {

	/**
	 * This is set once, by the constructor.
	 */
	private AbstractEnergyAgent energyAgent;

	public AbstractIOReal(AbstractEnergyAgent energyAgent) {
		this.energyAgent = energyAgent;
	}
}
