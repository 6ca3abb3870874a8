package valnelix.agent.photovoltaic.orientationBased;

import java.io.Serializable;

/**
 * This class represents the static data necessary to calculate the pv power considering its orientation
 * pvTiltingAngle of 0 ... 90 (degree)
 * pvOrientationAngle of 0 ... 180 (degree)
 * pvEfficiencyFactor of 0...1
 */
public class PV_DataModel implements Serializable {
	
	private static final long serialVersionUID = 2852720060911906256L;
	/**
	 * All angle and power fields default to 0.0; the efficiency factor defaults to 0.0 as a Java
	 * double field.
	 */
	private double orientationAngle=0.0;
	private double tiltingAngle=0.0;
	private double ratedPowerTriPhase=0.0;
	
	/**
	 * Expected range 0 to 1 per the class comment, but no setter here checks any range.
	 */
	private double efficiencyFactor;
		

	public double getOrientationAngle() {
		return orientationAngle;
	}



	public void setOrientationAngle(double pvOrientationAngle) {
		this.orientationAngle = pvOrientationAngle;
	}



	public double getTiltingAngle() {
		return tiltingAngle;
	}



	public void setTiltingAngle(double pvTiltingAngle) {
		this.tiltingAngle = pvTiltingAngle;
	}



	public double getRatedPowerTriPhase() {
		return ratedPowerTriPhase;
	}



	public void setRatedPowerTriPhase(double pvRatedPowerTriPhase) {
		this.ratedPowerTriPhase = pvRatedPowerTriPhase;
	}







	public double getEfficiencyFactor() {
		return efficiencyFactor;
	}



	/**
	 * Sets the efficiency factor of the PV system.
	 *
	 * @param efficiencyFactor the efficiency factor to set
	 */
	public void setEfficiencyFactor(double efficiencyFactor) {
		this.efficiencyFactor = efficiencyFactor;
	}



	/**
	 * Static accessor to the serial version constant; it is not instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}









		



		
}
