/*
 * Menu action that opens a BarcodeDialog for the current plugin's optional feature, enabled only
 * when that feature exists and has a panel array.
 */
package com.bc.framework.ui.optional;

import com.bc.framework.ApplicationContext;
import com.bc.framework.plugins.IBarcodePlugin;
import com.bc.framework.ui.actions.AbstractBarcodeAction;
import com.bc.framework.ui.dialog.BarcodeDialog;

/**
 * 设置条码其他功能属性中的主要选项
 */
public class BarcodeOptionalAction extends AbstractBarcodeAction {

    private static final long serialVersionUID = 3500084891158802885L;

    /**
     * 构造函数
     * @param title 标题
     */
    public BarcodeOptionalAction(String title) {
        super(title, "");
    }

    @Override
    protected boolean canEnable(IBarcodePlugin plugin) {
        // A null plugin, a null optional feature or a null panel array all disable the action.
        if (plugin != null && plugin.getBarcodeOptionalFeature() != null) {
            if (plugin.getBarcodeOptionalFeature().getPanelFeatures() != null) {
                return true;
            }
        }

        return false;
    }

    @Override
    public BarcodeDialog getBarcodeDialog() {
        // a new dialog is created on every call
        BarcodeDialog barcodeDialog = new BarcodeDialog(ApplicationContext.getMainWindow(),barcodePlugin.getBarcodeOptionalFeature());
        // pack sizes the dialog from its preferred sizes, including any hope size the dialog set
        // as preferred.
        barcodeDialog.pack();
        return barcodeDialog;
    }

}
