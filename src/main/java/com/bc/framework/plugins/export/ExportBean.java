package com.bc.framework.plugins.export;

/**
 * Appears only in the plug-in signatures so far; it holds nothing yet
 */
public class ExportBean {
}
