package com.bc.framework.plugins;

/**
 * Appears only in the plug-in signatures so far; it holds nothing yet
 */
public class BarcodeContext {
}
