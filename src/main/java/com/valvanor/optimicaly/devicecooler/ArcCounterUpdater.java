package com.valvanor.optimicaly.devicecooler;

class ArcCounterUpdater implements Runnable {

    final ArcCounterTask task;

    ArcCounterUpdater(ArcCounterTask task){
        this.task = task;

    }

    @Override
    public void run() {
        // Clamps an overshooting step onto the target's whole part. Target 41 with step 2 ends 40,
        // 41.
        if (task.current > task.target) {
            task.current = (int) task.target;
        }
        task.textView.setText(task.current + task.unit);
        task.arc.setProgress(task.current);
        // Cancelling stops further ticks, so the increment below is never shown.
        if (task.current == (int) task.target) {
            task.timer.cancel();
        }
        task.current += task.step;
    }
}
