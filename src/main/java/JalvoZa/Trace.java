/*
 * Provides tracing and logging entry points that all do nothing: every log, section and format
 * method has an empty body, and findId returns -1 for any input, so callers can keep their trace
 * calls without producing output.
 */
package JalvoZa;

import java.util.concurrent.atomic.AtomicInteger;

/** Tracing is disabled; every method is a no-op. */
public final class Trace {
  private static final AtomicInteger counter = null;

  private static final boolean ENABLED = false;

  private static final int MAX_TAG_LENGTH = 127;

  private Trace() { }

  private static String truncate(String tagBase) {
    return tagBase.length() > MAX_TAG_LENGTH
        ? tagBase.substring(0, MAX_TAG_LENGTH - 1)
        : tagBase;
  }

  public static void log(String tag, Object message) {
  }

  public static void logValue(String name, int value) {
  }

  public static void beginSection(String tagBase) {
  }

  public static void endSection() {
  }

  public static void logFormat(String format, Object arg1, Object arg2) {
  }

  public static void logFormat(String format, Object arg1, Object arg2, Object arg3) {
  }

  public static int findId(String contents) {
    return -1;
  }
}
