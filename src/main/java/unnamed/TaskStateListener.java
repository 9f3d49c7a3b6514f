/*
 * Receives a TaskRecord at each lifecycle point: start, completion, cancellation, and failure
 * together with its Throwable.
 */
package unnamed;

public interface TaskStateListener {
    void onTaskCancelled(TaskRecord taskRecord);

    void onTaskCompleted(TaskRecord taskRecord);

    void onTaskFailed(TaskRecord taskRecord, Throwable throwable);

    void onTaskStarted(TaskRecord taskRecord);
}
