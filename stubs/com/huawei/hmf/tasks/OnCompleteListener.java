// Stand-in for Huawei HMS tasks (not served): called with the task when it finishes either way.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
