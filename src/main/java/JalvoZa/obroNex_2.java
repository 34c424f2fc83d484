package JalvoZa;

/** The recycled state of a pooled object, set as the pool hands it out and takes it back. */
public class obroNex_2 {
    private volatile boolean recycled;

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}
