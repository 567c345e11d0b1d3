package app.entrypoints;

/**
 * Implemented by the application component (app.di2.AppComponent). WorkManager builds its workers through the InjectingWorkerFactory that AppComponent hands the
 * application, so this entry point declares nothing of its own.
 */
public interface WorkerEntryPoint {
}
