package com.bc.framework.eps;

/**
 * Appears only in the plug-in signatures so far; it holds nothing yet
 */
public class EPSFileHeadReader {
}
