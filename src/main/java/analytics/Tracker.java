package analytics;

/** The tracker's uploader: {@link WelraVio.EventUploader}. */
interface Tracker extends WelraVio.EventUploader {
}
