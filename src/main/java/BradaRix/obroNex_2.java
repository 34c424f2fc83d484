package BradaRix;

/** A bus listener under the callback name its implementers use. */
public interface obroNex_2 extends Listener {
    void DrataVex(DrataVex_2 event, Object msg);

    @Override
    default void onEvent(DrataVex_2 event, Object msg) {
        DrataVex(event, msg);
    }
}
