package app.compose;

import functions.Action0;

import lang.LambdaBase;

import unit.UnitValue;

/**
 * Action that does nothing, shared as a single instance wherever a callback is required.
 */
public final class NoOpCallback extends LambdaBase implements Action0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
