/*
 * Swing dialog that edits the rated power, orientation angle, tilting angle and efficiency factor
 * of a PV_DataModel. The constructor takes the model from the given static model, lays out four
 * label and text-field rows plus OK and Cancel, then copies the model values into the fields. OK
 * parses all four fields and writes them into the model only if every one parses, while Cancel
 * just closes. Components are built lazily by their getters, and the dialog itself handles both
 * buttons' actions.
 */
package valnelix.agent.photovoltaic.orientationBased;

import de.enflexit.common.swing.KeyAdapter4Numbers;

import energy.optionModel.gui.sysVariables.AbstractStaticModel;
import energy.optionModel.gui.sysVariables.AbstractStaticModelDialog;

import valnelix.plugin.gui.NumericValueFilter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.PlainDocument;

/**
 * The Class PvStaticModelDialog.
 */
public class PvStaticModelDialog extends AbstractStaticModelDialog implements ActionListener {
	private PvStaticDataModel pvStaticDataModel;
	/**
	 * The model being edited; it may start null, in which case getPvDataModel creates one and
	 * registers it with the static model.
	 */
	private PV_DataModel pvDataModel;
	private static final long serialVersionUID = 8027574099572403096L;

	private JLabel lblRatedPower;
	private JTextField txtRatedPower;
	private JLabel lblOrientationAngle;
	private JTextField txtOrientationAngle;
	private JLabel lblTiltingAngle;
	private JTextField txtTiltingAngle;
	
	private JButton btnOk;
	private JButton btnCancel;
	private JLabel lblEfficiencyFactor;
	private JTextField txtEfficiencyFactor;
	
	public PvStaticModelDialog(Frame owner, AbstractStaticModel sysModel) {
		super(owner, sysModel);
		// The cast throws if the static data is some other type; a null value stays null here and
		// is replaced on first access through getPvDataModel.
		setPvDataModel((PV_DataModel) sysModel.getStaticDataModel()) ;
		// Layout must come before loading: the lazy getters create the text fields with '0.0',
		// which loadDataModelToDialog then overwrites with the model's values.
		initialize();
		loadDataModelToDialog();
		
	}
	
	private void initialize (){
		
		this.setTitle("PV_DataModel");
		this.setSize(500, 400);
		
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[]{0, 0, 0, 0, 0, 0, 0};
		gridBagLayout.rowHeights = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0, 0};
		// Seven columns and twelve rows; only column 5, holding the text fields, has weight 1.0,
		// so it takes all extra width when the dialog is resized.
		gridBagLayout.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		getContentPane().setLayout(gridBagLayout);
		GridBagConstraints gbc_lblPVPower = new GridBagConstraints();
		gbc_lblPVPower.anchor = GridBagConstraints.WEST;
		gbc_lblPVPower.insets = new Insets(0, 0, 5, 5);
		// Labels go in column 1 and fields in column 5, on rows 1, 3, 5 and 7; the even rows hold
		// no component.
		gbc_lblPVPower.gridx = 1;
		gbc_lblPVPower.gridy = 1;
		getContentPane().add(getLblRatedPower(), gbc_lblPVPower);
		GridBagConstraints gbc_txtPVPower = new GridBagConstraints();
		gbc_txtPVPower.insets = new Insets(0, 0, 5, 5);
		gbc_txtPVPower.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtPVPower.gridx = 5;
		gbc_txtPVPower.gridy = 1;
		getContentPane().add(getTxtRatedPower(), gbc_txtPVPower);
		GridBagConstraints gbc_lblPVOrientationAngle = new GridBagConstraints();
		gbc_lblPVOrientationAngle.anchor = GridBagConstraints.WEST;
		gbc_lblPVOrientationAngle.insets = new Insets(0, 0, 5, 5);
		gbc_lblPVOrientationAngle.gridx = 1;
		gbc_lblPVOrientationAngle.gridy = 3;
		getContentPane().add(getLblOrientationAngle(), gbc_lblPVOrientationAngle);
		GridBagConstraints gbc_txtPVOrientationAngle = new GridBagConstraints();
		gbc_txtPVOrientationAngle.insets = new Insets(0, 0, 5, 5);
		gbc_txtPVOrientationAngle.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtPVOrientationAngle.gridx = 5;
		gbc_txtPVOrientationAngle.gridy = 3;
		getContentPane().add(getTxtOrientationAngle(), gbc_txtPVOrientationAngle);
		GridBagConstraints gbc_lblPVTiltingAngle = new GridBagConstraints();
		gbc_lblPVTiltingAngle.anchor = GridBagConstraints.WEST;
		gbc_lblPVTiltingAngle.insets = new Insets(0, 0, 5, 5);
		gbc_lblPVTiltingAngle.gridx = 1;
		gbc_lblPVTiltingAngle.gridy = 5;
		getContentPane().add(getLblTiltingAngle(), gbc_lblPVTiltingAngle);
		GridBagConstraints gbc_txtPVTiltingAngle = new GridBagConstraints();
		gbc_txtPVTiltingAngle.insets = new Insets(0, 0, 5, 5);
		gbc_txtPVTiltingAngle.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtPVTiltingAngle.gridx = 5;
		gbc_txtPVTiltingAngle.gridy = 5;
		getContentPane().add(getTxtTiltingAngle(), gbc_txtPVTiltingAngle);
		
		GridBagConstraints gbc_lblPVEfficiencyFactor = new GridBagConstraints();
		gbc_lblPVEfficiencyFactor.anchor = GridBagConstraints.WEST;
		gbc_lblPVEfficiencyFactor.insets = new Insets(0, 0, 5, 5);
		gbc_lblPVEfficiencyFactor.gridx = 1;
		gbc_lblPVEfficiencyFactor.gridy = 7;
		getContentPane().add(getLblEfficiencyFactor(), gbc_lblPVEfficiencyFactor);
		GridBagConstraints gbc_txtPVEfficiencyFactor = new GridBagConstraints();
		gbc_txtPVEfficiencyFactor.insets = new Insets(0, 0, 5, 5);
		gbc_txtPVEfficiencyFactor.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtPVEfficiencyFactor.gridx = 5;
		gbc_txtPVEfficiencyFactor.gridy = 7;
		getContentPane().add(getTxtEfficiencyFactor(), gbc_txtPVEfficiencyFactor);
		
		
		GridBagConstraints gbc_btnOk = new GridBagConstraints();
		// OK spans columns 1 to 2 and Cancel columns 4 to 6, both on row 9 below the last field
		// row.
		gbc_btnOk.gridwidth = 2;
		gbc_btnOk.insets = new Insets(0, 0, 5, 5);
		gbc_btnOk.gridx = 1;
		gbc_btnOk.gridy = 9;
		getContentPane().add(getBtnOk(), gbc_btnOk);
		GridBagConstraints gbc_btnCancel = new GridBagConstraints();
		gbc_btnCancel.insets = new Insets(0, 0, 5, 0);
		gbc_btnCancel.gridwidth = 3;
		gbc_btnCancel.gridx = 4;
		gbc_btnCancel.gridy = 9;
		getContentPane().add(getBtnCancel(), gbc_btnCancel);
		
		

		
		
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		
		// Identity comparison works because the getters return the same button instances that
		// initialize added.
		if (ae.getSource() == this.getBtnOk()) {
			double ratedPower, tiltingAngle, orientationAngle, efficiencyFactor;
			try {
				// All four values are parsed before any is written, so a valid rated power is
				// still discarded when, say, the efficiency factor field fails to parse.
				ratedPower = Double.parseDouble(getTxtRatedPower().getText());
				tiltingAngle = Double.parseDouble(getTxtTiltingAngle().getText());
				orientationAngle = Double.parseDouble(getTxtOrientationAngle().getText());
				efficiencyFactor = Double.parseDouble(getTxtEfficiencyFactor().getText());
			} catch (NumberFormatException nfe) {
				// A field left empty or holding only part of a number, such as '.', keeps the dialog
				// open and the model unchanged.
				return;
			}
			// --- set StaticDataModel ---------------
			getPvDataModel().setRatedPowerTriPhase(ratedPower);
			// Values are stored exactly as parsed, with no range check: a tilting angle of 120 or
			// an efficiency factor of 1.5 is accepted.
			getPvDataModel().setTiltingAngle(tiltingAngle);
			getPvDataModel().setOrientationAngle(orientationAngle);
			getPvDataModel().setEfficiencyFactor(efficiencyFactor);
			this.dispose();
			
		} else if (ae.getSource() == this.getBtnCancel()) {
			// Cancel closes without touching the model, so anything typed into the fields is
			// dropped.
			this.dispose();
		}
	
	}
	
	/**
	 * A new PV_DataModel has every value at 0.0; handing it to the static model right away lets OK
	 * edits reach the stored static data rather than a detached copy.
	 */
	public PV_DataModel getPvDataModel() {
		if (this.pvDataModel == null) {
			this.pvDataModel = new PV_DataModel();
			staticModel.setStaticDataModel(pvDataModel);
		}
		return pvDataModel;
	}
	/**
	 * Only the local reference changes; unlike the null path in getPvDataModel, the static model
	 * is not updated.
	 */
	public void setPvDataModel(PV_DataModel pvDataModel) {
		this.pvDataModel = pvDataModel;
	}

	/**
	 * @return the pvStaticDataModel
	 */
	public PvStaticDataModel getPvStaticDataModel() {
		return pvStaticDataModel;
	}
	/**
	 * @param pvStaticDataModel the pvStaticDataModel to set
	 */
	public void setPvStaticDataModel(PvStaticDataModel pvStaticDataModel) {
		this.pvStaticDataModel = pvStaticDataModel;
	}

	private void loadDataModelToDialog() {
		
		// Appending to "" uses Double's string form, so 5000 shows as 5000.0 and values of 10
		// million or more appear in exponent form such as 1.0E7.
		getTxtRatedPower().setText(getPvDataModel().getRatedPowerTriPhase()+"");
		getTxtTiltingAngle().setText(getPvDataModel().getTiltingAngle()+"");
		getTxtOrientationAngle().setText(getPvDataModel().getOrientationAngle()+"");
		getTxtEfficiencyFactor().setText(getPvDataModel().getEfficiencyFactor() + "");
	}
	

	private JLabel getLblRatedPower() {
		if (lblRatedPower == null) {
			lblRatedPower = new JLabel("Rated power (TriPhase)");
		}
		return lblRatedPower;
	}
	private JTextField getTxtRatedPower() {
		if (txtRatedPower == null) {
			txtRatedPower = new JTextField();
			// Only an initial value; the constructor replaces it with the model's value.
			txtRatedPower.setText("0.0");
			txtRatedPower.setColumns(10);
			// KeyAdapter4Numbers acts on keystrokes and NumericValueFilter on document edits, yet
			// partial input can still reach the parse in actionPerformed.
			txtRatedPower.addKeyListener(new KeyAdapter4Numbers(true));
			((PlainDocument)txtRatedPower.getDocument()).setDocumentFilter(new NumericValueFilter());
		}
		return txtRatedPower;
	}

	private JLabel getLblOrientationAngle() {
		if (lblOrientationAngle == null) {
			lblOrientationAngle = new JLabel("Orientation angle");
		}
		return lblOrientationAngle;
	}
	private JTextField getTxtOrientationAngle() {
		if (txtOrientationAngle == null) {
			txtOrientationAngle = new JTextField();
			// Set up the same way as the rated-power field.
			txtOrientationAngle.setText("0.0");
			txtOrientationAngle.setColumns(10);
			txtOrientationAngle.addKeyListener(new KeyAdapter4Numbers(true));
			((PlainDocument)txtOrientationAngle.getDocument()).setDocumentFilter(new NumericValueFilter());
		}
		return txtOrientationAngle;
	}
	
	private JLabel getLblTiltingAngle() {
		if (lblTiltingAngle == null) {
			lblTiltingAngle = new JLabel("Tilting angle");
		}
		return lblTiltingAngle;
	}
	private JTextField getTxtTiltingAngle() {
		if (txtTiltingAngle == null) {
			txtTiltingAngle = new JTextField();
			txtTiltingAngle.setText("0.0");
			txtTiltingAngle.setColumns(10);
			txtTiltingAngle.addKeyListener(new KeyAdapter4Numbers(true));
			((PlainDocument)txtTiltingAngle.getDocument()).setDocumentFilter(new NumericValueFilter());
		}
		return txtTiltingAngle;
	}
	
	private JButton getBtnOk() {
		if (btnOk == null) {
			btnOk = new JButton("OK");
			btnOk.setFont(new Font("Dialog", Font.BOLD, 12));
			btnOk.setForeground(new Color(0, 153, 0));
			btnOk.setPreferredSize(new Dimension(85, 26));
			// The dialog listens to both buttons and actionPerformed tells them apart by event
			// source.
			btnOk.addActionListener(this);
		}
		return btnOk;
	}
	private JButton getBtnCancel() {
		if (btnCancel == null) {
			btnCancel = new JButton("Cancel");
			btnCancel.setFont(new Font("Dialog", Font.BOLD, 12));
			btnCancel.setForeground(new Color(153, 0, 0));
			btnCancel.setPreferredSize(new Dimension(85, 26));
			btnCancel.addActionListener(this);
		}
		return btnCancel;
	}
	private JLabel getLblEfficiencyFactor() {
		if (lblEfficiencyFactor == null) {
			lblEfficiencyFactor = new JLabel("Efficiency factor");
		}
		return lblEfficiencyFactor;
	}
	private JTextField getTxtEfficiencyFactor() {
		if (txtEfficiencyFactor == null) {
			txtEfficiencyFactor = new JTextField();
			txtEfficiencyFactor.setText("0.0");
			txtEfficiencyFactor.setColumns(10);
			txtEfficiencyFactor.addKeyListener(new KeyAdapter4Numbers(true));
			((PlainDocument)txtEfficiencyFactor.getDocument()).setDocumentFilter(new NumericValueFilter());
		}
		return txtEfficiencyFactor;
	}
	
}
