package com.lanvato.decorate.net.framework;

/**
 * 监听接口，创建的监听接口必须覆写它
 */
public interface OnHttpTaskListener<T> {
    /**
     * 任务执行前的操作都在这里实现
     */
    void onPreTask();

    /**
     * 已完成的任务在这里执行
     */
    void onFinishTask(T data);

    /**
     * 任务发生错误，该做的相关操作在这里实现
     */
    void onTaskError();
}
