package util;

/** Files: {@link welveRa.obroNex_2}. */
public class FileStore extends welveRa.obroNex_2 {
}
