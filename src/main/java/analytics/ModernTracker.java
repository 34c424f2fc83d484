package analytics;

/** The batching uploader over OkHttp: {@link WelraVio.welnoVel_2}. */
class ModernTracker extends WelraVio.welnoVel_2 implements Tracker {
}
