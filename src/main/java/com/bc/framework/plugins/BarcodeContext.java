package com.bc.framework.plugins;

public class BarcodeContext {
}
