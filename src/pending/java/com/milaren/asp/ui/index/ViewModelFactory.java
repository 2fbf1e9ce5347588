package com.milaren.asp.ui.index;

import functions.Function0;

import internal.Lambda;

import app.task.request.BackgroundTaskRepository;

/**
 * Lazy factory for MainActivity's task repository. Each invoke() creates a new
 * BackgroundTaskRepository.
 */
public final class ViewModelFactory extends Lambda implements Function0 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();
    public ViewModelFactory() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return new BackgroundTaskRepository();
    }
}
