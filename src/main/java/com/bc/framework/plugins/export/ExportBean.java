package com.bc.framework.plugins.export;

public class ExportBean {
}
