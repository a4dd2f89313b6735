package com.bc.framework.ui.symbol;

public class SymbolBean {
}
