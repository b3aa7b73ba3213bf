/*
 * Binds a Worker and a Job so that worker.process(job) can be passed around as a Runnable. The
 * pair is fixed at creation, and each run repeats the same call.
 */
package com.qualevel.stbemu.actions2;


final class WorkerJobTask implements Runnable {

    private final ActionHelper.Worker worker;
    private final ActionHelper.Job job;

    private WorkerJobTask(ActionHelper.Worker worker, ActionHelper.Job job) {
        this.worker = worker;
        this.job = job;
    }

    public static Runnable create(ActionHelper.Worker worker, ActionHelper.Job job) {
        return new WorkerJobTask(worker, job);
    }

    @Override
    public void run() {
        worker.process(job);
    }
}
