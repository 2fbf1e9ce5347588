package com.milaren.asp.response;

import java.util.List;

/**
 * Answer of the task-status query (tasksStatusQuery.htm) for aigc tasks: the state and result of
 * each queried task (same "tasks" list as BeautifyResponse, with SearchImgData items).
 */
public final class SearchImgResponse {
    private List<SearchImgData> tasks;

    public final List<SearchImgData> getTasks() {
        return this.tasks;
    }

    @Override
    public String toString() {
        return "SearchImgResponse(tasks=" + this.tasks + ")";
    }
}
