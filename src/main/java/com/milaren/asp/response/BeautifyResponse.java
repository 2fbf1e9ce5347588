package com.milaren.asp.response;

import java.util.List;

/**
 * Answer of the task-status query (tasksStatusQuery.htm): the state of each queried task.
 */
public final class BeautifyResponse {
    private List<TasksStatusQueryData> tasks;

    public final List<TasksStatusQueryData> getTasks() {
        return this.tasks;
    }

    @Override
    public String toString() {
        return "BeautifyResponse(tasks=" + this.tasks + ")";
    }
}
