/*
 * Holds a single operation string, with no accessors or value methods.
 */
package com.milaren.asp.response;

public final class Operation {

    private String operation;
}
