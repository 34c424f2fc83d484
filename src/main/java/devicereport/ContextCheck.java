package devicereport;

/** The restricted-context check: {@link meldelio.EnvironmentCheck}. */
class ContextCheck extends meldelio.EnvironmentCheck {
}
