/*
 * Kinds of puzzle template; writeToParcel stores name() and the Creator calls valueOf, so renaming
 * a constant breaks reading older parcels.
 */
package com.milaren.asp.bean;

public enum PuzzleType {
    layout,
    poster,
    free
}
