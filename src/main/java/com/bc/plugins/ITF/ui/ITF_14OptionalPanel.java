package com.bc.plugins.ITF.ui;

import com.bc.framework.plugins.BarcodePluginPanel;
import com.bc.framework.resources.ResourceQuietzone;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * UI for the optional attributes (ITF_14)
 */
public class ITF_14OptionalPanel extends BarcodePluginPanel {

	private ITF_14OptionalBean optionalBean;
	private JFormattedTextField quietZoneLrTextField;
	private static final long serialVersionUID = -1757963387815907582L;
	/**
	 * Create the panel.
	 */
	public ITF_14OptionalPanel() {
		setLayout(new BorderLayout(0, 0));
		
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(null, ResourceQuietzone.getMessage("MSG0006"), TitledBorder.LEADING, TitledBorder.TOP, null, null));
		add(panel, BorderLayout.CENTER);
		GridBagLayout gbl_panel = new GridBagLayout();
		// There are three columns, and only the middle one, which holds the text field, takes
		// extra width.
		gbl_panel.columnWidths = new int[]{2, 80, 2, 0};
		gbl_panel.rowHeights = new int[]{0, 0};
		gbl_panel.columnWeights = new double[]{0.0, 1.0, 0.0, Double.MIN_VALUE};
		gbl_panel.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel.setLayout(gbl_panel);
		
		// The field shows and reads the value with the default-locale NumberFormat.
		quietZoneLrTextField = new JFormattedTextField(NumberFormat.getInstance());
		GridBagConstraints gbc_quietZoneLrTextField = new GridBagConstraints();
		gbc_quietZoneLrTextField.insets = new Insets(0, 0, 0, 5);
		gbc_quietZoneLrTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_quietZoneLrTextField.gridx = 1;
		gbc_quietZoneLrTextField.gridy = 0;
		panel.add(quietZoneLrTextField, gbc_quietZoneLrTextField);

	}

	@Override
	public void initData() {
		if(optionalBean == null){
			return ;
		}
        // The field shows locale-formatted text, for example "2,5" in a German locale.
        quietZoneLrTextField.setValue(optionalBean.getQuietZoneLR());		
	}

	@Override
	public void updateData() {
		// The data calls do nothing until setOptionalBean supplies a bean.
		if(optionalBean == null){
			return ;
		}
		// Text that the locale's format cannot read, such as an empty field, keeps the last value.
		try {
			quietZoneLrTextField.commitEdit();
		} catch (ParseException e) {
		}
		optionalBean.setQuietZoneLR(((Number) quietZoneLrTextField.getValue()).doubleValue());
	}

	public void setOptionalBean(ITF_14OptionalBean optionalBean) {
		this.optionalBean = optionalBean;
	}


}
