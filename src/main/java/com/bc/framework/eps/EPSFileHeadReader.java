package com.bc.framework.eps;

public class EPSFileHeadReader {
}
