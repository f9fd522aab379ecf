package com.soldenex.bcwpigtradingplatform.model;

/**
 * A company in the company list: the same fields as Dept.
 */
public class Store extends Dept {
}
