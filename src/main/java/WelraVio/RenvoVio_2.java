/*
 * Holds one queued event. Its source, payload and log time are fixed at construction, while the
 * sequence number and attempt count are set by the uploader as it numbers and retries the event.
 */
package WelraVio;

/** One queued event: its source, payload and time, and the sequence and attempts of its upload. */
public class RenvoVio_2 {
    private final String source;
    private final PX90vtC_garvofen.BeldaVik_2 event;
    /**
     * Taken when the object is built, so an event that is requeued keeps its first log time.
     */
    private final long time = System.currentTimeMillis();
    private long sequence;
    private int attempts;

    public RenvoVio_2(String source, PX90vtC_garvofen.BeldaVik_2 event) {
        this.source = source;
        this.event = event;
    }

    /** The upload sequence number; 0 before it has one. */
    public long XveTA66_garvofen() {
        return sequence;
    }

    /**
     * SequenceUploader sets this when it numbers a batch. It sets it back to 0 when the server
     * resets the sequence, which marks the event to be numbered again.
     */
    public void rS03Ejg_garvofen(long sequence) {
        this.sequence = sequence;
    }

    /** The upload attempts. */
    public int QOiylyx_garvofen() {
        return attempts;
    }

    public void uWC5LPq_garvofen(int attempts) {
        this.attempts = attempts;
    }

    /** The source. */
    public String etQ7Gfq_garvofen() {
        return source;
    }

    /** When it was logged. */
    public long Pdudr3Q_garvofen() {
        return time;
    }

    /** The payload. */
    public PX90vtC_garvofen.BeldaVik_2 nYfm7GG_garvofen() {
        return event;
    }
}
