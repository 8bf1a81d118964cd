// Plain stand-in for the Duoyou ad-task service (not rebuilt): what a task-list request asks for.
package com.duoyou.task.openapi;

public class TaskListParams {
    public int type;
    public int page;
    public int size;
    public String extra;
}
