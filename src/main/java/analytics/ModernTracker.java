package analytics;

/** The batching uploader over OkHttp: {@link WelraVio.BatchUploader}. */
class ModernTracker extends WelraVio.BatchUploader implements Tracker {
}
