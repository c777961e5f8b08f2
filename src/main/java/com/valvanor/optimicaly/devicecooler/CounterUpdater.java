package com.valvanor.optimicaly.devicecooler;

class CounterUpdater implements Runnable {

    final CounterTask task;

    CounterUpdater(CounterTask task){
        this.task = task;

    }

    @Override
    public void run() {
        // Clamps overshoot so the last value shown is the target's whole part. Target 11 with step
        // 2 ends 10, 11.
        if (task.current > task.target) {
            task.current = (int) task.target;
        }
        task.textView.setText(task.current + task.unit);
        // Reaching the target's whole part cancels the Timer, so no further ticks are scheduled.
        if (task.current == (int) task.target) {
            task.timer.cancel();
        }
        task.current += task.step;
    }
}
