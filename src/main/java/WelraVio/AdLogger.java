package WelraVio;

/** The tracker facade, {@link analytics.AdTracker}, as the app-open ad logs to it. */
public class AdLogger extends analytics.AdTracker {
}
