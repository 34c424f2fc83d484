package TorteZa;

/** The OkSpin event listener under the name its callers use: {@link AdEventListener}. */
public interface DrataVex_2 extends AdEventListener {
}
