/*
 * Builds a modal dialog that shows the panels of a BarcodePluginFeature, as tabs when there are
 * two or more panels or as the single center component otherwise, with OK, Cancel and an optional
 * Apply button along the bottom. One inner handler serves both the buttons and the window. OK and
 * Apply push each panel's edits back through updateData, and OK closes the dialog only when the
 * panels report their hidden flag. showDialog blocks while the dialog is visible, then returns the
 * result field. After most handled actions the main window is told through firePluginStateReady.
 */
package com.bc.framework.ui.dialog;

import com.bc.framework.ApplicationContext;
import com.bc.framework.plugins.BarcodePluginFeature;
import com.bc.framework.plugins.BarcodePluginPanel;
import com.bc.framework.ui.MainWindow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/** 
 * 条码对话框 
 */  
public class BarcodeDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Owner of the dialog; the handler calls its firePluginStateReady after OK, Cancel, Apply or
	 * closing.
	 */
	private MainWindow mainWindow;
	private JTabbedPane tabbedPane;
	private JPanel buttonGroup;
	private JButton jbtnOK;
	private JButton jbtnCancel;
	private JButton jbtnApply;
	
	/**
	 * Starts false, is set true by OK, and goes back to false when a panel keeps the dialog open,
	 * on Cancel, or on a title-bar close; showDialog returns it once the modal loop ends.
	 */
	private boolean result;
	
	private BarcodePluginFeature feature;
	
	/**
	 * A single instance listens to all three buttons and to the window, so actionPerformed tells
	 * the buttons apart by event source.
	 */
	private BarcodeDialogHandler handler = new BarcodeDialogHandler();
	
	/**
	 * 条码对话框 
	 * @param mainWindow
	 * @param feature
	 */
	public BarcodeDialog(MainWindow mainWindow, BarcodePluginFeature feature){
		super(mainWindow);
		this.setResizable(false);
		this.setModal(true);
		this.mainWindow = mainWindow;
		this.feature = feature;
		this.initialize();
	}
	
	private void initialize(){
		this.setSize(600, 460);
		// A title-bar close does not hide the window by itself; windowClosing in the handler sets
		// result to false and disposes.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(handler);
		// A hope size replaces the 600x460 default and also becomes the preferred size, which pack
		// later uses.
		if (feature.getHopeSize()!=null){
			this.setSize(feature.getHopeSize());
			this.setPreferredSize(feature.getHopeSize());
		}
		if (feature.getTitle()!=null && feature.getTitle().length()!=0)
			this.setTitle(feature.getTitle());
		else
			this.setTitle(ApplicationContext.getMessage("barcode.dialog.title.default.text"));
		
		this.getContentPane().setLayout(new BorderLayout());
		// Only this branch creates tabbedPane, so a null tabbedPane later means the single-panel
		// layout; null panels get no tab, and a null title shows the localized unnamed text.
		if (feature.getPanelFeatures()!=null && feature.getPanelFeatures().length>1){
			this.newTabbedPane();
			String unnamed=ApplicationContext.getMessage("dialog.page.unnamed.title");
			getContentPane().add(getTabbedPane(), BorderLayout.CENTER);
			for (int i=0;i<feature.getPanelFeatures().length;i++){
				if(feature.getPanelFeatures()[i]!=null){
					// Titles are read from a second array indexed in step with the panel array.
					String title = feature.getPanelFeaturesTitle()[i];
					getTabbedPane().add(title==null?unnamed:title, feature.getPanelFeatures()[i]);
					feature.getPanelFeatures()[i].initData();
				}
			}
		}
		else if (feature.getPanelFeatures()!=null){
			getContentPane().add(feature.getPanelFeatures()[0], BorderLayout.CENTER);
			feature.getPanelFeatures()[0].initData();
		}
		getContentPane().add(this.getButtonGroup(), BorderLayout.SOUTH);
		this.result = false;
	}
	
	private void newTabbedPane(){
		this.tabbedPane=new JTabbedPane();
	}
	
	private JTabbedPane getTabbedPane(){
		return this.tabbedPane;
	}
	/**
	 * 按钮区
	 * @return
	 */
	private JPanel getButtonGroup(){
		// Built once and cached, so the buttons and their listeners are not added twice.
		if (this.buttonGroup==null){
			this.buttonGroup = new JPanel();
			this.buttonGroup.setPreferredSize(new Dimension(200, 40));
			GridBagLayout gbl_buttonGroup = new GridBagLayout();
			// Column 0 has weight 1.0 and takes all spare width, pushing the buttons right; row 0
			// is a 5-pixel gap above the 26-pixel button row.
			gbl_buttonGroup.columnWidths = new int[]{0, 0, 0, 10, 0};
			gbl_buttonGroup.rowHeights = new int[]{5, 26, 0};
			gbl_buttonGroup.columnWeights = new double[]{1.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
			gbl_buttonGroup.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
			this.buttonGroup.setLayout(gbl_buttonGroup);
			GridBagConstraints gbc_jbtnOK = new GridBagConstraints();
			gbc_jbtnOK.anchor = GridBagConstraints.NORTH;
			gbc_jbtnOK.insets = new Insets(0, 0, 0, 5);
			gbc_jbtnOK.gridx = 1;
			gbc_jbtnOK.gridy = 1;
			this.buttonGroup.add(this.getJbtnOK(), gbc_jbtnOK);
			
			GridBagConstraints gbc_jbtnCancel = new GridBagConstraints();
			gbc_jbtnCancel.insets = new Insets(0, 0, 0, 5);
			gbc_jbtnCancel.anchor = GridBagConstraints.NORTH;
			gbc_jbtnCancel.gridx = 2;
			gbc_jbtnCancel.gridy = 1;
			this.buttonGroup.add(this.getJbtnCancel(), gbc_jbtnCancel);
			
			if (this.feature.isSupportApply()){
				// The Cancel constraints object is reused with gridx moved to 3; GridBagLayout
				// copies constraints when a component is added, so Cancel stays in column 2.
				gbc_jbtnCancel.gridx = 3;
				this.buttonGroup.add(this.getJbtnApply(), gbc_jbtnCancel);
			}
		}
		
		return this.buttonGroup;
	}
	
	private JButton getJbtnOK(){
		if (this.jbtnOK==null){
			this.jbtnOK=new JButton();
			this.jbtnOK.setText(ApplicationContext.getMessage("dialog.button.ok"));
			this.jbtnOK.addActionListener(handler);
			this.jbtnOK.setPreferredSize(new Dimension(100, 26));
		}
		return this.jbtnOK;
	}
	
	private JButton getJbtnCancel(){
		if (this.jbtnCancel==null){
			this.jbtnCancel=new JButton();
			this.jbtnCancel.setText(ApplicationContext.getMessage("dialog.button.cancel"));
			this.jbtnCancel.addActionListener(handler);
			this.jbtnCancel.setPreferredSize(new Dimension(100, 26));
		}
		return this.jbtnCancel;
	}
	
	private JButton getJbtnApply(){
		if (this.jbtnApply==null){
			this.jbtnApply=new JButton();
			this.jbtnApply.setText(ApplicationContext.getMessage("dialog.button.apply"));
			this.jbtnApply.addActionListener(handler);
			this.jbtnApply.setPreferredSize(new Dimension(100, 26));
		}
		return this.jbtnApply;
	}
	
	/**
	 * setVisible on a modal dialog blocks until it is disposed, so result already reflects the
	 * action that ended it.
	 */
	public boolean showDialog(){
		this.setVisible(true);
		return this.result;
	}
	
	private class BarcodeDialogHandler implements ActionListener, WindowListener{
		@Override
		public void actionPerformed(ActionEvent e) {
			// jbtnApply is null when Apply is unsupported, and equals(null) is false, so that
			// branch is never taken then.
			if (e.getSource().equals(jbtnOK)){
				result = true;
				BarcodePluginPanel panel;
				if(getTabbedPane()!=null){
					updateDataFromTabbedPane();
					// ANDs the hidden flag of every panel in the feature; a single false keeps the
					// dialog open with result false.
					boolean doHidden=true;
					for(int i=0;i<feature.getPanelFeatures().length;i++){			
						panel=feature.getPanelFeatures()[i];						
						doHidden=doHidden&&panel.isHiddenFlag();
					}					
					if(doHidden){
						dispose();
						// Returns right after notifying, so the shared call at the end of the
						// method is not made a second time.
						mainWindow.firePluginStateReady();	
						return;
					}
					else{
						result=false;
						return;
					}
				}
				else{
					updateDataFromContentPanel();
					// Component 0 is the panel because the panel is added to the content pane
					// before the button group.
					panel=(BarcodePluginPanel) getContentPane().getComponent(0);
					// A panel that is not hidden keeps the dialog open and returns before
					// firePluginStateReady.
					if(panel!=null&&!panel.isHiddenFlag()){
						result=false;
						return;
					}
					else{
						dispose();	
					}
				}	
			}
			else if (e.getSource().equals(jbtnCancel)){
				result = false;
				dispose();
			}
			else if (e.getSource().equals(jbtnApply)){
				// Apply saves the panel data but leaves the dialog open and result unchanged.
				if(getTabbedPane()!=null){
					updateDataFromTabbedPane();
				}	
				else{
					updateDataFromContentPanel();
				}			
			}
			// Reached after Cancel, Apply, and an OK in the single-panel layout that disposed the
			// dialog.
			mainWindow.firePluginStateReady();
		}
		
		private void updateDataFromTabbedPane(){
			BarcodePluginPanel panel;
			// Walks the tab components rather than the feature array, so panels that got no tab
			// are not visited.
			for(int i=0;i<getTabbedPane().getComponentCount();i++){
				panel=(BarcodePluginPanel) getTabbedPane().getComponent(i);
				if (panel!=null)
					panel.updateData();
			}	
		}
		
		private void updateDataFromContentPanel(){
			BarcodePluginPanel panel=(BarcodePluginPanel) getContentPane().getComponent(0);
			if (panel!=null)
				panel.updateData();			
		}

		@Override
		public void windowActivated(WindowEvent e) {}
		@Override
		public void windowClosed(WindowEvent e) {}
		@Override
		public void windowClosing(WindowEvent e) {
			// A title-bar close acts like Cancel.
			result = false;
			dispose();
			mainWindow.firePluginStateReady();
		}
		@Override
		public void windowDeactivated(WindowEvent e) {}
		@Override
		public void windowDeiconified(WindowEvent e) {}
		@Override
		public void windowIconified(WindowEvent e) {}
		@Override
		public void windowOpened(WindowEvent e) {}
		
	}

}
