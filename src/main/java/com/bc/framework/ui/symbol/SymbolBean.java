package com.bc.framework.ui.symbol;

/**
 * Appears only in the plug-in signatures so far; it holds nothing yet
 */
public class SymbolBean {
}
