/*
 * Callback receiving a task's result as one string.
 */
package com.renmera.air.Utils.Interfaces;

public interface TagAPIFinishListener {
    public void TaskCompletionResult(String result);
}
