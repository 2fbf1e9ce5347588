/*
 * Holder for a MapConfig, initially null, and a map from TaskKey to TaskListener.
 */
package app.registry;

import app.map.MapConfig;

import java.util.Map;

import key.TaskKey;

import listener.TaskListener;

public final class TaskRegistry {

    public MapConfig config = null;
    public Map<TaskKey, TaskListener> listeners;


}
