package util;

/** Files: {@link welveRa.obroNex_2}. */
public class FileUtils extends welveRa.obroNex_2 {
}
